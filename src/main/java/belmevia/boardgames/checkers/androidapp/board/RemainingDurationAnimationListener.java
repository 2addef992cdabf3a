/*
 * Frame listener for the remaining-duration component of a SidePickerView. It routes each
 * ValueAnimator update by kind to one of four static handlers spread over three holder classes:
 * colorAnimator, counterFadeInAnimator and drawableFadeInAnimator.
 */
package belmevia.boardgames.checkers.androidapp.board;

import android.animation.ValueAnimator;

public final class RemainingDurationAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SidePickerView$remainingDurationComponent$1 component;
    public final SidePickerView view;

    public RemainingDurationAnimationListener(SidePickerView$remainingDurationComponent$1 component, SidePickerView view, int kind) {
        this.kind = kind;
        this.component = component;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Kind 2 and default both go to drawableFadeInAnimator, one updating the timer bounds and
        // the other its alpha. Default also catches any kind above 3 or below 0, so a stray value
        // updates alpha instead of failing.
        switch (kind) {
            case 0: {
                SidePickerView$remainingDurationComponent$1$colorAnimator$2.dispatchColorUpdate(component, view, animator);
                return;
            }

            case 1: {
                SidePickerView$remainingDurationComponent$1$counterFadeInAnimator$2.updateTextAlpha(component, view, animator);
                return;
            }

            case 2: {
                SidePickerView$remainingDurationComponent$1$drawableFadeInAnimator$2.updateTimerBounds(component, view, animator);
                return;
            }

            default: {
                SidePickerView$remainingDurationComponent$1$drawableFadeInAnimator$2.updateTimerAlpha(component, view, animator);
                return;
            }
        }
    }
}
