/*
 * Binds the game_log_entry views with the same view mapping as the other entry implementation. Its
 * four views are located by id, it observes nothing, and its binding pass only resets the dirty
 * flag. Its only state is mDirtyFlags, which the constructor resets to the initial-binding bit.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

public class GameLogEntryBindingLandImpl extends GameLogEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are array slots: icon 1, event time 2, event description 3, with the root at
        // slot 0.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.event_time, 2);
        sViewsWithIds.put(R.id.event_description, 3);
    }

    public GameLogEntryBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GameLogEntryBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable property is registered by this binding.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (View) bindings[0]
            );
        // The root is the only view whose tag is cleared; the rest come from the id lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits starting value with the single initial-binding bit
                // before requesting a rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so an observed change would never cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Binding consists only of clearing the flags under the lock; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial binding
    flag mapping end*/
}
