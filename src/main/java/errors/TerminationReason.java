/*
 * Nine constants naming how a game ends, with three separate draw kinds and Error.
 */
package errors;

public enum TerminationReason {
    Skill,
    Leave,
    Abandon,
    Surrender,
    Timeout,
    AgreedDraw,
    ForcedDraw,
    AutomaticDraw,
    Error,
}
