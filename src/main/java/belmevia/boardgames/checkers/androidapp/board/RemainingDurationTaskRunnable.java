/*
 * Runnable that runs one component-only step of the remaining-duration component when posted:
 * finishShow, finishDeactivation, startActivation or restartCounterFade for kind 0, 1, 2 or any
 * other value.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class RemainingDurationTaskRunnable implements Runnable {
    public final int kind;
    public final SidePickerView$remainingDurationComponent$1 component;

    public RemainingDurationTaskRunnable(SidePickerView$remainingDurationComponent$1 component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final void run() {
        // Each case calls a static method with the component as its only argument; any kind above
        // 2, or a negative one, lands on restartCounterFade.
        switch (kind) {
            case 0: {
                SidePickerView$remainingDurationComponent$1.finishShow(component);
                return;
            }

            case 1: {
                SidePickerView$remainingDurationComponent$1.finishDeactivation(component);
                return;
            }

            case 2: {
                SidePickerView$remainingDurationComponent$1.startActivation(component);
                return;
            }

            default: {
                SidePickerView$remainingDurationComponent$1.restartCounterFade(component);
                return;
            }
        }
    }
}
