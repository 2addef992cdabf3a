package belmevia.boardgames.checkers.androidapp.playing

import android.net.Uri
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import pgn.PgnWriter

/** Writes the latest game as PGN into the document at [uri], truncating its previous content. */
fun saveReplayLambda(fragment: GameFragment, uri: Uri): suspend CoroutineScope.() -> Unit = {
    fragment.requireContext().contentResolver.openOutputStream(uri, "wt")?.use { stream ->
        PgnWriter.write(
            stream,
            listOf(fragment.viewModel.replayRecorder.latestGame!!),
            Charset.forName(fragment.preferences.pgnCharset),
        )
    }
}
