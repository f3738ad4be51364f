/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.talkaoapi): synonyms from the
 * maker's own web API, GET <talkao.url>/synonyms?word=&lang= with the key as a bearer token,
 * answering {"synonyms":[...]}. Host: system property "talkao.url" (see TalkaoApiClient).
 */
package com.zenvafen.helper.talkaoapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TalkaoAPIHelper {
    private final OkHttpClient http = new OkHttpClient();

    /** Blocking call. */
    public List<String> synonyms(String key, String word, String langCode) throws IOException {
        HttpUrl url = HttpUrl.get(System.getProperty("talkao.url", "https://api.talkao.example/v1") + "/synonyms")
                .newBuilder().addQueryParameter("word", word).addQueryParameter("lang", langCode).build();
        try (Response response = http.newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + key).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("Talkao API: HTTP " + response.code());
            List<String> synonyms = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("synonyms")) {
                synonyms.add(e.getAsString());
            }
            return synonyms;
        }
    }
}
