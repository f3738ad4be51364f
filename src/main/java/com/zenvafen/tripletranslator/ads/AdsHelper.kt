/*
 * Declares the factory contract for ad delegates. T is the native ad type that a custom renderer
 * handles, and AdMobAdsHelper implements the contract with the SDK's NativeAd. Banner and native
 * creation each have two overloads.
 */
package com.zenvafen.tripletranslator.ads

import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer

interface AdsHelper<T> {
    fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate
    fun getBannerDelegate(adUnit: String): BannerAdDelegate
    fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate
    fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String): NativeAdDelegate
    fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<T>, adUnit: String): NativeAdDelegate
}
