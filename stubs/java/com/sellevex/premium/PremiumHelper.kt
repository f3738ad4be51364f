/*
 * Stand-in for the maker's premium library (com.sellevex.premium.PremiumHelper): whether the user is
 * premium, the subscription plans, and opening the premium panels. See README "Stand-ins".
 */
package com.sellevex.premium

import android.content.Intent
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.model.products.ProductsManager

interface PremiumHelper {
    val productsManager: ProductsManager
    val panelCreator: PanelCreator

    fun isUserPremium(): Boolean

    /** Starts a panel Intent built by a panel launcher, from the screen that built it. */
    fun openPremiumActivity(intent: Intent)

    fun processPurchase(purchase: Purchase)

    fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>)

    fun getAllSubscriptions(): List<SubscriptionInfo>
    fun getSubscriptionWeekly(): SubscriptionInfo
    fun getSubscriptionMonthly(): SubscriptionInfo
    fun getSubscriptionYearly(): SubscriptionInfo
    fun getSubscriptionYearlyTrial(): SubscriptionInfo
    fun getSubscriptionLimitedOffer(): SubscriptionInfo
}
