/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBinding): the
 * binding of lib_premium_talkao_content_conversation_panel, as the data-binding compiler writes it.
 * See README "Stand-ins".
 */
package com.sellevex.premium.talkao.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;

public abstract class LibPremiumTalkaoContentConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewPrimaryDescription;

  @NonNull
  public final TextView textViewUpgrade;

  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  @Bindable
  protected PremiumDetailBinding mDetail4;

  @Bindable
  protected PremiumDetailBinding mDetail5;

  @Bindable
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  protected LibPremiumTalkaoContentConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonClose, ImageView imageViewAppIcon,
      TextView textViewAppName, TextView textViewPrimaryDescription, TextView textViewUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageViewAppIcon = imageViewAppIcon;
    this.textViewAppName = textViewAppName;
    this.textViewPrimaryDescription = textViewPrimaryDescription;
    this.textViewUpgrade = textViewUpgrade;
  }

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);
}
