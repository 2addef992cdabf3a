/*
 * Bridges one OkHttp call to a coroutine by settling the given deferred with a decoded Game, null,
 * or an exception, and each path completes it exactly once.
 */
package api

import android.util.Log
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import belmevia.boardgames.onlinegames.searchingmodel.Game
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback that converts API responses into [Game] instances.
 */
class GameCallback2(@JvmField val deferred: CompletableDeferred<Game?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // InterruptedIOException includes socket timeouts, so timed-out or cancelled calls yield
        // null instead of an error.
        if (e is InterruptedIOException) {
            Log.e(
                GameApiClient::class.simpleName,
                "Interruption while requesting “${call.request().url}”"
            )

            deferred.complete(null)
        } else {
            if (e is ConnectException) {
                Log.w(
                    GameApiClient::class.simpleName,
                    "Could not connect to “${call.request().url}”"
                )
            } else {
                Log.e(
                    GameApiClient::class.simpleName,
                    "Error while requesting “${call.request().url}”",
                    e
                )
            }

            // Awaiting the deferred rethrows e, for refused connections and other I/O errors
            // alike.
            deferred.completeExceptionally(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path below, even when an exception escapes.
        response.use {
            if (response.isSuccessful) {
                // A 204 reply has no body to decode.
                if (response.code == 204) { // no content
                    deferred.complete(null)
                } else {
                    try {
                        // Tries to deserialize the data in the body.
                        val json = it.body!!.string()
                        // Decoding as Game? lets a JSON null body also complete with null.
                        deferred.complete(Json.decodeFromString<Game?>(json))
                    } catch (e: Exception) {
                        Log.e(
                            GameApiClient::class.simpleName,
                            "Error while decoding response”",
                            e
                        )
                        // The caller cannot tell a malformed body from a 204.
                        deferred.complete(null)
                    }
                }
            } else {
                // Tries to get the error message from response body.
                try {
                    val json = it.body!!.string()
                    // The error body is decoded into the type ApiException2 takes as its argument,
                    // so a failing status surfaces as ApiException2.
                    deferred.completeExceptionally(
                        ApiException2(Json.decodeFromString(json))
                    )
                } catch (e: Exception) {
                    Log.e(
                        GameApiClient::class.simpleName,
                        "Error while decoding error”",
                        e
                    )
                    // An absent or unparsable error body passes on the decoding exception instead.
                    deferred.completeExceptionally(e)
                }
            }
        }
    }
}
