/*
 * Routes a dialog button click to one of several handlers, chosen by an integer fixed when the
 * listener is built. One class serves many dialogs. Code 0, codes 9 to 13 and any code outside 0
 * to 13 simply cancel the dialog. Codes 1 to 8 pass the dialog and the clicked button index
 * unchanged to a static handler in a home-screen fragment or utility class.
 */
package app.billing;

import android.content.DialogInterface;

import belmevia.boardgames.checkers.androidapp.home.MainFragment;
import belmevia.boardgames.checkers.androidapp.home.MainMenuFragment;
import belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment;
import belmevia.boardgames.checkers.androidapp.home.UtilityFunctionsKt;

// Click listener for dialogs; the action code selects the handler

public final class ButtonClickListener implements
        DialogInterface.OnClickListener {

    /**
     * Set once in the constructor and read on every click, so one listener always takes the same
     * branch however many times it fires.
     */
    public final int action;

    public ButtonClickListener(int action) {
        this.action = action;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is the button index that Android's DialogInterface passes in, and it
        // is forwarded as is to the handlers for codes 1 to 8.
        switch (action) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                MainFragment.cancelDialog(dialog, which);
                break;
            case 2:
                MainMenuFragment.onClientTooOldDialogCancelled(dialog, which);
                break;
            case 3:
                OnlineMenuFragment.cancelLoginDialog(dialog, which);
                break;
            case 4:
                OnlineMenuFragment.cancelFriendsListErrorDialog(dialog, which);
                break;
            case 5:
                OnlineMenuFragment.cancelInviteFriendDialog(dialog, which);
                break;
            case 6:
                OnlineMenuFragment.cancelNoFriendsDialog(dialog, which);
                break;
            case 7:
                OnlineMenuFragment.cancelNoGooglePlayDialog(dialog, which);
                break;
            case 8:
                UtilityFunctionsKt.cancelDialog(dialog, which);
                break;
            // Codes 9 to 13 fall through to default, so they behave exactly like any unlisted or
            // negative code.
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
