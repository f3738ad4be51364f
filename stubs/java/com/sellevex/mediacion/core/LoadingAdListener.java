/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): the callback of an
 * ad load. See README "Stand-ins".
 */
package com.sellevex.mediacion.core;

public interface LoadingAdListener<T> {
    void onAdLoaded(T delegate);

    void onAdLoadFailed(T delegate, AdLoadError error);

    enum AdLoadError {
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }
}
