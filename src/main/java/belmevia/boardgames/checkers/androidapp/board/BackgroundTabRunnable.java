/*
 * Runnable that applies one of two state changes of the background-tab component to a
 * SidePickerView when run.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class BackgroundTabRunnable implements Runnable {
    public final int kind;
    public final SidePickerView$backgroundTabComponent$1 component;
    public final SidePickerView view;

    public BackgroundTabRunnable(SidePickerView$backgroundTabComponent$1 component, SidePickerView view, int kind) {
        this.kind = kind;
        this.component = component;
        this.view = view;
    }

    @Override
    public final void run() {
        // A nonzero kind runs applyExpand and kind 0 runs applyCollapse, which is the reverse of
        // ActivePlayerIndicatorRunnable, where 0 expands.
        if (kind != 0) {
            SidePickerView$backgroundTabComponent$1.applyExpand(component, view);
            return;
        }

        SidePickerView$backgroundTabComponent$1.applyCollapse(component, view);
    }
}
