/*
 * Mapping function bound to a BaseViewModel that turns an input into a result through one of six
 * static resolvers picked by kind. Kinds 0 and 2 map a Boolean to the top or bottom side, and the
 * other kinds map a Side to a men or kings drawable.
 */
package belmevia.boardgames.checkers.androidapp.board;

import androidx.arch.core.util.Function;

import app.game.board.Side;

public final class ViewModelFunction implements Function {
    public final int kind;
    public final BaseViewModel model;

    public ViewModelFunction(BaseViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object apply(Object input) {
        // Kind 5 and every value outside 0 to 4 reach resolveTopMenDrawable. The input is cast to
        // Boolean or Side according to kind, so an input of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                return BaseViewModel.resolveTopSide(model, (Boolean) input);
            }

            case 1: {
                return BaseViewModel.resolveTopKingsDrawable(model, (Side) input);
            }

            case 2: {
                return BaseViewModel.resolveBottomSide(model, (Boolean) input);
            }

            case 3: {
                return BaseViewModel.resolveBottomMenDrawable(model, (Side) input);
            }

            case 4: {
                return BaseViewModel.resolveBottomKingsDrawable(model, (Side) input);
            }

            default: {
                return BaseViewModel.resolveTopMenDrawable(model, (Side) input);
            }
        }
    }
}
