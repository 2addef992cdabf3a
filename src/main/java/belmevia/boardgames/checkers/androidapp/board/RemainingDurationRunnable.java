/*
 * Runnable that, when run, calls applySide for kind 0 or finishHide for any other kind on the held
 * remaining-duration component and SidePickerView.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class RemainingDurationRunnable implements Runnable {
    public final int kind;
    public final SidePickerView$remainingDurationComponent$1 component;
    public final SidePickerView view;

    public RemainingDurationRunnable(SidePickerView$remainingDurationComponent$1 component, SidePickerView view, int kind) {
        this.kind = kind;
        this.component = component;
        this.view = view;
    }

    @Override
    public final void run() {
        // Both actions take the view as well as the component; the steps that need only the
        // component are in RemainingDurationTaskRunnable.
        if (kind != 0) {
            SidePickerView$remainingDurationComponent$1.finishHide(component, view);
            return;
        }

        SidePickerView$remainingDurationComponent$1.applySide(component, view);
    }
}
