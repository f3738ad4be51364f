/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate.google): the Google
 * Cloud Translation v2 client, POST <google.url>/language/translate/v2. The host is the system
 * property "google.url" (default the public API host). See README "Stand-ins".
 */
package com.zenvafen.helper.translate.google;

import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GoogleTranslateService {
    private final OkHttpClient http = new OkHttpClient();

    /** Blocking call; a null {@code from} lets the service detect the source language. */
    public String translate(String key, String from, String to, String text) throws IOException {
        HttpUrl url = HttpUrl.get(System.getProperty("google.url", "https://translation.googleapis.com") + "/language/translate/v2")
                .newBuilder().addQueryParameter("key", key).build();
        FormBody.Builder form = new FormBody.Builder().add("q", text).add("target", to).add("format", "text");
        if (from != null) form.add("source", from);
        try (Response response = http.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("Google Translate: HTTP " + response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonArray("translations").get(0).getAsJsonObject().get("translatedText").getAsString();
        }
    }
}
