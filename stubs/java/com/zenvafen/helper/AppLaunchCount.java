/*
 * Stand-in for the maker's helper library (com.zenvafen.helper): the number of app launches,
 * kept in SharedPreferences.
 */
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppLaunchCount {
    private static final String KEY = "launch_count";
    private static AppLaunchCount instance;
    private final SharedPreferences prefs;

    private AppLaunchCount(Context context) {
        prefs = context.getSharedPreferences("helper_app_launch_count", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppLaunchCount(context.getApplicationContext());
    }

    /** Null until init is called. */
    public static AppLaunchCount getInstance() {
        return instance;
    }

    public void increaseLaunchCount() {
        prefs.edit().putInt(KEY, prefs.getInt(KEY, 0) + 1).apply();
    }
}
