/*
 * Routes four online-menu button clicks to OnlineMenuFragment handlers, with the selector fixed at
 * construction picking which one runs.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.view.View;

public final class OnlineMenuClickListener implements View.OnClickListener {
  public final int selector;

  public final OnlineMenuFragment fragment;

  public OnlineMenuClickListener(OnlineMenuFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v) {
    // 0 joins a friend, 1 plays ranked and 2 goes back; any other value reaches the invite-friend
    // handler.
    switch (selector) {
      case 0:
        OnlineMenuFragment.onJoinFriendClick(fragment, v);
        return;
      case 1:
        OnlineMenuFragment.onPlayRankedGameClick(fragment, v);
        return;
      case 2:
        OnlineMenuFragment.onBackButtonClick(fragment, v);
        return;
    }
    OnlineMenuFragment.onInviteFriendButtonClick(fragment, v);
  }
}
