package app.hilt.preferences;

import androidx.lifecycle.MutableLiveData;

import belmevia.boardgames.checkers.model.GameType;

/**
 * Exposes the selected {@link GameType}.
 */
public interface GameTypeHolder {
	/**
	 * Game type value.
	 */
	public MutableLiveData getGameType();

	/**
	 * Sets the game type value.
	 */
	public void setGameType(GameType gameType);
}
