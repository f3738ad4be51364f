/*
 * Defines the binding type for history_filter_layout, exposing only the apply Button and the
 * ListView; the root stays private to each subclass. The inflate overloads without a component
 * forward DataBindingUtil's default component to the deprecated ones. Those inflate the layout
 * through inflateInternal, so the binding built for whichever layout variant the current
 * configuration selects is returned.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

/**
 * Views of the history_filter_layout layout (the star-colour filter dialog) with no bound
 * variables: the list of colour options and the apply button.
 */
public abstract class HistoryFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button filterApplyButton;

  @NonNull
  public final ListView filterListView;

  /**
   * The two views arrive in constructor order, button before list, which is the reverse of their
   * slot order in both subclasses.
   */
  protected HistoryFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button filterApplyButton, ListView filterListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterApplyButton = filterApplyButton;
    this.filterListView = filterListView;
  }

  @NonNull
  public static HistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryFilterLayoutBinding>inflateInternal(inflater, R.layout.history_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryFilterLayoutBinding>inflateInternal(inflater, R.layout.history_filter_layout, null, false, component);
  }

  public static HistoryFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from history_filter_layout, in either variant.
    return (HistoryFilterLayoutBinding)bind(component, view, R.layout.history_filter_layout);
  }
}
