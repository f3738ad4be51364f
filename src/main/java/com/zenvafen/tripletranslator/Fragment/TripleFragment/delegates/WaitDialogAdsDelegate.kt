/*
 * Wraps one caller-supplied unit id in a single-element list and asks AdsHelpers for a SMALL
 * native mediation delegate that renders into the given layout.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment.delegates

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.tripletranslator.ads.AdsHelpers
import com.zenvafen.tripletranslator.ads.NativeAdType
import javax.inject.Inject

class WaitDialogAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {
    fun getNativeAd(layout: ViewGroup, unitId: String): NativeAdMediationDelegate {
        return adsHelpers.createNativeBannerAds(layout, listOf(unitId), NativeAdType.SMALL)
    }
}
