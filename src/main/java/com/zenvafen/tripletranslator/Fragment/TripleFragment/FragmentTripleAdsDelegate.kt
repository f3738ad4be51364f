/*
 * Injectable holder that builds one native-ads dialog delegate from the injected ads helpers,
 * configured with a single AdMob banner id resource.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment

import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.ads.AdsHelpers
import com.zenvafen.tripletranslator.ads.NativeAdsDialogsDelegate
import javax.inject.Inject

class FragmentTripleAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {
    val dialog = NativeAdsDialogsDelegate(
        adsHelpers = adsHelpers,
        adMobIds = listOf(
            R.string.ads_admob_banner_dialog
        )
    )
}
