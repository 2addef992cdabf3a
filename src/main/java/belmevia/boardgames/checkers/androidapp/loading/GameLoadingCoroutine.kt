/*
 * Runs one load through the loader and maps the outcome onto view-model fields. Every loader
 * callback wraps the same view model. A found game sets dialogAction, and each failure sets
 * Failure status, cancellable and a dialog Error carrying a code string. Cancellation is only
 * logged and leaves those fields untouched.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.util.Log
import app.board.BoardSizeException
import api.ApiException2
import java.util.concurrent.CancellationException

class GameLoadingCoroutine(private val
                           request: Request,
                           private val loader: GamesLoader,
                           private val viewModel: ViewModel) {

    suspend fun run() {
        Log.d(ViewModel::class.java.simpleName, "Started game loading for request $request")
        try {
            // The two action references differ only by their first argument.
            val gameOrNone =
                loader.loadAndStore(
                    request,
                    UpdateStatusReference(viewModel),
                    viewModel::vetoCancellation,
                    ViewModelActionReference(1, viewModel),
                    ViewModelActionReference(2, viewModel),
                    StopCountdownReference(viewModel)
                )

            // A null result means no match, giving code "NO_MATCH" with the third Error argument
            // true.
            if (gameOrNone == null) {
                viewModel.status.value = Status.Failure
                viewModel.cancellable.value = true
                viewModel.dialogMessage.value =
                    Error(request, "NO_MATCH", true)
            } else {
                viewModel.dialogAction.value = true
            }
        } catch (ie: CancellationException) {
            Log.d(ViewModel::class.java.simpleName, "Request cancelled")
        } catch (ge: BoardSizeException) {
            Log.e(ViewModel::class.java.simpleName, "Connection error", ge)
            viewModel.status.value = Status.Failure
            viewModel.cancellable.value = true
            viewModel.isRemote.value = true
            // A size of 404 gives code "404" with flag true, and any other size, e.g. 500, gives
            // "CONN" with flag false.
            val notFoundMessage = ge.size == 404
            val errorMessage = Error(
                request,
                if (notFoundMessage) "404" else "CONN",
                notFoundMessage
            )
            viewModel.dialogMessage.value = errorMessage
        } catch (api: ApiException2) {
            viewModel.status.value = Status.Failure
            viewModel.cancellable.value = true
            // Unlike the no-match and BoardSizeException paths, this path stops the countdown and
            // does not set isRemote.
            viewModel.stopCountdown()
            val apiError = api.error
            // Map the HTTP status of the API error to the dialog's error code
            val errorMessage = when (apiError.status) {
                // 503 is matched before the 500..599 range, so it keeps its own code, while e.g.
                // 502 becomes "5XX".
                402 -> Error(request, "402-SUB", false)
                503 -> Error(request, "503", false)
                in 500..599 -> Error(request, "5XX", false)
                else -> {
                    Log.e(ViewModel::class.java.simpleName, "API error", api)
                    // Only these remaining statuses are logged. An error code of "400-OLD" passes
                    // through, and any other code becomes "GEXC".
                    Error(request, if ("400-OLD" == apiError.code) "400-OLD" else "GEXC", false)
                }
            }
            viewModel.dialogMessage.value = errorMessage
        } catch (ge: Exception) {
            // Because it comes last, this catch only sees exceptions that the specific handlers
            // above did not match.
            Log.e(ViewModel::class.java.simpleName, "Game loading error", ge)
            viewModel.status.value = Status.Failure
            viewModel.cancellable.value = true
            viewModel.isRemote.value = true
            viewModel.dialogMessage.value = Error(request, "GEXC", false)
            viewModel.stopCountdown()
        }

        Log.d(ViewModel::class.java.simpleName, "Completed game loading for request $request")
    }

}
