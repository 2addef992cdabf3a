/*
 * Runnable that runs one static task on a single target. Kind 0 applies a bounce on a
 * background-tab component, kind 1 starts a hint-text fade-in, and any other kind dispatches a
 * player ranking.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class ComponentTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ComponentTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast to the class tied to its kind, so it must match that kind or run
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                SidePickerView$backgroundTabComponent$1.applyBounce((SidePickerView$backgroundTabComponent$1) target);
                return;
            }

            case 1: {
                SidePickerView$hintTextComponent$1.startFadeIn((SidePickerView$hintTextComponent$1) target);
                return;
            }

            default: {
                SidePickerView$playerRankingComponent$1.dispatchSetRanking((SidePickerView$playerRankingComponent$1) target);
                return;
            }
        }
    }
}
