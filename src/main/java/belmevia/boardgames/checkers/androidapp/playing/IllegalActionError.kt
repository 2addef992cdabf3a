/*
 * Reasons a board action is rejected; GameFragment's feedback handler maps each to sound,
 * vibration or highlights.
 */
package belmevia.boardgames.checkers.androidapp.playing

enum class IllegalActionError {

    InactiveSide,
    InactivePiece,
    IgnoredMove,
    AmbiguousSourceSquare,
    AmbiguousTargetSquare,
    AutoplayFeatureDisabledForSourcesSquare,
    AutoplayFeatureDisabledForTargetsSquare
}
