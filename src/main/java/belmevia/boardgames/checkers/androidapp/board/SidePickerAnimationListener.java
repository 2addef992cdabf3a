/*
 * Frame listener whose target is typed as Object so that one class covers two component classes.
 * Kinds 0 and 1 treat the target as an active-player indicator component for activation and
 * deactivation updates; other kinds treat it as a background-tab component for move updates.
 */
package belmevia.boardgames.checkers.androidapp.board;

import android.animation.ValueAnimator;

public final class SidePickerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public SidePickerAnimationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast runs on every frame, so a target of the wrong class throws ClassCastException
        // from inside the animator's update.
        switch (kind) {
            case 0: {
                SidePickerView$activePlayerIndicatorComponent$1$activationAnimator$2.onActivationUpdate((SidePickerView$activePlayerIndicatorComponent$1) target, animator);
                return;
            }

            case 1: {
                SidePickerView$activePlayerIndicatorComponent$1$deactivationAnimator$2.onDeactivationUpdate((SidePickerView$activePlayerIndicatorComponent$1) target, animator);
                return;
            }

            default: {
                SidePickerView$backgroundTabComponent$1$moveAnimator$2.onMoveUpdate((SidePickerView$backgroundTabComponent$1) target, animator);
                return;
            }
        }
    }
}
