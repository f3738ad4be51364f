/*
 * Holds one AdsHelper bound to UnifiedNativeAd, exposed as a read-only property.
 */
package com.zenvafen.tripletranslator.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdsHelperBase(val adsHelper: AdsHelper<UnifiedNativeAd>)
