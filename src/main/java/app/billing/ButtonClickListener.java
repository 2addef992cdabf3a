package app.billing;

import android.content.DialogInterface;

// Click listener for dialogs; the action code selects the handler

public final class ButtonClickListener implements
        DialogInterface.OnClickListener {

    /**
     * Fixed at construction. Each code maps to one dialog handler below, so renumbering the cases
     * changes which handler existing callers reach.
     */
    public final int action;

    public ButtonClickListener(int action) {
        this.action = action;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Codes 0 to 8 cancel the dialog: the handlers of codes 1 to 8 (the home screens' dialog
        // cancellations) each only cancel it.
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                dialog.cancel();
                break;
            // Codes 9 to 13, and any unknown or negative code, fall through to a plain cancel, so
            // an unexpected action never throws.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                dialog.cancel();
                break;
        }
    }
}
