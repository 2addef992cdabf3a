package app.lobby

/**
 * The part of the common settings that only a local game uses.
 * @param recordHistory - Whether a copy of the previous last node is kept each time a node is recorded.
 */
data class LocalGameSettings(val recordHistory: Boolean = false)
