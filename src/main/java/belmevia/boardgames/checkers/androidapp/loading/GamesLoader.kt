/*
 * Turns a loading request into a game table by dispatching on its context. Game contexts go to one
 * of three loaders chosen by game mode, and replay contexts go to the replay loader. Before
 * dispatch, the shared game store's current game and online game id are cleared, so a load that
 * yields null leaves no earlier game in the store. Only a non-null table is written back. The
 * caller's callbacks for status, cancellation veto, player count and countdown are passed through
 * unchanged, and each loader receives only the ones its call takes.
 */
package belmevia.boardgames.checkers.androidapp.loading

import app.game.board.GameTable
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlin.time.Duration
import belmevia.boardgames.checkers.androidapp.GameMode

@ViewModelScoped
class GamesLoader @Inject constructor(
    private val gameStore: GameStore,
    private val aiGamesLoader: GameLoadingService,
    private val remoteGamesLoader: RemoteGameConnector,
    private val duelGamesLoader: GameLoader,
    private val replayGamesLoader: ReplayGamesLoader,
) {

    /**
     * Returns the loaded table, or null when the chosen loader gives none, in which case the
     * current game stays cleared. During the call the remote loader may set the online game id
     * through its publish callback, and that id is not reset when the result is null.
     */
    suspend fun loadAndStore(
        loadingRequest: Request,
        loadingStatusUpdater: suspend (Status, suspend () -> Any?) -> Any?,
        loadingCancellationVetoer: suspend () -> Unit,
        playersCountUpdater: (Int) -> Unit,
        countdownStarter: (Duration) -> Unit,
        countdownStopper: () -> Unit
    ): GameTable? {
        gameStore.currentGame = null
        gameStore.currentOnlineGameId = null
        val gameTable = when (loadingRequest.context) {
            is GameContext -> {
                with(loadingRequest) {
                    when ((context as GameContext).gameMode) {
                        GameMode.Ai -> {
                            aiGamesLoader.loadGame(
                                gameType = context.gameType,
                                aiDifficulty = context.skillLevel,
                                isGameResuming = context.resume,
                                coroutine = loadingStatusUpdater,
                                beforeLoading = loadingCancellationVetoer
                            )
                        }

                        GameMode.Remote -> {
                            // The rated flag comes from waitOpponentIngame, and guest mode from
                            // the remote context. Countdown start and stop are wired to the found
                            // and cancel callbacks.
                            remoteGamesLoader.connectToGame(
                                gameType = context.gameType,
                                difficulty = context.skillLevel,
                                rated = context.waitOpponentIngame,
                                joinPreviousGame = context.resume,
                                onSearch = loadingStatusUpdater,
                                onPlayerBoardSettingsDecided = loadingCancellationVetoer,
                                onFound = countdownStarter,
                                onCancel = countdownStopper,
                                onPlayersCount = playersCountUpdater,
                                onPublishGid = { gameId ->
                                    gameStore.currentOnlineGameId = gameId
                                },
                                guestMode = context.remoteContext
                            )
                        }

                        GameMode.Duel -> {
                            duelGamesLoader.loadGameFlow(
                                gameType = context.gameType,
                                resumePreviousGame = context.resume,
                                reporter = loadingStatusUpdater,
                                initializer = loadingCancellationVetoer
                            )
                        }
                    }
                }
            }

            is PgnReplayContext -> with(loadingRequest.context) {
                replayGamesLoader.load(
                    entryUri = entryUri,
                    entryIndex = entryIndex,
                    charset = charset,
                    loadingStatusUpdater = loadingStatusUpdater,
                    loadingCancellationVetoer = loadingCancellationVetoer
                )
            }
        }
        // The store was already cleared above, so this single conditional write is what makes the
        // stored game always match a successful result of this call.
        if (gameTable != null) {
            gameStore.currentGame = gameTable
        }

        return gameTable
    }
}
