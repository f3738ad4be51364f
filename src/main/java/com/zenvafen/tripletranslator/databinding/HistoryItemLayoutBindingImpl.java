/*
 * Concrete binding for history_item_layout that also owns the binding of its included
 * history_from_layout. The base class fills a seventeen-slot array: slot 0 holds the root, slots 1
 * to 15 the id-mapped views and slot 16 the included binding. The constructor registers that
 * included binding as a contained binding, handled as local field 0. Invalidation, pending checks,
 * the lifecycle owner and execution are each forwarded to the included binding, so callers only
 * drive this outer one.
 */
package com.zenvafen.tripletranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zenvafen.tripletranslator.R;

public class HistoryItemLayoutBindingImpl extends HistoryItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots; the include sits under the root at index 0, and its binding, built from
        // history_from_layout, is stored in slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"history_from_layout"},
            new int[] {16},
            new int[] {R.layout.history_from_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_to_history_layout, 1);
        sViewsWithIds.put(R.id.second_to_history_layout, 2);
        sViewsWithIds.put(R.id.third_to_history_layout, 3);
        sViewsWithIds.put(R.id.fourth_to_history_layout, 4);
        sViewsWithIds.put(R.id.fifth_to_history_layout, 5);
        sViewsWithIds.put(R.id.sixth_to_history_layout, 6);
        sViewsWithIds.put(R.id.seventh_to_history_layout, 7);
        sViewsWithIds.put(R.id.eighth_to_history_layout, 8);
        sViewsWithIds.put(R.id.ninth_to_history_layout, 9);
        sViewsWithIds.put(R.id.tenth_to_history_layout, 10);
        sViewsWithIds.put(R.id.eleventh_to_history_layout, 11);
        sViewsWithIds.put(R.id.twelfth_to_history_layout, 12);
        sViewsWithIds.put(R.id.thirteenth_to_history_layout, 13);
        sViewsWithIds.put(R.id.fourteenth_to_history_layout, 14);
        sViewsWithIds.put(R.id.fifteenth_to_history_layout, 15);
    }

    public HistoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked example: fifteen_to_history_layout maps to slot 15, which the constructor below
        // passes as the third argument, matching fifteenthToHistoryLayout in the parent's
        // alphabetical order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HistoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here the included binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[4]
            , (com.zenvafen.tripletranslator.databinding.HistoryFromLayoutBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Makes this binding the container of the included one, so that the included binding's
        // rebind requests go through this binding.
        setContainedBinding(this.fromHistoryLayout);
        this.historyItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means that a full rebind also refreshes the included layout.
        fromHistoryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (fromHistoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings follow one
        // lifecycle.
        fromHistoryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFromHistoryLayout((com.zenvafen.tripletranslator.databinding.HistoryFromLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFromHistoryLayout(com.zenvafen.tripletranslator.databinding.HistoryFromLayoutBinding FromHistoryLayout, int fieldId) {
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        // Any property change in the included binding sets bit 0x1, the
                        // fromHistoryLayout flag, and returning true asks the base class for a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child executes, so a change arriving
            // during that execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this same pass.
        executeBindingsOn(fromHistoryLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fromHistoryLayout
    flag mapping end*/
}
