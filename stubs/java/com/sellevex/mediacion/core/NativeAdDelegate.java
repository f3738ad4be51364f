/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): one native-ad
 * source. No ad network is reached; see README "Stand-ins".
 */
package com.sellevex.mediacion.core;

import android.content.Context;

public interface NativeAdDelegate {
    void onCreate(Context context);

    void loadAd(LoadingAdListener<NativeAdDelegate> listener);

    void onDestroy();
}
