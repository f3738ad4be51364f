/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.view.limitedOffer.ActivityLimitedOffer): the limited-offer panel, its
 * features and its plan. See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view.limitedOffer;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.talkao.R;
import com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBinding;
import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;
import com.sellevex.premium.talkao.view.PanelActivity;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelVM;

public class ActivityLimitedOffer extends PanelActivity {
    @Override
    protected LibPremiumTalkaoContentConversationPanelBinding showPanel(ConversationPanelVMFactory factory) {
        ConversationPanelVM vm = new ViewModelProvider(this, factory.forLimitedOffer()).get(ConversationPanelVM.class);
        LibPremiumTalkaoContentConversationPanelBinding content =
                DataBindingUtil.setContentView(this, R.layout.lib_premium_talkao_content_conversation_panel);
        content.setDetail1(vm.getDetails(0));
        content.setDetail2(vm.getDetails(1));
        content.setDetail3(vm.getDetails(2));
        content.setDetail4(vm.getDetails(3));
        content.setDetail5(vm.getDetails(4));
        content.setOption(vm.getYearTrialOption());
        return content;
    }
}
