/*
 * Dagger module that wires the premium-subscription pieces at application scope: a PremiumHelper,
 * a reminder repository built from the Context, detailed constants and two PremiumDetails lists
 * with separate names. The ConversationPanelVMFactory provider takes all of these plus a Billing
 * instance. Neither Billing nor Context is provided here, so the component must get both from
 * another binding.
 */
package com.zenvafen.tripletranslator.application.di

import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.talkao.premium.view.ConversationPanelVMFactory
import com.zenvafen.tripletranslator.PremiumHelperImpl
import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.application.di.DaggerScope.ApplicationScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.solovyev.android.checkout.Billing

@Module
class PremiumModule {

    /**
     * Returns the app's own PremiumHelperImpl; because it is application-scoped, the same instance
     * also goes to the view-model factory below.
     */
    @ApplicationScope
    @Provides
    fun providesPremiumHelper(): PremiumHelper {
        return PremiumHelperImpl()
    }

    /**
     * One repository per application scope, built from the injected Context.
     */
    @ApplicationScope
    @Provides
    fun providesSubscriptionsReminder(context: Context): SubscriptionReminderRepository {
        return SubscriptionReminderRepository(context)
    }

    @ApplicationScope
    @Provides
    fun provideConversationPanelVMFactory(premiumHelper: PremiumHelper,
                                          billing: Billing,
                                          detailedConstants: DetailedConstants,
                                          @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
                                          @Named("CONVERSATION_PANEL_DETAILS") conversationPanelDetails: PremiumDetails): ConversationPanelVMFactory {
        return ConversationPanelVMFactory(premiumHelper,
                billing,
                detailedConstants,
                limitedOfferDetails,
                conversationPanelDetails)
    }

    @ApplicationScope
    @Provides
    fun providesDetailedConstants(): DetailedConstants {
        return DetailedConstantsImpl()
    }

    /**
     * Five string and icon pairs. The synonyms entry reuses the conversation-panel string, and the
     * other four use limited-offer strings.
     */
    @ApplicationScope
    @Provides
    @Named("LIMITED_OFFER_DETAILS")
    fun provideLimitedOfferDetails(): PremiumDetails {
        return PremiumDetails(
                listOf(
                        PremiumDetailBinding(R.string.lib_premium_talkao_limited_offer_all_pronunciations, R.drawable.lib_premium_talkao_ic_panel_premium_translation),
                        PremiumDetailBinding(R.string.lib_premium_talkao_limited_offer_real_time, R.drawable.lib_premium_talkao_ic_panel_premium_connection),
                        PremiumDetailBinding(R.string.lib_premium_talkao_conversation_panel_synonyms, R.drawable.lib_premium_talkao_ic_panel_premium_synonyms),
                        PremiumDetailBinding(R.string.lib_premium_talkao_limited_offer_learn, R.drawable.lib_premium_talkao_ic_panel_premium_learning),
                        PremiumDetailBinding(R.string.lib_premium_talkao_limited_offer_no_ads, R.drawable.lib_premium_talkao_ic_panel_premium_ads)
                )
        )
    }

    /**
     * Callers get this list through the CONVERSATION_PANEL_DETAILS qualifier, not the method name.
     * It holds four pairs whose icons also appear in the limited-offer list, but it has no
     * learning entry.
     */
    @ApplicationScope
    @Provides
    @Named("CONVERSATION_PANEL_DETAILS")
    fun provideOtherPlansDetails(): PremiumDetails {
        return PremiumDetails(
                listOf(
                        PremiumDetailBinding(R.string.lib_premium_talkao_conversation_panel_talk, R.drawable.lib_premium_talkao_ic_panel_premium_translation),
                        PremiumDetailBinding(R.string.lib_premium_talkao_conversation_panel_conversation, R.drawable.lib_premium_talkao_ic_panel_premium_connection),
                        PremiumDetailBinding(R.string.lib_premium_talkao_conversation_panel_synonyms, R.drawable.lib_premium_talkao_ic_panel_premium_synonyms),
                        PremiumDetailBinding(R.string.lib_premium_talkao_conversation_panel_ads, R.drawable.lib_premium_talkao_ic_panel_premium_ads)
                )
        )
    }
}
