/*
 * Connects a LanguageSpinnerItemWithLineViewHolder to the dropdown row that carries a separator
 * line. The constructor finds the drop-down text, the checked-flag image and the premium icon by
 * id and stores them in the holder, and unbind releases them.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class LanguageSpinnerAdapter$LanguageSpinnerItemWithLineViewHolder_ViewBinding implements Unbinder {
  private LanguageSpinnerAdapter.LanguageSpinnerItemWithLineViewHolder target;

  public LanguageSpinnerAdapter$LanguageSpinnerItemWithLineViewHolder_ViewBinding(
      LanguageSpinnerAdapter.LanguageSpinnerItemWithLineViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.drop_down_text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.flag_checked_icon, "field 'imageView'", ImageView.class);
    target.imageViewPremium = Utils.findRequiredViewAsType(source, R.id.premium_icon, "field 'imageViewPremium'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageSpinnerAdapter.LanguageSpinnerItemWithLineViewHolder target = this.target;
    // Clearing target before the fields means any later unbind call throws, so each binding can be
    // undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.imageViewPremium = null;
  }
}
