package stubs.server

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The backend stand-in on its own: start-up answers, sign-in, offers, limits and the websocket. */
class BackendStandInTest {
    private val client = OkHttpClient()
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn().start()
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val builder = Request.Builder().url(backend.url + path)
        token?.let { builder.header("session-token", it) }
        val requestBody = (body ?: if (method == "POST" || method == "PUT") "" else null)
            ?.toRequestBody("application/json".toMediaType())
        builder.method(method, requestBody)
        client.newCall(builder.build()).execute().use { return it.code to it.body!!.string() }
    }

    private fun logIn(): String {
        val (code, body) = call("POST", "/bpapi/rest/security/session",
            """{"username":"standin.punter","password":"Stand-in-2026!"}""")
        assertEquals(200, code)
        return Regex("\"session-token\":\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    @Test
    fun answersTheStartUpCalls() {
        for (path in listOf(
            "/mobile-assets/app_remote_config.json", "/edge/rest/locale", "/ui/api/v1/navigation?product=EXCHANGE",
            "/edge/rest/popular/sports", "/ui/api/v1/cms/content?contentType=Banner&language=en",
            "/ui/api/v1/cms/content?contentType=InternalPageBanner&language=en", "/edge/rest/configurations",
            "/edge/rest/v2/events?tag-url-names=soccer&market-states=open,suspended"
        )) {
            assertEquals(path, 200, call("GET", path).first)
        }
        assertTrue(call("GET", "/mobile-assets/app_remote_config.json").second.contains("\"hard-deprecation-versions\": []"))
    }

    @Test
    fun failedPathAnswersAnError() {
        backend.fail("/mobile-assets/app_remote_config.json")
        assertEquals(503, call("GET", "/mobile-assets/app_remote_config.json").first)
    }

    @Test
    fun signInAcceptsTheDataAccountOnly() {
        val refused = call("POST", "/bpapi/rest/security/session", """{"username":"standin.punter","password":"wrong"}""")
        assertEquals(400, refused.first)
        assertTrue(refused.second.startsWith("{\"errors\":[{\"messages\":["))
        assertEquals(401, call("GET", "/bpapi/rest/account").first)

        val token = logIn()
        assertEquals(200, call("GET", "/bpapi/rest/account", token = token).first)
        assertEquals(200, call("POST", "/sessionkeepalive/api/v1/keep-alive", token = token).first)
        assertEquals(200, call("DELETE", "/bpapi/rest/security/session", token = token).first)
        assertEquals(401, call("GET", "/bpapi/rest/account", token = token).first)
    }

    @Test
    fun termsMustBeAcceptedWhenAsked() {
        backend.requireTermsAcceptance()
        val refused = call("POST", "/bpapi/rest/security/session", """{"username":"standin.punter","password":"Stand-in-2026!"}""")
        assertEquals(400, refused.first)
        assertTrue(refused.second.contains(BackendStandIn.TERMS_NOT_ACCEPTED))
        assertEquals(200, call("GET", "/bpapi/rest/security/terms/last-terms").first)
        val accepted = call("POST", "/bpapi/rest/security/terms/acceptance",
            """{"username":"standin.punter","password":"Stand-in-2026!","terms-and-conditions-accept":true,"terms-and-conditions-changelog-id":7}""")
        assertEquals(200, accepted.first)
        assertTrue(accepted.second.contains("\"session-token\""))
    }

    @Test
    fun offersArePlacedListedEditedAndCancelled() {
        val token = logIn()
        val placed = call("POST", "/edge/rest/v2/offers",
            """{"odds-type":"DECIMAL","offers":[{"runner-id":"23900000010011","side":"back","odds":2.5,"stake":10.0,"keep-in-play":false,"use-bonus":false}]}""",
            token)
        assertEquals(200, placed.first)
        assertTrue(placed.second.contains("\"status\":\"open\""))
        val id = Regex("\"id\":\"(\\d+)\"").find(placed.second)!!.groupValues[1]
        assertTrue(call("GET", "/edge/rest/v2/offers", token = token).second.contains(id))
        assertTrue(call("PUT", "/edge/rest/v2/offers/$id", """{"id":"$id","new-odds":2.2,"new-stake":12.0}""", token)
            .second.contains("\"stake\":12.0"))
        assertTrue(call("DELETE", "/edge/rest/v2/offers?offer-ids=$id", token = token).second.contains("\"status\":\"cancelled\""))
        assertFalse(call("GET", "/edge/rest/v2/offers", token = token).second.contains(id))
    }

    @Test
    fun passwordChangeNeedsTheCurrentOne() {
        val token = logIn()
        assertEquals(400, call("PUT", "/bpapi/rest/account/", """{"password":"New-pass-1","password-current":"wrong"}""", token).first)
        assertEquals(200, call("PUT", "/bpapi/rest/account/",
            """{"password":"New-pass-1","password-confirmation":"New-pass-1","password-current":"Stand-in-2026!"}""", token).first)
        assertEquals(200, call("POST", "/bpapi/rest/security/session", """{"username":"standin.punter","password":"New-pass-1"}""").first)
    }

    @Test
    fun limitsAreReadBackAsSet() {
        val token = logIn()
        call("PUT", "/paymentlimits/api/v1/user-payment-limits", """{"data":{"net-monthly-deposit":321.0}}""", token)
        assertTrue(call("GET", "/paymentlimits/api/v1/user-payment-limits", token = token).second.contains("321"))
        call("PUT", "/bpapi/rest/cashier/user-payment-limits/deposits",
            """{"user-name":"standin.punter","user-id":"1780043","daily-freq-limits":"50","weekly-freq-limits":"","monthly-freq-limits":"500"}""", token)
        val gross = call("GET", "/bpapi/rest/cashier/user-payment-limits/deposits", token = token).second
        assertTrue(gross, gross.contains("\"daily-freq-limits\":50.0") && gross.contains("\"weekly-freq-limits\":0.0"))
    }

    @Test
    fun websocketAnswersLoginSubscriptionsAndOffers() {
        val token = logIn()
        val inbox = LinkedBlockingQueue<String>()
        val socket = client.newWebSocket(Request.Builder().url(backend.webSocketUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                inbox.add(text)
            }
        })
        socket.send("{\"type\":\"login\",\"data\": \"$token\"}")
        assertTrue(inbox.poll(5, TimeUnit.SECONDS)!!.contains("\"type\":\"positions\""))
        socket.send("{\"type\":\"subscriptions\",\"data\":{\"interested\":[{\"type\":\"market\",\"id\":2390000001001}]}}")
        assertTrue(inbox.poll(5, TimeUnit.SECONDS)!!.contains("\"type\":\"prices\""))
        call("POST", "/edge/rest/v2/offers",
            """{"offers":[{"runner-id":"23900000010011","side":"back","odds":3.0,"stake":5.0,"keep-in-play":false,"use-bonus":false}]}""", token)
        assertTrue(inbox.poll(5, TimeUnit.SECONDS)!!.contains("\"type\":\"offers\""))
        socket.close(1000, null)
    }
}
