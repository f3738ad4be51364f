/*
 * Stand-in for the maker's helper library (com.zenvafen.helper): the rate-this-app settings. It
 * keeps on the device when the app was first started and after how many launches and days a
 * rating may be asked for; nothing in the app asks yet.
 */
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppRating {
    private AppRating() {
    }

    public static void init(Context context, int launchesUntilPrompt, int daysUntilPrompt) {
        SharedPreferences prefs = context.getSharedPreferences("helper_app_rating", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit()
                .putInt("launches_until_prompt", launchesUntilPrompt)
                .putInt("days_until_prompt", daysUntilPrompt);
        if (!prefs.contains("first_launch")) editor.putLong("first_launch", System.currentTimeMillis());
        editor.apply();
    }
}
