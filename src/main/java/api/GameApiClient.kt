/*
 * Wraps the game server's HTTP endpoints as suspend functions that return model objects. Each
 * public method builds its URL from the configured server address through setBaseUrl and adds the
 * shared headers from addCommonHeaders. It then enqueues an OkHttp call and suspends on a
 * CompletableDeferred that the matching callback completes. If the waiting coroutine is cancelled,
 * the in-flight call is cancelled and the cancellation is rethrown. Game search uses a client with
 * long timeouts, and every other request uses a client with OkHttp's default timeouts.
 */
package api

import android.util.Log
import app.billing.ShopBilling
import app.hilt.preferences.AppPreferences
import java.net.URL
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import belmevia.boardgames.checkers.androidapp.profile.Profile
import belmevia.boardgames.onlinegames.searchingmodel.AvailableGames
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGameCreationRequest
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.boardgames.onlinegames.searchingmodel.GameSearchRequest
import belmevia.boardgames.onlinegames.searchingmodel.Players
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class GameApiClient(
    private val preferences: AppPreferences,
    private val profile: Profile,
    private val shop: ShopBilling,
) {
    /**
     * Has no custom timeouts, so OkHttp's defaults apply to every request except the game search.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .build()

    /**
     * Both limits come to 61 whole seconds, since the Kotlin duration is converted back to
     * seconds. A search that gets no answer within that time fails instead of hanging.
     */
    private val timeoutClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(Duration.ofSeconds(61.toDuration(DurationUnit.SECONDS).inWholeSeconds))
        .readTimeout(Duration.ofSeconds(61.toDuration(DurationUnit.SECONDS).inWholeSeconds))
        .build()

    /**
     * Sends GET games?gameType=…&canWaitIngame=true|false on the long-timeout client. Unlike the
     * count and list methods, it passes a null result straight to the caller.
     */
    suspend fun requestNewGame(request: GameSearchRequest): Game? {
        Log.d(GameApiClient::class.simpleName, "Requesting new game from “${preferences.technicalGameServer}”")
        val urlBuilder = HttpUrl.Builder()
        // java.net.URL throws MalformedURLException when the stored server address does not parse,
        // before any request is built.
        setBaseUrl(urlBuilder, URL(preferences.technicalGameServer))
        urlBuilder.addPathSegment("games")
            .addQueryParameter("gameType", request.gameType)
            .addQueryParameter(
                "canWaitIngame",
                request.canWaitIngame.toString()
            )

        val urlRequest = createGetRequest(urlBuilder.build())
        val deferred = CompletableDeferred<Game?>()
        val call = timeoutClient.newCall(urlRequest)
        // The call runs on OkHttp's dispatcher threads, so the coroutine suspends rather than
        // blocking a thread while it waits.
        call.enqueue(GameCallback(deferred))
        try {
            return deferred.await()
        } catch (e: CancellationException) {
            // Abort the HTTP call when the waiting coroutine is cancelled
            Log.d(GameApiClient::class.simpleName, "Cancelling request")
            call.cancel()
            // Rethrowing keeps the coroutine cancelled rather than turning cancellation into a
            // normal return.
            throw e
        }
    }

    /**
     * POSTs the request serialized as JSON to friends-games and returns the game the callback
     * parses, or null.
     */
    suspend fun createFriendsGame(request: FriendsGameCreationRequest): Game? {
        Log.d(GameApiClient::class.simpleName, "Creating friends game “${preferences.technicalGameServer}”")
        val urlBuilder = HttpUrl.Builder()
        setBaseUrl(urlBuilder, URL(preferences.technicalGameServer))
        urlBuilder.addPathSegment("friends-games")
        val url = urlBuilder.build()
        // Json.encodeToString needs FriendsGameCreationRequest to be a serializable class, or it
        // fails at runtime.
        val body = Json.encodeToString(request)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val urlRequestBuilder = Request.Builder()
            .url(url)
        addCommonHeaders(urlRequestBuilder)
        val urlRequest = urlRequestBuilder.post(body).build()

        val deferred = CompletableDeferred<Game?>()
        val call = client.newCall(urlRequest)
        call.enqueue(GameCallback(deferred))
        try {
            return deferred.await()
        } catch (e: CancellationException) {
            Log.d(GameApiClient::class.simpleName, "Cancelling request")
            call.cancel()
            throw e
        }
    }

    suspend fun getAvailableGamesCounts(): AvailableGames {
        Log.d(GameApiClient::class.simpleName, "Requesting available games counts “${preferences.technicalGameServer}”")
        val urlBuilder = HttpUrl.Builder()
        setBaseUrl(urlBuilder, URL(preferences.technicalGameServer))
        urlBuilder.addPathSegment("available-public-games-counts")
        val url = urlBuilder.build()

        val urlRequest = createGetRequest(url)

        val deferred = CompletableDeferred<AvailableGames?>()
        val call = client.newCall(urlRequest)
        call.enqueue(AvailableGamesCallback(deferred))
        try {
            // The !! turns a null completion into a NullPointerException for the caller, so this
            // method never returns null.
            return deferred.await()!!
        } catch (e: CancellationException) {
            Log.d(GameApiClient::class.simpleName, "Cancelling request")
            call.cancel()
            throw e
        }
    }

    /**
     * When gameType is null, the query parameter is left out entirely rather than sent empty.
     */
    suspend fun getPlayersCount(gameType: String?): Players {
        Log.d(GameApiClient::class.simpleName, "Requesting players count “${preferences.technicalGameServer}”")
        val urlBuilder = HttpUrl.Builder()
        setBaseUrl(urlBuilder, URL(preferences.technicalGameServer))
        urlBuilder.addPathSegment("players-count")
        if (gameType != null) {
            urlBuilder.addQueryParameter("gameType", gameType)
        }
        val url = urlBuilder.build()

        val urlRequest = createGetRequest(url)

        val deferred = CompletableDeferred<Players?>()
        val call = client.newCall(urlRequest)
        call.enqueue(PlayersCallback(deferred))
        try {
            return deferred.await()!!
        } catch (e: CancellationException) {
            Log.d(GameApiClient::class.simpleName, "Cancelling request")
            call.cancel()
            throw e
        }
    }

    suspend fun getFriendsGamesAsGuest(guestId: String): Collection<FriendsGame> {
        Log.d(GameApiClient::class.simpleName, "Requesting friends games as guest “${preferences.technicalGameServer}”")
        val urlBuilder = HttpUrl.Builder()
        setBaseUrl(urlBuilder, URL(preferences.technicalGameServer))
        urlBuilder.addPathSegment("friends-games")
            .addQueryParameter("guestId", guestId)
        val url = urlBuilder.build()

        val urlRequest = createGetRequest(url)

        val deferred = CompletableDeferred<Collection<FriendsGame>?>()
        val call = client.newCall(urlRequest)
        call.enqueue(FriendsGamesCallback(deferred))
        try {
            return deferred.await()!!
        } catch (e: CancellationException) {
            Log.d(GameApiClient::class.simpleName, "Cancelling request")
            call.cancel()
            throw e
        }
    }

    /**
     * Sends DELETE games/{gameId}. addPathSegment encodes the id, so a slash inside it stays
     * within one segment.
     */
    suspend fun deleteGame(gameId: String): Unit? {
        Log.d(GameApiClient::class.simpleName, "Deleting game from “${preferences.technicalGameServer}”")
        val urlBuilder = HttpUrl.Builder()
        setBaseUrl(urlBuilder, URL(preferences.technicalGameServer))
        urlBuilder.addPathSegment("games").addPathSegment(gameId)
        val url = urlBuilder.build()

        val urlRequestBuilder = Request.Builder()
            .url(url)
        addCommonHeaders(urlRequestBuilder)
        val urlRequest = urlRequestBuilder.delete().build()

        val deferred = CompletableDeferred<Unit?>()
        val call = client.newCall(urlRequest)
        call.enqueue(UnitCallback(deferred))
        try {
            return deferred.await()
        } catch (e: CancellationException) {
            Log.d(GameApiClient::class.simpleName, "Cancelling request")
            call.cancel()
            throw e
        }
    }

    /**
     * Builds a GET with the same common headers that the POST and DELETE requests set explicitly.
     */
    private fun createGetRequest(url: HttpUrl): Request {
        val builder = Request.Builder()
            .url(url)
        addCommonHeaders(builder)
        return builder.get().build()
    }

    /**
     * Request.Builder.header replaces any earlier value with the same name, so calling this twice
     * does not duplicate headers.
     */
    private fun addCommonHeaders(builder: Request.Builder) {
        builder.header("User-Agent", "Android client")
        builder.header("Accept", "application/json")
        // Only the language code is sent, for example "en" for an en_US default locale.
        builder.header("Accept-Language", Locale.getDefault().language)
        builder.header("Content-Type", "application/json; charset=utf-8")
        builder.header("X-KBBG-Client-Version", "1")
        // Sends "true" when the install predates the second cutoff or when any product whose id
        // equals onlinePassProductId is offered or purchased. The !! throws if
        // productDetailsLiveData has no value yet, so billing data must be loaded before any
        // request is built.
        builder.header(
            "X-KBBG-Subscribed",
            (shop.installedBeforeSecondCutoff || shop.productDetailsLiveData.value!!.any {
                it.id == shop.onlinePassProductId && it.isOfferedOrPurchased
            }).toString()
        )
        builder.header("X-KBBG-Client-P-ID", profile.playerId)
    }

    companion object {
        /**
         * Copies the scheme, host, optional port and path from a parsed URL. For example, a server
         * address with port 8443 and path /api/v1 gives segments api and v1, which "games" then
         * follows.
         */
        fun setBaseUrl(urlBuilder: HttpUrl.Builder, url: URL) {
            urlBuilder.scheme(url.protocol)
            urlBuilder.host(url.host)
            // URL.port is -1 when the address names no port, so the builder keeps the scheme's
            // default port.
            if (url.port > 0)
                urlBuilder.port(url.port)
            if (!url.path.isNullOrBlank()) {
                var path = url.path
                // Strips the leading slash so addPathSegments splits the path into segments under
                // the root.
                if (path.startsWith("/"))
                    path = path.substring(1)
                urlBuilder.addPathSegments(path)
            }
        }
    }
}
