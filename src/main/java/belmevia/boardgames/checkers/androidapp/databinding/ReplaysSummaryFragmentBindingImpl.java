/*
 * Binds the replays summary fragment layout to a SummaryViewModel, switching between a loading
 * view and the tab content according to the view model's loading LiveData. setViewModel, the
 * LiveData callback and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, re-reads loading and sets three visibilities. Loading true
 * shows the ConstraintLayout held in mboundView3 and hides the tab layout and view pager; false or
 * no value does the reverse.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReplaysSummaryFragmentBindingImpl extends ReplaysSummaryFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags.
        sIncludes = null;
        // Views with an id but no binding expression are found by id into slots 4 to 7; slots 0 to
        // 3 are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.main_layout, 4);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.progress_bar, 5);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.loading_start_guideline, 6);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.loading_end_guideline, 7);
    }
    /**
     * The ConstraintLayout at slot 3 has no field in the base class, so this subclass keeps its
     * own reference for the visibility binding.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ReplaysSummaryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReplaysSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field id 0 is the only one, used for the loading LiveData. Each slot is cast to
        // the type the base-class constructor expects.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass runs the visibility
        // work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits 0x1 (loading changed), 0x2 (new view model) and 0x4 (full refresh) all fall in the
     * single mask 0x7, so each leads to the same full recomputation.
     */
    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit; other ids return false and request no rebind.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes arriving during the pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        int viewModelLoadingGetValueBooleanViewGONEViewVISIBLE = 0;
        belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE = false;
        int viewModelLoadingGetValueBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Keeps the observer on the current loading LiveData under id 0, or removes it
                // when the view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelLoading);


                // With no view model, LiveData or value the Boolean stays null, and safeUnbox
                // gives false, so the content is shown.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);

                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingGetValueBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingGetValueBooleanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // viewModelLoadingGetValueBooleanViewGONEViewVISIBLE holds VISIBLE when loading is true
        // and goes to mboundView3. The other local holds GONE when loading is true and goes to the
        // tab layout and view pager. Loading false gives the opposite.
        if ((dirtyFlags & 0x7L) != 0) {

                this.mboundView3.setVisibility(viewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
                this.tabLayout.setVisibility(viewModelLoadingGetValueBooleanViewVISIBLEViewGONE);
                this.viewPager.setVisibility(viewModelLoadingGetValueBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
