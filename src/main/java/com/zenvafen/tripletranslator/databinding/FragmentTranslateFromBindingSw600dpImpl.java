/*
 * Second concrete binding for FragmentTranslateFromBinding, with the same slot table, cast order
 * and dirty-flag handling as FragmentTranslateFromBindingImpl. As a result, the parent's fields
 * refer to the same view ids whichever class is built. mapBindings fills 14 slots from the table,
 * and the constructor casts them into the parent, tags the root and schedules a rebind. Since no
 * variables or observed fields exist, executeBindings only clears the flag.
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
public class FragmentTranslateFromBindingSw600dpImpl extends FragmentTranslateFromBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Example: translate_send is slot 10, which the constructor casts to the ImageView
    // translateSend.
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
   * Every bit is set until invalidateAll narrows it to 0x1; hasPendingBindings reports true while
   * it is nonzero.
   */
  private long mDirtyFlags = -1L;

  public FragmentTranslateFromBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots means the 13 ids in the table plus slot 0, the layout's RelativeLayout, which the
    // table does not list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentTranslateFromBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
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
    // Must come before setRootTag, or the binding's tag could be cleared again if this view is the
    // root.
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
    // Any variableId is accepted and nothing is stored; the layout has no variables for
    // executeBindings to read.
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
