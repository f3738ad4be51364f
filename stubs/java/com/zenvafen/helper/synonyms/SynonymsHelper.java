/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.synonyms): synonyms of one word,
 * asked first of the Talkao API (apiKeys "talkao") and, when that fails or finds none, of WordsAPI
 * (apiKeys "words_api"). The work runs off the main thread; the callback comes on the main thread,
 * once: onSuccess with the synonyms, or onFailure when both fail.
 */
package com.zenvafen.helper.synonyms;

import com.zenvafen.helper.talkaoapi.TalkaoAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.rx.TalkaoApiClientRx;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SynonymsHelper {
    private final WordsAPIHelper wordsAPIHelper;
    private final TalkaoAPIHelper talkaoAPIHelper;

    public interface SearchSynonymsCallback {
        void onSuccess(List<String> synonyms);

        default void onFailure() {
        }
    }

    public SynonymsHelper(Translator translator, LanguageHelper languageHelper, WordsAPIHelper wordsAPIHelper,
                          TalkaoAPIHelper talkaoAPIHelper, TalkaoApiClientRx talkaoApiClientRx) {
        this.wordsAPIHelper = wordsAPIHelper;
        this.talkaoAPIHelper = talkaoAPIHelper;
    }

    /** The boolean (its callers pass false) has no attested meaning and is not read. */
    public void searchSynonyms(Map<String, String> apiKeys, String word, String langCode, boolean unused, SearchSynonymsCallback callback) {
        Single.fromCallable(() -> {
                    List<String> synonyms = talkaoAPIHelper.synonyms(key(apiKeys, "talkao"), word, langCode);
                    if (synonyms.isEmpty()) throw new IOException("No Talkao synonyms of \"" + word + "\"");
                    return synonyms;
                })
                .onErrorResumeNext(e -> Single.fromCallable(() -> wordsAPIHelper.synonyms(key(apiKeys, "words_api"), word)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onFailure());
    }

    private static String key(Map<String, String> apiKeys, String name) throws IOException {
        String key = apiKeys == null ? null : apiKeys.get(name);
        if (key == null || key.isEmpty()) throw new IOException("No API key \"" + name + "\"");
        return key;
    }
}
