/*
 * Stand-in for the maker's premium library
 * (com.sellevex.premium.data.reminder.SubscriptionReminderRepository): decides when to remind the
 * user that a subscription is about to expire, at most once a day. With the unpaid stand-in store
 * no subscription is ever recorded, so it never reminds. See README "Stand-ins".
 */
package com.sellevex.premium.data.reminder;

import android.content.Context;
import android.content.SharedPreferences;

public class SubscriptionReminderRepository {
    private static final long DAY_MILLIS = 86_400_000L;
    private static final String K_EXPIRY = "expiry";
    private static final String K_DAYS_BEFORE = "days_before";
    private static final String K_REMINDED_DAY = "reminded_day";

    private final SharedPreferences prefs;

    public SubscriptionReminderRepository(Context context) {
        prefs = context.getSharedPreferences("subscription_reminder", Context.MODE_PRIVATE);
    }

    /** Records when the active subscription expires (0: none) and how many days before to remind. */
    public void setExpiry(long expiresAtMillis, int daysBefore) {
        prefs.edit().putLong(K_EXPIRY, expiresAtMillis).putInt(K_DAYS_BEFORE, daysBefore).apply();
    }

    /** True when a subscription expires within its reminder days and the user was not reminded today. */
    public boolean shouldRemind() {
        long expiry = prefs.getLong(K_EXPIRY, 0);
        long now = System.currentTimeMillis();
        return expiry > now
                && now >= expiry - prefs.getInt(K_DAYS_BEFORE, 0) * DAY_MILLIS
                && prefs.getLong(K_REMINDED_DAY, -1) != now / DAY_MILLIS;
    }

    public void markReminded() {
        prefs.edit().putLong(K_REMINDED_DAY, System.currentTimeMillis() / DAY_MILLIS).apply();
    }
}
