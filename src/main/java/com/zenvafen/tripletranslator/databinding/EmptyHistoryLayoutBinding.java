/*
 * Declares typed handles to the three views of empty_history_layout, a RelativeLayout container
 * and two TextViews, with no view-model variable, plus static helpers to inflate or bind that
 * layout. Each inflate overload reaches inflateInternal with R.layout.empty_history_layout, and
 * both bind overloads hand the same layout id to ViewDataBinding.bind.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

public abstract class EmptyHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyListLayout;

  @NonNull
  public final TextView historyTranslationText;

  @NonNull
  public final TextView makeTranslation;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected EmptyHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyListLayout, TextView historyTranslationText, TextView makeTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListLayout = emptyListLayout;
    this.historyTranslationText = historyTranslationText;
    this.makeTranslation = makeTranslation;
  }

  @NonNull
  public static EmptyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<EmptyHistoryLayoutBinding>inflateInternal(inflater, R.layout.empty_history_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyHistoryLayoutBinding>inflateInternal(inflater, R.layout.empty_history_layout, null, false, component);
  }

  public static EmptyHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated empty_history_layout for this cast to hold.
    return (EmptyHistoryLayoutBinding)bind(component, view, R.layout.empty_history_layout);
  }
}
