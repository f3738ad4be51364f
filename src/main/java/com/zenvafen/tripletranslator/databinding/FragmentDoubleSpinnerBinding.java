/*
 * Declares typed handles to the fragment_double_spinner views, namely two MySpinner instances, a
 * swap ImageView and their LinearLayout container, with no view-model variable, plus static
 * helpers to inflate or bind that layout. Every inflate overload reaches inflateInternal with
 * R.layout.fragment_double_spinner, and both bind overloads send the same layout id to
 * ViewDataBinding.bind.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.utils.MySpinner;

public abstract class FragmentDoubleSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final MySpinner firstSpinner;

  @NonNull
  public final ImageView languageSwapIv;

  @NonNull
  public final MySpinner secondSpinner;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * _localFieldCount is 0 from the subclass, since the layout has nothing observable.
   */
  protected FragmentDoubleSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MySpinner firstSpinner, ImageView languageSwapIv,
      MySpinner secondSpinner, LinearLayout spinnerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSpinner = firstSpinner;
    this.languageSwapIv = languageSwapIv;
    this.secondSpinner = secondSpinner;
    this.spinnerLayout = spinnerLayout;
  }

  @NonNull
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate using the default component from DataBindingUtil, possibly null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentDoubleSpinnerBinding>inflateInternal(inflater, R.layout.fragment_double_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleSpinnerBinding>inflateInternal(inflater, R.layout.fragment_double_spinner, null, false, component);
  }

  public static FragmentDoubleSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated fragment_double_spinner layout; the cast depends on that
    // layout id.
    return (FragmentDoubleSpinnerBinding)bind(component, view, R.layout.fragment_double_spinner);
  }
}
