/*
 * Binds four values (played games, won games, a title and the latest game summary) onto a
 * LinearLayout. That layout holds a title, a subtitle, a won-games message, a no-game message and
 * a nested game-summary include. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Whether the latest summary is null decides which views are
 * visible. The nested include binding receives the same lifecycle owner and full invalidation, and
 * its pending work counts as this binding's pending work.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.profile.GameSummary;

public class ProfileGamesByModeSummaryIncludeBindingImpl extends ProfileGamesByModeSummaryIncludeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 0, the root layout, contains the profile_game_summary_include
        // layout, whose binding is placed in slot 5, which is why the private constructor casts
        // bindings[5] to ProfileGameSummaryIncludeBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"profile_game_summary_include"},
                new int[] {5},
                new int[] {belmevia.boardgames.checkers.androidapp.R.layout.profile_game_summary_include});
        sViewsWithIds = null;
    }

    public ProfileGamesByModeSummaryIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-entry array; the indices it uses are the
        // ones the private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileGamesByModeSummaryIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, which onFieldChange handles as
        // case 0 for the nested include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (belmevia.boardgames.checkers.androidapp.databinding.ProfileGameSummaryIncludeBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate views while mapping are cleared once each view is held in a
        // field.
        this.latestGameSubtitle.setTag(null);
        // Ties the nested include binding to this one so its changes reach onFieldChange under
        // local field 0.
        setContainedBinding(this.latestGameSummaryInclude);
        this.noGameMessage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.wonGamesMessage.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x32, 0x24 and 0x28), so
                // this single bit makes the next pass recompute and apply every expression.
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated too, so the executeBindingsOn call at the end of
        // executeBindings redraws it fully.
        latestGameSummaryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit set or if the nested include
            // has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (latestGameSummaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 9, 6, 12 and 15 are the same ids the setters pass to notifyPropertyChanged; any
        // other id leaves everything unchanged and returns false, and a value of the wrong type
        // fails at the cast.
        if (9 == variableId) {
            setPlayedGames((Integer) variable);
        }
        else if (6 == variableId) {
            setLatestGameSummary((GameSummary) variable);
        }
        else if (12 == variableId) {
            setTitle((String) variable);
        }
        else if (15 == variableId) {
            setWonGames((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayedGames(@Nullable Integer PlayedGames) {
        this.mPlayedGames = PlayedGames;
        synchronized(this) {
            // Bit 0x2 only falls under mask 0x32, so a new played count reformats the won-games
            // message and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLatestGameSummary(@Nullable GameSummary LatestGameSummary) {
        this.mLatestGameSummary = LatestGameSummary;
        synchronized(this) {
            // Bit 0x4 falls under mask 0x24, which recomputes every visibility and pushes the
            // summary into the nested binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 falls under mask 0x28 and only updates the title text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setWonGames(@Nullable Integer WonGames) {
        this.mWonGames = WonGames;
        synchronized(this) {
            // Bit 0x10 shares mask 0x32 with played games, because both numbers feed the same
            // message string.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        latestGameSummaryInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLatestGameSummaryInclude((belmevia.boardgames.checkers.androidapp.databinding.ProfileGameSummaryIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLatestGameSummaryInclude(belmevia.boardgames.checkers.androidapp.databinding.ProfileGameSummaryIncludeBinding LatestGameSummaryInclude, int fieldId) {
        // Only field id 0 from the nested binding is treated as a change; it sets bit 0x1 and
        // reports the change as handled.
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer playedGames = mPlayedGames;
        belmevia.boardgames.checkers.androidapp.profile.GameSummary latestGameSummary = mLatestGameSummary;
        java.lang.String title = mTitle;
        java.lang.Integer wonGames = mWonGames;
        int latestGameSummaryIncludeLatestGameSummaryInclude = 0;
        boolean latestGameSummaryNotNull = false;
        String wonGamesMessage1 = null;
        int latestGameSummaryIncludeLatestGameSummaryIncludeVISIBLEWonGamesMessage = 0;
        int latestGameSummaryNullInt = 0;
        boolean latestGameSummaryNull = false;

        // Both counts go into the format string with won games first; for example, won 3 and
        // played 10 are passed as the arguments 3 and 10, in that order.
        if ((dirtyFlags & 0x32L) != 0) {
                // read wonGames and playedGames
                wonGamesMessage1 = wonGamesMessage.getResources().getString(R.string.profile_won_games_message, wonGames, playedGames);
        }
        // Mask 0x24 covers a changed summary or a full invalidation; the null check is computed
        // once and feeds all three visibility values below.
        if ((dirtyFlags & 0x24L) != 0) {

                // read latestGameSummary != null
                latestGameSummaryNotNull = (latestGameSummary) != (null);
                // read !(latestGameSummary != null)
                latestGameSummaryNull = !latestGameSummaryNotNull;
            if((dirtyFlags & 0x24L) != 0) {
                if(latestGameSummaryNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(latestGameSummaryNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read latestGameSummary != null ? VISIBLE : GONE
                latestGameSummaryIncludeLatestGameSummaryInclude = (latestGameSummaryNotNull) ? (View.VISIBLE) : (View.GONE);
                // read !(latestGameSummary != null) ? GONE : VISIBLE
                latestGameSummaryIncludeLatestGameSummaryIncludeVISIBLEWonGamesMessage = ((latestGameSummaryNull)) ? (View.GONE) : (View.VISIBLE);
                // read latestGameSummary == null ? VISIBLE : GONE
                latestGameSummaryNullInt = ((latestGameSummary) == (null)) ? (View.VISIBLE) : (View.GONE);
        }
        // With a null summary, the subtitle and the nested include are GONE, the no-game message
        // is VISIBLE and the won-games message is GONE; a non-null summary flips all four.
        if ((dirtyFlags & 0x24L) != 0) {
            this.latestGameSubtitle.setVisibility(latestGameSummaryIncludeLatestGameSummaryInclude);
            this.latestGameSummaryInclude.getRoot().setVisibility(latestGameSummaryIncludeLatestGameSummaryInclude);
            // The summary is handed to the nested binding even when it is null, so the nested
            // views are cleared rather than left showing an older game.
            this.latestGameSummaryInclude.setGameSummary(latestGameSummary);
            this.noGameMessage.setVisibility(latestGameSummaryNullInt);
            this.wonGamesMessage.setVisibility(latestGameSummaryIncludeLatestGameSummaryIncludeVISIBLEWonGamesMessage);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wonGamesMessage, wonGamesMessage1);
        }
        // The nested binding is executed last, after it has been given the new summary, so it
        // draws that value in this same pass.
        executeBindingsOn(latestGameSummaryInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): latestGameSummaryInclude
        flag 1 (0x2L): playedGames
        flag 2 (0x4L): latestGameSummary
        flag 3 (0x8L): title
        flag 4 (0x10L): wonGames
        flag 5 (0x20L): null
        flag 6 (0x40L): latestGameSummary != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): latestGameSummary != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): latestGameSummary == null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): latestGameSummary == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
