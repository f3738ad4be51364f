/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): starting the SDK completes
 * at once; no ad network is ever reached. See README "Stand-ins".
 */
package com.google.android.gms.ads;

import android.content.Context;

import timber.log.Timber;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Only logs, unlike the SDK's real startup.
     */
    public static void initialize(Context context) {
        Timber.i("Mobile Ads stand-in initialized: no ad will load");
    }
}
