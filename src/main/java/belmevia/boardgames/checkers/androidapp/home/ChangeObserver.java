/*
 * Forwards each LiveData change to one of two MainFragment handlers, chosen by a selector fixed at
 * construction, so one class can serve several observers.
 */
package belmevia.boardgames.checkers.androidapp.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ChangeObserver implements Observer {
	public final int selector;
	public final Function1 callback;

	public ChangeObserver(int selector, Function1 callback) {
			this.selector = selector;
			this.callback = callback;
	}

	@Override
	public final void onChanged(final Object msg) {
			// Selector 0 goes to the friends-games handler; every other value falls to
			// invokeFunctionOnValue.
			switch (selector) {
					case 0:
							MainFragment.invokeFriendsGamesObserver(msg, callback);
              break;
          default:
              MainFragment.invokeFunctionOnValue(msg, callback);
              break;
			}
	}
}
