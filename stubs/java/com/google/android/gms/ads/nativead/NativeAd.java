/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): the type of a loaded
 * native ad. No ad ever loads, so nothing creates one. See README "Stand-ins".
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
