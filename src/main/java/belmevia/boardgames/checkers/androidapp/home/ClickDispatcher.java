/*
 * Shares one click listener class among four home-screen click handlers. The selector fixed at
 * construction picks the handler, and the two untyped arguments are cast to whatever types that
 * handler expects.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.games.Player;

import java.util.Collection;

import kotlin.Pair;

public final class ClickDispatcher implements View.OnClickListener {
  public final int selector;

  public final Object firstArg;

  public final Object secondArg;

	/**
	 * The types of firstArg and secondArg depend on selector: 0 needs PopupWindow and
	 * MainFragment, 1 an adapter and Pair, 2 an adapter and Player. A mismatch shows up only as a
	 * ClassCastException on click.
	 */
	public ClickDispatcher(Object firstArg, Object secondArg, int selector) {
      this.selector = selector;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
	}

  /**
   * Uses selector 3, which reaches the default branch; the collection becomes firstArg and the
   * fragment secondArg.
   */
  public ClickDispatcher(MainFragment fragment, Collection datum) {
    this(datum, fragment, 3);
  }

  @Override
  public final void onClick(final View v) {
    switch (selector) {
      case 0:
        MainFragment$handleProfileAccessHintIfNeeded$1.onAcknowledgeClicked(
            (PopupWindow)this.firstArg,
            (MainFragment)this.secondArg,
            v);
        break;
      case 1:
        FriendsGamesListAdapter.handleItemClick(
            (FriendsGamesListAdapter)this.firstArg,
            (Pair)this.secondArg, v);
        break;
      case 2:
        FriendsListAdapter.handleItemClick(
            (FriendsListAdapter)this.firstArg,
            (Player)this.secondArg, v);
        break;
      default:
        MainFragment.showFriendsGamesListOnClick(
            (MainFragment)this.secondArg,
            (Collection)this.firstArg,
            v);
    }
  }
}
