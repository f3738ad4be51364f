/*
 * Size variants that AdMobAdsHelper maps to its default native renderers.
 */
package com.zenvafen.tripletranslator.ads

enum class NativeAdType {
    SMALL, MEDIUM, BANNER
}
