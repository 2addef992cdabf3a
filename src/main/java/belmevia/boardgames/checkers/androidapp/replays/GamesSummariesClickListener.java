/*
 * Click listener for one game-summary row: it keeps the adapter and that row's summary and
 * forwards the click to a static adapter handler chosen by action.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.view.View;

public final class GamesSummariesClickListener implements View.OnClickListener {
    public final int action;
    public final GamesSummariesListAdapter adapter;
    public final GameSummary summary;

    public GamesSummariesClickListener(GamesSummariesListAdapter adapter, GameSummary summary, int id) {
        this.action = id;
        this.adapter = adapter;
        this.summary = summary;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 shows the result; every other value, not just 1, opens the replay through
        // onWatchClick.
        switch (this.action) {
            case 0:
                GamesSummariesListAdapter.onShowResultClick(
                        this.adapter, this.summary, view
                );
                return;
            default:
                GamesSummariesListAdapter.onWatchClick(
                        this.adapter, this.summary, view
                );
                return;
        }
    }
}
