/*
 * Supplies the premium and billing objects as application-scoped Dagger bindings, so each is built
 * once within a component of that scope and then shared. DetailedConstants is the common root: it
 * is injected into the billing client, the subscription listener and the products manager. The
 * billing client feeds the subscription listener, which feeds the products manager, which feeds
 * the premium helper. The loading helper comes last and takes the helper, the billing client, the
 * billing API client and the reminder repository. Dagger orders construction from these
 * parameters, not from the order of the methods.
 */
package com.zenvafen.tripletranslator.premium.di

import android.app.Application
import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.gms.LoadingHelperGms
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.gms.SubscriptionHelperGMS
import com.sellevex.premium.loading.LoadingHelper
import com.sellevex.premium.model.products.ProductsManager
import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.tripletranslator.dagger.DaggerScope
import com.zenvafen.tripletranslator.premium.PremiumHelperImpl
import com.zenvafen.tripletranslator.premium.PremiumPanelExtraConfig

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.GlobalScope

@Module
class PremiumModule {

    @DaggerScope.ApplicationScope
    @Provides
    fun providesDetailedConstants(): DetailedConstants {
        return DetailedConstantsImpl()
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesLoadingHelper(
        premiumHelper: PremiumHelper,
        robustBillingClient: RobustBillingClient,
        billingApiClient: BillingApiClient,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): LoadingHelper {
        return LoadingHelperGms(
            premiumHelper,
            robustBillingClient,
            billingApiClient,
            subscriptionReminderRepository
        )
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesPremiumHelper(
        extraConfig: PremiumPanelExtraConfig,
        productsManager: ProductsManager
    ): PremiumHelper {
        // GlobalScope is passed in, so coroutines the helper starts are not cancelled with any
        // screen or component and can run as long as the process does.
        return PremiumHelperImpl(extraConfig, productsManager, GlobalScope)
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesProductsManager(
        context: Context,
        subscriptionListener: SubscriptionListener,
        detailedConstants: DetailedConstants
    ): ProductsManager {
        // The products database is opened here with a fixed file name and can only be reached
        // through the returned manager.
        val productsDB = ProductsDB.create(context, PRODUCTS_DB_NAME)
        return ProductsManager(
            productsDB, subscriptionListener, detailedConstants, delayMillis = 1000L
        )
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesRobustBillingClient(
        application: Application,
        detailedConstants: DetailedConstants
    ): RobustBillingClient {
        return RobustBillingClient(application, GlobalScope, detailedConstants)
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesSubscriptionListener(
        robustBillingClient: RobustBillingClient,
        detailedConstants: DetailedConstants
    ): SubscriptionListener {
        // Configuration is constructed inline with its defaults rather than injected, so it cannot
        // be swapped through the graph.
        return SubscriptionHelperGMS(robustBillingClient, detailedConstants, Configuration())
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesSubscriptionReminder(context: Context): SubscriptionReminderRepository {
        return SubscriptionReminderRepository(context)
    }

    companion object {
        private const val PRODUCTS_DB_NAME = "premium-products.db"
    }
}
