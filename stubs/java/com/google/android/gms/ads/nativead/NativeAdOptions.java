/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAdOptions): native-ad
 * options, all at their defaults. See README "Stand-ins".
 */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
