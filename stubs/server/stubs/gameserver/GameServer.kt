// Stand-in for the online game server, which is not here: a plain local server on 127.0.0.1 that
// answers the app's REST calls (api.GameApiClient) from its own memory and hosts game tables over the
// app's game socket protocol. It is not the real server; it knows only what the app sends and reads.
package stubs.gameserver

import ai.Actor
import app.game.board.Side
import app.settings.Options
import app.settings.Settings
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.AvailableGames
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGameCreationRequest
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.boardgames.onlinegames.searchingmodel.Players
import belmevia.boardgames.onlinegames.searchingmodel.SUBSCRIPTION_REQUIRED_ERROR_CODE
import belmevia.boardgames.onlinegames.searchingmodel.TOO_OLD_CLIENT_ERROR_CODE
import belmevia.web.restapis.model.Error
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import mu.KotlinLogging
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.SocketException
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * REST on [port] (the port of the app's `technical_game_server` string), game socket on [gamePort]
 * (any free port; the REST answers name it). Start with [start], end with [stop].
 */
class GameServer private constructor(val port: Int) {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val tables = ConcurrentHashMap<String, Table>()
    private val counter = AtomicInteger()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(HOST, port), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    private val gameSocket = ServerSocket(0, 50, InetAddress.getByName(HOST))
    @Volatile private var stopped = false

    val gamePort: Int get() = gameSocket.localPort

    /** Options and settings of the tables created from now on (no clock, three rounds). */
    var options = Options(null, false, null, 120.seconds, false, 200, 120, 3)
    var settings = Settings(2, 300.milliseconds, 500.milliseconds, null, 3, null, null)
    /** How long a public table waits for a second human before the stand-in player sits; zero: it sits at once. */
    var standInDelay: Duration = Duration.ZERO
    /** The same for a friends game, whose guest is expected. */
    var friendsStandInDelay: Duration = 60.seconds
    var standInMoveDelay: Duration = 500.milliseconds
    /** How long a lost player keeps its seat for a reconnection. */
    var reconnectGrace: Duration = 30.seconds
    /** Pause after each message, so that two messages never arrive in one read of the client. */
    var messageGap: Duration = 100.milliseconds
    /** The client closes a table after 3 s of silence: a no-op goes out when nothing else did for this long. */
    var keepAliveInterval: Duration = 1.seconds
    /** For tests: every REST call is refused as coming from a client too old to be served. */
    @Volatile var clientTooOld = false

    /** Ratings by player id (or name) that the stand-in keeps in memory; 1500 for a newcomer. */
    internal val ratings = ConcurrentHashMap<String, Int>()

    /** A plain Elo step (K = 32) for the seated players once a round ends; no winning side is a draw. */
    internal fun rate(actors: Map<Side, Actor>, winners: Set<Side>): Map<Side, Actor> = actors.mapValues { (side, actor) ->
        val opponents = actors.values.filter { it.id != actor.id }.map { it.ranking }
        val expected = 1 / (1 + 10.0.pow(((opponents.average().takeUnless { it.isNaN() } ?: actor.ranking.toDouble()) - actor.ranking) / 400))
        val score = if (winners.isEmpty()) 0.5 else if (side in winners) 1.0 else 0.0
        actor.copy(ranking = maxOf(0, actor.ranking + (32 * (score - expected)).roundToInt()))
            .also { ratings[it.platformId ?: it.name] = it.ranking }
    }

    /** For tests: a friends game that another player, played by the stand-in, created for [guestId]. */
    fun createFriendsGame(gameType: GameType, organizerId: String, guestId: String): String =
        createTable(gameType, FriendsGameCreationRequest(gameType.type, organizerId, guestId))
            .also { runBlocking { it.addStandIn() } }.id

    /** For tests: how many apps are connected to the table. */
    fun connectionsAt(tableId: String): Int = tables[tableId]?.connections?.size ?: 0

    /** For tests: every table kicks its connected players out. */
    fun kickPlayers() {
        tables.values.forEach { table -> table.connections.forEach { scope.launch { it.kick(table) } } }
    }

    private fun begin() {
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = executor
        http.start()
        thread(isDaemon = true, name = "stand-in game socket") {
            while (!stopped) {
                val socket = try {
                    gameSocket.accept()
                } catch (e: SocketException) {
                    break
                }
                scope.launch { Connection(this@GameServer, socket).serve() }
            }
        }
        logger.info { "Stand-in game server on http://$HOST:$port/, game socket on $gamePort" }
    }

    fun stop() {
        stopped = true
        gameSocket.close()
        http.stop(0)
        tables.values.forEach { table ->
            table.connections.forEach { it.close() }
            table.standIn?.stop()
        }
        tables.clear()
        scope.cancel()
        executor.shutdownNow()
    }

    internal fun createTable(gameType: GameType, friends: FriendsGameCreationRequest?, id: String = "game-${counter.incrementAndGet()}"): Table =
        Table(this, id, gameType, friends).also { tables[id] = it }

    private fun handle(exchange: HttpExchange) {
        try {
            val segments = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val subscribed = exchange.requestHeaders.getFirst("X-KBBG-Subscribed") == "true"
            val last = segments.lastOrNull()
            when {
                clientTooOld -> fail(exchange, 400, TOO_OLD_CLIENT_ERROR_CODE, "Bad Request", "Client too old")
                exchange.requestMethod == "GET" && last == "games" -> {
                    if (!subscribed) return fail(exchange, 402, SUBSCRIPTION_REQUIRED_ERROR_CODE, "Payment Required")
                    val gameType = GameType.values().firstOrNull { it.type == query["gameType"] }
                        ?: return fail(exchange, 400, null, "Bad Request", "Unknown game type ${query["gameType"]}")
                    val table = synchronized(tables) {
                        tables.values.firstOrNull { it.gameType == gameType && it.open } ?: createTable(gameType, null)
                    }
                    respond(exchange, 200, Game.serializer(), Game(table.id, HOST, gamePort))
                }
                exchange.requestMethod == "POST" && last == "friends-games" -> {
                    if (!subscribed) return fail(exchange, 402, SUBSCRIPTION_REQUIRED_ERROR_CODE, "Payment Required")
                    val request = try {
                        Json.decodeFromString(FriendsGameCreationRequest.serializer(), exchange.requestBody.readBytes().decodeToString())
                    } catch (e: IllegalArgumentException) {
                        return fail(exchange, 400, null, "Bad Request", e.message)
                    }
                    val gameType = GameType.values().firstOrNull { it.type == request.gameType }
                        ?: return fail(exchange, 400, null, "Bad Request", "Unknown game type ${request.gameType}")
                    val table = createTable(gameType, request)
                    respond(exchange, 200, Game.serializer(), Game(table.id, HOST, gamePort, true))
                }
                exchange.requestMethod == "GET" && last == "friends-games" -> {
                    val guestId = query["guestId"]
                    val games = tables.values
                        .filter { it.friends != null && it.friends.guestId == guestId && it.humansJoined < 2 && !it.gameOver }
                        .map { FriendsGame(it.id, it.gameType.type, it.friends!!.organizerId, HOST, gamePort) }
                    respond(exchange, 200, ListSerializer(FriendsGame.serializer()), games)
                }
                exchange.requestMethod == "GET" && last == "available-public-games-counts" -> {
                    val counts = GameType.values().associate { type -> type.type to tables.values.count { it.gameType == type && it.open } }
                    respond(exchange, 200, AvailableGames.serializer(), AvailableGames(counts))
                }
                exchange.requestMethod == "GET" && last == "players-count" -> {
                    val count = tables.values.filter { query["gameType"] == null || it.gameType.type == query["gameType"] }
                        .sumOf { it.connections.size }
                    respond(exchange, 200, Players.serializer(), Players(count))
                }
                exchange.requestMethod == "DELETE" && segments.size >= 2 && segments[segments.size - 2] == "games" -> {
                    tables[last]?.takeIf { it.connections.isEmpty() }?.let { tables.remove(it.id) }
                    exchange.sendResponseHeaders(204, -1)
                }
                else -> fail(exchange, 404, null, "Not Found", "${exchange.requestMethod} ${exchange.requestURI.path}")
            }
        } catch (e: Exception) {
            logger.error(e) { "REST call failed" }
            fail(exchange, 500, null, "Internal Server Error", e.toString())
        } finally {
            exchange.close()
        }
    }

    private fun <T> respond(exchange: HttpExchange, status: Int, serializer: KSerializer<T>, body: T) {
        val bytes = Json.encodeToString(serializer, body).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun fail(exchange: HttpExchange, status: Int, code: String?, reason: String, message: String? = null) =
        respond(exchange, status, Error.serializer(),
            Error(code = code, status = status, reason = reason, message = message, timestamp = Clock.System.now()))

    companion object {
        const val HOST = "127.0.0.1"
        private val logger = KotlinLogging.logger {}

        fun start(port: Int): GameServer = GameServer(port).also { it.begin() }

        /** The port of a server address such as the app's `technical_game_server` (http://127.0.0.1:8080/ gives 8080). */
        fun portOf(serverUrl: String): Int = URL(serverUrl).let { if (it.port > 0) it.port else it.defaultPort }

        /** The app's `technical_game_server` string, read from the resource files. */
        fun appServerUrl(valuesDir: File = File("src/main/res/values")): String =
            valuesDir.listFiles { file -> file.name.endsWith(".xml") }.orEmpty().firstNotNullOf { file ->
                Regex("""<string name="technical_game_server">([^<]*)</string>""").find(file.readText())?.groupValues?.get(1)
            }.trim()

        /** Runs the stand-in alone: the port given, or the one of the app's own setting. */
        @JvmStatic
        fun main(args: Array<String>) {
            start(args.firstOrNull()?.toInt() ?: portOf(appServerUrl()))
            Thread.currentThread().join()
        }
    }
}
