/*
 * Routes clicks from the summary views to one of nine static SummaryViewsAdapter handlers, chosen
 * by the action code fixed at construction; the adapter is passed along with the clicked view.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.view.View;

public final class SummaryViewsClickListener implements View.OnClickListener {
    public final int action;
    public final SummaryViewsAdapter adapter;

    /**
     * The id is stored as action with no range check, and it alone decides the handler at click
     * time.
     */
    public SummaryViewsClickListener(SummaryViewsAdapter adapter, int id) {
        this.action = id;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Codes come in watch and show-result pairs: 0-1 private, 2-3 public, 4-5 AI and 6-7 duel,
        // so code 5 calls onAiShowResultClick.
        switch (this.action) {
            case 0:
                SummaryViewsAdapter.onPrivateWatchClick(
                        this.adapter, view
                );
                return;
            case 1:
                SummaryViewsAdapter.onPrivateShowResultClick(
                        this.adapter, view
                );
                return;
            case 2:
                SummaryViewsAdapter.onPublicWatchClick(
                        this.adapter, view
                );
                return;
            case 3:
                SummaryViewsAdapter.onPublicShowResultClick(
                        this.adapter, view
                );
                return;
            case 4:
                SummaryViewsAdapter.onAiWatchClick(
                        this.adapter, view
                );
                return;
            case 5:
                SummaryViewsAdapter.onAiShowResultClick(
                        this.adapter, view
                );
                return;
            case 6:
                SummaryViewsAdapter.onDuelWatchClick(
                        this.adapter, view
                );
                return;
            case 7:
                SummaryViewsAdapter.onDuelShowResultClick(
                        this.adapter, view
                );
                return;
            // Anything outside 0-7, negative codes included, falls through to the library reload.
            default:
                SummaryViewsAdapter.onLibraryReloadClick(
                        this.adapter, view
                );
                return;
        }
    }
}
