/*
 * Fetches the config JSON on a new background thread, parses it with Gson and posts back to the
 * main looper, where it stores the config and reports the outcome. Callbacks therefore run on the
 * main thread and may touch views. Because onSuccess runs after AppSettings.setAppConfig, the new
 * config is already readable inside it.
 */
package com.zenvafen.tripletranslator.Config;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenvafen.tripletranslator.AppSettings;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Downloads the remote app configuration and hands it to AppSettings.
 */
public class AppConfigService {

    private static final String CONFIG_URL = "https://app-config.example/api/config";

    public interface AppConfigInterface {
        void onSuccess();

        void onFailure();
    }

    /**
     * Fetches the config off the main thread. On the main thread afterwards it stores the config
     * with AppSettings.setAppConfig and calls onSuccess, or calls onFailure when the request or
     * the parsing failed.
     */
    public static void downloadAppConfig(AppConfigInterface callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            AppConfig config = fetch();
            mainHandler.post(() -> {
                if (config == null) {
                    callback.onFailure();
                } else {
                    AppSettings.setAppConfig(config);
                    callback.onSuccess();
                }
            });
        }).start();
    }

    private static AppConfig fetch() {
        HttpURLConnection connection = null;
        try {
            // The system property appconfig.url, when set, replaces the built-in address.
            connection = (HttpURLConnection) new URL(System.getProperty("appconfig.url", CONFIG_URL)).openConnection();
            // Any status outside 200–299 counts as a failure: 404 divides to 4 and returns null.
            if (connection.getResponseCode() / 100 != 2) {
                Timber.w("App config answered %d", connection.getResponseCode());
                return null;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson returns null for an empty body, and the caller treats that as a failure
                // too.
                return new Gson().fromJson(reader, AppConfig.class);
            }
        } catch (IOException | JsonParseException e) {
            Timber.w(e, "App config download failed");
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
