/*
 * Binds the wait dialog's native-ad container and progress bar from an inflated view into the
 * target's fields, and clears them again in unbind. Unbind works once, because it drops the stored
 * target.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class WaitDialog_ViewBinding implements Unbinder {
  private WaitDialog target;

  public WaitDialog_ViewBinding(WaitDialog target, View source) {
    this.target = target;

    // Each lookup throws with this field description if the id is missing from the layout or the
    // view is not of the given type.
    target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_layout, "field 'nativeAdLayout'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.custom_progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WaitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdLayout = null;
    target.progress = null;
  }
}
