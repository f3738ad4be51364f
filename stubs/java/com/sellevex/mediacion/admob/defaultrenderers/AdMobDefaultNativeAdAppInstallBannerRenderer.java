/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.admob.defaultrenderers): the
 * banner-style native-ad layout drawn into its parent. No ad ever loads, so nothing is drawn.
 * See README "Stand-ins".
 */
package com.sellevex.mediacion.admob.defaultrenderers;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.sellevex.mediacion.core.NativeAdRenderer;

public class AdMobDefaultNativeAdAppInstallBannerRenderer implements NativeAdRenderer<NativeAd> {
    public AdMobDefaultNativeAdAppInstallBannerRenderer(ViewGroup parent) {
    }
}
