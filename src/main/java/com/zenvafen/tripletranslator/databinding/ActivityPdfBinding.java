/*
 * Declares typed handles to the activity_pdf views, namely the select-page image, the toolbar and
 * a ScrollGalleryView for pages, together with the PdfViewModel slot and static helpers to inflate
 * or bind that layout. Each inflate overload resolves to inflateInternal with
 * R.layout.activity_pdf, and both bind overloads pass the same layout id to ViewDataBinding.bind.
 * The subclass implements setViewModel by storing mViewModel and scheduling a rebind; getViewModel
 * only reads the field.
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

import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.pdf.PdfViewModel;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSelectPage;

  @NonNull
  public final RelativeLayout relativeLayoutToolbar;

  @NonNull
  public final ScrollGalleryView scrollGalleryViewPages;

  @Bindable
  protected PdfViewModel mViewModel;

  /**
   * The subclass passes 1 here, for the single LiveData it observes, and the three views cast from
   * its bindings array.
   */
  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewSelectPage, RelativeLayout relativeLayoutToolbar,
      ScrollGalleryView scrollGalleryViewPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSelectPage = imageViewSelectPage;
    this.relativeLayoutToolbar = relativeLayoutToolbar;
    this.scrollGalleryViewPages = scrollGalleryViewPages;
  }

  public abstract void setViewModel(@Nullable PdfViewModel viewModel);

  @Nullable
  public PdfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new root to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_pdf layout; the cast relies on the layout id
    // naming this type.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
