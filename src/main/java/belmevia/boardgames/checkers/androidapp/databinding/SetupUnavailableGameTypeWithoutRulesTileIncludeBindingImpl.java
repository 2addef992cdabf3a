/*
 * Implements the unavailable-game-type tile binding over three views: a card root, an image and a
 * text. The title drives both the text and the image's content description, and the background
 * drawable drives the image. Each setter records a dirty bit and requests a rebind.
 * executeBindings then applies only the parts whose bits are set, and a full invalidation
 * refreshes all of them.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No LiveData or observable fields are bound here, so only the two setters and invalidateAll
 * produce work.
 */
public class SetupUnavailableGameTypeWithoutRulesTileIncludeBindingImpl extends SetupUnavailableGameTypeWithoutRulesTileIncludeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra view ids are needed, because the three bound views are
        // reached by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SetupUnavailableGameTypeWithoutRulesTileIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SetupUnavailableGameTypeWithoutRulesTileIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, since nothing is observed; that is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the binding tags once the views are captured; the same step follows for each
        // bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both executeBindings masks include, so the first pass applies the
        // title and the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh; it replaces any pending bits because both
                // masks contain it.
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

    /**
     * Ids 12 and 1 go to the typed setters; any other id returns false, so the caller knows this
     * layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the title variable, 1 the id of the background variable
        if (12 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of property 12 and schedules a rebind. Only the 0x5 block
     * reruns, and the image source is left as it is.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 and notifies property 1; only the 0x6 block reruns, which updates the image
     * source.
     */
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Dirty bits are copied and cleared under the lock, so a setter call made during binding
        // queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable background = mBackground;

        // Mask 0x5 means the title changed or everything is invalid. For example, setTitle alone
        // gives 0x1, and 0x1 & 0x5 is nonzero, so both the content description and the text are
        // updated.
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is applied only when the SDK level reported at build time is
            // at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(title);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 means the background changed or everything is invalid. A null drawable is
            // passed on as is to the project's setSrcCompat adapter.
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setSrcCompat(this.mboundView1, background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): background
        flag 2 (0x4L): null
    flag mapping end*/
}
