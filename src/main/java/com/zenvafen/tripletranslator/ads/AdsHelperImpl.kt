/*
 * Builds AdMob-backed native, banner and interstitial delegates for the mediation layer, giving
 * each call a fresh default AdRequest. Native delegates use either a renderer the caller supplies
 * or a default renderer chosen by NativeAdType. The ViewGroup overload goes through a
 * four-argument variant that can turn on muted-start video options. Banners always use the fixed
 * BANNER size, and passing a parent selects the default-rendering delegate. No state is kept
 * between calls, so each call returns a new, independent delegate.
 */
package com.zenvafen.tripletranslator.ads

import android.content.Context
import android.view.ViewGroup

import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.AdMobNativeAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBannerRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBigRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallRenderer
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdsHelperImpl : AdsHelper<UnifiedNativeAd> {

    /**
     * Uses the caller's renderer as given, with default native options and no video settings.
     */
    override fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<UnifiedNativeAd>,
                                     adUnit: String): NativeAdDelegate {
        val nativeAdOptions = NativeAdOptions.Builder().build()
        val adRequest = AdRequest.Builder().build()
        return AdMobNativeAdDelegate(nativeAdRenderer, adUnit, nativeAdOptions, adRequest)
    }

    /**
     * Keeps video options off; call the four-argument overload directly to start native video
     * muted.
     */
    override fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String): NativeAdDelegate =
            getNativeAdDelegate(parent, nativeAdType, adUnit, false)

    fun getNativeAdDelegate(parent: ViewGroup,
                                     nativeAdType: NativeAdType,
                                     adUnit: String,
                                     videoConfigurationEnabled: Boolean): NativeAdDelegate {
        val renderer = selectDefaultRenderer(parent, nativeAdType)
        // True takes the options from videoConfiguration, which starts video muted; false takes
        // plain default options, the same as the renderer-based overload.
        val nativeAdOptions = if (videoConfigurationEnabled) {
            videoConfiguration()
        } else {
            NativeAdOptions.Builder().build()
        }
        val adRequest = AdRequest.Builder().build()
        return AdMobNativeAdDelegate(renderer, adUnit, nativeAdOptions, adRequest)
    }

    override fun getBannerDelegate(adUnit: String): BannerAdDelegate {
        val size = AdSize.BANNER
        val request = AdRequest.Builder().build()
        return AdMobBannerAdDelegate(adUnit, size, request)
    }

    /**
     * Passes the parent view to the default banner delegate, while the single-argument overload
     * builds a delegate without one.
     */
    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate {
        val size = AdSize.BANNER
        val request = AdRequest.Builder().build()
        return AdMobBannerAdDefaultDelegate(parent, adUnit, size, request)
    }

    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate {
        val request = AdRequest.Builder().build()
        return AdMobInterstitialAdDelegate(adUnit, request)
    }

    fun setUserConsentForCustomAds(context: Context,
                                            consentGranted: Boolean) {
    }

    /**
     * SMALL maps to the basic app-install renderer and MEDIUM to the big one; every other type
     * falls back to the banner-style renderer.
     */
    private fun selectDefaultRenderer(parent: ViewGroup,
                                      nativeAdType: NativeAdType): NativeAdRenderer<UnifiedNativeAd> {
        return when (nativeAdType) {
            NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
            NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
            else -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
        }
    }

    /**
     * Only the start-muted flag is set; all other video and native options keep their builder
     * defaults.
     */
    private fun videoConfiguration(): NativeAdOptions {
        val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
        return NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
    }
}
