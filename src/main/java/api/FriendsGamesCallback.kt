/*
 * Turns an asynchronous OkHttp reply listing friends' games into the outcome of a
 * CompletableDeferred that a coroutine awaits. A 2xx reply completes it with the decoded
 * collection of FriendsGame. It completes with null for 204, for a JSON null body or for a body
 * that fails to decode. An error status completes it exceptionally with ApiException2 wrapping the
 * server's Error. A transport failure yields null for interruptions and propagates the IOException
 * otherwise, and the response is closed on every path.
 */
package api

import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame
import belmevia.web.restapis.model.Error
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FriendsGamesCallback(private val deferred: CompletableDeferred<Collection<FriendsGame>?>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (response.isSuccessful) {
                // 204 No Content has no body to decode.
                if (response.code != 204) {
                    try {
                        // If decoding throws, the return is skipped and the deferred ends as null
                        // below, the same outcome as a 204 reply.
                        deferred.complete(Json.decodeFromString<Collection<FriendsGame>?>(response.body!!.string()))
                        return
                    } catch (e: Exception) {
                        android.util.Log.e(GameApiClient::class.simpleName, "Error while decoding response”", e)
                    }
                }

                deferred.complete(null)
            } else {
                try {
                    // For a non-2xx status, for example 403, the body is read as an Error; a
                    // missing or malformed body makes the decoding exception the failure instead.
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
        // Timeouts are InterruptedIOExceptions too, so they complete with null rather than failing
        // the awaiting coroutine.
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
