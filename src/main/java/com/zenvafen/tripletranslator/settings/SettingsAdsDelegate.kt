/*
 * Creates the small native banner ad delegate by turning string resource ids into ad id strings
 * and passing them, with the target layout, to AdsHelpers.
 */
package com.zenvafen.tripletranslator.settings

import android.view.ViewGroup

import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.ads.AdsHelpers
import com.zenvafen.tripletranslator.ads.NativeAdType

import javax.inject.Inject

class SettingsAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        // The ids are resolved through the layout's own context on each call; for now the list
        // holds a single entry.
        val keys = mutableListOf(
            R.string.bottom_native_banner_ad_id
        ).map { layout.context.getString(it) }
        return adsHelpers.createNativeBannerAds(layout, keys, NativeAdType.SMALL)
    }
}
