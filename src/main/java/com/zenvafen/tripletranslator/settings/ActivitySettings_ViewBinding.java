/*
 * Binds four views of the settings activity's layout to its fields and clears them again on
 * unbind. A binding keeps its target until unbind nulls both the target reference and the fields,
 * so it can be unbound only once.
 */
package com.zenvafen.tripletranslator.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class ActivitySettings_ViewBinding implements Unbinder {
  private ActivitySettings target;

  /**
   * With no explicit root, the search for the views starts at the window's decor view, which
   * covers the activity's whole content layout.
   */
  public ActivitySettings_ViewBinding(ActivitySettings target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySettings_ViewBinding(ActivitySettings target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerLayout'", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.activity_setting_root, "field 'layoutRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySettings target = this.target;
    // A second unbind call finds the target already nulled and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bannerLayout = null;
    target.bannerContainer = null;
    target.layoutRoot = null;
  }
}
