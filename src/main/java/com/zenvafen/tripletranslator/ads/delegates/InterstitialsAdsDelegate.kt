/*
 * Wraps interstitial ad loading and showing behind one mediation delegate built from a list of
 * AdMob ad unit ids. onCreate must run first: it builds one AdMob delegate per id, combines them
 * into the mediation delegate, binds it to the activity and starts loading right away. Until then,
 * prepareInterstitialAd and onDestroy do nothing and showAd returns false. Load results only go to
 * the log.
 */
package com.zenvafen.tripletranslator.ads.delegates

import android.app.Activity
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener
import com.google.android.gms.ads.AdRequest
import timber.log.Timber

class InterstitialsAdsDelegate(
    private val adMobIds: List<String>,
    private val retries: Int,
    private val retryDelay: Long
) {
    /**
     * Stays null until onCreate, so every other method checks it with a safe call.
     */
    private var interstitialDelegate: InterstitialAdDelegate? = null

    /**
     * Load callbacks only log success or the error; nothing retries or reports from here.
     */
    private val interstitialLoadListener = object : LoadingAdListener<InterstitialAdDelegate> {
        override fun onAdLoaded(delegate: InterstitialAdDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: $delegate")
        }

        override fun onAdLoadFailed(delegate: InterstitialAdDelegate, error: LoadingAdListener.AdLoadError) {
            Timber.e("Error ($error) al cargar el Interstitial mediante: $delegate")
        }
    }

    @Suppress("DEPRECATION")
    fun onCreate(activity: Activity) {
        val adMobDelegates = adMobIds
            .map {
                AdMobInterstitialAdDelegate(
                    adUnitId = it,
                    adRequest = AdRequest.Builder().build()
                )
            }

        // Each AdMob delegate is added in the order of adMobIds, and all of them get the same
        // retries and retryDelay values, passed twice.
        val mediationDelegate = InterstitialMediationDelegate.Builder(refreshFilteredDelegates = true).apply {
            adMobDelegates.forEach { delegate ->
                addDelegate(delegate, retries, retryDelay, retries, retryDelay)
            }
        }.build()

        mediationDelegate.onCreate(activity)
        interstitialDelegate = mediationDelegate
        // Starts loading straight away, so an ad may be ready before the first showAd call.
        prepareInterstitialAd()
    }

    fun onDestroy() {
        interstitialDelegate?.onDestroy()
    }

    fun prepareInterstitialAd() {
        interstitialDelegate?.prepareAd(interstitialLoadListener)
    }

    fun showAd(listener: ShowedAdListener): Boolean {
        // Returns false if onCreate has not run yet, and otherwise returns whatever the mediation
        // delegate reports.
        return interstitialDelegate?.showAd(listener) ?: false
    }
}
