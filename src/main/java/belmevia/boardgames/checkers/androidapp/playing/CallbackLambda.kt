/*
 * One callback whose branch is picked by kind: kind 0 cancels a dialog and sends the given
 * standard message's type, and any other kind writes a move into a byte buffer through the
 * connection's serializer.
 */
package belmevia.boardgames.checkers.androidapp.playing

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import belmevia.boardgames.checkers.model.Move
import java.nio.ByteBuffer
import kotlinx.coroutines.launch
import app.board.GameConnection

/**
 * Each branch casts target, argument and p1; wrong types throw ClassCastException.
 */
class CallbackLambda(val target: Any?, val argument: Any?, val kind: Int) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val message = p1 as StandardMessage
				(target as AlertDialog).cancel()
				val fragment = argument as GameFragment
				val model = fragment.viewModel
				val type = message.type
				// Standard messages are only sent while the model is not interactive.
				if (model.interactive.value != true) {
					model.viewModelScope.launch {
						SendOnDispatcherLambda(model, type)()
					}
				}
			}
			else -> (target as GameConnection).config.movesSerializer(
				argument as Move,
				p1 as ByteBuffer
			)
		}
	}
}
