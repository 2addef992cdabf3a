/*
 * Runnable holding only a SidePickerView and making one of three static calls on it. Kind 0
 * dispatches the side to the player-name component, kind 1 to the player-ranking component, and
 * any other kind calls invalidateSidePicker on the remaining-duration component.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class SidePickerViewRunnable implements Runnable {
    public final int kind;
    public final SidePickerView view;

    public SidePickerViewRunnable(SidePickerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SidePickerView$playerNameComponent$1.dispatchSetSide(view);
                return;
            }

            case 1: {
                SidePickerView$playerRankingComponent$1.dispatchSetSide(view);
                return;
            }

            default: {
                SidePickerView$remainingDurationComponent$1.invalidateSidePicker(view);
                return;
            }
        }
    }
}
