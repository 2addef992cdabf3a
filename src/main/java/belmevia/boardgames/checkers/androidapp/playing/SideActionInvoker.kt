package belmevia.boardgames.checkers.androidapp.playing

/**
 * Requests the autoplay prompt for the bottom side (mode 0) or the top side.
 */
class SideActionInvoker(private val viewModel: ViewModel, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when(mode) {
            // The chosen side must be set; a null side throws NullPointerException.
            0 -> viewModel.requestAutoplayPrompt(viewModel.bottomSide.value!!)
            else -> viewModel.requestAutoplayPrompt(viewModel.topSide.value!!)
        }
    }
}
