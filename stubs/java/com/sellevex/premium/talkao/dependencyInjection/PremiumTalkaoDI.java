/*
 * Stand-in for the maker's premium panels (com.sellevex.premium.talkao.dependencyInjection.PremiumTalkaoDI):
 * what the panel screens get from the host app, which hands it over as a PremiumTalkaoDI.Provider
 * (its Application). See README "Stand-ins".
 */
package com.sellevex.premium.talkao.dependencyInjection;

import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;
import com.sellevex.premium.talkao.view.PanelActivity;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;

public class PremiumTalkaoDI {
    private final ConversationPanelVMFactory conversationPanelVMFactory;

    public PremiumTalkaoDI(ConversationPanelVMFactory conversationPanelVMFactory,
                           DetailedConstants detailedConstants,
                           PremiumDetails limitedOfferDetails,
                           PremiumDetails otherPlansDetails) {
        this.conversationPanelVMFactory = conversationPanelVMFactory;
    }

    /** Gives a panel screen its view-model factory. */
    public void inject(PanelActivity activity) {
        activity.premiumTalkaoPanelFactory = conversationPanelVMFactory;
    }

    public interface Provider {
        PremiumTalkaoDI getPremiumTalkaoDI();
    }
}
