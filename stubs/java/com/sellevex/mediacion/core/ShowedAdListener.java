/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): the callback of a
 * shown interstitial. No ad ever loads, so the stand-ins never call it. See README "Stand-ins".
 */
package com.sellevex.mediacion.core;

public interface ShowedAdListener {
    void onAdShowed();

    void onAdClosed();
}
