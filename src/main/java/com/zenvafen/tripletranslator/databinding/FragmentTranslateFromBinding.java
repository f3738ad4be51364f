/*
 * Holds typed references to the views of the fragment_translate_from layout and offers static
 * factories that produce them. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_translate_from, directly or through another overload, and substitutes
 * DataBindingUtil's default component when the caller passes none. Both bind overloads end in the
 * inherited three-argument bind with the same layout id. A concrete subclass hands the views to
 * the protected constructor, which stores each in a final field once, so callers read views
 * straight from the fields after creation.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

public abstract class FragmentTranslateFromBinding extends ViewDataBinding {
  /**
   * All fields are final and assigned only in the constructor, so a binding's view references
   * never change after creation.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView contractTextSend;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final ImageView enterMic;

  @NonNull
  public final EditText enterText;

  @NonNull
  public final TextView expandTextSend;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final RelativeLayout fragmentTranslateFromLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final View topHorizontalLine;

  @NonNull
  public final View topVerticalLine;

  @NonNull
  public final ImageView translateDocument;

  @NonNull
  public final ProgressBar translateProgressBar;

  @NonNull
  public final ImageView translateSend;

  /**
   * Parameters come in alphabetical field order rather than layout order, so a subclass must match
   * views to parameters by name; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentTranslateFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout, TextView contractTextSend, ImageView deleteAll,
      ImageView enterMic, EditText enterText, TextView expandTextSend, ImageView flagImage,
      RelativeLayout fragmentTranslateFromLayout, TextView languageText, View topHorizontalLine,
      View topVerticalLine, ImageView translateDocument, ProgressBar translateProgressBar,
      ImageView translateSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.contractTextSend = contractTextSend;
    this.deleteAll = deleteAll;
    this.enterMic = enterMic;
    this.enterText = enterText;
    this.expandTextSend = expandTextSend;
    this.flagImage = flagImage;
    this.fragmentTranslateFromLayout = fragmentTranslateFromLayout;
    this.languageText = languageText;
    this.topHorizontalLine = topHorizontalLine;
    this.topVerticalLine = topVerticalLine;
    this.translateDocument = translateDocument;
    this.translateProgressBar = translateProgressBar;
    this.translateSend = translateSend;
  }

  @NonNull
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the two-argument overload, which inflates with
    // no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is added; root and attachToRoot pass through, so with attachToRoot true
    // LayoutInflater adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateFromBinding>inflateInternal(inflater, R.layout.fragment_translate_from, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view comes back detached, and LayoutInflater has no parent
    // from which to build its layout params.
    return ViewDataBinding.<FragmentTranslateFromBinding>inflateInternal(inflater, R.layout.fragment_translate_from, null, false, component);
  }

  public static FragmentTranslateFromBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateFromBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static bind(Object, View, int), whose argument order differs from
    // this method's, so it does not call itself; the cast assumes the view belongs to
    // fragment_translate_from.
    return (FragmentTranslateFromBinding)bind(component, view, R.layout.fragment_translate_from);
  }
}
