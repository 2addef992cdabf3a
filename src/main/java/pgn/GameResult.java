/*
 * Four outcome constants: a victory for each colour, Draw, and Unknown.
 */
package pgn;

public enum GameResult {WhiteVictory, BlackVictory, Draw, Unknown}
