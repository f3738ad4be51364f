/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher): builds the Intent of the
 * limited-offer panel (ActivityLimitedOffer), which shows primaryDescription under the app name.
 * See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view.limitedOffer

import android.content.Intent
import com.sellevex.premium.talkao.view.PanelActivity
import com.sellevex.premium.talkao.view.PanelLauncher

class LimitedOfferPanelLauncher : PanelLauncher<LimitedOfferPanelLauncher>(ActivityLimitedOffer::class.java) {
    private var primaryDescription: String? = null

    fun primaryDescription(primaryDescription: String) = self().also { this.primaryDescription = primaryDescription }

    override fun putExtras(intent: Intent) {
        intent.putExtra(PanelActivity.EXTRA_DESCRIPTION, primaryDescription)
    }
}
