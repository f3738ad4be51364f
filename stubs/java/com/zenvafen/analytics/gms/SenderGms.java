/*
 * Stand-in for the maker's analytics library (com.zenvafen.analytics.gms): the Google Analytics
 * sender. No analytics service is reached; each event is written to the log (tag "Analytics").
 */
package com.zenvafen.analytics.gms;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenvafen.analytics.events.AnalyticsSender;

public class SenderGms implements AnalyticsSender.Sender {
    public SenderGms(Context context) {
    }

    @Override
    public void send(String key, Bundle params) {
        StringBuilder text = new StringBuilder(key);
        for (String name : params.keySet()) {
            text.append(' ').append(name).append('=').append(params.get(name));
        }
        Log.i("Analytics", text.toString());
    }
}
