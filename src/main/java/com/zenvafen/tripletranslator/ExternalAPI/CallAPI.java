/*
 * Sends one source–translation pair as a JSON POST on AsyncTask's background thread and returns
 * whether the server answered with a 2xx status. Each instance holds the four strings given to its
 * constructor and runs once.
 */
package com.zenvafen.tripletranslator.ExternalAPI;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Reports a short translation pair to the phrase feed, which DatabaseManager downloads into
 * MOST_SEARCHES_MODEL at start. Fire and forget: a failure is only logged.
 */
public class CallAPI extends AsyncTask<Void, Void, Boolean> {

    private static final String REPORT_URL = "https://phrase-feed.example/api/auth/add-translate";

    private final String fromLanguageCode;
    private final String toLanguageCode;
    private final String sourceText;
    private final String translatedText;

    public CallAPI(String fromLanguageCode, String toLanguageCode, String sourceText, String translatedText) {
        this.fromLanguageCode = fromLanguageCode;
        this.toLanguageCode = toLanguageCode;
        this.sourceText = sourceText;
        this.translatedText = translatedText;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            // Built before connecting, so a JSON error leaves no connection open; UTF-8 bytes
            // match the charset named in the Content-Type header.
            byte[] body = new JSONObject()
                    .put("source_language", fromLanguageCode)
                    .put("target_language", toLanguageCode)
                    .put("source_text", sourceText)
                    .put("target_text", translatedText)
                    .toString().getBytes(StandardCharsets.UTF_8);
            // The system property phrasefeed.report.url, when set, replaces the built-in address.
            connection = (HttpURLConnection) new URL(System.getProperty("phrasefeed.report.url", REPORT_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream ends the body; getResponseCode then completes the request and
            // waits for the answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                Timber.w("Phrase report answered %d", code);
            }
            // true only for 200–299; a 500, for example, logs a warning and gives false.
            return code / 100 == 2;
        } catch (IOException | JSONException e) {
            Timber.w(e, "Phrase report failed");
            return false;
        } finally {
            // Released on every path, including after an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
