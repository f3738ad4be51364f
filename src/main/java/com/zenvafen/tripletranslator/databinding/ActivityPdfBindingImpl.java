/*
 * Connects the activity_pdf views to a PdfViewModel: its loading-state LiveData feeds
 * showWithLoadingState for the progress bar and the page gallery, and a click on
 * imageViewSelectPage calls confirmSelection. Pending work is tracked as bits in mDirtyFlags (0x1
 * loading state, 0x2 model replaced, 0x4 full invalidate) under the object lock. executeBindings
 * snapshots and clears the bits, re-reads the LiveData when any bit is set, and installs the click
 * listener only for 0x4, which the constructor's invalidateAll sets before the first pass.
 */
package com.zenvafen.tripletranslator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.BR;
import com.zenvafen.tripletranslator.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding implements com.zenvafen.tripletranslator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar alone is located by id, into slot 4; mapBindings fills slots 0 to 3 from
        // binding tags.
        sViewsWithIds.put(R.id.relativeLayoutToolbar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the loading-state LiveData, observed as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.veinhorn.scrollgalleryview.ScrollGalleryView) bindings[2]
            );
        this.imageViewSelectPage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.core.widget.ContentLoadingProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollGalleryViewPages.setTag(null);
        // Keeps this binding on the root view so a later bind on the same root finds it; the
        // callback created next uses source id 1.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvafen.tripletranslator.generated.callback.OnClickListener(this, 1);
        // Starting from 0x4 makes the first pass run both the listener branch and the 0x7 branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: the masks tested in executeBindings, 0x4 and 0x7, both
                // contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, the same id notified in setViewModel. Any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenvafen.tripletranslator.pdf.PdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zenvafen.tripletranslator.pdf.PdfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x7, so the next pass reads loadingState from the new model
            // and re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<com.zenvafen.tripletranslator.LoadingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<com.zenvafen.tripletranslator.LoadingState> ViewModelLoadingState, int fieldId) {
        // Only BR._all marks bit 0x1; returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means updates arriving mid-pass set new bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zenvafen.tripletranslator.LoadingState> viewModelLoadingState = null;
        com.zenvafen.tripletranslator.pdf.PdfViewModel viewModel = mViewModel;
        com.zenvafen.tripletranslator.LoadingState viewModelLoadingStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Passing null when no model is set unregisters the observer from any earlier
                // LiveData.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate; the callback looks up mViewModel when clicked, so a
            // model swap needs no new listener.
            this.imageViewSelectPage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The progress bar is passed true and the gallery false, with the same state value,
            // which is null when there is no model or no value yet.
            com.zenvafen.tripletranslator.BindingAdaptersKt.showWithLoadingState(this.mboundView3, viewModelLoadingStateGetValue, true);
            com.zenvafen.tripletranslator.BindingAdaptersKt.showWithLoadingState(this.scrollGalleryViewPages, viewModelLoadingStateGetValue, false);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvafen.tripletranslator.pdf.PdfViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.confirmSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
