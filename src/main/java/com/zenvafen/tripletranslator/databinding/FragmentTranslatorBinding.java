/*
 * Defines the binding type for the fragment_translator layout: seven final view fields set once by
 * the constructor, plus static factories. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those inflate the layout
 * through inflateInternal and return the binding built for it, while bind wraps a view that is
 * already inflated. Subclasses fill the constructor from their slot arrays, so its parameter order
 * is the contract they follow.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

/**
 * Views of the fragment_translator layout with no bound variables: the containers of the child
 * fragments and the native-ad card.
 */
public abstract class FragmentTranslatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout doubleSpinnerContainer;

  @NonNull
  public final RelativeLayout doubleTranslationLayout;

  @NonNull
  public final FrameLayout firstTranslateToContainer;

  @NonNull
  public final CardView nativeAdsParentLayout;

  @NonNull
  public final FrameLayout secondTranslateToContainer;

  @NonNull
  public final FrameLayout translateFromContainer;

  @NonNull
  public final LinearLayout translateToContainer;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it; the subclass shown passes 0. Fields are assigned only after that constructor returns.
   */
  protected FragmentTranslatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout doubleSpinnerContainer, RelativeLayout doubleTranslationLayout,
      FrameLayout firstTranslateToContainer, CardView nativeAdsParentLayout,
      FrameLayout secondTranslateToContainer, FrameLayout translateFromContainer,
      LinearLayout translateToContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleSpinnerContainer = doubleSpinnerContainer;
    this.doubleTranslationLayout = doubleTranslationLayout;
    this.firstTranslateToContainer = firstTranslateToContainer;
    this.nativeAdsParentLayout = nativeAdsParentLayout;
    this.secondTranslateToContainer = secondTranslateToContainer;
    this.translateFromContainer = translateFromContainer;
    this.translateToContainer = translateToContainer;
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view; attachToRoot true also adds the view
    // to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslatorBinding>inflateInternal(inflater, R.layout.fragment_translator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout_ attributes on the XML root are dropped, and adding the view
    // to a parent later gives it that parent's default layout parameters.
    return ViewDataBinding.<FragmentTranslatorBinding>inflateInternal(inflater, R.layout.fragment_translator, null, false, component);
  }

  public static FragmentTranslatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_translator.
    return (FragmentTranslatorBinding)bind(component, view, R.layout.fragment_translator);
  }
}
