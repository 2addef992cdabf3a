/*
 * Forwards a dialog button press to one of three fragment handlers chosen by the selector. The
 * stored fragment is cast to MainFragment or OnlineMenuFragment to match that handler.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int selector;

  public final Fragment fragment;

  public DialogClickListener(Fragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i) {
    // Selectors 0 and 1 need a MainFragment; any other value needs an OnlineMenuFragment, or the
    // cast fails at click time.
    switch (selector)
    {
      case 0:
        MainFragment$handleReviewIfNeeded$1.onReviewDeclined((MainFragment)this.fragment, dialogInterface, i);
        return;
      case 1:
        MainFragment.onTwitterFollowClick((MainFragment)this.fragment, dialogInterface, i);
        return;
      default:
        OnlineMenuFragment.onLoginConfirmed((OnlineMenuFragment)this.fragment, dialogInterface, i);
        return;
    }
  }
}
