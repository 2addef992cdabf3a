/*
 * Animation update listener that forwards each ValueAnimator frame, together with the held
 * component and SidePickerView, to one of two static handlers fixed by kind at construction.
 */
package belmevia.boardgames.checkers.androidapp.board;

import android.animation.ValueAnimator;

public final class BackgroundTabAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SidePickerView$backgroundTabComponent$1 component;
    public final SidePickerView view;

    public BackgroundTabAnimationListener(SidePickerView$backgroundTabComponent$1 component, SidePickerView view, int kind) {
        this.kind = kind;
        this.component = component;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Kind 0 selects onBounceUpdate; every other value, not just 1, selects
        // onColorChangeUpdate.
        if (kind != 0) {
            SidePickerView$backgroundTabComponent$1$colorChangeAnimator$2.onColorChangeUpdate(component, view, animator);
            return;
        }

        SidePickerView$backgroundTabComponent$1$bounceAnimator$2.onBounceUpdate(component, view, animator);
    }
}
