/*
 * Builds the replay summaries shown on a replays screen from two sources: four fixed personal
 * replay files in the app's private storage, and every PGN game in a user-chosen document tree.
 * All results are exposed as LiveData. The init block loads the personal files one after another,
 * then waits for the library reload before clearing loading. Both loaders record whether results
 * are already shown. showResult later marks one summary, found by uri and game index, as shown,
 * and revealResult posts a result text resource that is cleared again after a short delay.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hilt.preferences.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlin.time.Duration.Companion.seconds
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.model.GameType
import pgn.GameResult
import pgn.PgnException
import pgn.PgnStreamReader

@HiltViewModel
class SummaryViewModel @Inject constructor(
  @ApplicationContext context: Context,
  preferences: AppPreferences
) : ViewModel() {

  // =================================================================================================
  // Constants.
  // =================================================================================================

  companion object {

    /**
     * Matches only a whole header date of four digits, dot, two digits, dot, two digits; groups 1
     * to 3 are year, month and day. Any other text gives no match, so the library summary gets a
     * null endDate.
     */
    val datePattern = Regex("(\\d{4})\\.(\\d{2})\\.(\\d{2})")

    /**
     * How long a revealed result text stays posted before revealResult clears it.
     */
    val latestResultResetInterval = 3.seconds
  }

  // =================================================================================================
  // View models.
  // =================================================================================================

  val loading = MutableLiveData(true)

  /**
   * Each of these four fields stays unset when its replay file is missing or cannot be parsed.
   */
  val latestAiGameSummary = MutableLiveData<GameSummary>()

  val latestDuelGameSummary = MutableLiveData<GameSummary>()

  val latestPublicOnlineGameSummary = MutableLiveData<GameSummary>()

  val latestPrivateOnlineGameSummary = MutableLiveData<GameSummary>()

  /**
   * Restored from the stored preference string; null when no library root has been chosen, in
   * which case init skips the library reload.
   */
  val libraryRoot = MutableLiveData(preferences.pgnLibraryRoot?.let { uri -> Uri.parse(uri) })

  val libraryGamesSummaries = MutableLiveData<List<GameSummary>>(emptyList())

  /**
   * Pairs of replay uri and game index whose result was already shown at load time;
   * loadPersonalGameReplayFile adds to it when results are shown.
   */
  val revealedResultsReplaysUris = MutableLiveData<Set<Pair<Uri, Int>>>(emptySet())

  /**
   * String resource id of the result being shown, or null when no result text should be displayed.
   */
  val latestResultTextResource = MutableLiveData<Int?>()

  // =================================================================================================
  // Init.
  // =================================================================================================

  init {
    // Runs in viewModelScope on the main thread, so the LiveData values can be set directly; only
    // the PGN reads switch to IO.
    viewModelScope.launch {
      loadPersonalGameReplayFile(
        context,
        "last-replay-public-online",
        preferences.isPgnShowResult
      )?.let { latestPublicOnlineGameSummary.value = it }
      loadPersonalGameReplayFile(
        context,
        "last-replay-private-online",
        preferences.isPgnShowResult
      )?.let { latestPrivateOnlineGameSummary.value = it }
      loadPersonalGameReplayFile(
        context,
        "last-replay-ai",
        preferences.isPgnShowResult
      )?.let { latestAiGameSummary.value = it }
      loadPersonalGameReplayFile(
        context,
        "last-replay-duel",
        preferences.isPgnShowResult
      )?.let { latestDuelGameSummary.value = it }
      // The library reload runs as its own job and is awaited here before loading ends.
      libraryRoot.value?.let { root -> reloadLibrary(root, context, preferences.isPgnShowResult).join() }
      loading.value = false
    }
  }

  // =================================================================================================
  // Class methods.
  // =================================================================================================

  private suspend fun loadPersonalGameReplayFile(
    context: Context,
    filename: String,
    showResult: Boolean
  ): GameSummary? =
    File(context.filesDir, filename).run {
      // A missing file yields null, so the matching summary is left unset rather than cleared.
      if (exists().not()) return null
      inputStream().use { stream ->
        withContext(Dispatchers.IO) { PgnStreamReader(stream, Charsets.UTF_8).read() }.let { pgn ->
          when {
            // Only the first game of a personal file is summarized, which is why index is always 0
            // for these summaries.
            pgn.isEmpty() -> null
            else -> try {
              val game = pgn[0].parseGame()
              // The end date comes from the file's last-modified time, not from the PGN header, so
              // rawEndDate is null here.
              GameSummary(
                endDate = Instant.fromEpochMilliseconds(lastModified()),
                rawEndDate = null,
                gameType = GameType.values()
                  .firstOrNull { it.type == game.header.gameType }
                  ?: throw IllegalArgumentException("No matching game type"),
                game = game,
                file = this,
                uri = toUri(),
                resultShown = showResult,
                index = 0
              ).also { summary ->
                if (showResult)
                  // The non-null assertion relies on the set being initialised to emptySet and
                  // never set to null.
                  revealedResultsReplaysUris.value =
                    revealedResultsReplaysUris.value!! + (toUri() to 0)
              }
            } catch (pgnException: PgnException) {
              // Parse failures and unknown game types are logged, and the summary is treated like
              // a missing file.
              Log.e(SummaryViewModel::class.simpleName, "Could not parse replay", pgnException)
              null
            } catch (illegalArgumentException: IllegalArgumentException) {
              Log.e(
                SummaryViewModel::class.simpleName,
                "Could not parse game type",
                illegalArgumentException
              )
              null
            }
          }
        }
      }
    }

  /**
   * Lists only the direct children of the tree root, newest first by last-modified time. It opens
   * each child and adds one summary per game, tagged with that game's position in the file. It
   * returns the Job so init can join it before ending loading.
   */
  fun reloadLibrary(uri: Uri, context: Context, showResult: Boolean): Job = viewModelScope.launch {
    val summaries = mutableListOf<GameSummary>()
    loading.value = true
    libraryRoot.value = uri
    withContext(Dispatchers.IO) {
      DocumentsContract.buildChildDocumentsUriUsingTree(
        uri,
        DocumentsContract.getTreeDocumentId(uri)
      ).let { rootList ->
        context.contentResolver.query(
          rootList,
          arrayOf(
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE
          ),
          null,
          null,
          "${DocumentsContract.Document.COLUMN_LAST_MODIFIED} DESC"
        )?.use { cursor ->
          while (cursor.moveToNext()) {
            // Column 1 is the document id because of the projection order above.
            val childUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, cursor.getString(1))
            // A child that cannot be opened gives null and is skipped without logging.
            runCatching { context.contentResolver.openInputStream(childUri) }.getOrNull()?.use { stream ->
              // A replay that cannot be read or parsed is skipped from the first failing game on.
              try {
                withContext(Dispatchers.IO) {
                  PgnStreamReader(stream, Charsets.UTF_8).read()
                }.forEachIndexed { index, game ->
                  game.parseGame().let { header ->
                    summaries.add(
                      GameSummary(
                        endDate = datePattern.matchEntire(header.header.date)?.let {
                          // Converted to the start of that day in the device's current time zone;
                          // rawEndDate keeps the header text either way.
                          LocalDate(
                            year = it.groups[1]!!.value.toInt(),
                            monthNumber = it.groups[2]!!.value.toInt(),
                            dayOfMonth = it.groups[3]!!.value.toInt()
                          ).atStartOfDayIn(TimeZone.currentSystemDefault())
                        },
                        rawEndDate = header.header.date,
                        gameType = GameType.values()
                          .firstOrNull { it.type == header.header.gameType }
                          ?: throw IllegalArgumentException("No matching game type"),
                        game = header,
                        file = null,
                        uri = childUri,
                        resultShown = showResult,
                        index = index,
                        false
                      )
                    )
                  }
                }
              } catch (exception: Exception) {
                // Games from this document added before the failure stay in summaries; later
                // documents are still read.
                Log.e(SummaryViewModel::class.simpleName, "Could not load library replay", exception)
              }
            }
          }
        }
      }
    }
    // The whole list is published once, after all documents are read, and replaces any earlier
    // library list.
    libraryGamesSummaries.value = summaries
    loading.value = false
  }

  /**
   * Checks private online, public online, AI, duel, then the library, and stops at the first
   * summary whose uri and index both match. Personal summaries only match index 0 with their file
   * uri. An unmatched pair changes nothing.
   */
  fun showResult(uri: Uri, index: Int) {
    latestPrivateOnlineGameSummary.value?.let { summary ->
      if (summary.uri == uri && summary.index == index) {
        latestPrivateOnlineGameSummary.value = summary.copy(resultShown = true)
        revealResult(summary.game.header.result)
        return
      }
    }

    latestPublicOnlineGameSummary.value?.let { summary ->
      if (summary.uri == uri && summary.index == index) {
        latestPublicOnlineGameSummary.value = summary.copy(resultShown = true)
        revealResult(summary.game.header.result)
        return
      }
    }

    latestAiGameSummary.value?.let { summary ->
      if (summary.uri == uri && summary.index == index) {
        latestAiGameSummary.value = summary.copy(resultShown = true)
        revealResult(summary.game.header.result)
        return
      }
    }

    latestDuelGameSummary.value?.let { summary ->
      if (summary.uri == uri && summary.index == index) {
        latestDuelGameSummary.value = summary.copy(resultShown = true)
        revealResult(summary.game.header.result)
        return
      }
    }

    // Removes the matching entry and inserts its shown copy at the same position. For example, a
    // match at position 2 of 5 is put back at position 2, so the list order is kept.
    libraryGamesSummaries.value?.let { summaryList ->
      summaryList.find { it.uri == uri && it.index == index }?.let {
        summaryList.indexOf(it).let { itemIndex ->
          summaryList.filter { summary -> summary != it }.toMutableList().run {
            add(itemIndex, it.copy(resultShown = true))
            libraryGamesSummaries.value = this
            revealResult(it.game.header.result)
          }
        }
      }
    }
  }

  /**
   * Maps each of the four results to its text resource. Every call starts its own coroutine that
   * clears the text after latestResultResetInterval.
   */
  private fun revealResult(gameResult: GameResult) {
    latestResultTextResource.value = when (gameResult) {
      GameResult.WhiteVictory -> R.string.replays_after_game_summary_whites_victory
      GameResult.BlackVictory -> R.string.replays_after_game_summary_blacks_victory
      GameResult.Draw -> R.string.replays_after_game_summary_draw
      GameResult.Unknown -> R.string.replays_after_game_summary_unknown_result
    }
    viewModelScope.launch {
      delay(latestResultResetInterval)
      latestResultTextResource.value = null
    }
  }
}
