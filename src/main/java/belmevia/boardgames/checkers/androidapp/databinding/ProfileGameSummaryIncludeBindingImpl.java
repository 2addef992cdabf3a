/*
 * Binds one GameSummary to the game summary row: the date, game type name, outcome style and
 * variant icon background each go through a binding adapter. With zero observed local fields, only
 * setGameSummary (flag 0x1) or invalidateAll (flag 0x2) can mark it dirty. executeBindings reads
 * the summary's three values once and applies all four adapters whenever either flag is set.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileGameSummaryIncludeBindingImpl extends ProfileGameSummaryIncludeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The texts container has an id but no expression, so it is listed here to get slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.texts, 5);
    }

    public ProfileGameSummaryIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, one per view in the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileGameSummaryIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so the row updates only when a new summary is
        // set or all is invalidated.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.datetime.setTag(null);
        this.menCount.setTag(null);
        this.outcome.setTag(null);
        this.rootLayout.setTag(null);
        this.variantIcon.setTag("true");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and is enough to pass the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5 is accepted; any other id is ignored and reported as false.
        if (5 == variableId) {
            setGameSummary((belmevia.boardgames.checkers.androidapp.profile.GameSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameSummary(@Nullable belmevia.boardgames.checkers.androidapp.profile.GameSummary GameSummary) {
        this.mGameSummary = GameSummary;
        synchronized(this) {
            // 0x1 records a new summary; the views change on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.profile.GameSummary gameSummary = mGameSummary;
        belmevia.boardgames.checkers.androidapp.playing.RoundEndOutcome gameSummaryRoundEndOutcome = null;
        kotlinx.datetime.Instant gameSummaryEndDate = null;
        belmevia.boardgames.checkers.model.GameType gameSummaryGameType = null;

        // 0x3 is 0x1|0x2; for example invalidateAll leaves 0x2, and 0x2 & 0x3 is non-zero, so all
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null summary leaves all three values null, and the adapters below still run
                // with null, so they must accept it.
                if (gameSummary != null) {
                    // read gameSummary.roundEndOutcome
                    gameSummaryRoundEndOutcome = gameSummary.getRoundEndOutcome();
                    // read gameSummary.endDate
                    gameSummaryEndDate = gameSummary.getEndDate();
                    // read gameSummary.gameType
                    gameSummaryGameType = gameSummary.getGameType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // menCount receives the game type name, and variantIcon's background comes from the
            // same game type.
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setFormattedDatetime(this.datetime, gameSummaryEndDate);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setGameTypeName(this.menCount, gameSummaryGameType);
            belmevia.boardgames.checkers.androidapp.profile.BindingAdaptersKt.setGameSummaryOutcomeStyle(this.outcome, gameSummaryRoundEndOutcome);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setGameTypeRoundedBackground(this.variantIcon, gameSummaryGameType);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
