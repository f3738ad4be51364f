/*
 * Stand-in for the maker's premium panels (com.sellevex.premium.talkao.view.ConversationPanelVMFactory):
 * builds the panels' ConversationPanelVM, with the plans panel's features and yearly-trial plan, or
 * (forLimitedOffer) the limited offer's features and plan. See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelVM;
import com.sellevex.premium.visual.PremiumDetails;

public class ConversationPanelVMFactory implements ViewModelProvider.Factory {
    private final PremiumHelper premiumHelper;
    private final SubscriptionListener subscriptionListener;
    private final PremiumDetails limitedOfferDetails;
    private final PremiumDetails conversationPanelDetails;
    private final boolean limitedOffer;

    public ConversationPanelVMFactory(PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
                                      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails) {
        this(premiumHelper, subscriptionListener, limitedOfferDetails, conversationPanelDetails, false);
    }

    private ConversationPanelVMFactory(PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
                                       PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails,
                                       boolean limitedOffer) {
        this.premiumHelper = premiumHelper;
        this.subscriptionListener = subscriptionListener;
        this.limitedOfferDetails = limitedOfferDetails;
        this.conversationPanelDetails = conversationPanelDetails;
        this.limitedOffer = limitedOffer;
    }

    /** The factory of the limited-offer panel's view model. */
    public ConversationPanelVMFactory forLimitedOffer() {
        return new ConversationPanelVMFactory(premiumHelper, subscriptionListener, limitedOfferDetails,
                conversationPanelDetails, true);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass != ConversationPanelVM.class) {
            throw new IllegalArgumentException("Unknown view model " + modelClass);
        }
        return (T) (limitedOffer
                ? new ConversationPanelVM(premiumHelper, subscriptionListener, limitedOfferDetails,
                        premiumHelper.getSubscriptionLimitedOffer())
                : new ConversationPanelVM(premiumHelper, subscriptionListener, conversationPanelDetails,
                        premiumHelper.getSubscriptionYearlyTrial()));
    }
}
