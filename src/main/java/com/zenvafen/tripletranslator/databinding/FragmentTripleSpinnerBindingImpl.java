/*
 * Builds FragmentTripleSpinnerBinding for fragment_triple_spinner. mapBindings fills a six-slot
 * array with the root at slot 0 and the five id'd views from the static table, and the constructor
 * casts those slots into the base fields. With no variables or observables, the only state is one
 * dirty flag. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.zenvafen.tripletranslator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

public class FragmentTripleSpinnerBindingImpl extends FragmentTripleSpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_spinner, 1);
        sViewsWithIds.put(R.id.first_swap_iv, 2);
        sViewsWithIds.put(R.id.second_spinner, 3);
        sViewsWithIds.put(R.id.second_swap_iv, 4);
        // Five views are found by id at indices 1 to 5; spinnerLayout takes index 0, giving the
        // 6-slot array.
        sViewsWithIds.put(R.id.third_spinner, 5);
    }

    public FragmentTripleSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0, the root, is passed fifth as spinnerLayout, after the four id'd views. The three
     * spinner slots must hold MySpinner views, or the casts throw.
     */
    private FragmentTripleSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Arguments follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.zenvafen.tripletranslator.utils.MySpinner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zenvafen.tripletranslator.utils.MySpinner) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zenvafen.tripletranslator.utils.MySpinner) bindings[5]
            );
        // Clears the root's plain tag before setRootTag stores this binding there.
        this.spinnerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flags against a concurrent executeBindings; requestRebind is called once the
        // lock is released.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No data is bound, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
