/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate.microsoft): the
 * Microsoft Translator v3 client, POST <microsoft.url>/translate?api-version=3.0. The host is the
 * system property "microsoft.url" (default the public API host). See README "Stand-ins".
 */
package com.zenvafen.helper.translate.microsoft;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MicrosoftTranslatorServiceV3 {
    private final OkHttpClient http = new OkHttpClient();

    public MicrosoftTranslatorServiceV3(Context context) {
    }

    /** Blocking call; a null {@code from} lets the service detect the source language. */
    public String translate(String key, String from, String to, String text) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("microsoft.url", "https://api.cognitive.microsofttranslator.com") + "/translate")
                .newBuilder().addQueryParameter("api-version", "3.0").addQueryParameter("to", to);
        if (from != null) url.addQueryParameter("from", from);
        JsonObject item = new JsonObject();
        item.addProperty("Text", text);
        JsonArray body = new JsonArray();
        body.add(item);
        Request request = new Request.Builder().url(url.build()).header("Ocp-Apim-Subscription-Key", key)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=UTF-8"))).build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Microsoft Translator: HTTP " + response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonArray().get(0).getAsJsonObject()
                    .getAsJsonArray("translations").get(0).getAsJsonObject().get("text").getAsString();
        }
    }
}
