/*
 * Supplies CustomDialog with a native ad: each banner request resolves the string resource ids
 * into unit ids with the banner's context and builds a new SMALL mediation chain.
 */
package com.zenvafen.tripletranslator.ads

import android.widget.RelativeLayout
import com.sellevex.mediacion.core.NativeAdDelegate
import com.zenvafen.dialogs.CustomDialog

class NativeAdsDialogsDelegate(
        private val adsHelpers: AdsHelpers,
        private val adMobIds: List<Int>) : CustomDialog.ProvideNativeAdDelegateListener {

    override fun onGetNativeAdDelegate(banner: RelativeLayout): NativeAdDelegate? {
        val adMobUnitsIds = adMobIds.map { banner.context.getString(it) }

        return adsHelpers.createNativeBannerAds(banner, adMobUnitsIds, NativeAdType.SMALL)
    }

}
