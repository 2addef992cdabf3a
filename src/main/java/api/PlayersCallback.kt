/*
 * Turns the outcome of one OkHttp call into a Players value, null, or an exception delivered
 * through the given deferred, which every branch completes once.
 */
package api

import android.util.Log
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import belmevia.boardgames.onlinegames.searchingmodel.Players
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback that converts API responses into [Players] instances.
 */
class PlayersCallback(
    @JvmField val deferred: CompletableDeferred<Players?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Timeouts are InterruptedIOException subclasses, so they, like interruptions, resolve to
        // null rather than failing the awaiting coroutine.
        if (e is InterruptedIOException) {
            Log.e(
                GameApiClient::class.simpleName,
                "Interruption while requesting “${call.request().url}”"
            )

            deferred.complete(null)
        } else {
            // Refused connections log only a warning but, like other I/O errors, still fail the
            // deferred below.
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

            deferred.completeExceptionally(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Closing via use releases the connection whichever branch runs.
        response.use {
            if (response.isSuccessful) {
                // No Content: completing with null skips reading an empty body.
                if (response.code == 204) { // no content
                    deferred.complete(null)
                } else {
                    try {
                        // Tries to deserialize the data in the body.
                        val json = it.body!!.string()
                        // The nullable target type means a body of null decodes to null too.
                        deferred.complete(Json.decodeFromString<Players?>(json))
                    } catch (e: Exception) {
                        Log.e(
                            GameApiClient::class.simpleName,
                            "Error while decoding response”",
                            e
                        )
                        // Decode errors are swallowed here, so callers see null just as for a 204.
                        deferred.complete(null)
                    }
                }
            } else {
                // Tries to get the error message from response body.
                try {
                    val json = it.body!!.string()
                    // For non-2xx statuses, the awaiting caller receives ApiException2 built from
                    // the decoded error body.
                    deferred.completeExceptionally(
                        ApiException2(Json.decodeFromString(json))
                    )
                } catch (e: Exception) {
                    Log.e(
                        GameApiClient::class.simpleName,
                        "Error while decoding error”",
                        e
                    )
                    // When the error body is missing or cannot be decoded, that exception fails
                    // the deferred instead.
                    deferred.completeExceptionally(e)
                }
            }
        }
    }
}
