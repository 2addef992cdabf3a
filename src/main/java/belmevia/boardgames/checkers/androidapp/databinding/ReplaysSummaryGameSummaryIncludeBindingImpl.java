/*
 * Fills the replay summary views from a game summary: player names from the game header, one of
 * three date views, the game type name and icon, the file name, and a winner highlight once the
 * result may be shown. Setters store an input, set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears that mask under the lock and recomputes only the view
 * groups whose bits are set. Within executeBindings, extra local bits record which branch each
 * boolean took, and later steps test those bits to decide whether a dependent value is computed at
 * all.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgn.Game;
import pgn.GameResult;
import pgn.Header;

import java.io.File;

import kotlinx.datetime.Instant;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.replays.GameSummary;
import belmevia.boardgames.checkers.model.GameType;

public class ReplaysSummaryGameSummaryIncludeBindingImpl extends ReplaysSummaryGameSummaryIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expression are stored at the given slot of the 16-entry
        // bindings array; the remaining slots 0 to 8 hold the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data, 9);
        sViewsWithIds.put(R.id.texts, 10);
        sViewsWithIds.put(R.id.versus, 11);
        sViewsWithIds.put(R.id.metadata, 12);
        sViewsWithIds.put(R.id.buttons, 13);
        sViewsWithIds.put(R.id.show_result_button, 14);
        sViewsWithIds.put(R.id.watch_button, 15);
    }

    public ReplaysSummaryGameSummaryIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 16 view slots from the inflated tree before delegating, so the private
        // constructor can cast them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReplaysSummaryGameSummaryIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, hence the count 0; the cast order must match the base
        // constructor, e.g. slot 13 goes to buttons and slot 0 to rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[15]
            );
        this.datetime.setTag(null);
        this.fallbackDate.setTag(null);
        this.filename.setTag(null);
        this.gameType.setTag(null);
        this.player1Name.setTag(null);
        this.player2Name.setTag(null);
        this.rawDate.setTag(null);
        this.rootLayout.setTag(null);
        this.variantIcon.setTag("true");
        // Stores this binding on the root view so a later bind on the same view finds it instead
        // of building another.
        setRootTag(root);
        // Forces a first full pass so every view is filled even if no input is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks 0x5 and 0x6 tested by executeBindings, so a full
                // invalidation recomputes every view group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter called during binding, means views are
            // out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Numeric variable ids are dispatched to the typed setters; an unknown id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException from the
        // cast.
        if (5 == variableId) {
            setGameSummary((GameSummary) variable);
        }
        else if (10 == variableId) {
            setShowFilename((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameSummary(@Nullable GameSummary GameSummary) {
        this.mGameSummary = GameSummary;
        synchronized(this) {
            // Bit 0x1 selects only the summary-dependent groups (mask 0x5), leaving the file name
            // visibility untouched.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that property 5 changed before the rebind
        // is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setShowFilename(@Nullable Boolean ShowFilename) {
        this.mShowFilename = ShowFilename;
        synchronized(this) {
            // Bit 0x2 selects only the file name visibility group (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter that runs while views
            // are being updated leaves its bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.replays.GameSummary gameSummary = mGameSummary;
        Boolean showFilename = mShowFilename;
        boolean preciseDateTime = false;
        Game game = null;
        Instant endDate = null;
        GameType gameType = null;
        boolean resultShown = false;
        File file = null;
        boolean notPreciseDateTime = false;
        int datetimeVisibility = 0;
        Header header = null;
        String gameSummaryFileName = null;
        String header_black = null;
        String header_date = null;
        String header_white = null;
        boolean showFilenameValue = false;
        int filenameVisibility = 0;
        boolean blackVictoryShown = false;
        boolean whiteVictoryShown = false;
        boolean endDateKnown = false;
        boolean endDateMissing = false;
        int rawDateVisibility = 0;
        int fallbackDateVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null summary every read keeps its default: preciseDateTime and
                // resultShown stay false and endDate, game and file stay null, so names and file
                // name are null, no winner is marked, and the raw date view is shown with null
                // text.
                if (gameSummary != null) {
                    // read game_summary.preciseDateTime
                    preciseDateTime = gameSummary.getPreciseDateTime();
                    // read game_summary.game
                    game = gameSummary.getGame();
                    // read game_summary.endDate
                    endDate = gameSummary.getEndDate();
                    // read game_summary.gameType
                    gameType = gameSummary.getGameType();
                    // read game_summary.resultShown
                    resultShown = gameSummary.getResultShown();
                    // read game_summary.file
                    file = gameSummary.getFile();
                }


                if((dirtyFlags & 0x5L) != 0) {
                    // Bits 0x100 and 0x80 only record the branch taken; they live in the local
                    // mask and are never written back to mDirtyFlags.
                    if(preciseDateTime) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // Bits 0x10 and 0x40 unlock the winner checks below; when the result is
                    // hidden, 0x8 and 0x20 are set instead and neither winner flag can become
                    // true.
                    if(resultShown) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read !preciseDateTime
                    notPreciseDateTime = !preciseDateTime;
                // read preciseDateTime ? View.VISIBLE : View.GONE
                datetimeVisibility = ((preciseDateTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if((dirtyFlags & 0x5L) != 0) {
                    // Bits 0x400 and 0x40000 gate the endDate null checks below, so the fallback
                    // and raw date views can only appear when no precise date is shown.
                    if(notPreciseDateTime) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                // Each step of the game, header and file chain is skipped on null, leaving the
                // texts it would feed as null.
                if (game != null) {
                    // read game.header
                    header = game.header;
                }


                if (file != null) {
                    // read game_summary.file.name
                    gameSummaryFileName = file.getName();
                }
                if (header != null) {
                    // read game.header.black
                    header_black = header.black;
                    // read game.header.date
                    header_date = header.date;
                    // read game.header.white
                    header_white = header.white;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(showFilename)
                showFilenameValue = ViewDataBinding.safeUnbox(showFilename);


                if((dirtyFlags & 0x6L) != 0) {
                    if(showFilenameValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read safeUnbox(showFilename) ? View.VISIBLE : View.GONE
                filenameVisibility = ((showFilenameValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x50 is set only when resultShown was true; for example with resultShown true and
        // header.result BlackVictory, blackVictoryShown is true and whiteVictoryShown false.
        if ((dirtyFlags & 0x50L) != 0) {
                GameResult header_result = null;
                if (header != null) {
                    // read game.header.result
                    header_result = header.result;
                }
                blackVictoryShown = ((dirtyFlags & 0x40L) != 0) && header_result == GameResult.BlackVictory;
                whiteVictoryShown = ((dirtyFlags & 0x10L) != 0) && header_result == GameResult.WhiteVictory;
        }
        // Date cases traced: preciseDateTime true shows only datetime; false with endDate null
        // shows only rawDate; false with endDate set shows only fallbackDate, so exactly one date
        // view is visible.
        endDateKnown = ((dirtyFlags & 0x40000L) != 0) && endDate != null;
        endDateMissing = ((dirtyFlags & 0x400L) != 0) && endDate == null;
        if ((dirtyFlags & 0x5L) != 0) {
                // winners only count once the result is shown, the fallback dates only without a precise date
                blackVictoryShown = resultShown ? blackVictoryShown : false;
                whiteVictoryShown = resultShown ? whiteVictoryShown : false;
                endDateMissing = notPreciseDateTime ? endDateMissing : false;
                endDateKnown = notPreciseDateTime ? endDateKnown : false;

                if((dirtyFlags & 0x5L) != 0) {
                    if(endDateMissing) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(endDateKnown) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                rawDateVisibility = ((endDateMissing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                fallbackDateVisibility = ((endDateKnown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All summary-derived views are written together, including null values when the summary,
        // game or file is missing.
        if ((dirtyFlags & 0x5L) != 0) {
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setFormattedDatetime(this.datetime, endDate);
            this.datetime.setVisibility(datetimeVisibility);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setFormattedDate(this.fallbackDate, endDate);
            this.fallbackDate.setVisibility(fallbackDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filename, gameSummaryFileName);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setGameTypeName(this.gameType, gameType);
            // player1Name always carries the header's black player and player2Name the white
            // player, each paired with the winner flag for that colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.player1Name, header_black);
            belmevia.boardgames.checkers.androidapp.replays.BindingAdaptersKt.showWinner(this.player1Name, blackVictoryShown, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.player2Name, header_white);
            belmevia.boardgames.checkers.androidapp.replays.BindingAdaptersKt.showWinner(this.player2Name, whiteVictoryShown, -1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rawDate, header_date);
            this.rawDate.setVisibility(rawDateVisibility);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setGameTypeRoundedBackground(this.variantIcon, gameType);
        }
        // Only visibility depends on the flag; the file name text itself is refreshed with the
        // summary group above.
        if ((dirtyFlags & 0x6L) != 0) {
            this.filename.setVisibility(filenameVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    // pending changes: 0x1 gameSummary, 0x2 showFilename, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
