/*
 * Connects a LanguageSpinnerItemViewHolder to its dropdown row. The constructor finds the text
 * view, flag image and premium icon in the source view by id and stores them in the holder, and
 * unbind nulls those fields and the stored target.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class LanguageSpinnerAdapter$LanguageSpinnerItemViewHolder_ViewBinding implements Unbinder {
  private LanguageSpinnerAdapter.LanguageSpinnerItemViewHolder target;

  public LanguageSpinnerAdapter$LanguageSpinnerItemViewHolder_ViewBinding(
      LanguageSpinnerAdapter.LanguageSpinnerItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.flag_selection_icon, "field 'imageView'", ImageView.class);
    target.imageViewPremium = Utils.findRequiredViewAsType(source, R.id.premium_icon, "field 'imageViewPremium'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageSpinnerAdapter.LanguageSpinnerItemViewHolder target = this.target;
    // A second unbind, or any unbind after the target is cleared, fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.imageViewPremium = null;
  }
}
