/*
 * Handles two online-menu confirmation dialogs: inviting a friend, or joining a friend's game. It
 * keeps the dialog plus three untyped arguments whose types depend on the selector. It passes
 * them, with the pressed button, to the chosen handler.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.games.Player;

import kotlin.jvm.functions.Function2;

import belmevia.boardgames.checkers.model.GameType;
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame;

public final class OnlineMenuDialogClickListener implements DialogInterface.OnClickListener {
  public final int selector;

  public final AlertDialog dialog;

  public final Object secondArg;

  public final Object thirdArg;

  public final Object fourthArg;

  /**
   * For selector 0, pass two Players and then the OnlineMenuFragment. For any other value, pass a
   * Function2, a GameType and a FriendsGame, in that order.
   */
  public OnlineMenuDialogClickListener(AlertDialog alertDialog, Object secondArg, Object thirdArg, Object fourthArg, int selector) {
    this.selector = selector;
    this.dialog = alertDialog;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i){
    switch (selector)
    {
      case 0:
        OnlineMenuFragment.confirmInviteFriend(this.dialog, (Player) this.secondArg, (Player) this.thirdArg, (OnlineMenuFragment) this.fourthArg, dialogInterface, i);
        return;
      default:
        UtilityFunctionsKt.confirmJoinFriendsGame(this.dialog, (Function2) this.secondArg, (GameType) this.thirdArg, (FriendsGame) this.fourthArg, dialogInterface, i);
        return;
    }
  }
}
