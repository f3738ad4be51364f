/*
 * Sends text to Naver's machine translation HTTP API and returns the outcome through a listener.
 * Set the client id and secret before calling translate, because they are read into the request
 * headers at that point. translate normalizes both language codes, posts them with the text as
 * form fields and decodes the JSON reply with the injected Gson. It then passes the response's
 * source code, target code and translated text to onSuccess; HTTP errors, a null body or a reply
 * without a message go to onFailure.
 */
package com.zenvafen.helper.translate.naver;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenvafen.helper.translate.naver.model.NaverTranslateModel;
import com.zenvafen.helper.translate.naver.model.Result;

import cz.msebera.android.httpclient.Header;

import timber.log.Timber;

public class NaverTranslateService {

    private String clientId;
    private String clientSecret;
    private Gson gson;

    public interface NaverTranslateServiceListener {
        /**
         * The language codes here come from the response, so they may differ from the normalized
         * codes that were sent.
         */
        void onSuccess(String fromLangCode, String toLangCode, String result);

        void onFailure();
    }

    public NaverTranslateService(Gson gson) {
        this.gson = gson;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void translate(String fromLanguage, String toLanguage, String text, final NaverTranslateServiceListener listener) {

        // A bare "zh" becomes "zh-CN" and "zh_TW" stays Traditional Chinese as "zh-TW". Any other
        // code loses its region part, so "pt_BR" becomes "pt".
        String fromLang = fromLanguage.replace("_", "-");
        if (fromLang.equals("zh")) {
            fromLang = "zh-CN";
        } else if (fromLang.contains("-") && !fromLang.equals("zh-TW")) {
            fromLang = fromLang.split("-")[0];
        }

        String toLang = toLanguage.replace("_", "-");
        if (toLang.equals("zh")) {
            toLang = "zh-CN";
        } else if (toLang.contains("-") && !toLang.equals("zh-TW")) {
            toLang = toLang.split("-")[0];
        }

        RequestParams params = new RequestParams();
        params.put("source", fromLang);
        params.put("target", toLang);
        params.put("text", text);

        // Each call creates its own client, so the headers added below belong only to this
        // request.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.addHeader("X-NCP-APIGW-API-KEY-ID", clientId);
        httpClient.addHeader("X-NCP-APIGW-API-KEY", clientSecret);
        // The naver.url system property can replace the endpoint; otherwise the public translation
        // URL is used.
        httpClient.post(System.getProperty("naver.url", "https://naveropenapi.apigw.ntruss.com/nmt/v1/translation"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {

                    // The bytes are decoded with the platform default charset.
                    String responseString = new String(response);

                    Log.d("naver", responseString);

                    NaverTranslateModel naverTranslateModel = gson.fromJson(responseString, NaverTranslateModel.class);
                    // A null model or one without a message is logged and reported as a failure
                    // before the result is read.
                    if (naverTranslateModel == null || naverTranslateModel.getMessage() == null) {
                        Exception exception = new Exception("Respuesta de Naver inesperada: " + responseString);
                        Timber.e(exception, "Error traducci\u00f3n Naver");
                        listener.onFailure();
                        return;
                    }
                    Result result = naverTranslateModel.getMessage().getResult();
                    listener.onSuccess(result.getSrclangtype(), result.getTarlangtype(), result.getTranslatedtext());

                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                e.printStackTrace();
                // Transport errors and non-success statuses end here; the status code and body are
                // not passed to the listener.
                listener.onFailure();
            }
        });

    }

}
