/*
 * Callbacks for sharing, speaking, copying and stopping the speech of a translation. Speech calls
 * carry a SpeakCallback, whose start and done events come back to the caller.
 */
package com.zenvafen.tripletranslator.Interface;

import android.view.View;

import com.zenvafen.tripletranslator.Database.ToResult;

public interface ShareTranslationListener {
    void onShareTranslation(ToResult toResult, View view);
    void onSpeak(ToResult toResult, SpeakCallback callback);
    void onCopyText(String text);

    void onStopSpeak(SpeakCallback callback);

    interface SpeakCallback {
        void onStart();
        void onDone();
    }
}
