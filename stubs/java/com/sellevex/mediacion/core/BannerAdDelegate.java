/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.core): one banner source.
 * Nothing calls a banner member, and no ad ever loads. See README "Stand-ins".
 */
package com.sellevex.mediacion.core;

public interface BannerAdDelegate {
}
