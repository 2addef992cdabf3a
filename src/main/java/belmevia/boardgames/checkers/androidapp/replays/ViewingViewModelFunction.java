/*
 * Mapping function for ViewingViewModel whose input type depends on the action code: code 0 turns
 * an Integer into the progress-percent value, and any other code turns a RoundEnded into the
 * after-game summary title.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import androidx.arch.core.util.Function;

import evaluation.RoundEnded;

public final class ViewingViewModelFunction implements Function {
    public final int action;
    public final ViewingViewModel model;

    public ViewingViewModelFunction(ViewingViewModel model, int id) {
        this.action = id;
        this.model = model;
    }

    @Override
    public final Object apply(Object object) {
        switch (action) {
            // The cast fails with ClassCastException if the input does not match the type this
            // code expects.
            case 0:
                return ViewingViewModel.mapProgressPercent(
                        this.model, (Integer) object
                );
            default:
                return ViewingViewModel.mapAfterGameSummaryTitle(
                        this.model, (RoundEnded) object
                );
        }
    }
}
