/*
 * Forwards button clicks on the replay viewing screen to static ViewingFragment handlers, with the
 * action code choosing the handler: 0 for game info, 1 for quit after the game and 2 for back.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.view.View;

public final class ViewingFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ViewingFragment fragment;

    /**
     * Nothing validates id, so an unexpected code lands on the hints handler.
     */
    public ViewingFragmentClickListener(ViewingFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ViewingFragment.onGameInfoButtonClick(
                        this.fragment, view
                );
                return;
            case 1:
                ViewingFragment.onQuitAfterGameClicked(
                        this.fragment, view
                );
                return;
            case 2:
                ViewingFragment.onBackButtonClicked(
                        this.fragment, view
                );
                return;
            // Every code other than 0-2, for example 3, shows hints.
            default:
                ViewingFragment.onShowHintsClicked(
                        this.fragment, view
                );
        }
    }
}
