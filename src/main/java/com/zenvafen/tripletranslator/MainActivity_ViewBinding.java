/*
 * Looks up seven MainActivity view fields by id in a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as root, so it belongs after the activity
 * has set its content view; each lookup throws when its view is missing.
 */
package com.zenvafen.tripletranslator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // mThanksView is a plain View, so this lookup has no type to check.
    target.mThanksView = Utils.findRequiredView(source, R.id.layout_thanks, "field 'mThanksView'");
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_icon_image_view, "field 'toolbarLogo'", ImageView.class);
    target.toolbarPremium = Utils.findRequiredViewAsType(source, R.id.toolbar_premium_button, "field 'toolbarPremium'", ImageView.class);
    target.toolbarSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_settings_button, "field 'toolbarSettings'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mThanksView = null;
    target.toolbarLogo = null;
    target.toolbarPremium = null;
    target.toolbarSettings = null;
  }
}
