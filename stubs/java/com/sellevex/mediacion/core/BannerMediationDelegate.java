/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): a banner source made
 * of several, tried in order. Nothing calls a banner member. See README "Stand-ins".
 */
package com.sellevex.mediacion.core;

import java.util.ArrayList;
import java.util.List;

public class BannerMediationDelegate implements BannerAdDelegate {
    private final List<BannerAdDelegate> delegates;

    private BannerMediationDelegate(List<BannerAdDelegate> delegates) {
        this.delegates = delegates;
    }

    @Override
    public String toString() {
        return "BannerMediationDelegate" + delegates;
    }

    public static class Builder {
        private final List<BannerAdDelegate> delegates = new ArrayList<>();

        /** Retries and refreshes are not modelled: no ad network is reached. */
        public Builder(boolean refreshFilteredDelegates) {
        }

        public Builder addDelegate(BannerAdDelegate delegate, int retries, long retryDelay,
                                   int refreshRetries, long refreshDelay) {
            delegates.add(delegate);
            return this;
        }

        public BannerMediationDelegate build() {
            return new BannerMediationDelegate(new ArrayList<>(delegates));
        }
    }
}
