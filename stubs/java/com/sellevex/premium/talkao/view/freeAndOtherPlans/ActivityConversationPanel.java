/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.view.freeAndOtherPlans.ActivityConversationPanel): the plans panel,
 * its features and highlighted yearly-trial plan above the weekly, monthly and yearly plans.
 * See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view.freeAndOtherPlans;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.talkao.R;
import com.sellevex.premium.talkao.databinding.LibPremiumTalkaoActivityConversationPanelBinding;
import com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBinding;
import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;
import com.sellevex.premium.talkao.view.PanelActivity;

public class ActivityConversationPanel extends PanelActivity {
    @Override
    protected LibPremiumTalkaoContentConversationPanelBinding showPanel(ConversationPanelVMFactory factory) {
        LibPremiumTalkaoActivityConversationPanelBinding binding =
                DataBindingUtil.setContentView(this, R.layout.lib_premium_talkao_activity_conversation_panel);
        binding.setVm(new ViewModelProvider(this, factory).get(ConversationPanelVM.class));
        return binding.layoutConversationPanelContent;
    }
}
