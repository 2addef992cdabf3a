/*
 * Exposes game log state as LiveData (entries, a pair of integers and log visibility), plus a
 * toggle called with the clicked view.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import android.view.View
import androidx.lifecycle.LiveData

interface ViewModel {

    val showLogByDefault: Boolean

    val logEntries: LiveData<List<Entry>>

    val gameSummary: LiveData<Pair<Int, Int>>

    val showLog: LiveData<Boolean>

    fun toggleLogVisibility(view: View)
}
