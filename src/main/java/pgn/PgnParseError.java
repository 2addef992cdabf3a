/*
 * Nine constants, each naming one distinct reason PGN game text is rejected.
 */
package pgn;

public enum PgnParseError {
    MissingMandatoryTags,
    NoTurns,
    SetUpTagWithoutFenData,
    VariationIsNotClosed,
    EndTagDiffersFromResult,
    NoEndTag,
    InvalidResult,
    InvalidFen,
    InvalidMove,
}
