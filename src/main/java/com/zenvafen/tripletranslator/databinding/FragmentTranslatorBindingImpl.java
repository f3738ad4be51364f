/*
 * Builds FragmentTranslatorBinding for the fragment_translator layout. The static table places six
 * id'd views in slots 1 to 6 of the array mapBindings fills, and the constructor feeds those slots
 * to the base class. The layout has no variables or observed fields, so the only state is a single
 * dirty bit. invalidateAll, hasPendingBindings and executeBindings share that bit under the
 * instance lock, and a binding pass only clears it.
 */
package com.zenvafen.tripletranslator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.R;

public class FragmentTranslatorBindingImpl extends FragmentTranslatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags bring in bindings of their own.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.double_spinner_container, 1);
        sViewsWithIds.put(R.id.native_ads_parent_layout, 2);
        sViewsWithIds.put(R.id.translate_from_container, 3);
        sViewsWithIds.put(R.id.translate_to_container, 4);
        sViewsWithIds.put(R.id.first_translate_to_container, 5);
        // Six views are found by id at indices 1 to 6; the root, doubleTranslationLayout, takes
        // index 0, giving the 7-slot array.
        sViewsWithIds.put(R.id.second_translate_to_container, 6);
    }

    public FragmentTranslatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots feed fields out of order: slot 0, the root, becomes doubleTranslationLayout and slot 5
     * becomes firstTranslateToContainer. The table and this cast list must change together.
     */
    private FragmentTranslatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Arguments follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the plain tag on the root before setRootTag replaces it with this binding.
        this.doubleTranslationLayout.setTag(null);
        setRootTag(root);
        // Field initializers already set the flags to all ones before this body runs; this call
        // narrows them to the one bit and queues the first pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
