/*
 * Turns an asynchronous OkHttp reply for available games into the outcome of a CompletableDeferred
 * that a coroutine awaits. A 2xx reply completes it with the decoded AvailableGames, or with null
 * when there is no body or the body cannot be decoded. An error status completes it exceptionally
 * with ApiException2 wrapping the server's Error. A transport failure yields null for
 * interruptions and propagates the IOException otherwise. The use block closes the response on
 * every path.
 */
package api

import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import belmevia.boardgames.onlinegames.searchingmodel.AvailableGames
import belmevia.web.restapis.model.Error
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AvailableGamesCallback(private val deferred: CompletableDeferred<AvailableGames?>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (response.isSuccessful) {
                // 204 No Content has no body to decode.
                if (response.code != 204) {
                    try {
                        // If decoding throws, the return is skipped, so a 2xx reply with an
                        // unreadable body also ends as null below.
                        deferred.complete(Json.decodeFromString<AvailableGames?>(response.body!!.string()))
                        return
                    } catch (e: Exception) {
                        android.util.Log.e(GameApiClient::class.simpleName, "Error while decoding response”", e)
                    }
                }

                deferred.complete(null)
            } else {
                try {
                    // A non-2xx reply, for example 404, is expected to carry an Error JSON body;
                    // if that decoding throws, the decoding exception completes the deferred
                    // instead.
                    val apiException = ApiException2(Json.decodeFromString<Error>(response.body!!.string()))
                    deferred.completeExceptionally(apiException)
                } catch (e: Exception) {
                    android.util.Log.e(GameApiClient::class.simpleName, "Error while decoding error”", e)
                    deferred.completeExceptionally(e)
                }
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // InterruptedIOException, which includes socket timeouts, completes with null rather than
        // an exception, so the awaiting caller sees no result instead of a failure.
        if (e is InterruptedIOException) {
            android.util.Log.e(GameApiClient::class.simpleName, "Interruption while requesting “${call.request().url}”")
            deferred.complete(null)
        } else {
            if (e is java.net.ConnectException) {
                android.util.Log.w(GameApiClient::class.simpleName, "Could not connect to “${call.request().url}”")
            } else {
                android.util.Log.e(GameApiClient::class.simpleName, "Error while requesting “${call.request().url}”", e)
            }

            deferred.completeExceptionally(e)
        }
    }
}
