/*
 * Phases of a loading run, each mapped to a status string by the loading ViewModel.
 */
package belmevia.boardgames.checkers.androidapp.loading

enum class Status {
    Initializing,
    LoadingGameResumeFile,
    LoadingAi,
    ConnectingToGame,
    ReConnectingToGame,
    CheckingConnection,
    CheckingReplay,
    AwaitingOpponent,
    Finalizing,
    Failure,
}
