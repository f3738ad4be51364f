/*
 * Builds mediation chains with one delegate per unit id, for banner, interstitial and native ads.
 * Each builder method turns the ids, in list order, into single-network delegates, registers each
 * with the same retry settings and returns the built chain. Native delegates come from a private
 * AdMobAdsHelper, while banner and interstitial delegates are constructed directly. Only that
 * helper and a logging listener are kept between calls.
 */
package com.zenvafen.tripletranslator.ads

import android.view.ViewGroup
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.BannerMediationDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import timber.log.Timber

class AdsHelpers {

    /**
     * Every addDelegate call passes this pair twice, so each delegate gets retry value 1 and delay
     * 1000L in both slots.
     */
    private companion object {
        const val ADS_ERROR_RETRY = 1
        const val ADS_ERROR_RETRY_DELAY = 1000L
    }

    private val admobHelper = AdMobAdsHelper()

    /**
     * Only logs a success or the load error with Timber and changes no state.
     */
    val interstitialAdDelegateLoadingAdListener = object : LoadingAdListener<InterstitialAdDelegate> {
        override fun onAdLoaded(delegate: InterstitialAdDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: $delegate")
        }
        override fun onAdLoadFailed(delegate: InterstitialAdDelegate, error: LoadingAdListener.AdLoadError) {
            Timber.e("Error ($error) al cargar el Interstitial mediante: $delegate")
        }
    }

    fun createBannerAds(layout: ViewGroup, adMobIds: List<String>): BannerMediationDelegate {
        val builder = BannerMediationDelegate.Builder(true)
        // Same construction as AdMobAdsHelper.getBannerDelegate(parent, adUnit), one delegate per
        // id; an empty list adds no delegate.
        adMobIds
                .map { AdMobBannerAdDefaultDelegate(layout, it, AdSize.BANNER, AdRequest.Builder().build()) }
                .forEach { builder.addDelegate(it, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY) }
        return builder.build()
    }

    fun createInterstitialAds(adMobIds: List<String>): InterstitialMediationDelegate {
        val builder = InterstitialMediationDelegate.Builder(true)

        adMobIds.forEach {
            builder.addDelegate(AdMobInterstitialAdDelegate(it, AdRequest.Builder().build()), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return builder.build()
    }

    fun createNativeBannerAd(layout: ViewGroup, admobId: String, nativeAdType: NativeAdType): NativeAdDelegate {
        return admobHelper.getNativeAdDelegate(layout, nativeAdType, admobId)
    }

    /**
     * For example, ids [a, b] give a chain of two native delegates of one size, with a registered
     * before b and both drawing into layout.
     */
    fun createNativeBannerAds(layout: ViewGroup,
                              adMobIds: List<String>,
                              nativeAdType: NativeAdType): NativeAdMediationDelegate {

        val builder = NativeAdMediationDelegate.Builder(true)

        adMobIds.forEach {
            builder.addDelegate(createNativeBannerAd(layout, it, nativeAdType), ADS_ERROR_RETRY,
                    ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return builder.build()
    }

}
