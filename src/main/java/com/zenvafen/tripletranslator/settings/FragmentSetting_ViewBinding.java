/*
 * Looks up the settings fragment's ten views in a given root view, resolves its primary color, and
 * nulls the view fields again on unbind. Every lookup is required, so a missing id or a view of
 * the wrong class fails during construction instead of leaving a null field.
 */
package com.zenvafen.tripletranslator.settings;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class FragmentSetting_ViewBinding implements Unbinder {
  private FragmentSetting target;

  /**
   * The root must be the fragment's inflated layout or another view that contains all these ids.
   */
  public FragmentSetting_ViewBinding(FragmentSetting target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_setting_nestedScrollView_main, "field 'nestedScrollView'", NestedScrollView.class);
    target.frameLayoutContent = Utils.findRequiredViewAsType(source, R.id.fragment_setting_frameLayout_content, "field 'frameLayoutContent'", FrameLayout.class);
    target.linearLayoutPleaseWait = Utils.findRequiredViewAsType(source, R.id.fragment_setting_linearLayout_pleaseWait, "field 'linearLayoutPleaseWait'", LinearLayout.class);
    // Both banners are kept as plain View, so no class check happens for them.
    target.bannerManageSuscription = Utils.findRequiredView(source, R.id.fragment_setting_banner_manageSuscription, "field 'bannerManageSuscription'");
    target.bannerGoToPremium = Utils.findRequiredView(source, R.id.fragment_setting_banner_goToPremium, "field 'bannerGoToPremium'");
    target.imageButtonFacebook = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_facebook, "field 'imageButtonFacebook'", AppCompatImageButton.class);
    target.imageButtonInstagram = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_instagram, "field 'imageButtonInstagram'", AppCompatImageButton.class);
    target.imageButtonLinkedin = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_linkedin, "field 'imageButtonLinkedin'", AppCompatImageButton.class);
    target.imageButtonTwitter = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_twitter, "field 'imageButtonTwitter'", AppCompatImageButton.class);
    target.appCompatTextViewVersion = Utils.findRequiredViewAsType(source, R.id.fragment_setting_textView_version, "field 'appCompatTextViewVersion'", AppCompatTextView.class);

    // The color comes from the root view's context, so it follows that context's theme and
    // configuration.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.ColorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind throws at the check above.
    this.target = null;

    // Only the view fields are cleared; the int colorPrimary keeps its value.
    target.nestedScrollView = null;
    target.frameLayoutContent = null;
    target.linearLayoutPleaseWait = null;
    target.bannerManageSuscription = null;
    target.bannerGoToPremium = null;
    target.imageButtonFacebook = null;
    target.imageButtonInstagram = null;
    target.imageButtonLinkedin = null;
    target.imageButtonTwitter = null;
    target.appCompatTextViewVersion = null;
  }
}
