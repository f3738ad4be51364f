/*
 * Declares typed, non-null references to the seven views of the history_from_layout layout, plus
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory variant ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. When the caller supplies no component, DataBindingUtil's default component is used.
 * The concrete subclass finds the views and passes them to the protected constructor, after which
 * the fields never change.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

public abstract class HistoryFromLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView historyLanguageText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final RelativeLayout historyResultLayout;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView historyTranslationText;

  /**
   * The parameters follow alphabetical field-name order, not the order the fields are declared in,
   * so a subclass must pass the views positionally in exactly this order.
   */
  protected HistoryFromLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, ImageView deleteImage, ImageView flagImage, TextView historyLanguageText,
      RelativeLayout historyResultLayout, TextView historyTranslationText, ImageView starImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.deleteImage = deleteImage;
    this.flagImage = flagImage;
    this.historyLanguageText = historyLanguageText;
    this.historyResultLayout = historyResultLayout;
    this.historyTranslationText = historyTranslationText;
    this.starImage = starImage;
  }

  @NonNull
  public static HistoryFromLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; with attachToRoot false the
    // parent only supplies layout parameters and the returned root stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFromLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryFromLayoutBinding>inflateInternal(inflater, R.layout.history_from_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryFromLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFromLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view without parent layout
    // parameters.
    return ViewDataBinding.<HistoryFromLayoutBinding>inflateInternal(inflater, R.layout.history_from_layout, null, false, component);
  }

  public static HistoryFromLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFromLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base-class bind with this layout id and casts the result, so the view is
    // expected to come from history_from_layout.
    return (HistoryFromLayoutBinding)bind(component, view, R.layout.history_from_layout);
  }
}
