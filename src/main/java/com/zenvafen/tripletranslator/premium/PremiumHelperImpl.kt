/*
 * Supplies the subscription catalogue to the premium base class and keeps the products manager in
 * step with it. On construction it launches two coroutines on the given scope: one sends the
 * product id of each getAllSubscriptions entry to the manager, and the other synchronizes the
 * manager. Nothing orders the two against each other. Adding extra subscriptions later sends the
 * product list again. It also builds the panel creator and hands itself over, so panel checks can
 * query product info through this helper.
 */
package com.zenvafen.tripletranslator.premium

import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.model.products.ProductsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumHelperImpl(
        extraConfig: PremiumPanelExtraConfig,
        override val productsManager: ProductsManager,
        private val coroutineScope: CoroutineScope
) : PremiumHelperBase() {

    /**
     * Built before the init block runs; the creator keeps this helper and later reads its
     * productsManager in checkPanelRequirements.
     */
    override val panelCreator: PanelCreator = PremiumPanelCreator(extraConfig, this)

    init {
        // launch returns at once, so construction does not wait for either coroutine, and their
        // relative order depends on the scope's dispatcher.
        coroutineScope.launch {
            productsManager.updateProductsList(getAllSubscriptions().map { it.productId })
        }
        coroutineScope.launch {
            productsManager.synchronize()
        }
    }

    override fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>) {
        // The base class runs first so its own handling of the extras is done before the product
        // list is sent again.
        super.addExtraSubscriptions(subscriptionsInfo)
        coroutineScope.launch {
            productsManager.updateProductsList(getAllSubscriptions().map { it.productId })
        }
    }

    /**
     * Fixed list of fifteen entries. Ten inline ids take DAYS_PRE_EXPIRATION_YEAR or
     * DAYS_PRE_EXPIRATION_MONTH, and the five GoogleSubscriptions plans follow. Each call builds a
     * new list, but the last five entries are the same shared instances every time.
     */
    override fun getAllSubscriptions(): List<SubscriptionInfo> {
        val subscriptions = listOf(
                SubscriptionInfo(productId = "premium_1_year_v32", expiresDays = DAYS_PRE_EXPIRATION_YEAR),
                SubscriptionInfo(productId = "remove_adds_1_year", expiresDays = DAYS_PRE_EXPIRATION_YEAR),
                SubscriptionInfo(productId = "remove_adds_1_year_new", expiresDays = DAYS_PRE_EXPIRATION_YEAR),
                SubscriptionInfo(productId = "premium_1_year_40", expiresDays = DAYS_PRE_EXPIRATION_YEAR),
                SubscriptionInfo(productId = "premium_1_month_v32", expiresDays = DAYS_PRE_EXPIRATION_MONTH),
                SubscriptionInfo(productId = "remove_adds_6_months", expiresDays = DAYS_PRE_EXPIRATION_MONTH),
                SubscriptionInfo(productId = "remove_adds_1_month", expiresDays = DAYS_PRE_EXPIRATION_MONTH),
                SubscriptionInfo(productId = "remove_adds_6_months_new", expiresDays = DAYS_PRE_EXPIRATION_MONTH),
                SubscriptionInfo(productId = "remove_adds_1_month_new", expiresDays = DAYS_PRE_EXPIRATION_MONTH),
                SubscriptionInfo(productId = "premium_1_month_5", expiresDays = DAYS_PRE_EXPIRATION_MONTH),
                getSubscriptionLimitedOffer(),
                getSubscriptionYearlyTrial(),
                getSubscriptionWeekly(),
                getSubscriptionMonthly(),
                getSubscriptionYearly()
        )

        return subscriptions;
    }

    /**
     * This getter and the four below it return one singleton instance on every call, so comparing
     * by identity against them is consistent.
     */
    override fun getSubscriptionWeekly(): SubscriptionInfo {
        return Companion.GoogleSubscriptions.weekly
    }

    override fun getSubscriptionMonthly(): SubscriptionInfo {
        return Companion.GoogleSubscriptions.monthly
    }

    override fun getSubscriptionYearly(): SubscriptionInfo {
        return Companion.GoogleSubscriptions.yearly
    }

    override fun getSubscriptionYearlyTrial(): SubscriptionInfo {
        return Companion.GoogleSubscriptions.yearlyTrial
    }

    override fun getSubscriptionLimitedOffer(): SubscriptionInfo {
        return Companion.GoogleSubscriptions.limitedOffer
    }

    /**
     * Day counts passed to SubscriptionInfo.expiresDays. The deprecation only raises warnings
     * where the constants are used; the values are still read here.
     */
    private companion object {
        @Deprecated("Use SubscriptionInfo instance")
        const val DAYS_PRE_EXPIRATION_WEEK = 2
        @Deprecated("Use SubscriptionInfo instance")
        const val DAYS_PRE_EXPIRATION_MONTH = 7
        @Deprecated("Use SubscriptionInfo instance")
        const val DAYS_PRE_EXPIRATION_YEAR = 30

        /**
         * Initialized on first access to any of its properties and then shared by all helper
         * instances.
         */
        private object GoogleSubscriptions {
            val weekly = SubscriptionInfo(
                    productId = "premium_one_week_v79",
                    expiresDays = DAYS_PRE_EXPIRATION_WEEK
            )
            val monthly = SubscriptionInfo(
                    productId = "premium_one_month_v79",
                    expiresDays = DAYS_PRE_EXPIRATION_MONTH
            )
            val yearly = SubscriptionInfo(
                    productId = "premium_one_year_v79",
                    expiresDays = DAYS_PRE_EXPIRATION_YEAR
            )
            val yearlyTrial = SubscriptionInfo(
                    productId = "premium_one_year_3trial_50_v79",
                    expiresDays = DAYS_PRE_EXPIRATION_YEAR
            )
            val limitedOffer = SubscriptionInfo(
                    productId = "premium_one_year_3trial_v79",
                    expiresDays = DAYS_PRE_EXPIRATION_YEAR
            )
        }
    }
}
