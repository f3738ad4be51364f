/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.admob): an AdMob
 * interstitial source. No ad network is reached: every load reports NO_FILL to its listener and
 * showAd answers false without calling its listener. See README "Stand-ins".
 */
package com.sellevex.mediacion.admob

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener

class AdMobInterstitialAdDelegate(
    private val adUnitId: String,
    @Suppress("UNUSED_PARAMETER") adRequest: AdRequest
) : InterstitialAdDelegate {

    override fun onCreate(activity: Activity) {}

    override fun onDestroy() {}

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>) =
        listener.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)

    override fun showAd(listener: ShowedAdListener) = false

    override fun toString() = "AdMobInterstitialAdDelegate($adUnitId)"
}
