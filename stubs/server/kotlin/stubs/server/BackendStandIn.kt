/*
 * Stand-in for the Matchbook backend: not the vendor's code, and not a rebuilt exchange.
 *
 * A plain HTTP and websocket server on loopback (127.0.0.1, random port), built on okhttp3's
 * MockWebServer, for the app's tests and its start under Robolectric. It answers the REST calls of
 * the app's Retrofit interfaces from the JSON files under stubs/server/data (on the test classpath
 * as "stubdata/..."), and keeps only the state a job needs to show its own effect: the session after
 * sign-in (and sign-up), offers placed then listed, matched or left open, edited and cancelled,
 * multiples and Bet Builder bets, limits set then read back, bonuses claimed, documents uploaded.
 * It speaks the websocket messages of webSockets/WssManager.kt: "parameters", "login" and
 * "subscriptions" come in; "prices", "offers", "offer_edits" and "positions" go out.
 *
 * Point the app at it with the system property [PROPERTY] (see [pointAppHere]): the app then takes
 * it as its base URL (AppConfigAndConst.getBrandUrl), its websocket URL (BaseApplication) and the
 * host of every request (NetworkServicesGenerator's interceptor).
 *
 * Data files (paths under stubs/server/data):
 *  - http/<path>.json answers GET <path> (a path already ending in .json keeps its name);
 *    http/<path>.<method>.json answers the other methods (e.g. http/promotions/rest/v1/promotions/opt-in.post.json).
 *    An empty file answers 200 with no body (the calls whose Retrofit type is Response<Void>).
 *  - http/ui/api/v1/cms/content/<contentType>.json answers GET /ui/api/v1/cms/content?contentType=..
 *  - session/account.json: the one account (credentials, account data, session token prefix).
 *  - events/events.json: the events, markets, runners and prices behind events, offers and "prices";
 *    events/live-scores.json: live scores by event id.
 *  - betbuilder/precanned.json: the events with Bet Builder and their precanned bets.
 *  - http/casino-api/api/v1/games.json: the casino games, also behind /games/{id} and /games/{id}/open;
 *    casino/lobbies.json: the game ids of each lobby view's lobbies' sections (sections.json names them).
 *  - assets/placeholder.png: the picture served for CMS images (/dA/..., /dotAsset/...).
 *  - pages/nuvei/...: the web cashier's pages (deposit, withdraw, payment result); the Nuvei URLs of
 *    http/cashier/api/v1/nuvei/deposit.json and withdraw.json are relative to this server.
 *  - pages/hooyu/...: a plain page in place of the Hooyu identity check, whose URL
 *    http/verification/api/account/hooyu.json gives relative to this server.
 */
package stubs.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class BackendStandIn(private val dataRoot: String = "stubdata") {

    companion object {
        /** System property the app reads for its backend base URL, e.g. "http://127.0.0.1:40123". */
        const val PROPERTY = "matchbook.backend"

        /** Sign-in error of an account that has not accepted the last terms (the app's R.string.error_tc_not_accepted). */
        const val TERMS_NOT_ACCEPTED = "Error tc not accepted"

        /** Path of the websocket, as in the sites' websocket endpoint (wss://<host>/edge/messages). */
        const val WEBSOCKET_PATH = "/edge/messages"

        /** The exchange's smallest stake: offers (and Zero bets) under it are refused. */
        const val MINIMUM_STAKE = 0.1
    }

    private val server = MockWebServer()
    private val moshi = Moshi.Builder().build()
    private val json: JsonAdapter<Any> = moshi.adapter(Any::class.java)
    private val lock = Any()
    private val ids = AtomicLong(System.currentTimeMillis() / 1000 * 1000)

    /** Every request seen, as "METHOD /path?query", for tests. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Every websocket message received from the app, for tests. */
    val socketMessagesIn: MutableList<String> = CopyOnWriteArrayList()

    /** Names of the documents uploaded to /verification/api/account/documents. */
    val uploadedDocuments: MutableList<String> = CopyOnWriteArrayList()

    /** The options ("chosen-option") the app acknowledged a responsible-gambling interaction with, for tests. */
    val rgAcknowledgements: MutableList<String> = CopyOnWriteArrayList()

    /** Bodies posted to /slack/api/v1/sandbox (the app's feedback form, ApiMisc.sendSlackSandboxMessage), for tests. */
    val slackMessages: MutableList<String> = CopyOnWriteArrayList()

    /** The newest app version the change log announces (version code, change log); null: the data file's. */
    @Volatile
    private var newestAppVersion: Pair<Int, String>? = null

    /** App version names the remote config lists as deprecated (name -> hard), besides the data file's. */
    private val deprecatedAppVersions = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    /** GET /mobile-assets/AndroidChangeLog.json announces [versionCode] with [changeLog] (the app's web update). */
    fun releaseAppVersion(versionCode: Int, changeLog: String): BackendStandIn {
        newestAppVersion = versionCode to changeLog
        return this
    }

    /** The remote config lists [versionName] under appDeprecation.android (soft, or [hard]): the app checks for an update. */
    fun deprecateAppVersion(versionName: String, hard: Boolean = false): BackendStandIn {
        deprecatedAppVersions[versionName] = hard
        return this
    }

    /** Sends [message] as it is to every socket open (prices, markets and events belong to no session). */
    fun push(message: String) {
        for (s in sockets) s.ws.send(message)
    }

    // ---- state -----------------------------------------------------------------------------
    private val accountFile: Map<String, Any?> by lazy { obj(load("session/account.json")!!) }

    /** username -> (password, account): the data's account, and the ones signed up since. */
    private val accounts: MutableMap<String, Pair<String, MutableMap<String, Any?>>> by lazy {
        val creds = obj(accountFile["credentials"])
        linkedMapOf(creds["username"].toString() to (creds["password"].toString() to deepCopy(obj(accountFile["account"]))))
    }

    /** The account of the current session. */
    private var account: MutableMap<String, Any?>? = null
    var sessionToken: String? = null
        private set
    /** The token a new password replaced: calls the app sent with it before the answer came are still its session's. */
    private var replacedToken: String? = null
    private val offers = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val offerEdits = HashMap<String, MutableMap<String, Any?>>()
    private val limits = HashMap<String, Any?>()
    private val sockets = CopyOnWriteArrayList<Socket>()

    private class Socket(val ws: WebSocket) {
        var token: String? = null
        val markets = LinkedHashSet<String>()
    }

    /** Paths answered with an error code instead, e.g. the remote config made unreachable (503). */
    private val failures = java.util.concurrent.ConcurrentHashMap<String, Int>()

    fun fail(path: String, code: Int = 503): BackendStandIn { failures[path] = code; return this }

    fun clearFailures() = failures.clear()

    // ---- lifecycle -------------------------------------------------------------------------
    /** Starts on 127.0.0.1, on [port] or (0) a free port. */
    fun start(port: Int = 0): BackendStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun shutdown() {
        for (s in sockets) s.ws.close(1001, "stand-in shutting down")
        sockets.clear()
        server.shutdown()
    }

    /** Base URL, without the trailing slash: http://127.0.0.1:<port> */
    val url: String get() = "http://127.0.0.1:${server.port}"

    /** Websocket URL: ws://127.0.0.1:<port>/edge/messages */
    val webSocketUrl: String get() = "ws://127.0.0.1:${server.port}$WEBSOCKET_PATH"

    /** Sets the system property that points the app's domains at this server. */
    fun pointAppHere(): BackendStandIn {
        System.setProperty(PROPERTY, url)
        return this
    }

    // ---- dispatch --------------------------------------------------------------------------
    private fun handle(request: RecordedRequest): MockResponse {
        val u = request.requestUrl!!
        val path = u.encodedPath.replace(Regex("/+"), "/").let { if (it.length > 1) it.removeSuffix("/") else it }
        val method = request.method ?: "GET"
        requests.add("$method ${request.path}")
        failures[path]?.let { return error(it, "Service unavailable", "unavailable") }
        return try {
            synchronized(lock) { route(method, path, request) }
        } catch (e: Exception) {
            error(500, "Stand-in error: ${e.javaClass.simpleName}: ${e.message}", "internal-error")
        }
    }

    private fun route(method: String, path: String, request: RecordedRequest): MockResponse {
        val q = request.requestUrl!!
        if (path == WEBSOCKET_PATH && request.getHeader("Upgrade").equals("websocket", true)) {
            return MockResponse().withWebSocketUpgrade(SocketListener())
        }
        val segments = path.trim('/').split('/')
        return when {
            // ---- session and account
            path == "/bpapi/rest/security/session" && method == "POST" -> logIn(request.body.readUtf8())
            path == "/bpapi/rest/security/session" && method == "DELETE" -> { endSession(); ok("") }
            path == "/bpapi/rest/security/session" && method == "GET" ->
                if (loggedIn(request)) ok(sessionJson()) else notLoggedIn()
            path == "/bpapi/rest/account" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(account)) else notLoggedIn()
            path == "/bpapi/rest/account" && method == "PUT" ->
                if (loggedIn(request)) updateAccount(body(request)) else notLoggedIn()
            path == "/bpapi/rest/account/kyc/update" && method == "PUT" ->
                if (loggedIn(request)) updateKyc(body(request)) else notLoggedIn()
            path == "/bpapi/rest/account/marketing-preferences" && method == "PUT" ->
                if (loggedIn(request)) { marketingPreferences(body(request)); ok("") } else notLoggedIn()
            path == "/bpapi/rest/security/terms/acceptance" && method == "POST" -> acceptTerms(body(request))
            path == "/bpapi/rest/responsible-gambling/interaction/ack" && method == "POST" ->
                if (loggedIn(request)) {
                    rgAcknowledgements.add(body(request)["chosen-option"].toString())
                    account!!["responsible-gambling-interaction"] = "NONE"; account!!.remove("responsible-gambling-interaction-message"); ok("")
                } else notLoggedIn()
            path == "/sessionkeepalive/api/v1/keep-alive" ->
                if (loggedIn(request)) ok("") else notLoggedIn()
            path == "/edge/rest/account/balance" ->
                if (loggedIn(request)) ok(json.toJson(balance())) else notLoggedIn()
            path == "/edge/rest/account/bonuses" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(mapOf("bonuses" to (obj(load("http$path.json") ?: "{}")["bonuses"] as? List<*>).orEmpty() + freeFunds))) else notLoggedIn()
            path == "/bpapi/rest/security/mfa" && method == "POST" ->
                if (loggedIn(request)) newMfaSecret(account!!) else notLoggedIn()
            path == "/bpapi/rest/security/mfa" && method == "PUT" ->
                if (loggedIn(request)) enableMfa(body(request)["mfa-code"]) else notLoggedIn()
            path == "/bpapi/rest/security/mfa" && method == "DELETE" ->
                if (loggedIn(request)) { account!!["mfa-enabled"] = false; ok("") } else notLoggedIn()
            path == "/bpapi/rest/account" && method == "POST" -> signUp(body(request))
            path == "/bpapi/rest/security/v2/password-reset" && method == "POST" -> requestPasswordReset(body(request))
            path == "/bpapi/rest/security/v2/password-reset" && method == "PUT" -> resetPassword(body(request))
            path == "/bpapi/rest/account/exclude/v2" && method == "POST" ->
                if (loggedIn(request)) exclude(body(request)) else notLoggedIn()

            // ---- offers
            path == "/edge/rest/v2/offers" && method == "POST" ->
                if (loggedIn(request)) placeOffers(body(request)) else notLoggedIn()
            path == "/edge/rest/v2/offers" && method == "GET" ->
                if (loggedIn(request)) listOffers(q.queryParameter("status"), q.queryParameter("sport-ids"),
                    q.queryParameter("side"), q.queryParameter("runner-ids"), q.queryParameter("aggregation-type")) else notLoggedIn()
            path == "/edge/rest/v2/offers" && method == "DELETE" ->
                if (loggedIn(request)) cancelOffers(q.queryParameter("offer-ids").orEmpty()) else notLoggedIn()
            path.matches(Regex("/edge/rest/v2/offers/[^/]+")) && method == "GET" ->
                if (loggedIn(request)) offers[segments[4]]?.let { ok(json.toJson(it)) } ?: notFound() else notLoggedIn()
            path.matches(Regex("/edge/rest/v2/offers/[^/]+")) && method == "PUT" ->
                if (loggedIn(request)) editOffer(segments[4], body(request)) else notLoggedIn()
            path.matches(Regex("/edge/rest/v2/offers/[^/]+/offer-edits/[^/]+")) ->
                if (loggedIn(request)) offerEdits[segments[6]]?.let { ok(json.toJson(it)) } ?: notFound() else notLoggedIn()
            path == "/edge/rest/account/sports" ->
                if (loggedIn(request)) sportsWithOffers() else notLoggedIn()
            path == "/edge/rest/account/positions" ->
                if (loggedIn(request)) ok(json.toJson(positions())) else notLoggedIn()

            // ---- events
            path.startsWith("/edge/rest/v2/events") || path.startsWith("/edge/rest/events") -> events(path, q)
            path == "/edge/rest/popular-markets" -> ok(json.toJson(mapOf("events" to allEvents(), "markets" to emptyList<Any>())))

            // ---- multiples placed then listed
            path == "/multiples/rest/v3/multiples" && method == "POST" ->
                if (loggedIn(request)) placeMultiple(body(request)) else notLoggedIn()
            path == "/multiples/rest/v2/odds" && method == "POST" -> multipleOdds(body(request))
            path == "/multiples/rest/v2/permutations" && method == "GET" -> permutations(q.queryParameter("selections")?.toIntOrNull() ?: 0)
            path == "/multiples/rest/v2/multiples" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(multiples)) else notLoggedIn()
            path == "/multiples/rest/v2/multiples/reports/active" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(linkedMapOf("total" to multiples.size.toDouble(), "offset" to 0,
                    "per-page" to 500, "multiples" to multiples.filter { it["status"] == "OPEN" }.map { multipleReport(it) }))) else notLoggedIn()
            path == "/multiples/rest/v2/multiples/reports/settled" && method == "GET" ->
                if (loggedIn(request)) multiples.filter { it["status"] != "OPEN" && within(it["settle-time"], q.queryParameter("from"), q.queryParameter("to")) }
                    .let { ok(json.toJson(linkedMapOf("total" to it.size.toDouble(), "offset" to 0, "per-page" to 500, "settled-multiples" to it.map { m -> multipleReport(m) }))) }
                else notLoggedIn()

            // ---- reports: current bets and offers are the offers placed; settled bets (data files) of the sports asked for
            path == "/edge/rest/reports/v3/matched-bets/current" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(currentReport("matched", "bets"))) else notLoggedIn()
            path == "/edge/rest/reports/v2/offers/current" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(currentReport("open", "offers"))) else notLoggedIn()
            (path == "/edge/rest/reports/v2/bets/settled" || path == "/edge/rest/reports/v3/matched-bets/settled") && method == "GET" ->
                if (loggedIn(request)) settledReport(path, q) else notLoggedIn()
            path == "/edge/rest/reports/v1/transactions" && method == "GET" ->
                if (loggedIn(request)) transactions(q) else notLoggedIn()

            // ---- streams: the events' streams of the data file, by the event asked
            path == "/stream/rest/v2/stream/info" && method == "GET" ->
                streamInfo(q.queryParameter("event-id")).let { ok(json.toJson(linkedMapOf("total" to it.size, "stream-info" to it))) }
            path == "/stream/rest/v2/stream" && method == "GET" ->
                if (loggedIn(request)) stream(q.queryParameter("event-id").orEmpty()) else notLoggedIn()

            // ---- casino bonuses claimed, opted in and out, declined
            path == "/casino-api/api/v1/bonuses" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(mapOf("bonuses" to casinoBonuses()))) else notLoggedIn()
            path == "/casino-api/api/v1/bonuses/claim" && method == "POST" ->
                if (loggedIn(request)) claimCasinoBonus(body(request)) else notLoggedIn()
            // a deposit bonus waits with status "opt-in"; opted in, it is "available" for the next deposit (as the app reads them)
            path == "/casino-api/api/v1/bonuses/opt-in" && method == "POST" ->
                if (loggedIn(request)) casinoBonusStatus("bonus-id", body(request)["bonus-id"], "available") else notLoggedIn()
            path.matches(Regex("/casino-api/api/v1/bonuses/opt-out/[^/]+")) && method == "DELETE" ->
                if (loggedIn(request)) casinoBonusStatus("bonus-id", segments[5], "opt-in").let { ok("") } else notLoggedIn()
            path == "/casino-api/api/v1/bonuses/interaction-status" && method == "PATCH" ->
                if (loggedIn(request)) interactionStatus(body(request)) else notLoggedIn()
            path.matches(Regex("/casino-api/api/v1/bonuses/[^/]+")) && method == "DELETE" ->
                if (loggedIn(request)) declineCasinoBonus(segments[4]) else notLoggedIn()

            // ---- cash-outs: quotes for the runners the account holds, accepted when posted
            path == "/edge/rest/v1/cashouts" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(cashoutQuote(q.queryParameter("runner-id").orEmpty()))) else notLoggedIn()
            path == "/edge/rest/v1/cashouts" && method == "POST" ->
                if (loggedIn(request)) postCashout(body(request)) else notLoggedIn()
            path.matches(Regex("/edge/rest/v1/cashouts/[^/]+")) && method == "GET" ->
                if (loggedIn(request)) cashouts[segments[4]]?.let { ok(json.toJson(it)) } ?: notFound() else notLoggedIn()

            // ---- Bet Builder bets as offers (betslip)
            path == "/ui/api/v1/offers" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(offersWrapper(betBuilderOffers()))) else notLoggedIn()

            // ---- third-party integrations, unlinked
            path == "/auth/api/v1/clients" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(mapOf("total" to integrations().size, "data" to integrations()))) else notLoggedIn()
            path.matches(Regex("/auth/api/v1/clients/[^/]+/unlink")) && method == "PUT" ->
                if (loggedIn(request)) unlink(segments[4]) else notLoggedIn()

            // ---- promotions opted in, then shown as such
            path == "/promotions/rest/v1/promotions/opt-in" && method == "POST" ->
                if (loggedIn(request)) optIn(body(request)) else notLoggedIn()
            path == "/promotions/rest/v1/promotions" && method == "GET" -> promotions()

            // ---- casino reality check set then read back
            path == "/casino-api/api/v1/accounts/reality-check" && (method == "PUT" || method == "POST") ->
                if (loggedIn(request)) {
                    realityCheckMinutes = body(request)["period-minutes"]?.toString()?.toDoubleOrNull()?.toInt() ?: 60
                    ok(json.toJson(mapOf("period-minutes" to realityCheckMinutes)))
                } else notLoggedIn()
            path == "/casino-api/api/v1/accounts" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(obj(load("http/casino-api/api/v1/accounts.json") ?: "{}") +
                    (realityCheckMinutes?.let { mapOf("reality-check-minutes" to it) } ?: emptyMap()))) else notLoggedIn()

            // ---- limits set then read back
            path == "/paymentlimits/api/v1/user-payment-limits" && (method == "PUT" || method == "POST") ->
                if (loggedIn(request)) { limits[path] = body(request); ok(json.toJson(limits[path])) } else notLoggedIn()
            path == "/bpapi/rest/cashier/user-payment-limits/deposits" && (method == "PUT" || method == "POST") ->
                if (loggedIn(request)) setGrossLimit(path, body(request)) else notLoggedIn()
            path == "/cashier/api/v1/account/payment-limits-summary" && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(limitsSummary())) else notLoggedIn()
            limits.containsKey(path) && method == "GET" ->
                if (loggedIn(request)) ok(json.toJson(limits[path])) else notLoggedIn()

            // ---- documents uploaded
            path == "/verification/api/account/documents" && method == "POST" ->
                if (loggedIn(request)) uploadDocument(request) else notLoggedIn()

            // ---- sign-up lookups
            path == "/bpapi/rest/account/availability/email" -> q.queryParameter("email").orEmpty().let { email ->
                availability("email", email, accounts.values.any { it.second["email"].toString().equals(email, true) })
            }
            path == "/bpapi/rest/account/availability/username" -> q.queryParameter("username").orEmpty().let { name ->
                availability("username", name, accounts.keys.any { it.equals(name, true) })
            }
            path.matches(Regex("/bpapi/rest/lookups/countries/[^/]+/regions")) && method == "GET" ->
                ok(load("http$path.json") ?: "{\"regions\":[]}")

            // ---- Bet Builder
            path == "/ui/api/v1/events" && method == "GET" -> eventsWithExtraData(q)
            path == "/ui/api/v1/betbuilder/events" && method == "GET" -> betBuilderEvents(q.queryParameter("event-ids").orEmpty())
            path == "/ui/api/v1/betbuilder/bets" && method == "POST" ->
                if (loggedIn(request)) submitBetBuilderBets(body(request)) else notLoggedIn()
            path == "/ui/api/v1/betbuilder/reports/active" && method == "GET" ->
                if (loggedIn(request)) betBuilderBets.filter { it["result"] == "OPEN" }
                    .let { ok(json.toJson(linkedMapOf("offset" to 0, "per-page" to 500, "total" to it.size, "bets" to it))) } else notLoggedIn()
            path == "/ui/api/v1/betbuilder/reports/settled" && method == "GET" ->
                if (loggedIn(request)) betBuilderBets.filter { it["result"] != "OPEN" && within(it["created"], q.queryParameter("from"), q.queryParameter("to")) }
                    .let { ok(json.toJson(linkedMapOf("offset" to 0, "per-page" to 500, "total" to it.size, "bets" to it))) } else notLoggedIn()

            // ---- casino lobbies' sections and games (casino/lobbies.json), one game, and its launch URL (a page of this server)
            path == "/casino-api/api/v1/sections" && method == "GET" -> casinoSections(q.queryParameter("lobby-view-id"), q.queryParameter("lobby-id"))
            path == "/casino-api/api/v1/games" && method == "GET" ->
                ok(json.toJson(mapOf("games" to lobbyGames(q.queryParameter("lobby-view-id"), q.queryParameter("lobby-id"), q.queryParameter("section-id")))))
            path == "/casino-api/api/v1/games/az" && method == "GET" -> casinoAz(q.queryParameter("lobby-view-id"), q.queryParameter("lobby-id"), q.queryParameter("alphabet"))
            path.matches(Regex("/casino-api/api/v1/games/[^/]+")) && segments[4] != "az" && method == "GET" ->
                casinoGame(segments[4])?.let { ok(json.toJson(mapOf("game" to it))) } ?: notFound()
            path.matches(Regex("/casino-api/api/v1/games/[^/]+/open")) && method == "GET" ->
                if (!loggedIn(request)) notLoggedIn()
                else if (account!!["casino-status"] != "active") error(403, "Casino games are not available to this account", "casino-not-active")
                else casinoGame(segments[4])?.let { ok(json.toJson(mapOf("launch-url" to "$url/casino-play/${segments[4]}?language=en"))) } ?: notFound()
            path.startsWith("/casino-play/") -> casinoGame(segments[1])?.let {
                MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>${it["title"]}</h1><p>Stand-in game page</p></body></html>")
            } ?: notFound()

            // ---- Nuvei cashier: its URL (data file, relative) points at a page of this server
            path.matches(Regex("/cashier/api/v1/nuvei/(deposit|withdraw)")) && method == "GET" ->
                if (loggedIn(request)) obj(load("http$path.json") ?: "{}").let { ok(json.toJson(it + ("url" to "$url${it["url"]}"))) } else notLoggedIn()
            // ---- Hooyu identity check: its journey URL (data file, relative) points at a page of this server
            path == "/verification/api/account/hooyu" && method == "GET" ->
                if (loggedIn(request)) obj(load("http$path.json") ?: "{}").let { ok(json.toJson(it + ("url" to "$url${it["url"]}"))) } else notLoggedIn()
            (path.startsWith("/nuvei/") || path.startsWith("/hooyu/")) && method == "GET" -> load("pages$path")?.let {
                MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(it)
            } ?: notFound()

            // ---- configurations, or only the features asked for (?features=multiples,...)
            path == "/edge/rest/configurations" && method == "GET" -> {
                val all = obj(load("http/edge/rest/configurations.json") ?: "{}")
                val features = q.queryParameter("features")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
                ok(json.toJson(if (features.isNullOrEmpty()) all else all.filterKeys { it in features }))
            }

            // ---- search: events (type=event) or casino games (type=casino) whose names hold the query
            path == "/beta/api/search" && method == "GET" -> search(q.queryParameter("type").orEmpty(), q.queryParameter("query").orEmpty())

            // ---- the site itself is up (the splash's site check)
            path == "/" -> MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><p>Matchbook backend stand-in</p></body></html>")

            // ---- CMS images (banners, quick links, promotions): one placeholder picture
            path.startsWith("/dA/") || path.startsWith("/dotAsset/") -> image()

            // ---- CMS content by type (and page category, when asked)
            path == "/ui/api/v1/cms/content" -> cmsContent(q.queryParameter("contentType"), q.queryParameter("pageCategory"))

            // ---- app update: the newest version announced, the versions deprecated
            path == "/mobile-assets/AndroidChangeLog.json" && newestAppVersion != null -> newestAppVersion!!.let {
                ok(json.toJson(linkedMapOf("version" to it.first.toString(), "change-log" to it.second)))
            }
            path == "/mobile-assets/app_remote_config.json" && deprecatedAppVersions.isNotEmpty() -> remoteConfig()

            // ---- feedback form: kept for tests
            path == "/slack/api/v1/sandbox" && method == "POST" -> { slackMessages.add(request.body.readUtf8()); file(method, path) }

            // ---- anything else from the data files
            else -> file(method, path)
        }
    }

    // ---- session ---------------------------------------------------------------------------
    private fun logIn(body: String): MockResponse {
        val req = obj(json.fromJson(body.ifBlank { "{}" }))
        val entry = accounts[req["username"]?.toString()]
        if (entry == null || req["password"] != entry.first) {
            return error(400, "Incorrect username or password", "invalid-credentials")
        }
        exclusions[req["username"].toString()]?.takeIf { it.second > System.currentTimeMillis() }?.let { (type, until) ->
            return error(400, "This account is ${if (type == "timeout") "on a time-out" else "self-excluded"} until ${iso(until)}", "account-excluded")
        }
        if (entry.second["mfa-enabled"] == true && (req["mfa-code"] as? String).isNullOrEmpty()) {
            return error(400, "A two-factor authentication code is required", "mfa-required")
        }
        if (entry.second["mfa-enabled"] == true && !mfaValid(req["username"].toString(), req["mfa-code"])) {
            return error(400, "The two-factor authentication code is not valid", "mfa-invalid")
        }
        if (entry.second["confirm-terms"] == false) {
            return error(400, TERMS_NOT_ACCEPTED, "tc-not-accepted")
        }
        return beginSession(entry.second)
    }

    /** The data account must accept the last terms (GET .../terms/last-terms, POST .../terms/acceptance) at its next sign-in. */
    fun requireTermsAcceptance(): BackendStandIn {
        synchronized(lock) { accounts.values.first().second["confirm-terms"] = false }
        return this
    }

    /** The data account's proof of address as the back office left it (e.g. "REJECTED"): the account's `proof-of-address-status`. */
    fun setProofOfAddressStatus(status: String): BackendStandIn {
        synchronized(lock) { accounts.values.first().second["proof-of-address-status"] = status }
        return this
    }

    /** The data account's casino-status as the back office sets it (e.g. "suspended": the app then refuses casino games). */
    fun casinoStatus(status: String): BackendStandIn {
        synchronized(lock) { accounts.values.first().second["casino-status"] = status }
        return this
    }

    /** The data account's cashier-status as the back office sets it (e.g. "suspended": the app then refuses deposits). */
    fun cashierStatus(status: String): BackendStandIn {
        synchronized(lock) { accounts.values.first().second["cashier-status"] = status }
        return this
    }

    /** The data account's due responsible-gambling interaction as the back office raises it (e.g. "DEPOSITS", with its message; "NONE" ends it). */
    fun responsibleGamblingInteraction(kind: String, message: Map<String, Any?>? = null): BackendStandIn {
        synchronized(lock) {
            accounts.values.first().second.apply { put("responsible-gambling-interaction", kind); put("responsible-gambling-interaction-message", message) }
        }
        return this
    }

    /** The data account has two-factor authentication on (with a new secret), as after the app's POST and PUT /bpapi/rest/security/mfa. */
    fun mfaEnabled(on: Boolean = true): BackendStandIn {
        synchronized(lock) { accounts.values.first().second.let { if (on) newMfaSecret(it); it["mfa-enabled"] = on } }
        return this
    }

    /** TOTP secrets (base32) by username: a new one each time POST /bpapi/rest/security/mfa asks for one. */
    private val mfaSecrets = HashMap<String, String>()

    private fun newMfaSecret(a: Map<String, Any?>): MockResponse {
        val random = java.security.SecureRandom()
        val secret = (1..16).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[random.nextInt(32)] }.joinToString("")
        mfaSecrets[a["username"].toString()] = secret
        return ok(json.toJson(linkedMapOf("secret" to secret, "mfa-url" to "otpauth://totp/Matchbook:${a["username"]}?secret=$secret&issuer=Matchbook")))
    }

    /** Whether [code] is the current or the previous code of the account's secret. */
    private fun mfaValid(username: String, code: Any?): Boolean {
        val secret = mfaSecrets[username] ?: return false
        return code in listOf(totp(secret, System.currentTimeMillis()), totp(secret, System.currentTimeMillis() - 30_000))
    }

    /** PUT /bpapi/rest/security/mfa: two-factor authentication on, once the code of the secret just given is right. */
    private fun enableMfa(code: Any?): MockResponse {
        if (!mfaValid(account!!["username"].toString(), code)) return error(400, "The two-factor authentication code is not valid", "mfa-invalid")
        account!!["mfa-enabled"] = true
        return ok("")
    }

    /** The code an authenticator app shows at [time] for the data account's secret (TOTP, RFC 6238: 30 s, 6 digits); sign-in takes the current or the previous one. */
    fun mfaCode(time: Long = System.currentTimeMillis()): String =
        synchronized(lock) { totp(mfaSecrets.getValue(accounts.values.first().second["username"].toString()), time) }

    private fun totp(secret: String, time: Long): String {
        val bits = secret.trimEnd('=').map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(javax.crypto.spec.SecretKeySpec(key, "HmacSHA1")) }
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(time / 30_000).array())
        val o = hash.last().toInt() and 0xf
        val code = java.nio.ByteBuffer.wrap(hash, o, 4).int and 0x7fffffff
        return (code % 1_000_000).toString().padStart(6, '0')
    }

    /** POST /bpapi/rest/security/terms/acceptance: the credentials with the terms accepted sign in. */
    private fun acceptTerms(req: Map<String, Any?>): MockResponse {
        val entry = accounts[req["username"]?.toString()]
        if (entry == null || req["password"] != entry.first) return error(400, "Incorrect username or password", "invalid-credentials")
        if (req["terms-and-conditions-accept"] != true) return error(400, TERMS_NOT_ACCEPTED, "tc-not-accepted")
        entry.second["confirm-terms"] = true
        return beginSession(entry.second)
    }

    /** The links of the password-reset emails sent (POST /bpapi/rest/security/v2/password-reset), for tests: what the user opens. */
    val passwordResetLinks: MutableList<String> = CopyOnWriteArrayList()

    /** Reset tokens issued, by username: (token, expiry). */
    private val resetTokens = HashMap<String, Pair<String, Long>>()

    /** POST /bpapi/rest/security/v2/password-reset: the account of the username (or email) given gets a token for a day, sent as a link. */
    private fun requestPasswordReset(req: Map<String, Any?>): MockResponse {
        val given = req["username"]?.toString().orEmpty()
        val username = accounts.entries.firstOrNull { it.key.equals(given, true) || it.value.second["email"].toString().equals(given, true) }?.key
            ?: return error(400, "There is no account with this username", "invalid-user")
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        val expiry = System.currentTimeMillis() + 24 * 3600_000L
        resetTokens[username] = token to expiry
        passwordResetLinks.add("$url/update-password?username=$username&token=$token&expiry=${iso(expiry)}")
        return ok(json.toJson(mapOf("username" to username)))
    }

    /** PUT /bpapi/rest/security/v2/password-reset: with the token issued for the account, before its expiry, the password is the new one. */
    private fun resetPassword(req: Map<String, Any?>): MockResponse {
        val username = req["username"]?.toString().orEmpty()
        val issued = resetTokens[username]
        if (issued == null || issued.first != req["token"] || issued.second < System.currentTimeMillis()) {
            return error(400, "The password reset link is not valid or has expired", "invalid-token")
        }
        resetTokens.remove(username)
        accounts[username] = req["password"].toString() to accounts.getValue(username).second
        return ok("")
    }

    /** Time-outs and self-exclusions by username: (type, until). */
    private val exclusions = HashMap<String, Pair<String, Long>>()

    /** POST /bpapi/rest/account/exclude/v2: the account is excluded for the period asked (its sign-in refused until then) and signed out. */
    private fun exclude(req: Map<String, Any?>): MockResponse {
        val a = account!!
        val field = when (req["period-type"]?.toString()?.lowercase()) {
            "hours" -> Calendar.HOUR_OF_DAY; "days" -> Calendar.DAY_OF_YEAR; "weeks" -> Calendar.WEEK_OF_YEAR
            "months" -> Calendar.MONTH; "years" -> Calendar.YEAR
            else -> return error(400, "Unknown period type ${req["period-type"]}", "invalid-period")
        }
        val until = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { add(field, (req["period"] as? Number)?.toInt() ?: 0) }.timeInMillis
        val type = req["type"].toString()
        exclusions[a["username"].toString()] = type to until
        endSession()
        return ok(json.toJson(linkedMapOf("username" to a["username"], "session-token" to "", "user-id" to a["user-id"],
            "requestedType" to type.uppercase().replace('-', '_'), "requestedUntilDate" to iso(until))))
    }

    private fun beginSession(a: MutableMap<String, Any?>): MockResponse {
        replacedToken = null
        sessionToken = "${accountFile["session-token-prefix"] ?: "standin"}-${ids.incrementAndGet()}"
        account = a
        a["last-login"] = now()
        return ok(sessionJson())
    }

    /**
     * PUT /bpapi/rest/account: the settings the request carries (UpdateAccountDataRequest); a new password
     * needs the current one. An empty request is the app's refresh and changes nothing.
     */
    private fun updateAccount(req: Map<String, Any?>): MockResponse {
        val a = account!!
        val username = a["username"].toString()
        req["password"]?.let { newPassword ->
            if (req["password-current"] != accounts[username]?.first) {
                return error(400, "The current password is not correct", "invalid-password")
            }
            if (req["password-confirmation"] != null && req["password-confirmation"] != newPassword) {
                return error(400, "The passwords do not match", "password-mismatch")
            }
            accounts[username] = newPassword.toString() to a
        }
        for (key in listOf("marketing-consent", "bet-confirmation", "exchange-type", "email", "phone-number", "user-security-question")) {
            req[key]?.let { a[key] = normalize(it) }
        }
        (req["odds-type"] ?: req["odds-type-id"])?.let { a["odds-type"] = it.toString() }
        if (req["password"] == null) return ok(json.toJson(a))
        // a new password begins a new session: its token comes back in the header, as the app reads it (AccountRepository)
        replacedToken = sessionToken
        sessionToken = "${accountFile["session-token-prefix"] ?: "standin"}-${ids.incrementAndGet()}"
        return ok(json.toJson(a)).setHeader("session-token", sessionToken!!)
    }

    /**
     * PUT /bpapi/rest/account/kyc/update: occupation and salary (JobAndSalaryRequest) go on the account;
     * the first-deposit limit (OnboardingGrossDepositLimitRequest) becomes the deposit limit of its period.
     */
    private fun updateKyc(req: Map<String, Any?>): MockResponse {
        val a = account!!
        for (key in listOf("job-title", "salary-range-min", "salary-range-max")) req[key]?.let { a[key] = normalize(it) }
        if (req.containsKey("job-title")) a["affordability-info-provided"] = true
        if (req.containsKey("deposit-limit") || req.containsKey("no-deposit-limit")) {
            val amount = if (req["no-deposit-limit"] == true) 0.0 else (req["deposit-limit"] as? Number)?.toDouble() ?: 0.0
            val period = when (req["deposit-limit-period"]?.toString()?.lowercase()) {
                "daily", "day" -> "daily-freq-limits"
                "weekly", "week" -> "weekly-freq-limits"
                else -> "monthly-freq-limits"
            }
            setGrossLimit("/bpapi/rest/cashier/user-payment-limits/deposits", mapOf(period to amount))
        }
        return ok(json.toJson(a))
    }

    /** POST /bpapi/rest/account: a new account from the sign-up form, signed in at once. */
    @Suppress("UNCHECKED_CAST")
    private fun signUp(req: Map<String, Any?>): MockResponse {
        val username = req["username"]?.toString().orEmpty()
        val email = req["email"]?.toString().orEmpty()
        if (username.isEmpty() || accounts.containsKey(username)) return error(400, "This username is taken", "username-taken")
        if (accounts.values.any { it.second["email"].toString().equals(email, true) }) return error(400, "This email is already registered", "email-taken")
        val countries = obj(load("http/bpapi/rest/lookups/countries.json") ?: "{}")["countries"] as? List<Map<String, Any?>>
        val address = obj(req["address"])
        val countryId = obj(address["country"])["country-id"]?.let { idOf(it) }
        val country = countries.orEmpty().firstOrNull { idOf(it["country-id"]) == countryId }
            ?: obj(obj(obj(accountFile["account"])["address"])["country"])
        val id = ids.incrementAndGet().toString()
        val name = obj(req["name"])
        val a = deepCopy(obj(accountFile["account"])).apply {
            put("id", id); put("user-id", id); put("username", username); put("email", email)
            put("name", linkedMapOf("title-id" to (name["title-id"] ?: ""), "title" to "", "first" to (name["first"] ?: ""), "last" to (name["last"] ?: "")))
            put("address", linkedMapOf("address-id" to accounts.size + 1, "address-line-1" to (address["address-line-1"] ?: ""),
                "address-line-2" to (address["address-line-2"] ?: ""), "country" to country,
                "region-name" to (address["region-name"] ?: ""), "post-code" to (address["post-code"] ?: "")))
            put("phone-number", req["phone-number"] ?: ""); put("date-of-birth", req["date-of-birth"] ?: "")
            put("balance", 0.0); put("free-funds", 0.0); put("exposure", 0.0)
            put("marketing-consent", req["marketing-consent"] ?: false)
            put("proof-of-address-status", "NOT_SENT"); put("proof-of-identity-status", "NOT_SENT")
            put("registration-time", now()); put("mfa-enabled", false); put("affordability-info-provided", false)
            for (k in listOf("employment-status", "job-title", "salary-range-min", "salary-range-max")) remove(k)
        }
        accounts[username] = req["password"].toString() to a
        return beginSession(a)
    }

    private fun sessionJson(): String = json.toJson(
        linkedMapOf(
            "session-token" to sessionToken,
            "user-id" to account!!["user-id"],
            "last-login" to account!!["last-login"],
            "account" to account
        )
    )

    private fun endSession() {
        sessionToken = null
        replacedToken = null
        for (s in sockets) s.token = null
    }

    private fun loggedIn(request: RecordedRequest): Boolean {
        val token = request.getHeader("session-token")
        return sessionToken != null && token != null && (token == sessionToken || token == replacedToken)
    }

    private fun notLoggedIn() = error(401, "You are not logged in", "unauthorized")

    @Suppress("UNCHECKED_CAST")
    private fun marketingPreferences(body: Map<String, Any?>) {
        val prefs = (account!!["marketing-preferences"] as? MutableMap<String, Any?>) ?: linkedMapOf()
        mergeInto(prefs, body)
        prefs["consents-update-required"] = false
        prefs["consent-updated-at"] = now()
        account!!["marketing-preferences"] = prefs
    }

    private fun balance(): Map<String, Any?> {
        val a = account!!
        // Exposure counts single offers only. Multiples and Bet Builder bets take nothing from
        // free funds here, though on the exchange their stakes are tied up once placed.
        val exposure = offers.values.sumOf {
            when (it["status"]) {
                "open" -> (it["remaining-potential-liability"] as Number).toDouble()
                "matched" -> (it["potential-liability"] as Number).toDouble()
                else -> 0.0
            }
        }
        // Commission is always zero here (no commission reserve, and rates of 0.0 on every offer),
        // while the exchange charges commission on net winnings.
        return linkedMapOf(
            "balance" to a["balance"],
            "exposure" to exposure,
            "commissionReserve" to 0.0,
            "free-funds" to (a["balance"] as Number).toDouble() - exposure,
            "bonus-free-funds" to freeFunds.sumOf { (it["amount"] as Number).toDouble() }
        )
    }

    /** Free funds the back office grants the account now (the exchange's free-funds bonuses, /edge/rest/account/bonuses). */
    private val freeFunds = CopyOnWriteArrayList<Map<String, Any?>>()

    fun grantFreeFunds(amount: Double, targetName: String): BackendStandIn {
        val now = System.currentTimeMillis()
        freeFunds.add(linkedMapOf("id" to "ff-${freeFunds.size + 1}", "name" to "$targetName free funds", "description" to "Free funds for $targetName",
            "amount" to amount, "original-amount" to amount, "currency" to "EUR", "target-name" to targetName,
            "created" to iso(now), "expiration" to iso(now + 30L * 24 * 3600 * 1000), "criteria" to emptyList<Any>()))
        return this
    }

    // ---- offers ----------------------------------------------------------------------------
    @Suppress("UNCHECKED_CAST")
    private fun placeOffers(body: Map<String, Any?>): MockResponse {
        val oddsType = body["odds-type"] as? String ?: account!!["odds-type"] as? String ?: "DECIMAL"
        val placed = ArrayList<Map<String, Any?>>()
        for (o in (body["offers"] as? List<Map<String, Any?>>).orEmpty()) {
            val runnerId = o["runner-id"]?.toString().orEmpty()
            val found = findRunner(runnerId)
                ?: return error(400, "Runner $runnerId is not open for betting", "runner-not-found")
            val (event, market, runner) = found
            val odds = (o["odds"] as Number).toDouble()
            val stake = (o["stake"] as Number).toDouble()
            val side = o["side"]?.toString() ?: "back"
            if (stake < MINIMUM_STAKE) return error(400, "The minimum stake is ${"%.2f".format(Locale.US, MINIMUM_STAKE)}", "stake-too-low")
            val id = ids.incrementAndGet().toString()
            val profit = if (side == "back") stake * (odds - 1) else stake
            val liability = if (side == "back") stake else stake * (odds - 1)
            if (liability > (balance()["free-funds"] as Number).toDouble()) {
                return error(400, "Insufficient funds for this offer", "insufficient-funds")
            }
            val offer = linkedMapOf<String, Any?>(
                "id" to id,
                "ids" to listOf(id),
                "event-id" to event["id"].toString(),
                "event-name" to event["name"],
                "sport-id" to event["sport-id"].toString(),
                "market-id" to market["id"].toString(),
                "market-name" to market["name"],
                "market-type" to (market["market-type"] ?: "one_x_two"),
                "runner-id" to runnerId,
                "runner-name" to runner["name"],
                "exchange-type" to "back-lay",
                "side" to side,
                "odds" to odds,
                "odds-type" to oddsType,
                "decimal-odds" to odds,
                "stake" to stake,
                "remaining" to stake,
                "potential-profit" to round2(profit),
                "potential-liability" to round2(liability),
                "remaining-potential-profit" to round2(profit),
                "remaining-potential-liability" to round2(liability),
                "currency" to account!!["currency"],
                "created-at" to now(),
                "status" to "open",
                "in-play" to false,
                "keep-in-play" to (o["keep-in-play"] ?: false),
                "use-bonus" to (o["use-bonus"] ?: false),
                "temp-id" to (o["temp-id"] ?: ""),
                "commission-type" to "NET_WIN",
                "originator-commission-rate" to 0.0,
                "acceptor-commission-rate" to 0.0,
                "commission-reserve" to 0.0,
                "delay" to 0,
                "matched-bets" to emptyList<Any>(),
                "product" to "EXCHANGE",
                "source" to "mobile-android",
                "legs" to emptyList<Any>()
            )
            // When the price crosses, the whole stake matches at once, whatever amount the price
            // shows. The exchange matches only up to the amount available at a price and leaves
            // the rest open.
            if (crossesPrice(runner, side, odds)) match(offer)
            offers[id] = offer
            placed.add(offer)
            push(mapOf("type" to "offers", "id" to id, "data" to listOf(offer)))
        }
        if (placed.any { it["status"] == "matched" }) push(mapOf("type" to "positions", "data" to positions()))
        return ok(json.toJson(offersWrapper(placed)))
    }

    /**
     * An offer matches at once when a price is there to take it: a back at or under the best back price
     * shown, a lay at or over the best lay price shown. Otherwise it stays open (unmatched, cancellable).
     */
    @Suppress("UNCHECKED_CAST")
    private fun crossesPrice(runner: Map<String, Any?>, side: String, odds: Double): Boolean {
        val prices = (runner["prices"] as? List<Map<String, Any?>>).orEmpty()
        val sameSide = prices.filter { it["side"] == side }.mapNotNull { (it["odds"] as? Number)?.toDouble() }
        if (sameSide.isEmpty()) return false
        return if (side == "back") odds <= sameSide.max() else odds >= sameSide.min()
    }

    private fun match(offer: MutableMap<String, Any?>) {
        offer["status"] = "matched"
        offer["remaining"] = 0.0
        offer["remaining-potential-profit"] = 0.0
        offer["remaining-potential-liability"] = 0.0
        offer["matched-bets"] = listOf(linkedMapOf(
            "id" to ids.incrementAndGet().toString(), "offer-id" to offer["id"], "status" to "open",
            "odds" to offer["odds"], "decimal-odds" to offer["decimal-odds"], "odds-type" to offer["odds-type"],
            "stake" to offer["stake"], "potential-profit" to offer["potential-profit"],
            "potential-liability" to offer["potential-liability"], "commission" to 0.0,
            "currency" to offer["currency"], "in-play" to offer["in-play"], "created-at" to now()
        ))
    }

    private fun offersWrapper(list: List<Map<String, Any?>>) = linkedMapOf(
        "language" to "en",
        "currency" to account!!["currency"],
        "exchange-type" to "back-lay",
        "odds-type" to (account!!["odds-type"] ?: "DECIMAL"),
        "total" to list.size,
        "per-page" to 1250,
        "offset" to 0,
        "offers" to list
    )

    private fun listOffers(status: String?, sportIds: String?, side: String?, runnerIds: String?, aggregation: String?): MockResponse {
        val statuses = status?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val sports = sportIds?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val runners = runnerIds?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val list = offers.values.filter { o ->
            (if (statuses.isNullOrEmpty()) o["status"] == "open" || o["status"] == "matched" else o["status"] in statuses) &&
                (sports.isNullOrEmpty() || o["sport-id"] in sports) &&
                (side.isNullOrEmpty() || o["side"] == side) &&
                (runners.isNullOrEmpty() || o["runner-id"] in runners)
        }
        if (aggregation != "average") return ok(json.toJson(offersWrapper(list)))
        return ok(json.toJson(offersWrapper(list.groupBy { it["runner-id"] to it["side"] }.values.map { if (it.size == 1) it[0] else averaged(it) })))
    }

    /**
     * aggregation-type=average: a runner's offers on one side as one offer at their average price, with no id of its own,
     * the ids of its offers and their unmatched parts ("unmatched").
     */
    @Suppress("UNCHECKED_CAST")
    private fun averaged(parts: List<Map<String, Any?>>): Map<String, Any?> {
        fun sum(key: String) = round2(parts.sumOf { (it[key] as Number).toDouble() })
        val odds = round2(parts.sumOf { (it["odds"] as Number).toDouble() * (it["stake"] as Number).toDouble() } / sum("stake"))
        val open = parts.filter { it["status"] == "open" }
        return LinkedHashMap(parts[0]) + linkedMapOf("id" to "", "ids" to parts.map { it["id"] }, "odds" to odds, "decimal-odds" to odds,
            "stake" to sum("stake"), "remaining" to sum("remaining"), "potential-profit" to sum("potential-profit"),
            "potential-liability" to sum("potential-liability"), "remaining-potential-profit" to sum("remaining-potential-profit"),
            "remaining-potential-liability" to sum("remaining-potential-liability"), "status" to (if (open.isEmpty()) "matched" else "open"),
            "matched-bets" to parts.flatMap { it["matched-bets"] as List<Any?> },
            "unmatched" to open.map { mapOf("offer-id" to it["id"], "odds" to it["odds"], "odds-type" to it["odds-type"], "decimal-odds" to it["decimal-odds"],
                "stake" to it["remaining"], "potential-profit" to it["remaining-potential-profit"],
                "potential-liability" to it["remaining-potential-liability"], "currency" to it["currency"]) })
    }

    private fun cancelOffers(offerIds: String): MockResponse {
        val cancelled = ArrayList<Map<String, Any?>>()
        for (id in offerIds.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val o = offers[id] ?: continue
            if (o["status"] == "open") {
                o["status"] = "cancelled"
                o["remaining-potential-liability"] = 0.0
                o["remaining-potential-profit"] = 0.0
                push(mapOf("type" to "offers", "id" to id, "data" to listOf(o)))
            }
            cancelled.add(o)
        }
        return ok(json.toJson(offersWrapper(cancelled)))
    }

    private fun editOffer(id: String, body: Map<String, Any?>): MockResponse {
        val o = offers[id] ?: return notFound()
        if (o["status"] != "open") return error(400, "Offer $id can no longer be edited", "offer-not-open")
        val oddsBefore = (o["odds"] as Number).toDouble()
        val stakeBefore = (o["stake"] as Number).toDouble()
        val oddsAfter = (body["new-odds"] as? Number)?.toDouble() ?: oddsBefore
        val stakeAfter = (body["new-stake"] as? Number)?.toDouble() ?: stakeBefore
        val editId = ids.incrementAndGet().toString()
        val edit = linkedMapOf<String, Any?>(
            "id" to editId,
            "offer-id" to id,
            "runner-id" to o["runner-id"],
            "odds-type" to o["odds-type"],
            "odds-before" to oddsBefore,
            "decimal-odds-before" to oddsBefore,
            "odds-after" to oddsAfter,
            "decimal-odds-after" to oddsAfter,
            "stake-before" to stakeBefore,
            "stake-after" to stakeAfter,
            "status" to "accepted",
            "delay" to 0,
            "edit-time" to now()
        )
        // Here an edit is accepted at once, with no check of free funds. An edit whose new odds
        // now cross the price also stays open here, whereas the exchange would match it.
        val back = o["side"] == "back"
        val profit = if (back) stakeAfter * (oddsAfter - 1) else stakeAfter
        val liability = if (back) stakeAfter else stakeAfter * (oddsAfter - 1)
        o["odds"] = oddsAfter
        o["decimal-odds"] = oddsAfter
        o["stake"] = stakeAfter
        o["remaining"] = stakeAfter
        o["potential-profit"] = round2(profit)
        o["potential-liability"] = round2(liability)
        o["remaining-potential-profit"] = round2(profit)
        o["remaining-potential-liability"] = round2(liability)
        o["offer-edit"] = edit
        offerEdits[editId] = edit
        push(mapOf("type" to "offer_edits", "id" to editId, "data" to listOf(o)))
        return ok(json.toJson(o))
    }

    private fun sportsWithOffers(): MockResponse {
        val sportIds = offers.values.filter { it["status"] == "open" || it["status"] == "matched" }.map { it["sport-id"].toString() }.toSet()
        val names = load("events/sports.json")?.let { obj(it) }.orEmpty()
        return ok(json.toJson(sportIds.map { mapOf("id" to it, "name" to (names[it] ?: it)) }))
    }

    @Suppress("UNCHECKED_CAST")
    private fun positions(): Map<String, Any?> {
        val list = offers.values.filter { it["status"] == "matched" }.groupBy { it["runner-id"] }.map { (runnerId, os) ->
            val first = os.first()
            val (event, market, _) = findRunner(runnerId.toString())!!
            var win = 0.0
            var lose = 0.0
            for (o in os) {
                val p = (o["potential-profit"] as Number).toDouble()
                val l = (o["potential-liability"] as Number).toDouble()
                if (o["side"] == "back") { win += p; lose -= l } else { win -= l; lose += p }
            }
            linkedMapOf(
                "event-id" to event["id"].toString(),
                "market-id" to market["id"].toString(),
                "runner-id" to first["runner-id"],
                "potential-profit" to round2(win),
                "potential-loss" to round2(lose),
                "pnl-on-win" to round2(win),
                "pnl-on-lose" to round2(lose)
            )
        }
        return linkedMapOf("offset" to 0, "per-page" to 5000, "total" to list.size, "positions" to list)
    }

    // ---- events ----------------------------------------------------------------------------
    /**
     * The events of events/events.json. A "start-in-minutes" field (on events and markets) is turned
     * into "start" counted from now, so the data's events always lie ahead of the clock.
     */
    @Suppress("UNCHECKED_CAST")
    private fun allEvents(): List<Map<String, Any?>> {
        val now = System.currentTimeMillis()
        fun timed(m: Map<String, Any?>): MutableMap<String, Any?> = LinkedHashMap(m).also { x ->
            (x.remove("start-in-minutes") as? Number)?.let { x["start"] = iso(now + it.toLong() * 60_000) }
        }
        return (obj(load("events/events.json")!!)["events"] as List<Map<String, Any?>>).map { e ->
            timed(e).also { x ->
                x["markets"] = (e["markets"] as? List<Map<String, Any?>>).orEmpty().map { timed(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun findRunner(runnerId: String): Triple<Map<String, Any?>, Map<String, Any?>, Map<String, Any?>>? {
        for (e in allEvents()) for (m in (e["markets"] as? List<Map<String, Any?>>).orEmpty())
            for (r in (m["runners"] as? List<Map<String, Any?>>).orEmpty())
                if (r["id"].toString() == runnerId) return Triple(e, m, r)
        return null
    }

    /**
     * GET /edge/rest/v2/events (and /edge/rest/events) with the filters the app sends: ids, url-names,
     * tag-url-names, sport-ids, states, before, after; market-ids, market-types (`none`, as the racing pages
     * ask: any type), market-states pick the markets. /events/live-scores?event-ids= answers from
     * events/live-scores.json, /events/{id} one event.
     */
    @Suppress("UNCHECKED_CAST")
    private fun events(path: String, q: okhttp3.HttpUrl): MockResponse {
        val rest = path.removePrefix("/edge/rest/v2/events").removePrefix("/edge/rest/events").trim('/')
        fun list(name: String) = q.queryParameter(name)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (rest == "live-scores") {
            val scores = obj(load("events/live-scores.json") ?: "{}")
            val wanted = list("event-ids")
            return ok(json.toJson(mapOf("data" to scores.filterKeys { wanted == null || it in wanted })))
        }
        val all = allEvents()
        if (rest.isNotEmpty()) {
            // /events/{id} or /events/{id}/markets/{id}
            val parts = rest.split('/')
            val event = all.firstOrNull { it["id"].toString() == parts[0] || it["url-name"] == parts[0] } ?: return notFound()
            if (parts.size >= 3 && parts[1] == "markets") {
                return (event["markets"] as List<Map<String, Any?>>).firstOrNull { it["id"].toString() == parts[2] }
                    ?.let { ok(json.toJson(it)) } ?: notFound()
            }
            return ok(json.toJson(event))
        }
        val wanted = list("ids") ?: list("event-ids")
        val sports = list("sport-ids")
        val tags = list("tag-url-names")
        val urlNames = list("url-names") ?: list("url-name")
        val states = list("states")
        val before = q.queryParameter("before")?.let { parseTime(it) }
        val after = q.queryParameter("after")?.let { parseTime(it) }
        val marketIds = list("market-ids")
        val marketTypes = list("market-types")?.takeIf { it != listOf("none") }
        val marketStates = list("market-states")
        val found = all.filter { e ->
            val start = parseTime(e["start"].toString())
            (wanted == null || e["id"].toString() in wanted) &&
                (sports == null || e["sport-id"].toString() in sports) &&
                (urlNames == null || e["url-name"] in urlNames ||
                    (e["meta-tags"] as? List<Map<String, Any?>>).orEmpty().any { it["url-name"] in urlNames }) &&
                (states == null || e["status"] in states) &&
                (before == null || start == null || start < before) &&
                (after == null || start == null || start > after) &&
                (tags == null || tags.all { t ->
                    (e["meta-tags"] as? List<Map<String, Any?>>).orEmpty().any { it["url-name"] == t }
                })
        }.map { e ->
            LinkedHashMap(e).also { x ->
                x["markets"] = (e["markets"] as List<Map<String, Any?>>).filter { m ->
                    (marketIds == null || m["id"].toString() in marketIds) &&
                        (marketTypes == null || m["market-type"] in marketTypes) &&
                        (marketStates == null || m["status"] in marketStates)
                }
            }
        }
        return ok(json.toJson(linkedMapOf("total" to found.size, "offset" to 0, "per-page" to 1250, "events" to found)))
    }

    // ---- sign-up lookups, Bet Builder, casino ------------------------------------------------
    /** Taken when one of the accounts it knows (the data's, the signed-up ones) has it. */
    private fun availability(field: String, value: String, taken: Boolean): MockResponse =
        ok(json.toJson(linkedMapOf(field to value, "available" to !taken)))

    private val betBuilderBets = ArrayList<Map<String, Any?>>()

    /** GET /ui/api/v1/events: the events (as EventData: id, name, start-at, is-in-play, categories) and precanned bets. */
    @Suppress("UNCHECKED_CAST")
    private fun eventsWithExtraData(q: okhttp3.HttpUrl): MockResponse {
        val tags = q.queryParameter("tag-url-names")?.split(',', '|')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val limit = q.queryParameter("per-tag-url-name")?.toIntOrNull()
        val events = allEvents().filter { e ->
            tags == null || (e["meta-tags"] as? List<Map<String, Any?>>).orEmpty().any { it["url-name"] in tags }
        }.let { if (limit != null && tags != null) it.take(limit * tags.size) else it }
        val data = events.map { e ->
            linkedMapOf(
                "id" to e["id"].toString(), "name" to e["name"], "start-at" to e["start"],
                "is-in-play" to (e["in-running-flag"] ?: false),
                "categories" to (e["meta-tags"] as? List<Map<String, Any?>>).orEmpty().map {
                    linkedMapOf("id" to it["id"].toString(), "name" to it["name"], "type" to it["type"], "tag-url-name" to it["url-name"])
                }
            )
        }
        val ids = data.map { it["id"] }.toSet()
        val precanned = precannedBets().filter { obj(it["event"])["id"] in ids }
        return ok(json.toJson(linkedMapOf("events" to data, "precanned-betslips" to precanned)))
    }

    /** Precanned bets of betbuilder/precanned.json, their events' start taken from the events. */
    @Suppress("UNCHECKED_CAST")
    private fun precannedBets(): List<Map<String, Any?>> {
        val starts = allEvents().associate { it["id"].toString() to it["start"] }
        return (obj(load("betbuilder/precanned.json") ?: "{}")["precanned-betslips"] as? List<Map<String, Any?>>).orEmpty().map { p ->
            LinkedHashMap(p).also { x ->
                val ev = LinkedHashMap(obj(p["event"]))
                ev["start-at"] = starts[ev["id"].toString()]
                x["event"] = ev
            }
        }
    }

    private fun betBuilderEvents(eventIds: String): MockResponse {
        val enabled = obj(load("betbuilder/precanned.json") ?: "{}")["enabled-event-ids"] as? List<*> ?: emptyList<Any>()
        val precanned = precannedBets()
        val map = eventIds.split(',').map { it.trim() }.filter { it.isNotEmpty() }.associateWith { id ->
            val on = enabled.any { it.toString() == id }
            linkedMapOf(
                "betbuilder-enabled" to on,
                "betbuilder-id" to (if (on) "bb-$id" else null),
                "precanned-betslips" to precanned.filter { obj(it["event"])["id"] == id }
            )
        }
        return ok(json.toJson(map))
    }

    @Suppress("UNCHECKED_CAST")
    private fun submitBetBuilderBets(body: Map<String, Any?>): MockResponse {
        val precanned = precannedBets()
        val results = (body["bets"] as? List<Map<String, Any?>>).orEmpty().map { b ->
            val slip = precanned.firstOrNull { it["id"] == b["betslip-id"] } ?: builtSlip(b["betslip-id"].toString())
            if (slip["legs"] == null) {
                linkedMapOf("errors" to listOf(mapOf("messages" to listOf("Invalid Legs"))), "invalid-legs" to slip["invalid-legs"])
            } else {
                val stake = (b["stake"] as Number).toDouble()
                val odds = (slip["decimal-odds"] as Number).toDouble()
                val id = ids.incrementAndGet().toString()
                val event = obj(slip["event"])
                betBuilderBets.add(linkedMapOf(
                    "id" to id, "event-id" to event["id"], "event-name" to event["name"], "odds" to odds, "stake" to stake,
                    "potential-profit" to round2(stake * (odds - 1)), "profit" to 0.0, "created" to now(), "result" to "OPEN",
                    "legs" to (slip["legs"] as? List<Map<String, Any?>>).orEmpty().map { it + ("result" to "OPEN") },
                    "resettled" to false, "use-bonus" to (b["use-bonus"] ?: false)
                ))
                linkedMapOf("id" to id, "odds" to odds, "decimal-odds" to odds, "stake" to stake,
                    "potential-profit" to round2(stake * (odds - 1)), "errors" to emptyList<Any>())
            }
        }
        return ok(json.toJson(mapOf("bets" to results)))
    }

    /**
     * A slip built in the event's Bet Builder tab: its betslip-id is the ids of its legs, joined by commas. Two legs or more
     * that one event offers (betbuilder/precanned.json, "legs" by event id) make a slip priced at their odds multiplied;
     * otherwise the answer is the legs no event offers with them ("invalid-legs").
     */
    @Suppress("UNCHECKED_CAST")
    private fun builtSlip(betslipId: String): Map<String, Any?> {
        val wanted = betslipId.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val offered = obj(obj(load("betbuilder/precanned.json") ?: "{}")["legs"]).mapValues { (it.value as? List<Map<String, Any?>>).orEmpty() }
        val eventId = offered.keys.maxByOrNull { id -> wanted.count { w -> offered[id]!!.any { it["id"] == w } } }
        val legs = wanted.mapNotNull { w -> offered[eventId].orEmpty().firstOrNull { it["id"] == w } }
        if (legs.size < 2 || legs.size < wanted.size) return mapOf("invalid-legs" to wanted.filter { w -> legs.none { it["id"] == w } })
        val event = allEvents().first { it["id"].toString() == eventId }
        return linkedMapOf("id" to betslipId, "decimal-odds" to round2(legs.fold(1.0) { a, l -> a * (l["decimal-odds"] as Number).toDouble() }),
            "legs" to legs.map { linkedMapOf("id" to it["id"], "description" to it["description"]) }, "event" to mapOf("id" to eventId, "name" to event["name"]))
    }

    @Suppress("UNCHECKED_CAST")
    private fun search(type: String, query: String): MockResponse {
        val results: List<Map<String, Any?>> = if (query.isBlank()) emptyList() else if (type == "casino") {
            (obj(load("http/casino-api/api/v1/games.json") ?: "{}")["games"] as? List<Map<String, Any?>>).orEmpty()
                .filter { it["title"].toString().contains(query, ignoreCase = true) }
                .map { g ->
                    linkedMapOf("id" to g["id"].toString(), "name" to g["title"], "type" to "casino", "gameid" to g["id"].toString(),
                        "gamename" to g["title"], "gameicon" to g["image-url"], "provider" to g["provider"], "gametype" to "casino",
                        "deviceplatform" to "mobile", "platformcode" to "", "score" to 1.0)
                }
        } else {
            allEvents().filter { it["name"].toString().contains(query, ignoreCase = true) }.map { e ->
                linkedMapOf("id" to e["id"].toString(), "name" to e["name"], "type" to "event", "start-time" to e["start"],
                    "participants" to e["name"].toString().split(" vs ").map { it.trim() }, "score" to 1.0,
                    "categories" to (e["meta-tags"] as? List<Map<String, Any?>>).orEmpty().map {
                        linkedMapOf("id" to it["id"].toString(), "name" to it["name"], "type" to it["type"], "url-name" to it["url-name"])
                    })
            }
        }
        return ok(json.toJson(linkedMapOf("language" to "en", "num_rows" to results.size, "offset" to 0, "total" to results.size, "results" to results)))
    }

    /** The section ids of a lobby (casino/lobbies.json: lobby view, lobby, section) with their game ids. */
    @Suppress("UNCHECKED_CAST")
    private fun lobbySections(viewId: String?, lobbyId: String?): Map<String, List<Any?>> =
        obj(obj(obj(load("casino/lobbies.json") ?: "{}")[viewId])[lobbyId]) as Map<String, List<Any?>>

    /** The games of a lobby's section; of "a-z": all the lobby's games, by title. */
    private fun lobbyGames(viewId: String?, lobbyId: String?, sectionId: String?): List<Map<String, Any?>> {
        val sections = lobbySections(viewId, lobbyId)
        val ids = if (sectionId == "a-z") sections.values.flatten().distinct() else sections[sectionId].orEmpty()
        return ids.mapNotNull { casinoGame(it.toString()) }.let { if (sectionId == "a-z") it.sortedBy { g -> g["title"].toString() } else it }
    }

    /** The A-Z letter of a title: its first letter, "#" for anything else. */
    private fun azLetter(title: Any?): String = title.toString().firstOrNull()?.takeIf { it.isLetter() }?.lowercase() ?: "#"

    /** GET /casino-api/api/v1/sections: the sections (sections.json) the lobby has games in, and A-Z with the letters of its games. */
    @Suppress("UNCHECKED_CAST")
    private fun casinoSections(viewId: String?, lobbyId: String?): MockResponse {
        val sections = lobbySections(viewId, lobbyId)
        val letters = lobbyGames(viewId, lobbyId, "a-z").map { azLetter(it["title"]) }.distinct()
        val all = (obj(load("http/casino-api/api/v1/sections.json") ?: "{}")["sections"] as? List<Map<String, Any?>>).orEmpty()
        return ok(json.toJson(mapOf("sections" to all.filter { it["id"].toString() in sections.keys || (it["id"] == "a-z" && letters.isNotEmpty()) }
            .map { if (it["id"] == "a-z") it + ("alphabet" to letters) else it })))
    }

    /** GET /casino-api/api/v1/games/az: the lobby's games of the letters asked, by letter. */
    private fun casinoAz(viewId: String?, lobbyId: String?, alphabet: String?): MockResponse {
        val asked = alphabet.orEmpty().split(',').map { it.trim().lowercase() }
        return ok(json.toJson(mapOf("games" to lobbyGames(viewId, lobbyId, "a-z").filter { azLetter(it["title"]) in asked }
            .groupBy { azLetter(it["title"]).uppercase() })))
    }

    @Suppress("UNCHECKED_CAST")
    private fun casinoGame(id: String): Map<String, Any?>? =
        (obj(load("http/casino-api/api/v1/games.json") ?: "{}")["games"] as? List<Map<String, Any?>>).orEmpty()
            .firstOrNull { it["id"].toString() == id }

    // ---- multiples, promotions, reality check ----------------------------------------------
    private val multiples = ArrayList<Map<String, Any?>>()
    private val optedIn = HashMap<String, String>()
    private var realityCheckMinutes: Int? = null

    /** POST /multiples/rest/v2/odds: the selections' best back prices multiplied; the stakes from odds.post.json. */
    @Suppress("UNCHECKED_CAST")
    private fun multipleOdds(body: Map<String, Any?>): MockResponse {
        val prices = (body["selections"] as? List<Map<String, Any?>>).orEmpty().map { sel ->
            val runner = findRunner(sel["runner-id"].toString())?.third ?: return notFound()
            (runner["prices"] as List<Map<String, Any?>>).filter { it["side"] == "back" }.maxOf { (it["odds"] as Number).toDouble() }
        }
        val odds = round2(prices.fold(1.0) { a, b -> a * b })
        return ok(json.toJson(obj(load("http/multiples/rest/v2/odds.post.json")!!) + ("odds" to odds)))
    }

    /** GET /multiples/rest/v2/permutations: of [n] selections, for each size k from 2 to n its C(n, k) k-folds (Double, Treble, 4-Fold ...). */
    private fun permutations(n: Int): MockResponse {
        if (n < 2) return error(400, "A multiple needs at least two selections", "too-few-selections")
        return ok(json.toJson((2..n).map { k ->
            val name = when (k) { 2 -> "Double"; 3 -> "Treble"; else -> "$k-Fold" }
            linkedMapOf("combinations" to (1..k).fold(1L) { c, i -> c * (n - k + i) / i }, "permutation-name" to name,
                "permutation-type" to name.uppercase().replace('-', '_'))
        }))
    }

    @Suppress("UNCHECKED_CAST")
    private fun placeMultiple(body: Map<String, Any?>): MockResponse {
        val selections = (body["selections"] as? List<Map<String, Any?>>).orEmpty().map { sel ->
            val runnerId = sel["runner-id"].toString()
            val (event, market, runner) = findRunner(runnerId)
                ?: return error(400, "Runner $runnerId is not open for betting", "runner-not-found")
            linkedMapOf(
                "event-id" to event["id"].toString(), "event-name" to event["name"],
                "market-id" to market["id"].toString(), "market-name" to market["name"],
                "runner-id" to runnerId, "runner-name" to runner["name"],
                "side" to (sel["side"] ?: "back"), "grading-result" to "OPEN", "odds" to sel["odds"]
            )
        }
        // Multiples here have no minimum stake and no funds check.
        if (selections.size < 2) return error(400, "A multiple needs at least two selections", "too-few-selections")
        val stake = body["stake"].toString().toDoubleOrNull() ?: 0.0
        val odds = (body["odds"] as? Number)?.toDouble()
            ?: selections.fold(1.0) { acc, s -> acc * ((s["odds"] as? Number)?.toDouble() ?: 1.0) }
        val multiple = linkedMapOf<String, Any?>(
            "id" to ids.incrementAndGet().toString(), "status" to "OPEN", "stake" to stake, "total-stake" to stake,
            "potential-profit" to round2(stake * (odds - 1)), "potential-return" to round2(stake * odds),
            "selections" to selections.map { it - "odds" }, "submit-time" to now(), "odds" to odds,
            "permutation-type" to (body["permutation-type"] ?: "ACCUMULATOR"), "use-bonus" to (body["bonus-id"] != null),
            "name" to "${selections.size}-fold", "combinations" to 1
        )
        multiples.add(multiple)
        return ok(json.toJson(multiple))
    }

    @Suppress("UNCHECKED_CAST")
    private fun multipleReport(m: Map<String, Any?>) = linkedMapOf(
        "id" to m["id"], "submit-time" to m["submit-time"], "description" to m["name"],
        "account-id" to account!!["id"], "username" to account!!["username"],
        "legs" to (m["selections"] as List<*>).size, "total-price" to m["odds"], "stake" to m["stake"], "total-stake" to m["total-stake"], "combinations" to m["combinations"], "odds" to m["odds"],
        "profit" to (m["profit"] ?: 0.0), "status" to m["status"], "settle-time" to m["settle-time"], "return-amount" to m["return-amount"], "potential-profit" to m["potential-profit"], "potential-return" to m["potential-return"],
        "selections" to (m["selections"] as List<Map<String, Any?>>).map {
            linkedMapOf("event-id" to it["event-id"], "event-name" to it["event-name"], "market-id" to it["market-id"],
                "market-name" to it["market-name"], "runner-id" to it["runner-id"], "runner-name" to it["runner-name"],
                "side" to it["side"], "status" to "OPEN", "deduction-factor" to false)
        }
    )

    /** Settles the open multiples and Bet Builder bets now, won or lost, as the exchange does once their events end. */
    fun settleBets(won: Boolean = true): BackendStandIn {
        // Settling changes only the bets' records. The account's balance gets no winnings or
        // losses here, unlike settlement on the exchange.
        synchronized(lock) {
            multiples.replaceAll { m ->
                if (m["status"] != "OPEN") m else m + mapOf("status" to (if (won) "WON" else "LOSE"), "settle-time" to now(),
                    "profit" to (if (won) m["potential-profit"] else -(m["stake"] as Double)), "return-amount" to (if (won) m["potential-return"] else 0.0))
            }
            betBuilderBets.replaceAll { b ->
                if (b["result"] != "OPEN") b else b + mapOf("result" to (if (won) "WIN" else "LOSE"),
                    "profit" to (if (won) b["potential-profit"] else -(b["stake"] as Double)))
            }
        }
        return this
    }

    private fun within(time: Any?, from: String?, to: String?): Boolean {
        val t = parseTime(time?.toString().orEmpty()) ?: return false
        return (from == null || t >= (parseTime(from) ?: 0L)) && (to == null || t <= (parseTime(to) ?: Long.MAX_VALUE))
    }

    /** The current report of the offers in [status] ("matched": their bets, "open": the offers), by market and runner side. */
    @Suppress("UNCHECKED_CAST")
    private fun currentReport(status: String, list: String): Map<String, Any?> {
        val markets = offers.values.filter { it["status"] == status }.groupBy { it["market-id"] }.map { (marketId, os) ->
            val o = os.first()
            linkedMapOf("id" to marketId, "name" to o["market-name"], "event-id" to o["event-id"], "event-name" to o["event-name"],
                "sport-id" to o["sport-id"], "start-time" to (findRunner(o["runner-id"].toString())?.first?.get("start") ?: now()),
                "product" to "EXCHANGE", "selections" to os.groupBy { it["runner-id"] to it["side"] }.values.map { rs ->
                    linkedMapOf("runner-id" to rs[0]["runner-id"], "runner-name" to rs[0]["runner-name"], "side" to rs[0]["side"],
                        "odds" to rs[0]["odds"], "stake" to rs.sumOf { (it["stake"] as Number).toDouble() },
                        list to rs.map { b -> linkedMapOf("id" to b["id"], "offer-id" to b["id"], "odds" to b["odds"],
                            "stake" to (if (status == "open") b["remaining"] else b["stake"]), "potential-profit" to b["potential-profit"],
                            "liability" to b["potential-liability"], "in-play" to b["in-play"], "use-bonus" to b["use-bonus"]) })
                })
        }
        return linkedMapOf("currency" to account!!["currency"], "odds-type" to "DECIMAL", "offset" to 0, "per-page" to 500,
            "total" to markets.size, "markets" to markets)
    }

    /**
     * The settled bets of the data file [path]: the markets settled after `after` (and before `before`), of the `sport-ids`
     * asked for when some are named; the totals are those of the markets answered.
     */
    @Suppress("UNCHECKED_CAST")
    private fun settledReport(path: String, q: okhttp3.HttpUrl): MockResponse {
        val report = LinkedHashMap(obj(load("http$path.json") ?: "{}"))
        val sports = q.queryParameter("sport-ids")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val markets = (report["markets"] as? List<Map<String, Any?>>).orEmpty().map { daysAgo(it, "settled-time") }.filter {
            (sports.isNullOrEmpty() || it["sport-id"].toString() in sports) && within(it["settled-time"], day(q.queryParameter("after")), day(q.queryParameter("before")))
        }
        report["markets"] = markets
        report["total"] = markets.size
        for (k in listOf("profit-and-loss", "net-profit-and-loss", "commission")) report[k] = round2(markets.sumOf { (it[k] as Number).toDouble() })
        return ok(json.toJson(report))
    }

    /** GET /edge/rest/reports/v1/transactions: the data file's transactions between `after` and `before`, of the `transaction-type`s asked for. */
    @Suppress("UNCHECKED_CAST")
    private fun transactions(q: okhttp3.HttpUrl): MockResponse {
        val report = LinkedHashMap(obj(load("http/edge/rest/reports/v1/transactions.json") ?: "{}"))
        val types = q.queryParameter("transaction-type")?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }
        val list = (report["transactions"] as? List<Map<String, Any?>>).orEmpty().map { daysAgo(it, "time") }.filter {
            (types.isNullOrEmpty() || it["transaction-type"].toString().lowercase() in types) && within(it["time"], day(q.queryParameter("after")), day(q.queryParameter("before")))
        }
        report["transactions"] = list
        report["total"] = list.size
        return ok(json.toJson(report))
    }

    /** A day the reports are asked from ("2026-12-04") as its start; other times (ISO, Unix seconds) as they are. */
    private fun day(s: String?): String? = s?.let { if (it.matches(Regex("\\d{4}-\\d\\d-\\d\\d"))) "${it}T00:00:00Z" else it }

    /**
     * A report's record whose "days-ago" N dates it: its times moved together so that [key] falls N days before now
     * (the data's settled bets and transactions keep their place in the periods the app asks).
     */
    private fun daysAgo(record: Map<String, Any?>, key: String): Map<String, Any?> {
        val days = (record["days-ago"] as? Number)?.toLong() ?: return record
        val shift = System.currentTimeMillis() - days * 86_400_000 - (parseTime(record[key].toString()) ?: return record)
        fun moved(v: Any?): Any? = when (v) {
            is Map<*, *> -> v.entries.filter { it.key != "days-ago" }.associate { it.key.toString() to moved(it.value) }
            is List<*> -> v.map { moved(it) }
            is String -> if (v.matches(Regex("\\d{4}-\\d\\d-\\d\\dT.*"))) parseTime(v)?.let { iso(it + shift) } ?: v else v
            else -> v
        }
        @Suppress("UNCHECKED_CAST")
        return moved(record) as Map<String, Any?>
    }

    /** The data file's streams (stream/info.json) of [eventId], or of every event when none is named. */
    @Suppress("UNCHECKED_CAST")
    private fun streamInfo(eventId: String?): List<Map<String, Any?>> =
        (obj(load("http/stream/rest/v2/stream/info.json") ?: "{}")["stream-info"] as? List<Map<String, Any?>>).orEmpty()
            .filter { eventId == null || it["event-id"].toString() == eventId }

    /** GET /stream/rest/v2/stream: the stream of the event asked, for the account signed in (stream.json: its player; "{event-id}" in its URL). */
    private fun stream(eventId: String): MockResponse {
        val info = streamInfo(eventId).firstOrNull() ?: return error(404, "There is no stream for event $eventId", "stream-not-found")
        val player = obj(load("http/stream/rest/v2/stream.json") ?: "{}")
        return ok(json.toJson(player + mapOf("account-id" to account!!["id"].toString(), "url" to player["url"].toString().replace("{event-id}", eventId),
            "stream-info" to info)))
    }

    private fun optIn(body: Map<String, Any?>): MockResponse {
        val id = body["promotion-id"]?.let { idOf(it) } ?: return error(400, "No promotion given", "promotion-missing")
        val date = now()
        optedIn[id] = date
        return ok(json.toJson(mapOf("opted-in-date" to date)))
    }

    /** The promotions of the data file; the ones opted into are "claimed". */
    @Suppress("UNCHECKED_CAST")
    private fun promotions(): MockResponse {
        val data = obj(load("http/promotions/rest/v1/promotions.json") ?: "{}")
        val list = (data["promotions"] as? List<Map<String, Any?>>).orEmpty().map { p ->
            if (idOf(p["id"]) in optedIn) p + ("claimed" to true) else p
        }
        return ok(json.toJson(data + ("promotions" to list)))
    }

    // ---- casino bonuses, cash-outs, Bet Builder offers, integrations -------------------------
    private var casinoBonusList: MutableList<MutableMap<String, Any?>>? = null

    @Suppress("UNCHECKED_CAST")
    private fun casinoBonuses(): MutableList<MutableMap<String, Any?>> = casinoBonusList
        ?: (obj(load("http/casino-api/api/v1/bonuses.json") ?: "{}")["bonuses"] as? List<Map<String, Any?>>).orEmpty()
            .map { LinkedHashMap(it) as MutableMap<String, Any?> }.toMutableList().also { casinoBonusList = it }

    private fun claimCasinoBonus(body: Map<String, Any?>): MockResponse {
        val code = body["bonus-code"]?.toString()
        val bonus = casinoBonuses().firstOrNull { it["bonus-code"] == code } ?: return error(400, "Unknown bonus code $code", "bonus-not-found")
        val amount = (body["buy-in-amount"] as? Number)?.toDouble() ?: (bonus["max-buy-in"] as? Number)?.toDouble() ?: 0.0
        bonus["status"] = "active"
        bonus["wallet"] = linkedMapOf("bonus-wallet-id" to "w-${bonus["bonus-id"]}", "amount" to amount,
            "rollover-target" to amount * 10, "rollover-total" to 0.0)
        return ok(json.toJson(mapOf("bonus" to bonus)))
    }

    /** A deposit of [deposit] lands with the deposit bonus [code] (as the cashier books it): the bonus is active, new to the player. */
    fun creditDepositBonus(code: String, deposit: Double): BackendStandIn {
        synchronized(lock) {
            val bonus = casinoBonuses().first { it["bonus-code"] == code }
            val amount = minOf(deposit, (bonus["max-buy-in"] as? Number)?.toDouble() ?: deposit)
            bonus["status"] = "active"
            bonus["interaction-status"] = "NEW"
            bonus["wallet"] = linkedMapOf("bonus-wallet-id" to "w-${bonus["bonus-id"]}", "amount" to amount,
                "rollover-target" to amount * 10, "rollover-total" to 0.0)
        }
        return this
    }

    private fun casinoBonusStatus(field: String, id: Any?, status: String): MockResponse {
        val bonus = casinoBonuses().firstOrNull { idOf(it[field]) == idOf(id) } ?: return notFound()
        bonus["status"] = status
        return ok(json.toJson(mapOf("bonus" to bonus)))
    }

    private fun interactionStatus(body: Map<String, Any?>): MockResponse {
        val walletId = body["bonus-wallet-id"] ?: return error(400, "No bonus wallet given", "wallet-missing")
        val bonus = casinoBonuses().firstOrNull { obj(it["wallet"])["bonus-wallet-id"] == walletId } ?: return notFound()
        bonus["interaction-status"] = body["interaction-status"]
        return ok("")
    }

    private fun declineCasinoBonus(walletId: String): MockResponse =
        if (casinoBonuses().removeIf { obj(it["wallet"])["bonus-wallet-id"] == walletId }) ok("") else notFound()

    private val cashouts = HashMap<String, Map<String, Any?>>()

    /**
     * Cash-out of the matched bets on a runner at today's prices: a back of stake S at odds O closes with a
     * lay at the best lay price L, for S*O/L - S; a lay closes with a back at the best back price B, for S - S*O/B.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cashoutQuote(runnerId: String): Map<String, Any?> {
        val held = offers.values.filter { it["runner-id"] == runnerId && it["status"] == "matched" }
        val base = linkedMapOf<String, Any?>("runner-id" to runnerId, "currency" to account!!["currency"])
        val prices = (findRunner(runnerId)?.third?.get("prices") as? List<Map<String, Any?>>).orEmpty()
        val bestLay = prices.filter { it["side"] == "lay" }.mapNotNull { (it["odds"] as? Number)?.toDouble() }.minOrNull()
        val bestBack = prices.filter { it["side"] == "back" }.mapNotNull { (it["odds"] as? Number)?.toDouble() }.maxOrNull()
        if (held.isEmpty() || bestLay == null || bestBack == null) return base + mapOf("status" to "UNAVAILABLE",
            "unavailability-reason" to (if (held.isEmpty()) "NO_POSITION" else "NO_PRICE"),
            "profit" to 0.0, "amount" to 0.0, "liability" to 0.0, "potential-profit" to 0.0, "runner-position" to 0.0)
        val profit = held.sumOf {
            val stakeHeld = (it["stake"] as Number).toDouble()
            val odds = (it["odds"] as Number).toDouble()
            if (it["side"] == "back") stakeHeld * odds / bestLay - stakeHeld else stakeHeld - stakeHeld * odds / bestBack
        }
        val stake = held.sumOf { (it["stake"] as Number).toDouble() }
        return base + mapOf("status" to "AVAILABLE", "unavailability-reason" to "", "profit" to round2(profit),
            "amount" to round2(stake), "liability" to round2(stake), "potential-profit" to round2(profit), "runner-position" to round2(profit))
    }

    private fun postCashout(body: Map<String, Any?>): MockResponse {
        val runnerId = body["runner-id"]?.toString().orEmpty()
        val quote = cashoutQuote(runnerId)
        val id = ids.incrementAndGet().toString()
        val ok = quote["status"] == "AVAILABLE"
        val result = linkedMapOf<String, Any?>("id" to id, "runner-id" to runnerId, "status" to (if (ok) "ACCEPTED" else "REJECTED"),
            "profit" to (body["profit"] ?: 0.0), "amount" to (body["amount"] ?: 0.0), "delay" to 0, "currency" to account!!["currency"],
            "failure-reason" to (if (ok) "" else quote["unavailability-reason"]))
        // An accepted cash-out only marks the runner's matched offers settled. The balance is left
        // as it was here, whereas the exchange books the cash-out's profit or loss to the account.
        if (ok) offers.values.filter { it["runner-id"] == runnerId && it["status"] == "matched" }.forEach { it["status"] = "settled" }
        cashouts[id] = result
        return ok(json.toJson(result))
    }

    @Suppress("UNCHECKED_CAST")
    private fun betBuilderOffers(): List<Map<String, Any?>> = betBuilderBets.map { b ->
        val event = allEvents().firstOrNull { it["id"].toString() == b["event-id"].toString() }.orEmpty()
        val odds = (b["odds"] as Number).toDouble()
        val stake = (b["stake"] as Number).toDouble()
        linkedMapOf("id" to b["id"], "ids" to listOf(b["id"]), "event-id" to b["event-id"].toString(), "event-name" to b["event-name"],
            "sport-id" to event["sport-id"]?.toString().orEmpty(), "market-id" to "", "market-name" to "Bet Builder",
            "market-type" to "bet_builder", "runner-id" to "", "runner-name" to (b["legs"] as List<Map<String, Any?>>).joinToString(", ") { it["description"].toString() },
            "exchange-type" to "back-lay", "side" to "back", "odds" to odds, "odds-type" to "DECIMAL", "decimal-odds" to odds,
            "stake" to stake, "remaining" to 0.0, "potential-profit" to b["potential-profit"], "potential-liability" to stake,
            "remaining-potential-profit" to 0.0, "remaining-potential-liability" to 0.0, "currency" to account!!["currency"],
            "created-at" to b["created"], "status" to "matched", "in-play" to false, "keep-in-play" to false, "use-bonus" to b["use-bonus"],
            "temp-id" to "", "commission-type" to "NET_WIN", "originator-commission-rate" to 0.0, "acceptor-commission-rate" to 0.0,
            "commission-reserve" to 0.0, "delay" to 0, "matched-bets" to emptyList<Any>(), "product" to "BET_BUILDER", "source" to "mobile-android",
            "legs" to (b["legs"] as List<Map<String, Any?>>).map { it["description"].toString() })
    }

    private var integrationList: MutableList<MutableMap<String, Any?>>? = null

    @Suppress("UNCHECKED_CAST")
    private fun integrations(): MutableList<MutableMap<String, Any?>> = integrationList
        ?: (obj(load("http/auth/api/v1/clients.json") ?: "{}")["data"] as? List<Map<String, Any?>>).orEmpty()
            .map { LinkedHashMap(it) as MutableMap<String, Any?> }.toMutableList().also { integrationList = it }

    private fun unlink(clientId: String): MockResponse {
        val client = integrations().firstOrNull { it["id"].toString() == clientId } ?: return notFound()
        client["linked"] = false
        return ok(json.toJson(mapOf("data" to linkedMapOf("id" to clientId.toLongOrNull(), "name" to client["name"],
            "enabled" to client["enabled"], "linked" to false, "logo-uri" to "/dA/${client["logo-id"]}", "redirect-uri" to client["homepage-uri"]))))
    }

    // ---- limits and documents --------------------------------------------------------------
    private fun setGrossLimit(path: String, body: Map<String, Any?>): MockResponse {
        val limit = linkedMapOf<String, Any?>(
            "user-id" to account!!["user-id"],
            "user-name" to account!!["username"]
        )
        @Suppress("UNCHECKED_CAST")
        val old = limits[path] as? Map<String, Any?> ?: load("http$path.json")?.let { obj(it) }
        if (old != null) limit.putAll(old)
        // the request writes the limits as text (RgGrossDepositLimitRequest), the answer as numbers (DepositLimit)
        for ((k, v) in body) limit[k] = if (k.endsWith("-freq-limits")) v.toString().toDoubleOrNull() ?: 0.0 else v
        limits[path] = limit
        return ok(json.toJson(limit))
    }

    /** The data file's month of deposits and withdrawals, measured against the net deposit limit set (if one was). */
    @Suppress("UNCHECKED_CAST")
    private fun limitsSummary(): Map<String, Any?> {
        val summary = deepCopy(obj(load("http/cashier/api/v1/account/payment-limits-summary.json") ?: "{}"))
        val data = summary["data"] as MutableMap<String, Any?>
        val limit = (obj(obj(limits["/paymentlimits/api/v1/user-payment-limits"])["data"])["net-monthly-deposit"] as? Number)?.toDouble() ?: return summary
        val net = (data["total-monthly-deposits"] as Number).toDouble() - (data["total-monthly-withdrawals"] as Number).toDouble()
        data["net-monthly-deposit"] = limit
        data["remaining-net-deposit"] = round2(limit - net)
        return summary
    }

    private fun uploadDocument(request: RecordedRequest): MockResponse {
        val text = request.body.readUtf8()
        val name = Regex("filename=\"([^\"]*)\"").find(text)?.groupValues?.get(1)
            ?: return error(400, "No document in the request", "document-missing")
        uploadedDocuments.add(name)
        Regex("name=\"(id|address)-docs\"").find(text)?.let { account!!["proof-of-${if (it.groupValues[1] == "id") "identity" else "address"}-status"] = "SENT" }
        return ok(json.toJson(linkedMapOf("id" to ids.incrementAndGet().toString(), "file-name" to name, "status" to "PENDING")))
    }

    // ---- CMS and data files ----------------------------------------------------------------
    @Suppress("UNCHECKED_CAST")
    private fun cmsContent(type: String?, pageCategory: String?): MockResponse {
        val text = load("http/ui/api/v1/cms/content/${type ?: "none"}.json")
        if (text == null || pageCategory == null) return ok(text ?: "{\"contentlets\":[]}")
        val all = obj(text)["contentlets"] as? List<Map<String, Any?>>
        // the app asks "(none)" for the pages of no category, which the contentlets give as "none"
        return ok(json.toJson(mapOf("contentlets" to all.orEmpty().filter { it["pageCategory"] == pageCategory.removeSurrounding("(", ")") })))
    }

    /** The data file's remote config, with the versions of [deprecateAppVersion] added to appDeprecation.android. */
    @Suppress("UNCHECKED_CAST")
    private fun remoteConfig(): MockResponse {
        val config = deepCopy(obj(load("http/mobile-assets/app_remote_config.json")!!))
        val android = (config["app-deprecation"] as MutableMap<String, Any?>)["android"] as MutableMap<String, Any?>
        for ((name, hard) in deprecatedAppVersions) {
            (android[if (hard) "hard-deprecation-versions" else "soft-deprecation-versions"] as MutableList<Any?>).add(mapOf("version" to name))
        }
        return ok(json.toJson(config))
    }

    private fun image(): MockResponse {
        val stream = javaClass.classLoader?.getResourceAsStream("$dataRoot/assets/placeholder.png") ?: return notFound()
        val bytes = stream.use { it.readBytes() }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
            .setBody(okio.Buffer().write(bytes))
    }

    private fun file(method: String, path: String): MockResponse {
        val base = "http" + path.removeSuffix(".json")
        val name = if (method == "GET") "$base.json" else "$base.${method.lowercase()}.json"
        val text = load(name) ?: return notFound()
        return ok(text)
    }

    private fun load(name: String): String? {
        val stream = javaClass.classLoader?.getResourceAsStream("$dataRoot/$name")
            ?: Thread.currentThread().contextClassLoader?.getResourceAsStream("$dataRoot/$name")
            ?: return null
        return stream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    // ---- websocket -------------------------------------------------------------------------
    private inner class SocketListener : WebSocketListener() {
        private var socket: Socket? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = Socket(webSocket).also { sockets.add(it) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onMessage(webSocket: WebSocket, text: String) {
            socketMessagesIn.add(text)
            val s = socket ?: return
            val msg = try { obj(json.fromJson(text)) } catch (e: Exception) { return }
            synchronized(lock) {
                when (msg["type"]) {
                    "parameters" -> Unit // currency, odds type, price depth: prices are sent as they are in the data
                    "login" -> {
                        val token = msg["data"]?.toString()
                        if (token != null && token == sessionToken) {
                            s.token = token
                            send(s, mapOf("type" to "positions", "data" to positions()))
                        }
                    }
                    "subscriptions" -> {
                        val data = obj(msg["data"])
                        for (item in (data["not-interested"] as? List<Map<String, Any?>>).orEmpty())
                            s.markets.remove(idOf(item["id"]))
                        val added = (data["interested"] as? List<Map<String, Any?>>).orEmpty()
                            .filter { it["type"] == "market" }.map { idOf(it["id"]) }
                        s.markets.addAll(added)
                        for (marketId in added) sendPrices(s, marketId)
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            socket?.let { sockets.remove(it) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            socket?.let { sockets.remove(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sendPrices(s: Socket, marketId: String) {
        for (e in allEvents()) for (m in (e["markets"] as? List<Map<String, Any?>>).orEmpty()) {
            if (m["id"].toString() != marketId) continue
            val data = (m["runners"] as? List<Map<String, Any?>>).orEmpty().map { r ->
                linkedMapOf(
                    "id" to r["id"].toString(),
                    "event-id" to e["id"].toString(),
                    "market-id" to marketId,
                    "status" to (r["status"] ?: "open"),
                    "prices" to (r["prices"] ?: emptyList<Any>())
                )
            }
            send(s, mapOf("type" to "prices", "data" to data))
        }
    }

    /** Sends to every socket logged in with the current session. */
    private fun push(message: Map<String, Any?>) {
        for (s in sockets) if (s.token != null && s.token == sessionToken) send(s, message)
    }

    private fun send(s: Socket, message: Map<String, Any?>) {
        s.ws.send(json.toJson(message))
    }

    private fun idOf(v: Any?): String = when (v) {
        is Double -> if (v == Math.floor(v)) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    // ---- helpers ---------------------------------------------------------------------------
    private fun ok(body: String) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)

    private fun notFound() = error(404, "Not found", "not-found")

    /** Error body as the app's ApiError reads it: {"errors":[{"messages":[...],"code":...}]} */
    private fun error(code: Int, message: String, errorCode: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(json.toJson(mapOf("errors" to listOf(linkedMapOf("messages" to listOf(message), "message" to message, "code" to errorCode)))))

    private fun body(request: RecordedRequest): Map<String, Any?> {
        val text = request.body.readUtf8()
        return if (text.isBlank()) emptyMap() else obj(json.fromJson(text))
    }

    @Suppress("UNCHECKED_CAST")
    private fun obj(v: Any?): Map<String, Any?> = (v as? Map<String, Any?>) ?: emptyMap()

    @Suppress("UNCHECKED_CAST")
    private fun obj(text: String): Map<String, Any?> = normalize(json.fromJson(text)) as Map<String, Any?>

    /** Whole numbers read from JSON come back as Long, so they are written back without ".0". */
    @Suppress("UNCHECKED_CAST")
    private fun normalize(v: Any?): Any? = when (v) {
        is Double -> if (v == Math.floor(v) && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> (v as Map<String, Any?>).forEach { (k, x) -> m[k] = normalize(x) } }
        is List<*> -> v.map { normalize(it) }.toMutableList()
        else -> v
    }

    @Suppress("UNCHECKED_CAST")
    private fun deepCopy(m: Map<String, Any?>): MutableMap<String, Any?> = normalize(m) as MutableMap<String, Any?>

    private fun mergeInto(target: MutableMap<String, Any?>, source: Map<String, Any?>) {
        for ((k, v) in source) target[k] = normalize(v)
    }

    private fun round2(d: Double) = Math.round(d * 100) / 100.0

    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun iso(millis: Long): String = isoFormat().format(Date(millis))

    private fun now(): String = iso(System.currentTimeMillis())

    /** Reads the times the app and the data write: ISO-8601 with or without millis, or epoch millis. */
    private fun parseTime(s: String): Long? {
        s.toLongOrNull()?.let { return it * 1000 } // the API's before/after: Unix time in seconds
        for (f in listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")) {
            try {
                return SimpleDateFormat(f, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(s)?.time
            } catch (e: Exception) { }
        }
        return null
    }
}

/** Runs the stand-in on its own: `BackendStandInKt [port]`; prints its URL and serves until killed. */
fun main(args: Array<String>) {
    val standIn = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 0)
    println("Matchbook backend stand-in on ${standIn.url} (websocket ${standIn.webSocketUrl})")
    println("Point the app at it with -D${BackendStandIn.PROPERTY}=${standIn.url}")
    Runtime.getRuntime().addShutdownHook(Thread { standIn.shutdown() })
    Thread.currentThread().join()
}
