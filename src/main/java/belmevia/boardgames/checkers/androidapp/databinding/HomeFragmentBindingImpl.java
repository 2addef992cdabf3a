/*
 * Binds the home screen layout by giving each of nine view ids a slot from 1 to 9 in a static
 * table, with the root coordinator layout in slot 0. The private constructor casts each slot to
 * its widget type and passes the views up to HomeFragmentBinding. A single long of dirty bits,
 * guarded by the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it without writing to any view. Only the view model can be set as a
 * variable, and it is stored in the inherited mViewModel field.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.branding_container, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.branding_main_text, 4);
        sViewsWithIds.put(R.id.branding_checkers_text, 5);
        sViewsWithIds.put(R.id.middle_vertical_guideline, 6);
        sViewsWithIds.put(R.id.navigation_host_fragment_online, 7);
        sViewsWithIds.put(R.id.app_version_text, 8);
        sViewsWithIds.put(R.id.branding_guideline, 9);
    }

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 10 covers slot 0 for the root plus slots 1 to 9 from sViewsWithIds, so the
        // highest slot, 9, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the indices appear
        // shuffled. The 0 is the count of observed local fields, which fits onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // The root layout's tag is cleared, and then the root is tagged with this binding so a
        // later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts with every bit set from its initializer, which runs before this
        // constructor body, so this call narrows it to the single flag 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on another thread is seen here.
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
        // Only variable id 14 is routed to setViewModel; any other id returns false, telling the
        // caller the value was not applied.
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.home.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.home.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag and writes no view properties, so a rebind only resets the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    /**
     * With every bit set, hasPendingBindings is already true before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
