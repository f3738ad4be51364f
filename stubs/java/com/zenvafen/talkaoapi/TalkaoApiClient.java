/*
 * Stand-in for the maker's Talkao API client (com.zenvafen.talkaoapi): translation through the
 * maker's own web API, POST <talkao.url>/translate with the client key as a bearer token and
 * {"from","to","text"}, answering {"translation"}. The host is the system property "talkao.url"
 * (default a placeholder, https://api.talkao.example/v1). See README "Stand-ins".
 */
package com.zenvafen.talkaoapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TalkaoApiClient {
    private final OkHttpClient http = new OkHttpClient();

    /** Blocking call; {@code from} is "auto" when the source language is to be detected. */
    public String translate(String clientKey, String from, String to, String text) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("from", from);
        body.addProperty("to", to);
        body.addProperty("text", text);
        Request request = new Request.Builder().url(System.getProperty("talkao.url", "https://api.talkao.example/v1") + "/translate")
                .header("Authorization", "Bearer " + clientKey)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=UTF-8"))).build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Talkao API: HTTP " + response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("translation").getAsString();
        }
    }
}
