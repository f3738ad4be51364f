/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.wordsapi): the WordsAPI (RapidAPI)
 * client, GET <wordsapi.url>/words/{word}/synonyms with the X-RapidAPI-Key header, answering
 * {"word","synonyms":[...]}. Host: system property "wordsapi.url" (default the public API host).
 */
package com.zenvafen.helper.wordsapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WordsAPIHelper {
    private final OkHttpClient http = new OkHttpClient();

    /** Blocking call; WordsAPI knows English words only. */
    public List<String> synonyms(String key, String word) throws IOException {
        HttpUrl url = HttpUrl.get(System.getProperty("wordsapi.url", "https://wordsapiv1.p.rapidapi.com")).newBuilder()
                .addPathSegment("words").addPathSegment(word).addPathSegment("synonyms").build();
        Request request = new Request.Builder().url(url).header("X-RapidAPI-Key", key)
                .header("X-RapidAPI-Host", "wordsapiv1.p.rapidapi.com").build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("WordsAPI: HTTP " + response.code());
            List<String> synonyms = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("synonyms")) {
                synonyms.add(e.getAsString());
            }
            return synonyms;
        }
    }
}
