/*
 * Locates the views of fragment_translate_from once and passes them to the abstract
 * FragmentTranslateFromBinding. The static table assigns each view id a slot, and mapBindings
 * fills a 14-slot array from it. The private constructor casts each slot into the matching parent
 * field, then tags the root and schedules a first rebind. No variables or observable fields exist,
 * so the only state is the dirty flag that invalidateAll, hasPendingBindings and executeBindings
 * share, and a rebind merely clears it.
 */
package com.zenvafen.tripletranslator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

@SuppressWarnings("unused")
public class FragmentTranslateFromBindingImpl extends FragmentTranslateFromBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 13 come from this table; slot 0, the RelativeLayout, is not listed here, which is
   * why 14 slots are requested.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.top_vertical_line, 1);
    sViewsWithIds.put(R.id.top_horizontal_line, 2);
    sViewsWithIds.put(R.id.flag_image, 3);
    sViewsWithIds.put(R.id.language_text, 4);
    sViewsWithIds.put(R.id.enter_text, 5);
    sViewsWithIds.put(R.id.buttons_layout, 6);
    sViewsWithIds.put(R.id.delete_all, 7);
    sViewsWithIds.put(R.id.enter_mic, 8);
    sViewsWithIds.put(R.id.translate_progress_bar, 9);
    sViewsWithIds.put(R.id.translate_send, 10);
    sViewsWithIds.put(R.id.translate_document, 11);
    sViewsWithIds.put(R.id.expand_text_send, 12);
    sViewsWithIds.put(R.id.contract_text_send, 13);
  }
  /**
   * Starts with every bit set, so the binding reads as pending until the constructor's
   * invalidateAll sets 0x1 and a rebind clears it.
   */
  private long mDirtyFlags = -1L;

  public FragmentTranslateFromBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentTranslateFromBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the parent no observable fields exist; casts follow the slot table, e.g.
    // enter_text is slot 5, so bindings[5] becomes the EditText enterText.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.ImageView) bindings[10]
        );
    // Cleared before setRootTag so that, if this view is the root, the binding's tag set next is
    // not wiped out.
    this.fragmentTranslateFromLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for any variableId and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, after which hasPendingBindings returns false until invalidateAll runs
    // again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
