/*
 * Connects a SelectedItemViewHolder to the closed-spinner row by finding its text view and flag
 * image by id, and clears both fields and the target on unbind.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class LanguageSpinnerAdapter$SelectedItemViewHolder_ViewBinding implements Unbinder {
  private LanguageSpinnerAdapter.SelectedItemViewHolder target;

  public LanguageSpinnerAdapter$SelectedItemViewHolder_ViewBinding(
      LanguageSpinnerAdapter.SelectedItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.language_spinner_text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.flag_icon, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageSpinnerAdapter.SelectedItemViewHolder target = this.target;
    // The stored target doubles as the bound flag: once it is null, unbind throws
    // IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
