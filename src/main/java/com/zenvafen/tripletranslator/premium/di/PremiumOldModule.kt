/*
 * Supplies the configured panel launchers, the view-model factory and the two benefit lists for
 * the premium panels, all as application-scoped bindings. Both benefit lists have the type
 * PremiumDetails, so Dagger tells them apart only by their @Named strings. The consumer parameters
 * must use exactly the same strings, or the graph fails to build. The factory also takes
 * PremiumHelper and SubscriptionListener from the bindings in PremiumModule. Both launchers carry
 * the same icon, app name and analytics prefix.
 */
package com.zenvafen.tripletranslator.premium.di

import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.talkao.view.ConversationPanelVMFactory
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher
import com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.zenvafen.tripletranslator.dagger.DaggerScope
import com.zenvafen.tripletranslator.premium.R

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PremiumOldModule {

    @DaggerScope.ApplicationScope
    @Provides
    fun provideConversationPanelLauncherBuilder(): ConversationPanelLauncher {
        return ConversationPanelLauncher()
            .appIcon(R.drawable.ic_launcher_white)
            .appName(R.string.application_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun provideConversationPanelVMFactory(
        premiumHelper: PremiumHelper,
        subscriptionListener: SubscriptionListener,
        @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
        @Named("CONVERSATION_PANEL_DETAILS") conversationPanelDetails: PremiumDetails
    ): ConversationPanelVMFactory {
        // Both lists share one type and are passed by position, so swapping them would still
        // compile but would show each panel the other's rows.
        return ConversationPanelVMFactory(
            premiumHelper,
            subscriptionListener,
            limitedOfferDetails,
            conversationPanelDetails
        )
    }

    @DaggerScope.ApplicationScope
    @Provides
    @Named("LIMITED_OFFER_DETAILS")
    fun provideLimitedOfferDetails(): PremiumDetails {
        // Five text and icon pairs are kept in the order they are added. The synonyms row reuses
        // the conversation panel's string, so editing that resource changes both lists.
        val details = mutableListOf<PremiumDetailBinding>()
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_limited_offer_all_pronunciations,
                R.drawable.lib_premium_talkao_ic_panel_premium_translation
            )
        )
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_limited_offer_real_time,
                R.drawable.lib_premium_talkao_ic_panel_premium_connection
            )
        )
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_conversation_panel_synonyms,
                R.drawable.lib_premium_talkao_ic_panel_premium_synonyms
            )
        )
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_limited_offer_learn,
                R.drawable.lib_premium_talkao_ic_panel_premium_learning
            )
        )
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_limited_offer_no_ads,
                R.drawable.lib_premium_talkao_ic_panel_premium_ads
            )
        )
        return PremiumDetails(details)
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun provideLimitedOfferLauncherBuilder(context: Context): LimitedOfferPanelLauncher {
        // The primary description is resolved to a String once, when this scoped launcher is
        // created. A later locale change therefore does not update it while the instance lives.
        return LimitedOfferPanelLauncher()
            .appIcon(R.drawable.ic_launcher_white)
            .appName(R.string.application_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(context.getString(R.string.lib_premium_free_trial))
    }

    @DaggerScope.ApplicationScope
    @Provides
    @Named("CONVERSATION_PANEL_DETAILS")
    fun provideOtherPlansDetails(): PremiumDetails {
        // Four pairs are built here; the first two reuse the limited offer's translation and
        // connection icons with different texts.
        val details = mutableListOf<PremiumDetailBinding>()
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_conversation_panel_talk,
                R.drawable.lib_premium_talkao_ic_panel_premium_translation
            )
        )
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_conversation_panel_conversation,
                R.drawable.lib_premium_talkao_ic_panel_premium_connection
            )
        )
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_conversation_panel_synonyms,
                R.drawable.lib_premium_talkao_ic_panel_premium_synonyms
            )
        )
        details.add(
            PremiumDetailBinding(
                R.string.lib_premium_talkao_conversation_panel_ads,
                R.drawable.lib_premium_talkao_ic_panel_premium_ads
            )
        )
        return PremiumDetails(details)
    }

    companion object {
        /**
         * This prefix is given to both launchers through appPrefix.
         */
        private const val APP_PREFIX_ANALYTICS = "multra"
    }
}
