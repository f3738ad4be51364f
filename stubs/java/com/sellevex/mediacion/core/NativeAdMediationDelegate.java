/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): a native-ad source
 * made of several, tried in order until one loads; when none does, the listener hears of the
 * failure. Retries are not modelled: no ad network is reached. See README "Stand-ins".
 */
package com.sellevex.mediacion.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAdMediationDelegate implements NativeAdDelegate {
    private final List<NativeAdDelegate> delegates;

    private NativeAdMediationDelegate(List<NativeAdDelegate> delegates) {
        this.delegates = delegates;
    }

    @Override
    public void onCreate(Context context) {
        for (NativeAdDelegate delegate : delegates) delegate.onCreate(context);
    }

    @Override
    public void loadAd(LoadingAdListener<NativeAdDelegate> listener) {
        loadFrom(0, listener);
    }

    private void loadFrom(int index, LoadingAdListener<NativeAdDelegate> listener) {
        if (index >= delegates.size()) {
            listener.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL);
            return;
        }
        delegates.get(index).loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate delegate) {
                listener.onAdLoaded(delegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError error) {
                loadFrom(index + 1, listener);
            }
        });
    }

    @Override
    public void onDestroy() {
        for (NativeAdDelegate delegate : delegates) delegate.onDestroy();
    }

    @Override
    public String toString() {
        return "NativeAdMediationDelegate" + delegates;
    }

    public static class Builder {
        private final List<NativeAdDelegate> delegates = new ArrayList<>();

        public Builder(boolean refreshFilteredDelegates) {
        }

        public Builder addDelegate(NativeAdDelegate delegate, int retries, long retryDelay,
                                   int refreshRetries, long refreshDelay) {
            delegates.add(delegate);
            return this;
        }

        public NativeAdMediationDelegate build() {
            return new NativeAdMediationDelegate(new ArrayList<>(delegates));
        }
    }
}
