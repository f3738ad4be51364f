/*
 * Builds a SMALL native mediation delegate for a layout, reading its single unit id from the
 * history_native_ad_id string resource through the layout's context, the same way
 * HistoryAdsDelegate does.
 */
package com.zenvafen.tripletranslator.Fragment.delegates

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.ads.AdsHelpers
import com.zenvafen.tripletranslator.ads.NativeAdType
import javax.inject.Inject

class TranslatorAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        val unitId = listOf(R.string.history_native_ad_id).map { layout.context.getString(it) }
        return adsHelpers.createNativeBannerAds(layout, unitId, NativeAdType.SMALL)
    }
}
