/*
 * Turns an asynchronous OkHttp reply that carries no useful payload into the outcome of a
 * CompletableDeferred that a coroutine awaits. A 2xx reply completes it with the body decoded as
 * Unit?, or with null for 204 or a body that fails to decode. Callers therefore cannot tell those
 * cases apart. An error status completes it exceptionally with ApiException2 holding the server's
 * Error. Interruptions give null, other IOExceptions fail the deferred, and the response is closed
 * on every path.
 */
package api

import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import belmevia.web.restapis.model.Error
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UnitCallback(private val deferred: CompletableDeferred<Unit?>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (response.isSuccessful) {
                // 204 No Content has no body to decode.
                if (response.code != 204) {
                    try {
                        // If decoding throws, the return is skipped and the deferred completes
                        // with null below.
                        deferred.complete(Json.decodeFromString<Unit?>(response.body!!.string()))
                        return
                    } catch (e: Exception) {
                        android.util.Log.e(GameApiClient::class.simpleName, "Error while decoding response”", e)
                    }
                }

                deferred.complete(null)
            } else {
                try {
                    // For a non-2xx status, for example 404, the body must decode as Error;
                    // otherwise the decoding exception becomes the failure.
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
        // Timeouts are InterruptedIOExceptions, so they complete with null instead of failing the
        // awaiting coroutine.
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
