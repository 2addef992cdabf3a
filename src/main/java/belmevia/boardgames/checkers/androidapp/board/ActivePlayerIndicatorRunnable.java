/*
 * Runnable that defers one of two actions on the SidePickerView$activePlayerIndicatorComponent$1
 * it holds: kind 0 runs runExpand and any other kind runs runCollapse, so one class serves both
 * scheduled tasks.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class ActivePlayerIndicatorRunnable implements Runnable {
    public final int kind;
    public final SidePickerView$activePlayerIndicatorComponent$1 component;

    public ActivePlayerIndicatorRunnable(SidePickerView$activePlayerIndicatorComponent$1 component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            SidePickerView$activePlayerIndicatorComponent$1.runCollapse(component);
            return;
        }

        SidePickerView$activePlayerIndicatorComponent$1.runExpand(component);
    }
}
