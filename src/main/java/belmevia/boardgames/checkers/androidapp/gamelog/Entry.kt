/*
 * One log entry. occurrence defaults to creation time; a null occurrence leaves the row's time
 * blank.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import androidx.annotation.StringRes
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class Entry(
    val occurrence: Instant? = Clock.System.now(),
    @StringRes val messageResource: Int,
    val origin: EntryOrigin,
    val context: EntryContext,
)
