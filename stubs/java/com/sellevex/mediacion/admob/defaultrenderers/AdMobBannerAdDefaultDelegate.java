/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.admob.defaultrenderers): an
 * AdMob banner that would add itself to its parent. No ad ever loads, so the parent stays as it is.
 * See README "Stand-ins".
 */
package com.sellevex.mediacion.admob.defaultrenderers;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.sellevex.mediacion.core.BannerAdDelegate;

public class AdMobBannerAdDefaultDelegate implements BannerAdDelegate {
    private final String adUnit;

    public AdMobBannerAdDefaultDelegate(ViewGroup parent, String adUnit, AdSize adSize, AdRequest adRequest) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "AdMobBannerAdDefaultDelegate(" + adUnit + ")";
    }
}
