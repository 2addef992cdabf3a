/*
 * Five request constants with no fields, in which Pause and Resume are distinct values.
 */
package messages;

public enum GameRequest {
    Draw,
    UndoLastChoice,
    Pause,
    Resume,
    NewRound,
}
