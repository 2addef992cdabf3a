/*
 * Frame listener that forwards each ValueAnimator update, with the held avatar component and
 * SidePickerView, to a static handler. Kind 0 selects updateAvatarScale and any other kind selects
 * updateAvatarAlpha.
 */
package belmevia.boardgames.checkers.androidapp.board;

import android.animation.ValueAnimator;

public final class PlayerAvatarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SidePickerView$playerAvatarComponent$1 component;
    public final SidePickerView view;

    public PlayerAvatarAnimationListener(SidePickerView$playerAvatarComponent$1 component, SidePickerView view, int kind) {
        this.kind = kind;
        this.component = component;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // One instance drives only one property, so scale and alpha each need their own instance
        // with its own kind.
        if (kind != 0) {
            SidePickerView$playerAvatarComponent$1$animator$2.updateAvatarAlpha(component, view, animator);
            return;
        }

        SidePickerView$playerAvatarComponent$1$animator$2.updateAvatarScale(component, view, animator);
    }
}
