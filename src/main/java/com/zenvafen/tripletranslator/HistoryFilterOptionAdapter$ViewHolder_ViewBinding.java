/*
 * Fills a ViewHolder's star, text and checkbox fields from one inflated row and clears them on
 * unbind; ViewHolder's ButterKnife.bind call creates it.
 */
package com.zenvafen.tripletranslator;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryFilterOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryFilterOptionAdapter.ViewHolder target;

  @UiThread
  public HistoryFilterOptionAdapter$ViewHolder_ViewBinding(HistoryFilterOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type.
    target.star = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'star'", ImageView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFilterOptionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star = null;
    target.filterText = null;
    target.checkBox = null;
  }
}
