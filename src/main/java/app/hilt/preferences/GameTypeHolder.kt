package app.hilt.preferences

import androidx.lifecycle.MutableLiveData

import belmevia.boardgames.checkers.model.GameType

/**
 * Exposes the selected [GameType].
 */
interface GameTypeHolder {
	/**
	 * Game type value.
	 */
	val gameType: MutableLiveData<GameType>

	/**
	 * Sets the game type value.
	 */
	fun setGameType(gameType: GameType)
}
