/*
 * Runs a file conversion through the CloudConvert v2 API as a chain of asynchronous HTTP calls,
 * each started from the success callback of the one before. prepareUploadFile copies the source
 * into the app cache and remembers the output folder. createConversionProcess posts a job,
 * createUploadProcess asks the job for an upload target, uploadFile sends the file,
 * updateConversionProgress polls every 3.5 seconds, and downloadFile fetches the result, which
 * saveFile copies into place. The steps share mutable fields (listener, file name, output format,
 * job URL, output path), so each step relies on values that earlier steps wrote. Failures along
 * the chain are reported through the listener's onFailure, and success ends in onSuccess with the
 * saved file.
 */
package com.zenvafen.tripletranslator.CloudConvert;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.common.net.UrlEscapers;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenvafen.tripletranslator.AppSettings;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudConvertService implements CloudConvert {
    private final String URL_START_PROCESS = System.getProperty("cloudconvert.url", "https://api.cloudconvert.com/v2") + "/jobs";
    private final String API_KEY = "YOUR_CLOUDCONVERT_API_KEY";

    private final String CONVERT_BASE_URL = System.getProperty("cloudconvert.url", "https://api.cloudconvert.com/v2") + "/convert";
    /**
     * Everything up to and including the first colon of the job endpoint, e.g. "https:" for the
     * default, prepended to the scheme-relative URLs the service returns; a base without a colon
     * gives indexOf -1, so SCHEME is empty.
     */
    private final String SCHEME = URL_START_PROCESS.substring(0, URL_START_PROCESS.indexOf(':') + 1);

    /**
     * Used for the txt save location, the download's temporary file and the content resolver and
     * cache folder in prepareUploadFile.
     */
    private Context context;
    /**
     * Set by createConversionProcess and called from every later step's success and failure paths,
     * so that method must run before any of them reports.
     */
    private CloudConvertListener cloudConvertListener;
    private String inputFormat;
    private String outputFormat;
    /**
     * Job URL from the create response, used by the upload request and by every poll; it stays
     * null until that response arrives.
     */
    private String processUrl;
    private String fileName;
    /**
     * Output folder for pdf results, set only in prepareUploadFile's onPreExecute.
     */
    private String path;

    public CloudConvertService(Context context) {
        this.context = context;
    }

    /**
     * Errors are logged and answered with false; the target may then be missing or partly written.
     */
    private boolean copyFile(File originalFile, File targetFile) {
        try (InputStream in = new FileInputStream(originalFile);
             OutputStream out = new FileOutputStream(targetFile)) {
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream; only len bytes are written because the last chunk
            // usually fills the buffer partly, e.g. a 2500-byte file is written as 1024, 1024 and
            // 452.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            Log.e("tag", e.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
        return false;
    }

    /**
     * Copies the downloaded temporary file to its final place, named from the uploaded file's base
     * name.
     */
    private File saveFile(File fileResult) {
        // fileName must contain a dot: "notes.docx" gives index 5 and baseName "notes", while a
        // name without one makes substring(0, -1) throw.
        int index = fileName.lastIndexOf('.');
        String baseName = fileName.substring(0, index);
        File saveFile = null;
        boolean copied = false;
        // A txt result is placed through the context. A pdf result goes under the path given to
        // prepareUploadFile. A copy that fails answers null.
        switch (outputFormat) {
            case "txt":
                saveFile = AppSettings.getTXTFile(context, baseName);
                copied = copyFile(fileResult, saveFile);
                break;
            case "pdf":
                saveFile = AppSettings.getPDFFile(path, baseName);
                copied = copyFile(fileResult, saveFile);
                break;
            default: {
            }
        }
        Log.d("save pdf", saveFile.getAbsolutePath());
        return copied ? saveFile : null;
    }

    /**
     * The "finished" step triggers a download of output.url, and an "error" step reports a
     * failure. Any other step polls again. new Handler() binds to the current thread's Looper, so
     * this must run on a thread that has one.
     */
    private void updateProgress(JSONObject resJson) throws JSONException {
        // A missing step or output.url throws JSONException, which updateConversionProgress turns
        // into onFailure.
        if (resJson.getString("step").equals("finished")) {
            JSONObject outputJSON = resJson.getJSONObject("output");
            // The output url must be scheme-relative like the job URL, since downloadFile prepends
            // SCHEME.
            String outputUrl = outputJSON.getString("url");
            downloadFile(outputUrl);
        } else if (resJson.getString("step").equals("error")) {
            cloudConvertListener.onFailure();
        } else {
            // Poll again until the job reports it has finished
            Handler mainHandler = new Handler();
            mainHandler.postDelayed(this::updateConversionProgress, 3500);
        }
    }

    @Override
    public void createConversionProcess(
            String apiKey, String inputformat, File fileWillBeUploaded,
            String outputformat, CloudConvertListener listener) {

        // These fields outlive the call: the listener serves all later callbacks, fileName gives
        // saveFile its base name, and outputFormat picks where saveFile writes.
        cloudConvertListener = listener;
        fileName = fileWillBeUploaded.getName();
        inputFormat = inputformat;
        outputFormat = outputformat;

        RequestParams requestParams = new RequestParams();
        requestParams.add("apikey", apiKey);

        JSONObject job = new JSONObject();
        JSONObject tasks = new JSONObject();
        JSONObject importtask = new JSONObject();
        JSONObject converttask = new JSONObject();
        JSONObject exporttask = new JSONObject();

        try {
            // The three tasks are chained by name, convert reading import-my-file and export
            // reading convert-my-file, so renaming a task key below needs the matching input value
            // changed too.
            importtask.put("operation", "import/s3");

            converttask.put("operation", "convert");
            converttask.put("input", "import-my-file");
            converttask.put("input_format", inputFormat);
            converttask.put("output_format", outputFormat);
            // Requests conversion of pages 1-2 only.
            converttask.put("page_range", "1-2");
            converttask.put("optimize_print", true);

            exporttask.put("operation", "export/s3");
            exporttask.put("input", "convert-my-file");

            tasks.putOpt("import-my-file", importtask);
            tasks.putOpt("convert-my-file", converttask);
            tasks.putOpt("export-my-file", exporttask);

            job.put("tasks", tasks);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure();
        }
        Log.d("START_PROCESS", "SUCCESS: " + job.toString());

        // With the JSON streamer on, the params go out as a JSON body holding apikey and tasks
        // instead of form fields; job itself is only logged.
        requestParams.setUseJsonStreamer(true);
        requestParams.put("tasks", tasks);

        AsyncHttpClient client = new AsyncHttpClient();

        // The bearer token comes from the apiKey argument, not from a field.
        client.addHeader("Authorization", "Bearer " + apiKey);

        client.post(URL_START_PROCESS, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                Log.d("START_PROCESS", "SUCCESS: " + response);

                JSONObject json = null;
                try {
                    json = new JSONObject(new String(responseBody));
                    // Kept for the upload request and for polling. Both prepend the scheme of
                    // cloudconvert.url, so a scheme-relative value such as "//host/path" is expected.
                    processUrl = json.getString("url");

                    // Next step: ask the job URL for an upload target.
                    createUploadProcess(fileWillBeUploaded, processUrl, outputformat);

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // responseBody can be null when no response came back, e.g. on a connection
                // failure, hence the guard.
                String response = responseBody != null ? new String(responseBody) : "";
                Log.d("START_PROCESS", "FAILURE: " + response);
                error.printStackTrace();
                listener.onFailure();
            }
        });
    }

    @Override
    public void createUploadProcess(File fileWillBeUploaded, String url, String outputformat) {
        RequestParams requestParams = new RequestParams();
        // Form fields asking for an upload input and repeating the output format.
        requestParams.add("input", "upload");
        requestParams.add("outputformat", outputformat);

        AsyncHttpClient client = new AsyncHttpClient();
        // 600000 ms gives a ten-minute timeout.
        client.setTimeout(600000);

        client.post(SCHEME + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                Log.d("Create upload", response);

                JSONObject json = null;
                try {
                    json = new JSONObject(new String(responseBody));
                    JSONObject uploadParams = json.getJSONObject("upload");
                    String uploadURL = uploadParams.getString("url");

                    String uploadEncodeURL = UrlEscapers.urlFragmentEscaper().escape(SCHEME + uploadURL + "/" + fileWillBeUploaded.getName());

                    uploadFile(uploadEncodeURL, fileWillBeUploaded);

                } catch (JSONException e) {
                    e.printStackTrace();
                    cloudConvertListener.onFailure();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                cloudConvertListener.onFailure();
            }
        });

    }

    @Override
    public void downloadFile(String urlFile) {
        AsyncHttpClient client = new AsyncHttpClient();
        // FileAsyncHttpResponseHandler writes the body to a temporary file under the context's
        // cache directory, which onSuccess hands to saveFile to copy into place.
        client.get(SCHEME + urlFile, new FileAsyncHttpResponseHandler(context) {


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                cloudConvertListener.onFailure();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                File fileResult = saveFile(file);
                // A null from saveFile means the copy failed, so the download still ends in
                // onFailure.
                if (fileResult == null) {
                    cloudConvertListener.onFailure();
                } else {
                    cloudConvertListener.onSuccess(fileResult);
                }
            }
        });
    }

    @Override
    public void prepareUploadFile(String input, String output, PrepareUploadingFileCallback callback) {
        // onPreExecute runs on the UI thread before doInBackground, so the three fields below are
        // set before the copy reads them; onPostExecute reports back on the UI thread.
        new AsyncTask<Void, Void, Boolean>() {

            File fileFolder;
            File originalFile;
            File file;

            @Override
            protected Boolean doInBackground(Void... voids) {

                boolean success = false;

                Uri originalUri = Uri.fromFile(originalFile);
                try (InputStream inputStream = context.getContentResolver().openInputStream(originalUri);
                     OutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.close();
                    inputStream.close();
                    success = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return success;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Stored for saveFile, which writes pdf results under this folder.
                path = output;
                // The copy goes to <cacheDir>/Cache, e.g. input "/sdcard/a.docx" becomes
                // <cacheDir>/Cache/a.docx.
                fileFolder = new File(context.getCacheDir() + File.separator + "Cache");
                if (!fileFolder.exists()) {
                    fileFolder.mkdirs();
                }
                originalFile = new File(input);
                file = new File(fileFolder + File.separator + originalFile.getName());
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (aBoolean) {
                    // Hands back the original file name and the cache copy, which is the file to
                    // upload.
                    callback.onSuccess(originalFile.getName(), file);
                } else {
                    callback.onFailure();
                }

            }
        }.execute();

    }

    @Override
    public void updateConversionProgress() {
        AsyncHttpClient client = new AsyncHttpClient();

        // processUrl must already hold the job URL from createConversionProcess; each reply goes
        // to updateProgress, which downloads, fails or schedules the next poll.
        client.get(SCHEME + processUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = null;
                try {
                    json = new JSONObject(new String(responseBody));
                    updateProgress(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    cloudConvertListener.onFailure();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
                // A failed poll stops polling and reports failure; there is no retry.
                cloudConvertListener.onFailure();
            }
        });
    }

    @Override
    public void uploadFile(String url, File fileWillBeUploaded) {
        try {
            Log.d("upload url", url);
            Log.d("upload file", fileWillBeUploaded.getAbsolutePath());
            RequestParams requestParams = new RequestParams();
            // Forces a multipart/form-data request with the file sent as the "file" part.
            requestParams.setForceMultipartEntityContentType(true);
            // put throws FileNotFoundException for a missing file, which the outer catch reports
            // as a failure.
            requestParams.put("file", fileWillBeUploaded);

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(600000);
            client.put(url, requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    Log.d("UPLOAD", response);
                    // Removes the local file once it is on the server; when it is the cache copy
                    // from prepareUploadFile, the source file stays.
                    boolean deleted = fileWillBeUploaded.delete();
                    Log.d("DELETE", "delete: " + fileWillBeUploaded.getAbsolutePath() + ": " + deleted);

                    Handler mainHandler = new Handler();
                    // The first poll waits 3.5 seconds, the same delay updateProgress uses between
                    // polls.
                    mainHandler.postDelayed(() -> updateConversionProgress(), 3500);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    error.printStackTrace();
                    cloudConvertListener.onFailure();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            cloudConvertListener.onFailure();
        }
    }
}
