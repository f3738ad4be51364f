/*
 * Stand-in for the maker's analytics library (com.zenvafen.analytics.events): the registry of
 * senders that every logged Event goes to.
 */
package com.zenvafen.analytics.events;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsSender {
    private static final List<Sender> senders = new CopyOnWriteArrayList<>();

    private AnalyticsSender() {
    }

    public interface Sender {
        void send(String key, Bundle params);
    }

    public static void plant(Sender sender) {
        senders.add(sender);
    }

    public static void send(String key, Bundle params) {
        for (Sender sender : senders) {
            sender.send(key, params);
        }
    }
}
