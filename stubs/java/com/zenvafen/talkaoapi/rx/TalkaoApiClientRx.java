/*
 * Stand-in for the maker's Talkao API client (com.zenvafen.talkaoapi.rx): the RxJava 2 face of
 * TalkaoApiClient. The Single runs the blocking call on whatever scheduler subscribes to it.
 */
package com.zenvafen.talkaoapi.rx;

import com.zenvafen.talkaoapi.TalkaoApiClient;

import io.reactivex.Single;

public class TalkaoApiClientRx {
    private final TalkaoApiClient client;

    public TalkaoApiClientRx(TalkaoApiClient client) {
        this.client = client;
    }

    public Single<String> translate(String clientKey, String from, String to, String text) {
        return Single.fromCallable(() -> client.translate(clientKey, from, to, text));
    }
}
