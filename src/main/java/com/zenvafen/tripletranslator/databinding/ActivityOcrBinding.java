/*
 * Declares typed handles to the activity_ocr views and the OcrViewModel slot, plus static helpers
 * that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_ocr, and both bind overloads call ViewDataBinding.bind with the same layout
 * id, so the object returned is the binding the data binding library creates for that layout.
 * setViewModel is abstract: the subclass stores mViewModel and schedules a rebind, while
 * getViewModel only reads the field.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.ocr.OcrViewModel;

public abstract class ActivityOcrBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imageViewSelectPage;

  @NonNull
  public final RelativeLayout relativeLayoutToolbar;

  @Bindable
  protected OcrViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks by local id; the three
   * views arrive already located and cast.
   */
  protected ActivityOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, ImageView imageViewSelectPage,
      RelativeLayout relativeLayoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.imageViewSelectPage = imageViewSelectPage;
    this.relativeLayoutToolbar = relativeLayoutToolbar;
  }

  public abstract void setViewModel(@Nullable OcrViewModel viewModel);

  @Nullable
  public OcrViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component registered through DataBindingUtil,
    // which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, null, false, component);
  }

  public static ActivityOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_ocr layout for the layout-id lookup to
    // produce this type.
    return (ActivityOcrBinding)bind(component, view, R.layout.activity_ocr);
  }
}
