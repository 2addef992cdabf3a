/*
 * Maps three MainFragment menu items to their handlers by selector and returns the handler's
 * result. That result tells the menu whether the click was consumed.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.view.MenuItem;

public final class MainMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
  public final int selector;

  public final MainFragment fragment;

  public MainMenuItemClickListener(MainFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(final MenuItem arg0) {
    // Selector 0 is replays and 1 is shop; any other value falls through to the profile handler.
    switch (selector) {
      case 0:
        return MainFragment.onReplaysMenuItemClick(
          this.fragment,
          arg0);
      case 1:
        return MainFragment.onShopMenuItemClick(
          this.fragment,
          arg0);
    }
    return MainFragment.onProfileMenuItemClick(
        this.fragment,
        arg0);
  }
}
