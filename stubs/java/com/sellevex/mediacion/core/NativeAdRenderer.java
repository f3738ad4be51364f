/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): turns a native ad of
 * the ad SDK (T) into views. No ad ever loads, so nothing is rendered. See README "Stand-ins".
 */
package com.sellevex.mediacion.core;

public interface NativeAdRenderer<T> {
}
