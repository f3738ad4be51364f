/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): one interstitial
 * source. See README "Stand-ins".
 */
package com.sellevex.mediacion.core;

import android.app.Activity;

public interface InterstitialAdDelegate {
    void onCreate(Activity activity);

    void onDestroy();

    void prepareAd(LoadingAdListener<InterstitialAdDelegate> listener);

    /** Shows a loaded ad and answers true, or answers false when none is loaded. */
    boolean showAd(ShowedAdListener listener);
}
