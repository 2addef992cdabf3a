/*
 * Binds a shop screen to a view model by observing its loading and products LiveData, toggling
 * list and progress bar visibility, and pushing the products into the RecyclerView's adapter.
 * setViewModel, invalidateAll and the LiveData callbacks routed through onFieldChange set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * the flags and refreshes only the views whose bits are set.
 */
package belmevia.boardgames.checkers.androidapp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.shop.ViewModel
import app.fragment.Product
import app.fragment.ProductListAdapter

/**
 * Array slots are 0 root layout, 1 list, 2 progress bar, and 3 and 4 the guidelines; the 2 passed
 * up is the count of observed local fields, matching ids 0 and 1 in onFieldChange.
 */
class ShopFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ShopFragmentBinding(
    bindingComponent,
    root,
    2,
    bindings[1] as RecyclerView,
    bindings[4] as Guideline,
    bindings[3] as Guideline,
    bindings[2] as LinearProgressIndicator,
    bindings[0] as ConstraintLayout
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            5,
            sIncludes,
            sViewsWithIds
        )
    )

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        // Puts the two guidelines, located by id, into slots 3 and 4 of the five-slot array that
        // mapBindings fills.
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.loading_start_guideline, 3)
            sViewsWithIds.put(R.id.loading_end_guideline, 4)
        }
    }

    /**
     * Bits are 0x1 loading changed, 0x2 products changed, 0x4 view model replaced and 0x8 full
     * invalidation; starting at -1 marks every bit dirty.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Clears the tags mapBindings used to find these views, then forces a first full bind.
     */
    init {
        list.setTag(null)
        progressBar.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 is enough for a full refresh, since it falls inside both the 0xd
            // and 0xe masks in executeBindings.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 14 is the only variable id handled here; any other id returns false so the caller knows
        // it was not taken.
        if (14 == variableId) {
            setViewModel(variable as ViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model re-registers both LiveData observers
            // and refreshes every view.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field 0 is the loading LiveData and 1 the products LiveData, as registered in
        // executeBindings; returning true makes the base class request a rebind.
        when (localFieldId) {
            0 -> return onChangeViewModelLoading(
                observable as LiveData<Boolean>,
                fieldId
            )
            1 -> return onChangeViewModelProducts(
                observable as LiveData<List<Product>>,
                fieldId
            )
            else -> return false
        }
    }

    private fun onChangeViewModelLoading(
        viewModelLoading: LiveData<Boolean>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelProducts(
        viewModelProducts: LiveData<List<Product>>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so changes arriving mid-bind set fresh bits and
        // trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelProductsGetValue: List<Product>?
        var viewModelLoadingGetValue = false
        val viewModelLoadingViewBooleanFalseViewBooleanTrue: Int
        val viewModelLoadingViewVISIBLEViewGONE: Int
        val viewModel = mViewModel
        val viewModelLoadingValue: LiveData<Boolean>?
        if (dirtyFlags.and(0xfL) != 0L) {
            // Example: only products changed gives 0x2; 0x2 and 0xd is 0, so this block and the
            // visibility writes are skipped, while 0x2 and 0xe is non-zero and the list is
            // resubmitted.
            if (dirtyFlags.and(0xdL) != 0L) {
                viewModelLoadingValue = viewModel?.loading
                updateLiveDataRegistration(0, viewModelLoadingValue)
                // With no view model or no value yet, loading counts as false.
                viewModelLoadingValue?.value?.let {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = it
                }

                if (dirtyFlags != 0L) {
                    if (viewModelLoadingGetValue) {
                        dirtyFlags = dirtyFlags or 0x20L or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L or 0x40L
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: while loading the progress bar shows and
                // the list is gone, otherwise the reverse.
                viewModelLoadingViewBooleanFalseViewBooleanTrue = (
                    if (viewModelLoadingGetValue) 0 else 8
                )
                viewModelLoadingViewVISIBLEViewGONE = (
                    if (viewModelLoadingGetValue) 8 else 0
                )
            } else {
                viewModelLoadingViewBooleanFalseViewBooleanTrue = 0
                viewModelLoadingViewVISIBLEViewGONE = 0
            }

            if (dirtyFlags.and(0xeL) != 0L) {
                val viewModelProductsValue: LiveData<List<Product>>? =
                    viewModel?.products
                updateLiveDataRegistration(1, viewModelProductsValue)
                // read viewModel.products.getValue()
                viewModelProductsGetValue = viewModelProductsValue?.value
            } else {
                viewModelProductsGetValue = null
            }
        } else {
            viewModelProductsGetValue = null
            viewModelLoadingViewBooleanFalseViewBooleanTrue = 0
            viewModelLoadingViewVISIBLEViewGONE = 0
        }
        if (dirtyFlags.and(0xdL) != 0L) {
            this.list.visibility = viewModelLoadingViewVISIBLEViewGONE
            this.progressBar.visibility = viewModelLoadingViewBooleanFalseViewBooleanTrue
        }
        if (dirtyFlags.and(0xeL) != 0L) {
            // The RecyclerView must already hold a ProductListAdapter when bindings run; a null
            // product list is passed on to submitList.
            val adapter = this.list.getAdapter()
            (adapter as ProductListAdapter).submitList(viewModelProductsGetValue)
        }
    }
}
