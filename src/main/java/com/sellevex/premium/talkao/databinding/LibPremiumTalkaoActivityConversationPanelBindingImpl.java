/*
 * Binds a conversation-panel screen whose root CoordinatorLayout holds two included layouts, a
 * content panel and a bottom sheet, each with its own child binding. Setting vm marks a dirty bit
 * and requests a rebind. executeBindings then reads the week, month, year and year-trial options
 * and five details from vm and pushes them into the two children. Changes reported by the children
 * set their own bits, but only the vm bit or a full invalidation triggers that push. Every access
 * to mDirtyFlags is synchronized on this.
 */
package com.sellevex.premium.talkao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.talkao.BR;

public class LibPremiumTalkaoActivityConversationPanelBindingImpl extends LibPremiumTalkaoActivityConversationPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the content panel and 2 the bottom sheet; the setIncludes
        // call declares both layouts as included under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_talkao_content_conversation_panel", "lib_premium_talkao_bottom_sheet_conversation_panel"},
            new int[] {1, 2},
            new int[] {com.sellevex.premium.talkao.R.layout.lib_premium_talkao_content_conversation_panel, com.sellevex.premium.talkao.R.layout.lib_premium_talkao_bottom_sheet_conversation_panel});
        // Null because no view here is looked up by id; only the root and the two includes are
        // bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LibPremiumTalkaoActivityConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array matching sIncludes, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumTalkaoActivityConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, namely the two child bindings, which become
        // localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.sellevex.premium.talkao.databinding.LibPremiumTalkaoBottomSheetConversationPanelBinding) bindings[2]
            , (com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBinding) bindings[1]
            );
        setContainedBinding(this.layoutBottomSheet);
        setContainedBinding(this.layoutConversationPanelContent);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so lookups on that view return this instance.
        setRootTag(root);
        // Ensures the first executeBindings pushes values, even when setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped; bit 0x8 alone is
                // enough, because the 0xc mask in executeBindings matches it, and the children are
                // invalidated separately.
                mDirtyFlags = 0x8L;
        }
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here, or in either child, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm, which tells the caller that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that vm changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1, the two children passed to super, are handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationPanelContent((com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomSheet((com.sellevex.premium.talkao.databinding.LibPremiumTalkaoBottomSheetConversationPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Only a whole-binding change is recorded, as bit 0x1; that bit lies outside the 0xc mask,
        // so it does not re-read vm.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.sellevex.premium.talkao.databinding.LibPremiumTalkaoBottomSheetConversationPanelBinding LayoutBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setVm arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding vmWeekOption = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails1 = null;
        com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelVM vm = mVm;
        com.sellevex.premium.visual.PremiumOptionBinding vmYearTrialOption = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails2 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails4 = null;
        com.sellevex.premium.visual.PremiumOptionBinding vmMonthOption = null;
        com.sellevex.premium.visual.PremiumOptionBinding vmYearOption = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails0 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails3 = null;

        // The mask 0xc is 0x4 (vm) plus 0x8 (invalidate all). After setVm, flags are 0x4, and 0x4
        // & 0xc gives 4, so values are read. A child-only change gives 0x1 & 0xc = 0, so the read
        // is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null vm every local stays null, so both children are given nulls.
                if (vm != null) {
                    // read vm.weekOption
                    vmWeekOption = vm.getWeekOption();
                    // read vm.getDetails(1)
                    vmDetails1 = vm.getDetails(1);
                    // read vm.yearTrialOption
                    vmYearTrialOption = vm.getYearTrialOption();
                    // read vm.getDetails(2)
                    vmDetails2 = vm.getDetails(2);
                    // read vm.getDetails(4)
                    vmDetails4 = vm.getDetails(4);
                    // read vm.monthOption
                    vmMonthOption = vm.getMonthOption();
                    // read vm.getDetails(0)
                    vmDetails0 = vm.getDetails(0);
                    // read vm.getDetails(3)
                    vmDetails3 = vm.getDetails(3);
                    // read vm.yearOption
                    vmYearOption = vm.getYearOption();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Month, week and year options go to both children; only the content panel receives
            // the year-trial option, passed as its plain option.
            this.layoutBottomSheet.setOptionMonth(vmMonthOption);
            this.layoutBottomSheet.setOptionWeek(vmWeekOption);
            this.layoutBottomSheet.setOptionYear(vmYearOption);
            // Detail indexes shift by one: getDetails(0) feeds detail1, and so on up to
            // getDetails(4) feeding detail5.
            this.layoutConversationPanelContent.setDetail1(vmDetails0);
            this.layoutConversationPanelContent.setDetail2(vmDetails1);
            this.layoutConversationPanelContent.setDetail3(vmDetails2);
            this.layoutConversationPanelContent.setDetail4(vmDetails3);
            this.layoutConversationPanelContent.setDetail5(vmDetails4);
            this.layoutConversationPanelContent.setOption(vmYearTrialOption);
            this.layoutConversationPanelContent.setOptionMonth(vmMonthOption);
            this.layoutConversationPanelContent.setOptionWeek(vmWeekOption);
            this.layoutConversationPanelContent.setOptionYear(vmYearOption);
        }
        // Runs unconditionally, so each child flushes its own pending work on every pass: the
        // content panel first, then the bottom sheet.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConversationPanelContent
        flag 1 (0x2L): layoutBottomSheet
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
