/*
 * Holds typed references to the eighteen views of the fragment_translate_to layout, plus static
 * factories that produce them. Overloads without a component add DataBindingUtil's default. They
 * then reach ViewDataBinding.inflateInternal or the inherited three-argument bind with
 * R.layout.fragment_translate_to. A subclass supplies the views to the protected constructor,
 * which sets each final field once; callers then read the fields directly, with no view lookup.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

public abstract class FragmentTranslateToBinding extends ViewDataBinding {
  /**
   * Typed RelativeLayout here, while the field of the same name in FragmentTranslateFromBinding is
   * a LinearLayout, so code shared across both bindings cannot treat buttonsLayout as one type.
   */
  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final ImageView copyTextImage;

  @NonNull
  public final TextView dictionaryText;

  @NonNull
  public final TextView exportToPdf;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final RelativeLayout linearExpandContract;

  @NonNull
  public final TextView resultContract;

  @NonNull
  public final TextView resultExpand;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final ImageView stopImage;

  @NonNull
  public final TextView synonymListText;

  @NonNull
  public final TextView synonymText;

  @NonNull
  public final View topHorizontalLine;

  /**
   * Filled by the subclass from slot 0, the only view not reached through its id table.
   */
  @NonNull
  public final RelativeLayout translatedResultLayout;

  @NonNull
  public final TextView translatedText;

  @NonNull
  public final ProgressBar voiceProgressBar;

  /**
   * Parameters follow alphabetical field order (synonymListText comes before synonymText, for
   * example), so a subclass must match views to parameters by name rather than layout position.
   */
  protected FragmentTranslateToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonsLayout, ImageView copyTextImage, TextView dictionaryText,
      TextView exportToPdf, ImageView flagImage, TextView languageText,
      RelativeLayout linearExpandContract, TextView resultContract, TextView resultExpand,
      ImageView shareImage, ImageView speakerImage, ImageView stopImage, TextView synonymListText,
      TextView synonymText, View topHorizontalLine, RelativeLayout translatedResultLayout,
      TextView translatedText, ProgressBar voiceProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.copyTextImage = copyTextImage;
    this.dictionaryText = dictionaryText;
    this.exportToPdf = exportToPdf;
    this.flagImage = flagImage;
    this.languageText = languageText;
    this.linearExpandContract = linearExpandContract;
    this.resultContract = resultContract;
    this.resultExpand = resultExpand;
    this.shareImage = shareImage;
    this.speakerImage = speakerImage;
    this.stopImage = stopImage;
    this.synonymListText = synonymListText;
    this.synonymText = synonymText;
    this.topHorizontalLine = topHorizontalLine;
    this.translatedResultLayout = translatedResultLayout;
    this.translatedText = translatedText;
    this.voiceProgressBar = voiceProgressBar;
  }

  @NonNull
  public static FragmentTranslateToBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added; with attachToRoot true, LayoutInflater adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateToBinding>inflateInternal(inflater, R.layout.fragment_translate_to, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached view, and LayoutInflater has no parent to build its layout
    // params.
    return ViewDataBinding.<FragmentTranslateToBinding>inflateInternal(inflater, R.layout.fragment_translate_to, null, false, component);
  }

  public static FragmentTranslateToBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateToBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static bind(Object, View, int), whose argument order differs, so
    // this is not recursion; the cast assumes a view of fragment_translate_to.
    return (FragmentTranslateToBinding)bind(component, view, R.layout.fragment_translate_to);
  }
}
