/*
 * Status listener that shows the online ranking snackbar on the progress fragment the first time
 * it runs, whatever the status.
 */
package belmevia.boardgames.checkers.androidapp.loading

import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import belmevia.boardgames.checkers.androidapp.R

data class OnlineRankingMessageHandler(
    private val shownFlag: Ref.BooleanRef,
    private val fragment: ProgressFragment
) : (Status) -> Unit {

    override fun invoke(status: Status) {
        if (!shownFlag.element) {
            // The flag lives in a shared reference, so handlers holding the same reference show
            // the message only once between them.
            shownFlag.element = true
            Snackbar.make(
                fragment.binding.rootLayout,
                R.string.temp_online_ranking_message,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
