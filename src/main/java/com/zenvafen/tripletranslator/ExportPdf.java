/*
 * Builds a one-page PDF of translation results and saves it under a "Multi Translator" folder
 * inside external Documents storage. exportAllResults and exportResult first make sure that folder
 * exists and then call generatePDF. generatePDF draws a logo, an optional original-text header and
 * one line per target result on a canvas, writes the file and shows a toast. A second path,
 * convertToPDF, shows a wait dialog and runs doConversion in a background task. doConversion
 * uploads a file through CloudConvertService, requests a conversion to pdf, and reports the
 * outcome through the wait dialog, a snackbar or an error dialog. nameTaken lets callers check for
 * an existing file before exporting.
 */
package com.zenvafen.tripletranslator;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.CloudConvert.CloudConvert;
import com.zenvafen.tripletranslator.CloudConvert.CloudConvertService;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.WaitDialog;
import com.zenvafen.tripletranslator.ads.AdUnitsId;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class ExportPdf {

    /**
     * Parent of defaultPath, computed once when the class loads; createDefaultFolder must create
     * it before the subfolder.
     */
    private static String docPath = Environment.getExternalStorageDirectory() + File.separator + "Documents";
    /**
     * Every export and every name check resolves "<name>.pdf" directly inside this folder.
     */
    public  static String defaultPath = Environment.getExternalStorageDirectory()+File.separator+"Documents"+File.separator+"Multi Translator";

    /**
     * The AsyncTask's returned result doesn't report success; the outcome is handled in
     * doConversion's callbacks, which close the dialog or show the error.
     */
    private static void convertToPDF(File temp, FragmentActivity activity, FragmentManager fragmentManager, PremiumHelper premiumHelper) {

        new AsyncTask<Void, Void, Boolean>()
        {
            // Left empty because completion is handled in doConversion's callbacks, not here.
            @Override
            protected void onPostExecute(Boolean result)
            {
            }

            @Override
            protected void onPreExecute()
            {
                // onPreExecute runs on the UI thread before doInBackground, so the wait dialog is
                // showing before the upload begins.
                showWaitDialog(activity, fragmentManager, premiumHelper);
            }

            @Override
            protected Boolean doInBackground(Void... voids)
            {
                // Returns true whatever happens inside doConversion, since failures go to its
                // callbacks rather than the return value.
                doConversion(temp, activity);
                return true;
            }

        }.execute();
    }

    /**
     * File.mkdir creates only one directory level, so Documents is created before its subfolder;
     * mkdir's result is not checked.
     */
    private static void createDefaultFolder() {
        File docFolder = new File(docPath);
        if(!docFolder.exists())
            docFolder.mkdir();

        File folder = new File(defaultPath + File.separator);
        if(!folder.exists())
            folder.mkdir();

    }

    private static void doConversion(File temp, FragmentActivity activity) {

        // The source format comes from the temp file's name, e.g. "notes.txt" gives "txt", and is
        // passed as the input type of the conversion.
        String extension = FilenameUtils.getExtension(temp.getName());

        CloudConvertService cloudConvertService = new CloudConvertService(activity);
        // The upload is prepared with defaultPath as the output location, so the converted file
        // lands next to the other exports.
        cloudConvertService.prepareUploadFile(temp.getAbsolutePath(), defaultPath , new CloudConvert.PrepareUploadingFileCallback()
        {
            @Override
            public void onFailure()
            {
                // The wait dialog is closed before the error dialog is shown, so the two are never
                // on screen together.
                Log.d("11111111", "upload failed");
                WaitDialog.close();
                showSomethingWentWrong(activity);
            }

            @Override
            public void onSuccess(String url, File outPutFile)
            {
                // The API key is read only once the upload succeeded, and is needed to start the
                // conversion.
                String apiKey = AppSettings.getAppConfig().getKeys().getCloudConvertKey();
                Log.d("11111111", "upload success");

                cloudConvertService.createConversionProcess(apiKey, extension, outPutFile, "pdf", new CloudConvert.CloudConvertListener() {
                    @Override
                    public void onFailure()
                    {
                        Log.d("11111111", "convert failed");
                        WaitDialog.close();
                        showSomethingWentWrong(activity);
                    }

                    @Override
                    public void onSuccess(File file)
                    {
                        // Only on success is the temp file deleted; both failure branches keep it.
                        MainActivity.hidePleaseWait();
                        MainActivity.showSnackBar(R.string.export_done);
                        temp.delete();
                    }
                });
            }
        });

    }

    /**
     * Draws the full document with the original-text header, so fromResult must carry a language
     * code and text.
     */
    public static void exportAllResults(FromResult fromResult, List<ToResult> toResults, String fileName, FragmentActivity activity, FragmentManager fragmentManager, LanguageHelper languageHelper, PremiumHelper premiumHelper) {
        createDefaultFolder();
        generatePDF(true, fromResult, toResults, fileName, activity, languageHelper);
    }

    /**
     * Writes the same header text that generatePDF draws, but to a text writer; an IOException is
     * logged and swallowed, and flush pushes each section out straight away.
     */
    private static void exportHeaderToTxt(FromResult fromResult, OutputStreamWriter writer, Activity activity, LanguageHelper languageHelper) {
        try {
            String fromLocaleDisplayName = StringUtils.capitalize(languageHelper.getExtendedLocale(fromResult.getLanguageCode()).getDisplayLanguage());

            writer.write(activity.getString(R.string.original_language_export) + "\n\n");
            writer.write(fromLocaleDisplayName + "\n" + fromResult.getText() + "\n\n");
            writer.write("------------------------------------------------------------------------- \n\n");
            writer.write(activity.getString(R.string.target_language_export) + "\n\n");

            writer.flush();
        } catch (IOException e) {
            Log.e("IOError", "e: " + e);
        }
    }

    /**
     * Wraps the single result in a list and passes header false, so generatePDF never reads the
     * blank FromResult's language code or text.
     */
    public static void exportResult(ToResult toResult, String fileName, FragmentActivity activity, FragmentManager fragmentManager, LanguageHelper languageHelper, PremiumHelper premiumHelper) {
        createDefaultFolder();
        List<ToResult> toResults = new ArrayList<>();
        toResults.add(toResult);
        FromResult fromResult = new FromResult();

        generatePDF(false, fromResult, toResults, fileName, activity, languageHelper);
    }

    /**
     * Writes one "Language\ntext\n\n" block; errors are logged, not rethrown.
     */
    private static void exportToTxt(ToResult toResult, OutputStreamWriter writer, LanguageHelper languageHelper, PremiumHelper premiumHelper) {
        try {
            writer.write(StringUtils.capitalize(languageHelper.getExtendedLocale(toResult.getLanguageCode()).getDisplayLanguage()) + "\n" + toResult.getText() + "\n\n");
            writer.flush();
        } catch (IOException e) {
            Log.e("IOError", "e: " + e);
        }
    }

    /**
     * Expects defaultPath to exist; otherwise opening the output stream throws an IOException,
     * which is caught, so no toast appears and no file is written.
     */
    public static void generatePDF(Boolean header, FromResult fromResult, List<ToResult> toResults, String fileName, FragmentActivity activity, LanguageHelper languageHelper) {

        // Page size is given in PDF points: 792 wide by 1120 tall.
        int pageHeight = 1120;
        int pageWidth = 792;

        Bitmap bmp, scaledbmp;
        bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_talkao);
        // The logo is scaled to 70x70 and drawn at (26, 10), so it spans y 10–80, above the first
        // text baseline at 100.
        scaledbmp = Bitmap.createScaledBitmap(bmp, 70, 70, false);

        PdfDocument pdfDocument = new PdfDocument();
        Paint paint = new Paint();
        Paint title = new Paint();

        // Only this single page, number 1, is started, and every line below is drawn on its
        // canvas.
        PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();

        PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

        Canvas canvas = myPage.getCanvas();
        canvas.drawBitmap(scaledbmp, 26, 10, paint);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
        paint.setTextSize(20);
        paint.setColor(ContextCompat.getColor(activity, R.color.black));

        int EXTRA_HEIGHT_NEEDED = 0;
        // The header occupies baselines 100, 125, 150 and 175, and EXTRA_HEIGHT_NEEDED pushes the
        // result lines below it.
        if(header) {
            String fromLocaleDisplayName = StringUtils.capitalize(languageHelper.getExtendedLocale(fromResult.getLanguageCode()).getDisplayLanguage());

            canvas.drawText(activity.getString(R.string.original_language_export)+ "\n\n", 26, 100, paint);
            canvas.drawText(fromLocaleDisplayName + "\n" + fromResult.getText() + "\n\n", 26, 125, paint);
            canvas.drawText("------------------------------------------------------------------------- \n\n", 26, 150, paint);
            canvas.drawText(activity.getString(R.string.target_language_export) + "\n\n", 26, 175, paint);
            EXTRA_HEIGHT_NEEDED = 100;
        }

        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        title.setColor(ContextCompat.getColor(activity, R.color.black));
        title.setTextSize(15);
        title.setTextAlign(Paint.Align.LEFT);

        // With no header, results start at baseline 100; with a header, they start at 200, one
        // line gap after the header's last line at 175.
        int yLine = (!header) ? 100 : 100 + EXTRA_HEIGHT_NEEDED;

        for(int i = 0; i < toResults.size(); i++) {
            // Each result goes on one line at x 36, 20 points below the previous one; with a
            // header, three results sit at 200, 220 and 240.
            canvas.drawText(getToTxt(toResults.get(i), languageHelper), 36, yLine, title);
            yLine += 20;
        }

        pdfDocument.finishPage(myPage);

        // An existing file of the same name is overwritten; callers can use nameTaken to check
        // first.
        File file = new File(defaultPath + File.separator + fileName + ".pdf");

        // The toast appears only after writeTo succeeded; on an IOException only the stack trace
        // is printed.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            pdfDocument.writeTo(fileOutputStream);

            fileOutputStream.close();

            Toast.makeText(activity, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs after the try block in both cases, so the document is released whether or not the
        // write worked.
        pdfDocument.close();
    }

    /**
     * Formats one result line, e.g. a Spanish result "hola" becomes "Spanish: hola" plus two line
     * breaks.
     */
    private static String getToTxt(ToResult toResult, LanguageHelper languageHelper) {
        return StringUtils.capitalize(languageHelper.getExtendedLocale(toResult.getLanguageCode()).getDisplayLanguage()) + ": " + toResult.getText() + "\n\n";
    }

    /**
     * Also creates the export folder as a side effect; it checks the same "<name>.pdf" path that
     * generatePDF writes to.
     */
    public static boolean nameTaken(String name) {
        createDefaultFolder();
        File file = new File(defaultPath + File.separator + name + ".pdf");
        return file.exists();
    }

    public static void showSomethingWentWrong(FragmentActivity activity) {
        CustomDialog alertDialog = new CustomDialog.Builder(DialogStyle.TALKAO)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.application_name)
                .message(R.string.something_went_wrong)
                .positive(R.string.close)
                .build(activity);
        alertDialog.show(activity.getSupportFragmentManager());
    }

    private static void showWaitDialog(Activity activity, FragmentManager fragmentManager, PremiumHelper premiumHelper) {
        Bundle dialogArgs = new Bundle();
        // The dialog's ad is turned on only for users who are not premium.
        dialogArgs.putString("AD_ID", AdUnitsId.INSTANCE.getDIALOG_BANNER_ID());
        dialogArgs.putBoolean("SHOW_AD", !premiumHelper.isUserPremium());
        WaitDialog.show(fragmentManager, dialogArgs, activity);
    }

}
