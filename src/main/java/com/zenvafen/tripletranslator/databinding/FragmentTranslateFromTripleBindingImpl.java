/*
 * Finds the views of fragment_translate_from_triple once and gives them to
 * FragmentTranslateFromTripleBinding. mapBindings fills a 13-slot array using the id table. The
 * private constructor casts each slot into the parent's field, tags the root and schedules the
 * first rebind. With no variables or observed fields, the only state is the dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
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
public class FragmentTranslateFromTripleBindingImpl extends FragmentTranslateFromTripleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 1 to 12; slot 0 is cardTripleTranlation, which is absent from the table,
   * hence the 13 slots requested below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.top_vertical_line, 1);
    sViewsWithIds.put(R.id.top_horizontal_line, 2);
    sViewsWithIds.put(R.id.language_spinner_send, 3);
    sViewsWithIds.put(R.id.enter_text_send, 4);
    sViewsWithIds.put(R.id.characters_count_send, 5);
    sViewsWithIds.put(R.id.characters_count_per_day, 6);
    sViewsWithIds.put(R.id.buttons_layout_send, 7);
    sViewsWithIds.put(R.id.delete_all_send, 8);
    sViewsWithIds.put(R.id.enter_mic, 9);
    sViewsWithIds.put(R.id.translate_progress_bar_send, 10);
    sViewsWithIds.put(R.id.translate_send, 11);
    sViewsWithIds.put(R.id.translate_document, 12);
  }
  /**
   * Every bit is set at first, then 0x1 after the constructor's invalidateAll, then 0 after a
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentTranslateFromTripleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentTranslateFromTripleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: language_spinner_send is slot 3, so bindings[3] is cast to MySpinner; a view of
    // another class at that id would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.EditText) bindings[4]
        , (com.zenvafen.tripletranslator.utils.MySpinner) bindings[3]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.ImageView) bindings[11]
        );
    // Runs before setRootTag so that, if this view is the root, the binding's tag is not wiped.
    this.cardTripleTranlation.setTag(null);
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
    // True for any variableId, with nothing stored, because the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
