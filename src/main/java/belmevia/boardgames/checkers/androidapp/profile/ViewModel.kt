/*
 * Backs a profile screen with LiveData for the loading flags, sign-in state, achievement counts,
 * avatar, player name, the latest game of each kind and played and won counts per kind. On
 * creation, one coroutine runs nine database queries in parallel on the IO dispatcher, each
 * posting its result back on the main thread, and clears loading only once all of them finish. A
 * second coroutine waits up to five seconds for sign-in. launchSignInCycle repeats that wait on
 * demand and refreshes achievements after a successful sign-in, while mapToGameSummary turns a
 * stored RoundResult into the summary shown for a latest game.
 */
package belmevia.boardgames.checkers.androidapp.profile

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.androidapp.playing.RoundEndOutcome
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult
import belmevia.boardgames.checkers.androidapp.utils.readAvatar
import belmevia.boardgames.checkers.model.GameType
import app.billing.AchievementTracker
import app.billing.PlayerSignIn
import app.hilt.preferences.AppPreferences

/**
 * The context is used only in init to read the avatar, and preferences only to seed name; neither
 * is kept as a field.
 */
@HiltViewModel
class ViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val playerStore: PlayerSignIn,
    private val achievements: AchievementTracker,
    preferences: AppPreferences,
    databaseRepositories: Provider
) : androidx.lifecycle.ViewModel() {

    /**
     * True until every database read in init has finished, then set false; nothing in this class
     * sets it true again.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * True while a sign-in wait runs; awaitSignInCompletion clears it whether or not sign-in
     * succeeded, and launchSignInCycle sets it again.
     */
    val playStoreDataLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val signedIn: MutableLiveData<Boolean> = MutableLiveData(false)

    val totalAchievements: MutableLiveData<Int> = MutableLiveData(0)
    val unlockedAchievements: MutableLiveData<Int> = MutableLiveData(0)

    val avatar: MutableLiveData<Drawable?> = MutableLiveData()
    /**
     * Starts from the stored preference name and is replaced by the signed-in player's display
     * name when sign-in completes in time.
     */
    val name: MutableLiveData<String?> = MutableLiveData(preferences.playerName)

    /**
     * Each stays null when the database has no game of that kind, because the queries below assign
     * only non-null results.
     */
    val latestPrivateOnlineGame: MutableLiveData<GameSummary?> = MutableLiveData()
    val latestPublicOnlineGame: MutableLiveData<GameSummary?> = MutableLiveData()
    val latestAiGame: MutableLiveData<GameSummary?> = MutableLiveData()

    /**
     * Each counter starts at zero and is overwritten once by its query in init.
     */
    val aiGamesCount: MutableLiveData<Int> = MutableLiveData(0)
    val wonAiGamesCount: MutableLiveData<Int> = MutableLiveData(0)
    val publicOnlineGamesCount: MutableLiveData<Int> = MutableLiveData(0)
    val wonPublicOnlineGamesCount: MutableLiveData<Int> = MutableLiveData(0)
    val privateOnlineGamesCount: MutableLiveData<Int> = MutableLiveData(0)
    val wonPrivateOnlineGamesCount: MutableLiveData<Int> = MutableLiveData(0)

    init {
        viewModelScope.launch {
            // Synchronize database playing stats
            coroutineScope {
                // Synchronize latest (new) games with the database
                launch(Dispatchers.IO) {
                    val dbLatestAiGame = databaseRepositories.roundResultsRepository.findLatestAiGame()
                    if (dbLatestAiGame != null) {
                        // LiveData.value may be set only on the main thread, hence the switch back
                        // from IO before assigning.
                        withContext(Dispatchers.Main) {
                            latestAiGame.value = mapToGameSummary(dbLatestAiGame)
                        }
                    }
                }
                launch(Dispatchers.IO) {
                    val dbLatestPrivateOnlineGame =
                        databaseRepositories.roundResultsRepository.findLatestPrivateOnlineGame()
                    if (dbLatestPrivateOnlineGame != null) {
                        withContext(Dispatchers.Main) {
                            latestPrivateOnlineGame.value = mapToGameSummary(dbLatestPrivateOnlineGame)
                        }
                    }
                }
                launch(Dispatchers.IO) {
                    val dbLatestPublicOnlineGame =
                        databaseRepositories.roundResultsRepository.findLatestPublicOnlineGame()
                    if (dbLatestPublicOnlineGame != null) {
                        withContext(Dispatchers.Main) {
                            latestPublicOnlineGame.value = mapToGameSummary(dbLatestPublicOnlineGame)
                        }
                    }
                }

                // Synchronize games played counters with the database
                launch(Dispatchers.IO) {
                    val dbAiGamesCount = databaseRepositories.roundResultsRepository.countAiGames()
                    withContext(Dispatchers.Main) {
                        aiGamesCount.value = dbAiGamesCount
                    }
                }
                launch(Dispatchers.IO) {
                    val dbWonAiGamesCount = databaseRepositories.roundResultsRepository.countWonAiGames()
                    withContext(Dispatchers.Main) {
                        wonAiGamesCount.value = dbWonAiGamesCount
                    }
                }
                launch(Dispatchers.IO) {
                    val dbPrivateOnlineGamesCount =
                        databaseRepositories.roundResultsRepository.countPrivateOnlineGames()
                    withContext(Dispatchers.Main) {
                        privateOnlineGamesCount.value = dbPrivateOnlineGamesCount
                    }
                }
                launch(Dispatchers.IO) {
                    val dbWonPrivateOnlineGamesCount =
                        databaseRepositories.roundResultsRepository.countWonPrivateOnlineGames()
                    withContext(Dispatchers.Main) {
                        wonPrivateOnlineGamesCount.value = dbWonPrivateOnlineGamesCount
                    }
                }
                launch(Dispatchers.IO) {
                    val dbPublicOnlineGamesCount =
                        databaseRepositories.roundResultsRepository.countPublicOnlineGames()
                    withContext(Dispatchers.Main) {
                        publicOnlineGamesCount.value = dbPublicOnlineGamesCount
                    }
                }
                launch(Dispatchers.IO) {
                    val dbWonPublicOnlineGamesCount =
                        databaseRepositories.roundResultsRepository.countWonPublicOnlineGames()
                    withContext(Dispatchers.Main) {
                        wonPublicOnlineGamesCount.value = dbWonPublicOnlineGamesCount
                    }
                }
            }

            loading.value = false
        }

        viewModelScope.launch {
            // Runs alongside the database reads, so the profile data and the sign-in result can
            // arrive in either order.
            awaitSignInCompletion(timeout = 5.seconds)
        }

        // Read synchronously during construction, before either coroutine has produced anything.
        avatar.value = readAvatar(context, R.dimen.profile_avatar_size)
    }

    /**
     * Waits on the sign-in deferred for at most timeout; if it has not completed by then,
     * withTimeoutOrNull yields null and name and signedIn stay unchanged. For example, with 5
     * seconds and no result, only playStoreDataLoading flips to false.
     */
    private suspend fun awaitSignInCompletion(timeout: Duration) {
        val player = withTimeoutOrNull(timeout) {
            playerStore.signInDeferred.await()
        }
        if (player != null) {
            name.value = player.displayName
            signedIn.value = true
        }
        playStoreDataLoading.value = false
    }

    fun mapToGameSummary(roundResult: RoundResult): GameSummary {
        val endDate = roundResult.endDate
        val endReason = roundResult.endReason
        // Matches the stored code against each GameType's type; an unknown code makes
        // requireNotNull throw IllegalArgumentException.
        val gameType = GameType.values().firstOrNull { it.type == roundResult.gameType }
        requireNotNull(gameType) { "Wrong game type" }
        // Victory when a winner exists and equals the represented side, and Defeat when both are
        // set and differ. Anything else is Neutral, such as a winner with no represented side, or
        // no winner at all.
        val outcome = when {
            (roundResult.winningSide != null &&
                    roundResult.winningSide == roundResult.representedExclusiveSide)
            -> RoundEndOutcome.Victory
            (roundResult.winningSide != null &&
                    roundResult.representedExclusiveSide != null &&
                    roundResult.winningSide != roundResult.representedExclusiveSide)
            -> RoundEndOutcome.Defeat
            else
            -> RoundEndOutcome.Neutral
        }
        return GameSummary(
            endDate = endDate,
            gameType = gameType,
            endReason = endReason,
            roundEndOutcome = outcome
        )
    }

    /**
     * Raises the loading flag at once and pauses one second before the sign-in wait, so the total
     * wait is about one second plus timeout. Achievements refresh only if signedIn is true
     * afterwards, which also holds after an earlier sign-in, since nothing resets it.
     */
    fun launchSignInCycle(timeout: Duration) {
        playStoreDataLoading.value = true
        viewModelScope.launch {
            delay(1.seconds)
            awaitSignInCompletion(timeout)
            if (signedIn.value == true) {
                refreshAchievements()
            }
        }
    }

    /**
     * Copies the tracker's current counts into LiveData; it assigns value directly, so it must run
     * on the main thread.
     */
    fun refreshAchievements() {
        totalAchievements.value = achievements.totalCount
        unlockedAchievements.value = achievements.unlockedCount
    }
}
