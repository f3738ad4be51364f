/*
 * Supplies the main screen's ads: two native-ad dialog delegates built eagerly from one string
 * resource each, a native banner created on demand inside a given layout, and an interstitial set
 * up lazily. The host activity must call onCreate before preparing or showing the interstitial,
 * and onDestroy to pass teardown on to it.
 */
package com.zenvafen.tripletranslator.main

import android.app.Activity
import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.sellevex.mediacion.core.ShowedAdListener
import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.ads.AdsHelpers
import com.zenvafen.tripletranslator.ads.NativeAdType
import com.zenvafen.tripletranslator.ads.NativeAdsDialogsDelegate
import com.zenvafen.tripletranslator.ads.delegates.InterstitialsAdsDelegate
import javax.inject.Inject

class MainActivityAdsDelegate @Inject constructor(
  private val adsHelpers: AdsHelpers
) {

  val rateDialog =
    NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.ads_admob_rate_dialog))
  val dialog =
    NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.ads_admob_banner_dialog))

  /**
   * Resolves the resource through the layout's context, giving a one-element list of ad unit ids.
   */
  fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate =
    listOf(
      R.string.bottom_native_banner_ad_id
    ).map { layout.context.getString(it) }.let {
      adsHelpers.createNativeBannerAds(layout, it, NativeAdType.BANNER)
    }

  private lateinit var interstitial: InterstitialsAdsDelegate

  fun onCreate(activity: Activity) {
    // Built only on the first onCreate; later calls reuse the same delegate and just forward
    // onCreate to it.
    if (!this::interstitial.isInitialized) {
      interstitial = listOf(
        R.string.interstitial_id
      ).map { activity.getString(it) }.let {
        InterstitialsAdsDelegate(it, 1, 10_000L)
      }
    }
    interstitial.onCreate(activity)
  }

  fun onDestroy() {
    // Does nothing when onCreate never ran.
    if (this::interstitial.isInitialized) {
      interstitial.onDestroy()
    }
  }

  /**
   * Throws if onCreate has not run yet, because interstitial is lateinit; the same holds for
   * showAd.
   */
  fun prepareInterstitialAd() {
    interstitial.prepareInterstitialAd()
  }

  fun showAd(listener: ShowedAdListener) = interstitial.showAd(listener)


}
