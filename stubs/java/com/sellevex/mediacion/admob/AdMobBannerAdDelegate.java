/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.admob): an AdMob banner
 * source. No ad ever loads. See README "Stand-ins".
 */
package com.sellevex.mediacion.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.sellevex.mediacion.core.BannerAdDelegate;

public class AdMobBannerAdDelegate implements BannerAdDelegate {
    private final String adUnit;

    public AdMobBannerAdDelegate(String adUnit, AdSize adSize, AdRequest adRequest) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "AdMobBannerAdDelegate(" + adUnit + ")";
    }
}
