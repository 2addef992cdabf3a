/*
 * Observer that forwards every changed value, together with a Kotlin Function1 callback, to one of
 * twenty static dispatch methods on BaseViewModel picked by kind. One observer class therefore
 * serves many sources. For the avatar, active-side, men-count and kings-count groups, one kind
 * handles the Side source, and a partner kind handles the second source (Actors or States) of the
 * same group. The observer keeps no state of its own and passes the value on unchanged.
 */
package belmevia.boardgames.checkers.androidapp.board;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ModelChangeObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ModelChangeObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object object) {
        // Kinds are not grouped by position. Top kinds are 0, 1, 8 and 13 upward; bottom kinds are
        // 2 to 7 and 9 to 12. For example, a value arriving with kind 12 goes to
        // dispatchBottomPlayerAvatarActors, while kind 1 sends it to
        // dispatchTopPlayerAvatarActors.
        switch (kind) {
            case 0: {
                BaseViewModel.dispatchTopPlayerAvatarSide(object, callback);
                break;
            }

            case 1: {
                BaseViewModel.dispatchTopPlayerAvatarActors(object, callback);
                break;
            }

            case 2: {
                BaseViewModel.dispatchBottomPlayerSide(object, callback);
                break;
            }

            case 3: {
                BaseViewModel.dispatchBottomPlayerParticipation(object, callback);
                break;
            }

            case 4: {
                BaseViewModel.dispatchBottomSideActiveSide(object, callback);
                break;
            }

            case 5: {
                BaseViewModel.dispatchBottomSideActiveStates(object, callback);
                break;
            }

            case 6: {
                BaseViewModel.dispatchBottomMenCountSide(object, callback);
                break;
            }

            case 7: {
                BaseViewModel.dispatchBottomMenCountStates(object, callback);
                break;
            }

            case 8: {
                BaseViewModel.dispatchTopPlayerSide(object, callback);
                break;
            }

            case 9: {
                BaseViewModel.dispatchBottomKingsCountSide(object, callback);
                break;
            }

            case 10: {
                BaseViewModel.dispatchBottomKingsCountStates(object, callback);
                break;
            }

            case 11: {
                BaseViewModel.dispatchBottomPlayerAvatarSide(object, callback);
                break;
            }

            case 12: {
                BaseViewModel.dispatchBottomPlayerAvatarActors(object, callback);
                break;
            }

            case 13: {
                BaseViewModel.dispatchTopPlayerParticipation(object, callback);
                break;
            }

            case 14: {
                BaseViewModel.dispatchTopSideActiveSide(object, callback);
                break;
            }

            case 15: {
                BaseViewModel.dispatchTopSideActiveStates(object, callback);
                break;
            }

            case 16: {
                BaseViewModel.dispatchTopMenCountSide(object, callback);
                break;
            }

            case 17: {
                BaseViewModel.dispatchTopMenCountStates(object, callback);
                break;
            }

            case 18: {
                BaseViewModel.dispatchTopKingsCountSide(object, callback);
                break;
            }

            // Default catches 19 and every value outside 0 to 18, negatives included, so an
            // out-of-range kind silently behaves as dispatchTopKingsCountStates.
            default: {
                BaseViewModel.dispatchTopKingsCountStates(object, callback);
                break;
            }
        }
    }
}
