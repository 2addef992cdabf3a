/*
 * Three ways a game can be played: Ai, Duel, Remote.
 */
package belmevia.boardgames.checkers.androidapp

enum class GameMode {
    Ai,
    Duel,
    Remote,
    ;
}
