/*
 * Handles the resume and restart confirmation dialogs for AI and local duel games. The selector
 * chooses which of four MainMenuFragment handlers receives the press.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.content.DialogInterface;

public final class MainMenuDialogClickListener implements DialogInterface.OnClickListener {
  public final int selector;

  public final MainMenuFragment fragment;

  public MainMenuDialogClickListener(MainMenuFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i){
    // 0 goes to onResumeAiConfirmed, 1 to onRestartAiConfirmed, 2 to onResumeDuelConfirmed; any
    // other value goes to onRestartDuelConfirmed.
    switch (selector)
    {
      case 0:
        MainMenuFragment.onResumeAiConfirmed(fragment, dialogInterface, i);
        return;
      case 1:
        MainMenuFragment.onRestartAiConfirmed(fragment, dialogInterface, i);
        return;
      case 2:
        MainMenuFragment.onResumeDuelConfirmed(fragment, dialogInterface, i);
        return;
      default:
        MainMenuFragment.onRestartDuelConfirmed(fragment, dialogInterface, i);
        return;
    }
  }
}
