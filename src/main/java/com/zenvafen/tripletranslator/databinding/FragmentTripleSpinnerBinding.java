/*
 * Defines the binding type for the fragment_triple_spinner layout, holding the three MySpinner
 * views, the two swap images and the enclosing LinearLayout as final fields set once in the
 * constructor. The inflate overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones. Those inflate the layout with inflateInternal and return its
 * binding, while bind wraps a view inflated earlier. Subclasses fill the constructor's parameters
 * in order from their slot arrays.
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

/**
 * Views of the fragment_triple_spinner layout with no bound variables: three language spinners
 * with a swap button between each pair.
 */
public abstract class FragmentTripleSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final MySpinner firstSpinner;

  @NonNull
  public final ImageView firstSwapIv;

  @NonNull
  public final MySpinner secondSpinner;

  @NonNull
  public final ImageView secondSwapIv;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final MySpinner thirdSpinner;

  /**
   * Fields are assigned only after ViewDataBinding's constructor returns, so anything that
   * constructor calls would still see them as null.
   */
  protected FragmentTripleSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MySpinner firstSpinner, ImageView firstSwapIv, MySpinner secondSpinner,
      ImageView secondSwapIv, LinearLayout spinnerLayout, MySpinner thirdSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSpinner = firstSpinner;
    this.firstSwapIv = firstSwapIv;
    this.secondSpinner = secondSpinner;
    this.secondSwapIv = secondSwapIv;
    this.spinnerLayout = spinnerLayout;
    this.thirdSpinner = thirdSpinner;
  }

  @NonNull
  public static FragmentTripleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripleSpinnerBinding>inflateInternal(inflater, R.layout.fragment_triple_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTripleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are dropped, as with LayoutInflater.
    return ViewDataBinding.<FragmentTripleSpinnerBinding>inflateInternal(inflater, R.layout.fragment_triple_spinner, null, false, component);
  }

  public static FragmentTripleSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripleSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_triple_spinner.
    return (FragmentTripleSpinnerBinding)bind(component, view, R.layout.fragment_triple_spinner);
  }
}
