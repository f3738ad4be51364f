/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate): translation of a text
 * from one language to another through web engines.
 *  - translateWithTalkao: the maker's Talkao API; fails at once when its key is null or empty, so
 *    the callers fall back to translate().
 *  - translate: Naver (the app's NaverTranslateService, apiKeys "naver_client_id" and
 *    "naver_client_secret"), then Microsoft (apiKeys "microsoft"), then Google (apiKeys "google");
 *    each engine whose key is missing or whose call fails hands over to the next. The listener is
 *    called once, on the main thread: onSuccess with the first result, or onFailure when all fail.
 *    useTalkao is not read: the callers have already tried Talkao through translateWithTalkao
 *    before they fall back here.
 * With autoDetect the source code is "auto" for Naver and Talkao and left out for Microsoft and
 * Google, which then detect it.
 */
package com.zenvafen.helper.translate;

import android.content.Context;

import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.rx.TalkaoApiClientRx;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Translator {
    private final MicrosoftTranslatorServiceV3 microsoft;
    private final GoogleTranslateService google;
    private final NaverTranslateService naver;
    private final TalkaoApiClientRx talkao;

    public interface TranslatorListener {
        void onSuccess(Translation translation);

        void onFailure();
    }

    public Translator(Context context, LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoft,
                      GoogleTranslateService google, NaverTranslateService naver, TalkaoApiClientRx talkao) {
        this.microsoft = microsoft;
        this.google = google;
        this.naver = naver;
        this.talkao = talkao;
    }

    public void translate(Map<String, String> apiKeys, boolean autoDetect, boolean useTalkao, String from, String to,
                          String text, TranslatorListener listener) {
        // Microsoft and Google take BCP 47 codes ("pt-BR"); Naver gets the codes as they come.
        String source = autoDetect ? null : from.replace('_', '-');
        String target = to.replace('_', '-');
        Single.<Translation>create(emitter -> {
                    naver.setClientId(key(apiKeys, "naver_client_id"));
                    naver.setClientSecret(key(apiKeys, "naver_client_secret"));
                    naver.translate(autoDetect ? "auto" : from, to, text, new NaverTranslateService.NaverTranslateServiceListener() {
                        @Override
                        public void onSuccess(String fromLangCode, String toLangCode, String result) {
                            emitter.onSuccess(new Translation(result));
                        }

                        @Override
                        public void onFailure() {
                            emitter.onError(new IOException("Naver translation failed"));
                        }
                    });
                })
                // loopj's response handler needs a looper thread: Naver is asked from the main thread
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> Single.fromCallable(() -> new Translation(microsoft.translate(key(apiKeys, "microsoft"), source, target, text)))
                        .subscribeOn(Schedulers.io()))
                .onErrorResumeNext(e -> Single.fromCallable(() -> new Translation(google.translate(key(apiKeys, "google"), source, target, text)))
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> listener.onFailure());
    }

    /** The microsoftKey is not read: the Talkao API is asked alone. */
    public Single<Translation> translateWithTalkao(String talkaoClientKey, String microsoftKey, boolean autoDetect,
                                                   String from, String to, String text) {
        if (talkaoClientKey == null || talkaoClientKey.isEmpty()) {
            return Single.error(new IOException("No Talkao client key"));
        }
        return talkao.translate(talkaoClientKey, autoDetect ? "auto" : from, to, text).map(Translation::new);
    }

    private static String key(Map<String, String> apiKeys, String name) throws IOException {
        String key = apiKeys == null ? null : apiKeys.get(name);
        if (key == null || key.isEmpty()) throw new IOException("No API key \"" + name + "\"");
        return key;
    }
}
