/*
 * Maps the three main-menu buttons to MainMenuFragment handlers, with the selector set at
 * construction choosing which one runs.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.view.View;

public final class MainMenuClickListener implements View.OnClickListener {
  public final int selector;

  public final MainMenuFragment fragment;

  public MainMenuClickListener(MainMenuFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v) {
    // Selectors 0 and 1 return early; every other value reaches the local duel handler below.
    switch (selector) {
      case 0:
        MainMenuFragment.onPlayOnlineClicked(fragment, v);
        return;
      case 1:
        MainMenuFragment.onPlayVsAiClicked(fragment, v);
        return;
    }
    MainMenuFragment.onPlayLocalDuelClicked(fragment, v);
  }
}
