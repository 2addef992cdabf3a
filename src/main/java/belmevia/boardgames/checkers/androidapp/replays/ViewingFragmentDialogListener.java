/*
 * Dialog button listener that keeps no fragment reference, only an action code, and passes the
 * dialog and the pressed button index to a static ViewingFragment handler.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.content.DialogInterface;

public final class ViewingFragmentDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public ViewingFragmentDialogListener(int id) {
        this.action = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                ViewingFragment.onInfoCloseClicked(dialogInterface, i);
                return;
            // Any code other than 0 cancels the quit prompt.
            default:
                ViewingFragment.onQuitCancelClicked(dialogInterface, i);
        }
    }
}
