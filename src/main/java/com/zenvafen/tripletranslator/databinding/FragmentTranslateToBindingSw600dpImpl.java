/*
 * Connects the sw600dp fragment_translate_to layout to its shared binding type. A static
 * id-to-slot table tells mapBindings where each found view goes, and the private constructor casts
 * the filled slots into the base constructor's arguments. After construction the root carries this
 * binding as its tag and a first pass is queued. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and every pass only clears it.
 */
package com.zenvafen.tripletranslator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

/**
 * Binding for the sw600dp fragment_translate_to layout. Same views and slots as the default
 * variant (both share one base class); the layout has no variables, so this class only caches its 18
 * views and a dirty flag.
 */
@SuppressWarnings("unused")
public class FragmentTranslateToBindingSw600dpImpl extends FragmentTranslateToBinding {
  /**
   * Null because the layout has no include tags whose bindings must be built alongside this one.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers belong to this layout alone. buttons_layout is slot 1 here but slot 6 in
    // fragment_translate_from, so numbering cannot be copied between bindings.
    sViewsWithIds.put(R.id.buttons_layout, 1);
    sViewsWithIds.put(R.id.top_horizontal_line, 2);
    sViewsWithIds.put(R.id.flag_image, 3);
    sViewsWithIds.put(R.id.language_text, 4);
    sViewsWithIds.put(R.id.translated_text, 5);
    sViewsWithIds.put(R.id.synonym_text, 6);
    sViewsWithIds.put(R.id.synonym_list_text, 7);
    sViewsWithIds.put(R.id.linear_expand_contract, 8);
    sViewsWithIds.put(R.id.result_expand, 9);
    sViewsWithIds.put(R.id.result_contract, 10);
    sViewsWithIds.put(R.id.dictionary_text, 11);
    sViewsWithIds.put(R.id.export_to_pdf, 12);
    sViewsWithIds.put(R.id.speaker_image, 13);
    sViewsWithIds.put(R.id.stop_image, 14);
    sViewsWithIds.put(R.id.copy_text_image, 15);
    sViewsWithIds.put(R.id.share_image, 16);
    sViewsWithIds.put(R.id.voice_progress_bar, 17);
  }
  /**
   * Fully dirty until invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1L;

  /**
   * Public entry used when the layout is inflated or bound; it builds the slot array once and
   * hands it to the private constructor.
   */
  public FragmentTranslateToBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots: the 17 ids above plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentTranslateToBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, not slot order: slot 15 goes second and the
    // root, slot 0, goes sixteenth. Adding a view therefore means changing the table, the slot
    // count and this list together. Each cast must match the view's class in this layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[17]
        );
    // Clears the plain tag on the root, translatedResultLayout, before setRootTag stores this
    // binding on it.
    this.translatedResultLayout.setTag(null);
    // Stores this binding on the root, so binding the same view again returns this object instead
    // of building another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with executeBindings clearing the flags;
    // requestRebind runs after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // executePendingBindings skips executeBindings when this returns false; with no included
        // bindings, only this object's flags count.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change ever requests a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, because no view property here is computed from data.
      mDirtyFlags = 0;
    }
  }
}
