/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.databinding.LibPremiumTalkaoActivityConversationPanelBinding): the
 * binding of lib_premium_talkao_activity_conversation_panel, as the data-binding compiler writes it.
 * See README "Stand-ins".
 */
package com.sellevex.premium.talkao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelVM;

public abstract class LibPremiumTalkaoActivityConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final LibPremiumTalkaoBottomSheetConversationPanelBinding layoutBottomSheet;

  @NonNull
  public final LibPremiumTalkaoContentConversationPanelBinding layoutConversationPanelContent;

  @Bindable
  protected ConversationPanelVM mVm;

  protected LibPremiumTalkaoActivityConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LibPremiumTalkaoBottomSheetConversationPanelBinding layoutBottomSheet,
      LibPremiumTalkaoContentConversationPanelBinding layoutConversationPanelContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutConversationPanelContent = layoutConversationPanelContent;
  }

  public abstract void setVm(@Nullable ConversationPanelVM vm);

  @Nullable
  public ConversationPanelVM getVm() {
    return mVm;
  }
}
