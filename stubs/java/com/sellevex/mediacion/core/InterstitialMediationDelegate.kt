/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): an interstitial
 * source made of several, tried in order until one loads; showAd shows the first loaded one and
 * answers false when none is. Retries are not modelled: no ad network is reached.
 * See README "Stand-ins".
 */
package com.sellevex.mediacion.core

import android.app.Activity

class InterstitialMediationDelegate private constructor(
    private val delegates: List<InterstitialAdDelegate>
) : InterstitialAdDelegate {

    override fun onCreate(activity: Activity) = delegates.forEach { it.onCreate(activity) }

    override fun onDestroy() = delegates.forEach { it.onDestroy() }

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>) = prepareFrom(0, listener)

    private fun prepareFrom(index: Int, listener: LoadingAdListener<InterstitialAdDelegate>) {
        if (index >= delegates.size) {
            listener.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
            return
        }
        delegates[index].prepareAd(object : LoadingAdListener<InterstitialAdDelegate> {
            override fun onAdLoaded(delegate: InterstitialAdDelegate) = listener.onAdLoaded(delegate)
            override fun onAdLoadFailed(delegate: InterstitialAdDelegate, error: LoadingAdListener.AdLoadError) =
                prepareFrom(index + 1, listener)
        })
    }

    override fun showAd(listener: ShowedAdListener): Boolean = delegates.any { it.showAd(listener) }

    override fun toString() = "InterstitialMediationDelegate$delegates"

    @Suppress("UNUSED_PARAMETER")
    class Builder(refreshFilteredDelegates: Boolean) {
        private val delegates = mutableListOf<InterstitialAdDelegate>()

        fun addDelegate(delegate: InterstitialAdDelegate, retries: Int, retryDelay: Long,
                        refreshRetries: Int, refreshDelay: Long) = apply { delegates += delegate }

        fun build() = InterstitialMediationDelegate(delegates.toList())
    }
}
