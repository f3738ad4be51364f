/*
 * Creates Google Mobile Ads delegates for banners, interstitials and native ads, building a fresh
 * default AdRequest on every call. Native ads go through a renderer, either one picked from
 * NativeAdType by a private mapping or one supplied by the caller and typed to the SDK's NativeAd.
 * AdsHelpers uses the NativeAdType overload to fill its native mediation chains. The class holds
 * no state, so its methods can be called in any order.
 */
package com.zenvafen.tripletranslator.ads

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
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobAdsHelper: AdsHelper<NativeAd> {

    /**
     * Maps each size to a default renderer bound to parent; the when has no else branch, so adding
     * a NativeAdType value stops compilation until a matching branch is added here.
     */
    private fun selectDefaultRenderer(parent: ViewGroup, nativeAdType: NativeAdType): NativeAdRenderer<NativeAd> {
        return when (nativeAdType) {
            NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
            NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
            NativeAdType.BANNER -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
        }
    }

    /**
     * With a parent view, the default-rendering banner delegate is used at AdSize.BANNER; the
     * overload below builds a banner delegate without a parent.
     */
    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate {
        return AdMobBannerAdDefaultDelegate(parent, adUnit, AdSize.BANNER, AdRequest.Builder().build())
    }

    override fun getBannerDelegate(adUnit: String): BannerAdDelegate {
        return AdMobBannerAdDelegate(adUnit, AdSize.BANNER, AdRequest.Builder().build())
    }

    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate {
        return AdMobInterstitialAdDelegate(adUnit, AdRequest.Builder().build())
    }

    override fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String): NativeAdDelegate {
        return AdMobNativeAdDelegate(selectDefaultRenderer(parent, nativeAdType), adUnit, NativeAdOptions.Builder().build(), AdRequest.Builder().build())
    }

    /**
     * Same as above, but takes a renderer the caller built and skips the NativeAdType mapping.
     */
    override fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<NativeAd>, adUnit: String): NativeAdDelegate {
        return AdMobNativeAdDelegate(nativeAdRenderer, adUnit, NativeAdOptions.Builder().build(), AdRequest.Builder().build())
    }
}
