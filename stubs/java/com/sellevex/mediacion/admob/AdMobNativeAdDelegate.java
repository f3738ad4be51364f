/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.admob): an AdMob native-ad
 * source. No ad network is reached: every load reports NO_FILL to its listener.
 * See README "Stand-ins".
 */
package com.sellevex.mediacion.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdRenderer;

public class AdMobNativeAdDelegate implements NativeAdDelegate {
    private final String adUnit;

    public AdMobNativeAdDelegate(NativeAdRenderer<NativeAd> renderer, String adUnit,
                                 NativeAdOptions options, AdRequest adRequest) {
        this.adUnit = adUnit;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void loadAd(LoadingAdListener<NativeAdDelegate> listener) {
        listener.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public String toString() {
        return "AdMobNativeAdDelegate(" + adUnit + ")";
    }
}
