/*
 * Fills the latest-game section: sets the title, shows either the nested game summary with its
 * subtitle or a no-game message depending on whether the summary is null, and forwards the summary
 * to the nested binding. Setters mark bits in mDirtyFlags and request a rebind; executeBindings
 * applies the affected groups and then runs the nested binding's own pending work. Invalidation,
 * pending checks and the lifecycle owner are all passed on to the nested binding so both levels
 * stay in step.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.replays.GameSummary;

public class ReplaysSummaryLatestGameByModeSummaryIncludeBindingImpl extends ReplaysSummaryLatestGameByModeSummaryIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that layout slot 0 contains the included summary layout, whose binding is
        // stored at slot 4 of the 5-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"replays_summary_game_summary_include"},
            new int[] {4},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_game_summary_include});
        sViewsWithIds = null;
    }

    public ReplaysSummaryLatestGameByModeSummaryIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 5 slots, creating the nested binding for slot 4 while mapping the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReplaysSummaryLatestGameByModeSummaryIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the nested binding, registered as field 0, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryGameSummaryIncludeBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.latestGameSubtitle.setTag(null);
        // Registers the nested binding as a child so its state is tracked with this one.
        setContainedBinding(this.latestGameSummaryInclude);
        this.noGameMessage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xa and 0xc; the nested binding is invalidated too so a
                // full refresh covers both levels.
                mDirtyFlags = 0x8L;
        }
        latestGameSummaryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The section still counts as pending while the nested binding has unapplied changes, even
        // if this binding's own mask is clear.
        if (latestGameSummaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches numeric ids 6 and 12 to the typed setters; other ids return false, and a
        // wrong value type throws ClassCastException.
        if (6 == variableId) {
            setLatestGameSummary((GameSummary) variable);
        }
        else if (12 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLatestGameSummary(@Nullable GameSummary LatestGameSummary) {
        this.mLatestGameSummary = LatestGameSummary;
        synchronized(this) {
            // Bit 0x2 reruns the visibility and forwarding group only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 reruns only the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any lifecycle-aware inputs it
        // observes follow this section's lifecycle.
        latestGameSummaryInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLatestGameSummaryInclude((belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryGameSummaryIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLatestGameSummaryInclude(belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryGameSummaryIncludeBinding LatestGameSummaryInclude, int fieldId) {
        // Field id 0 stands for a change to the whole nested binding; it is recorded as bit 0x1
        // and reported as handled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.replays.GameSummary latestGameSummary = mLatestGameSummary;
        java.lang.String title = mTitle;
        boolean hasLatestGameSummary = false;
        boolean noLatestGameSummary = false;
        int latestGameVisibility = 0;
        int noGameMessageVisibility = 0;
        // 0xa means the summary changed or everything is dirty; for example a null summary gives
        // subtitle and nested summary GONE with the message VISIBLE, and a non-null one the
        // reverse.
        if ((dirtyFlags & 0xaL) != 0) {


            // read latestGameSummary != null
            hasLatestGameSummary = (latestGameSummary) != (null);
            // read latestGameSummary == null
            noLatestGameSummary = (latestGameSummary) == (null);


            if((dirtyFlags & 0xaL) != 0) {
                if(hasLatestGameSummary) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(noLatestGameSummary) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read latestGameSummary != null ? View.VISIBLE : View.GONE
            latestGameVisibility = ((hasLatestGameSummary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read latestGameSummary == null ? View.VISIBLE : View.GONE
            noGameMessageVisibility = ((noLatestGameSummary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.latestGameSubtitle.setVisibility(latestGameVisibility);
            this.latestGameSummaryInclude.getRoot().setVisibility(latestGameVisibility);
            // The summary is forwarded even when null, in which case the nested views get their
            // empty defaults while hidden.
            this.latestGameSummaryInclude.setGameSummary(latestGameSummary);
            this.noGameMessage.setVisibility(noGameMessageVisibility);
        }
        // 0xc means the title changed or everything is dirty.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        // Runs after the summary was forwarded, so the nested views reflect it in this same pass
        // rather than a later frame.
        executeBindingsOn(latestGameSummaryInclude);
    }

    // pending changes: 0x1 latestGameSummaryInclude, 0x2 latestGameSummary, 0x4 title, 0x8 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
