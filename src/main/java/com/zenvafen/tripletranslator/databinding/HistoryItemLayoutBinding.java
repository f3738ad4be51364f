/*
 * Declares typed references for the history_item_layout layout: a LinearLayout root, fifteen plain
 * views named by ordinal, and the binding of an included history_from_layout. That included layout
 * is exposed as a nested HistoryFromLayoutBinding rather than as a bare view. The static factories
 * mirror those of the included layout: each inflate or bind variant passes
 * R.layout.history_item_layout to ViewDataBinding.inflateInternal or ViewDataBinding.bind. They
 * use DataBindingUtil's default component when none is given. The concrete subclass locates the
 * views and hands them to the protected constructor, after which the fields are fixed.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

public abstract class HistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View eighthToHistoryLayout;

  @NonNull
  public final View eleventhToHistoryLayout;

  @NonNull
  public final View fifteenthToHistoryLayout;

  @NonNull
  public final View fifthToHistoryLayout;

  @NonNull
  public final View firstToHistoryLayout;

  @NonNull
  public final View fourteenthToHistoryLayout;

  @NonNull
  public final View fourthToHistoryLayout;

  /**
   * Binding of the included layout; its own views, such as flagImage or deleteImage, are reached
   * through this object and not through fields of this class.
   */
  @NonNull
  public final HistoryFromLayoutBinding fromHistoryLayout;

  @NonNull
  public final LinearLayout historyItemLayout;

  @NonNull
  public final View ninthToHistoryLayout;

  @NonNull
  public final View secondToHistoryLayout;

  @NonNull
  public final View seventhToHistoryLayout;

  @NonNull
  public final View sixthToHistoryLayout;

  @NonNull
  public final View tenthToHistoryLayout;

  @NonNull
  public final View thirdToHistoryLayout;

  @NonNull
  public final View thirteenthToHistoryLayout;

  @NonNull
  public final View twelfthToHistoryLayout;

  /**
   * Parameters follow alphabetical field-name order, so the first is eighthToHistoryLayout and the
   * fifth is firstToHistoryLayout. A subclass must supply the views in exactly this order. Since
   * most parameters share the type View, swapped arguments still compile and silently mix up the
   * references.
   */
  protected HistoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eighthToHistoryLayout, View eleventhToHistoryLayout, View fifteenthToHistoryLayout,
      View fifthToHistoryLayout, View firstToHistoryLayout, View fourteenthToHistoryLayout,
      View fourthToHistoryLayout, HistoryFromLayoutBinding fromHistoryLayout,
      LinearLayout historyItemLayout, View ninthToHistoryLayout, View secondToHistoryLayout,
      View seventhToHistoryLayout, View sixthToHistoryLayout, View tenthToHistoryLayout,
      View thirdToHistoryLayout, View thirteenthToHistoryLayout, View twelfthToHistoryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eighthToHistoryLayout = eighthToHistoryLayout;
    this.eleventhToHistoryLayout = eleventhToHistoryLayout;
    this.fifteenthToHistoryLayout = fifteenthToHistoryLayout;
    this.fifthToHistoryLayout = fifthToHistoryLayout;
    this.firstToHistoryLayout = firstToHistoryLayout;
    this.fourteenthToHistoryLayout = fourteenthToHistoryLayout;
    this.fourthToHistoryLayout = fourthToHistoryLayout;
    this.fromHistoryLayout = fromHistoryLayout;
    this.historyItemLayout = historyItemLayout;
    this.ninthToHistoryLayout = ninthToHistoryLayout;
    this.secondToHistoryLayout = secondToHistoryLayout;
    this.seventhToHistoryLayout = seventhToHistoryLayout;
    this.sixthToHistoryLayout = sixthToHistoryLayout;
    this.tenthToHistoryLayout = tenthToHistoryLayout;
    this.thirdToHistoryLayout = thirdToHistoryLayout;
    this.thirteenthToHistoryLayout = thirteenthToHistoryLayout;
    this.twelfthToHistoryLayout = twelfthToHistoryLayout;
  }

  @NonNull
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; attachToRoot true adds the new root to the
    // given parent.
    return ViewDataBinding.<HistoryItemLayoutBinding>inflateInternal(inflater, R.layout.history_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<HistoryItemLayoutBinding>inflateInternal(inflater, R.layout.history_item_layout, null, false, component);
  }

  public static HistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind gets this layout id and its result is cast, so the view is expected to
    // come from history_item_layout.
    return (HistoryItemLayoutBinding)bind(component, view, R.layout.history_item_layout);
  }
}
