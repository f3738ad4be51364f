/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher): builds the Intent
 * of the plans panel (ActivityConversationPanel). See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view.freeAndOtherPlans

import com.sellevex.premium.talkao.view.PanelLauncher

class ConversationPanelLauncher : PanelLauncher<ConversationPanelLauncher>(ActivityConversationPanel::class.java)
