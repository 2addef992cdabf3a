/*
 * Binds the playing game info layout, whose root ConstraintLayout holds one included rules layout,
 * and hands the only variable, a Variant, down to it. setVariant and invalidateAll set dirty bits
 * under a lock and request a rebind. executeBindings takes the bits, pushes the variant into the
 * rules binding when the variant or invalidate bit is set, then runs the rules binding's own pass.
 * The rules binding is observed as local field 0, so its changes come back through onFieldChange.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.model.Variant;

public class PlayingGameInfoBindingImpl extends PlayingGameInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root, whose one include sits at slot 1; no view is mapped by id
        // alone, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"setup_game_type_tile_expanded_rules_include"},
            new int[] {1},
            new int[] {R.layout.setup_game_type_tile_expanded_rules_include});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PlayingGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlayingGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the rules include, watched as field 0.
        super(bindingComponent, root, 1
            , (SetupGameTypeTileExpandedRulesIncludeBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rules);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 alone is enough, since the 0x6 mask in executeBindings contains it; the rules
     * binding is invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        rules.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rules.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Any id other than 13 returns false and changes nothing; a value for 13 that is not a Variant
     * fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the variant variable
        if (13 == variableId) {
            setVariant((Variant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the variant and marks bit 0x2; the rules binding receives it only in the next
     * executeBindings pass. Null is allowed and is passed on as null.
     */
    public void setVariant(@Nullable Variant Variant) {
        this.mVariant = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rules.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRules((SetupGameTypeTileExpandedRulesIncludeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0x1. That bit is outside the 0x6 mask, so it
     * leads to a pass that runs the rules binding without setting the variant on it again.
     */
    private boolean onChangeRules(SetupGameTypeTileExpandedRulesIncludeBinding Rules, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change made during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.model.Variant variant = mVariant;

        // Example: setVariant leaves 0x2, and 0x2 & 0x6 is nonzero, so rules gets the variant; a
        // rules-only change leaves 0x1, and 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rules.setVariant(variant);
        }
        executeBindingsOn(rules);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): rules
        flag 1 (0x2L): variant
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
