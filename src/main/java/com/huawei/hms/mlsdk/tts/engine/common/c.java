/*
 * OkHttp callback for a voice list request, holding c, the listener a and the client b_2. A
 * failure is passed, together with a, to b.access$6800. A response body is read as text and
 * checked in turn: the first two matches both go on to c.b, and the offline match first adds the
 * parsed list to c.d. Text that matches neither is logged and reported to a with code 1.
 */
package com.huawei.hms.mlsdk.tts.engine.common;

import com.huawei.hms.mlsdk.t.i0;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 声音列表回调类
 *
 */
class c implements Callback {

    final b c;

    /**
     * 回调监听器
     */
    final b.l a;
    final OkHttpClient b_2;

    c(b provider, b.l callback, OkHttpClient client) {
        this.c = provider;
        this.a = callback;
        this.b_2 = client;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        b.access$6800(c, e, a);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String speakerInfo = response.body()
            .string();

        if (b.access$7700(c, speakerInfo)) {
            c.b(a, b_2);
        } else if (b.access$7000(c, "offline", speakerInfo)) {
            c.d.addAll(c.c(speakerInfo));
            c.b(a, b_2);
        } else {
            i0.b("SpeakerProvider",
                "Use default List; Voice list parse error." + "[" + speakerInfo + "]");
            b.l listener = a;
            // a may be null, so code 1 is reported only when a listener was given.
            if (listener != null) {
                listener.a(1);
            }
        }
    }
}
