/*
 * Adapts the view model's stopCountdown into a plain () -> Unit callback.
 */
package belmevia.boardgames.checkers.androidapp.loading

class StopCountdownReference(private val model: ViewModel) : () -> Unit {

    override fun invoke() {
        model.stopCountdown()
    }

}
