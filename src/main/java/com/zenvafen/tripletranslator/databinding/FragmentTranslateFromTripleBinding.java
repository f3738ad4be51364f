/*
 * Holds typed references to the views of the fragment_translate_from_triple layout, including one
 * MySpinner, plus static factories that produce them. Inflate overloads without a component supply
 * DataBindingUtil's default and reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_translate_from_triple. Bind overloads reach the inherited three-argument bind
 * with that id. A subclass passes the views to the protected constructor, which assigns each final
 * field exactly once.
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
import com.zenvafen.tripletranslator.utils.MySpinner;

public abstract class FragmentTranslateFromTripleBinding extends ViewDataBinding {
  /**
   * These fields are final and set only in the constructor, so the references stay fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final LinearLayout buttonsLayoutSend;

  @NonNull
  public final RelativeLayout cardTripleTranlation;

  @NonNull
  public final TextView charactersCountPerDay;

  @NonNull
  public final TextView charactersCountSend;

  @NonNull
  public final ImageView deleteAllSend;

  @NonNull
  public final ImageView enterMic;

  @NonNull
  public final EditText enterTextSend;

  /**
   * Typed as the project's MySpinner rather than a framework Spinner, so a subclass must supply a
   * view of that class.
   */
  @NonNull
  public final MySpinner languageSpinnerSend;

  @NonNull
  public final View topHorizontalLine;

  @NonNull
  public final View topVerticalLine;

  @NonNull
  public final ImageView translateDocument;

  @NonNull
  public final ProgressBar translateProgressBarSend;

  @NonNull
  public final ImageView translateSend;

  /**
   * Parameters follow alphabetical field order rather than the layout's order
   * (charactersCountPerDay precedes charactersCountSend, for example), so a subclass must pair
   * views with parameters by name.
   */
  protected FragmentTranslateFromTripleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsLayoutSend, RelativeLayout cardTripleTranlation,
      TextView charactersCountPerDay, TextView charactersCountSend, ImageView deleteAllSend,
      ImageView enterMic, EditText enterTextSend, MySpinner languageSpinnerSend,
      View topHorizontalLine, View topVerticalLine, ImageView translateDocument,
      ProgressBar translateProgressBarSend, ImageView translateSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayoutSend = buttonsLayoutSend;
    this.cardTripleTranlation = cardTripleTranlation;
    this.charactersCountPerDay = charactersCountPerDay;
    this.charactersCountSend = charactersCountSend;
    this.deleteAllSend = deleteAllSend;
    this.enterMic = enterMic;
    this.enterTextSend = enterTextSend;
    this.languageSpinnerSend = languageSpinnerSend;
    this.topHorizontalLine = topHorizontalLine;
    this.topVerticalLine = topVerticalLine;
    this.translateDocument = translateDocument;
    this.translateProgressBarSend = translateProgressBarSend;
    this.translateSend = translateSend;
  }

  @NonNull
  public static FragmentTranslateFromTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and left
    // unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateFromTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; attachToRoot true makes LayoutInflater add the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateFromTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateFromTripleBinding>inflateInternal(inflater, R.layout.fragment_translate_from_triple, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateFromTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view comes back detached and without layout params from a parent.
    return ViewDataBinding.<FragmentTranslateFromTripleBinding>inflateInternal(inflater, R.layout.fragment_translate_from_triple, null, false, component);
  }

  public static FragmentTranslateFromTripleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateFromTripleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind(Object, View, int); its different argument order keeps this
    // from recursing, and the cast assumes the view came from fragment_translate_from_triple.
    return (FragmentTranslateFromTripleBinding)bind(component, view, R.layout.fragment_translate_from_triple);
  }
}
