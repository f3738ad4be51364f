/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.databinding.LibPremiumTalkaoBottomSheetConversationPanelBinding): the
 * binding of lib_premium_talkao_bottom_sheet_conversation_panel, as the data-binding compiler writes
 * it. See README "Stand-ins".
 */
package com.sellevex.premium.talkao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;

public abstract class LibPremiumTalkaoBottomSheetConversationPanelBinding extends ViewDataBinding {
  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  protected LibPremiumTalkaoBottomSheetConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);
}
