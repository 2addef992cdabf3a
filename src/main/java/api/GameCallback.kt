/*
 * Turns an asynchronous OkHttp reply carrying a single game into the outcome of a
 * CompletableDeferred that a coroutine awaits. A 2xx reply completes it with the decoded Game, or
 * with null when the status is 204 or decoding fails. An error status completes it exceptionally
 * with ApiException2 holding the server's Error. A transport failure gives null for interruptions
 * and rethrows the IOException through the deferred otherwise, and the response is closed on every
 * path.
 */
package api

import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.web.restapis.model.Error
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class GameCallback(private val deferred: CompletableDeferred<Game?>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (response.isSuccessful) {
                // 204 No Content has no body to decode.
                if (response.code != 204) {
                    try {
                        // When decoding throws, this return is skipped and control falls through
                        // to the null completion.
                        deferred.complete(Json.decodeFromString<Game?>(response.body!!.string()))
                        return
                    } catch (e: Exception) {
                        android.util.Log.e(GameApiClient::class.simpleName, "Error while decoding response”", e)
                    }
                }

                deferred.complete(null)
            } else {
                try {
                    // A non-2xx reply, for example 500, has its body decoded as Error; if that
                    // fails, the decoding exception completes the deferred.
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
        // Socket timeouts are InterruptedIOExceptions as well, so they end as null and not as an
        // exception.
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
