/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): keys,
 * log lines and non-fatal reports are written to the Android log under the tag "Crashlytics".
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, int value) {
        Log.i(TAG, "key " + key + " = " + value);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, "key " + key + " = " + value);
    }

    public void log(String message) {
        Log.i(TAG, "log: " + message);
    }

    /**
     * Only logs the throwable; the real Crashlytics stores a non-fatal report and uploads it
     * later.
     */
    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal report", throwable);
    }
}
