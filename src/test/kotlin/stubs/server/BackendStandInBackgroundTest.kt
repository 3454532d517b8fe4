package stubs.server

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The stand-in's side of the background jobs: the app version it announces and the versions it deprecates (J03),
 * the feedback posts it keeps (J05), the socket messages a test pushes (J54).
 */
class BackendStandInBackgroundTest {

    private val backend = BackendStandIn().start()
    private val client = OkHttpClient()

    @After
    fun stop() = backend.shutdown()

    private fun get(path: String) = client.newCall(Request.Builder().url(backend.url + path).build()).execute().use { it.body!!.string() }

    @Test
    fun announcesANewerVersionAndDeprecatesTheRunningOne() {
        assertTrue(get("/mobile-assets/AndroidChangeLog.json").contains("\"version\": \"0\""))
        backend.releaseAppVersion(2, "Faster prices").deprecateAppVersion("13.00.04.000")
        assertEquals("{\"version\":\"2\",\"change-log\":\"Faster prices\"}", get("/mobile-assets/AndroidChangeLog.json"))
        assertTrue(get("/mobile-assets/app_remote_config.json").contains("\"soft-deprecation-versions\":[{\"version\":\"13.00.04.000\"}]"))
    }

    @Test
    fun keepsTheFeedbackPosted() {
        val body = "{\"channel\":\"#mbappssandbox\",\"username\":\"demoapp-Android-app\",\"text\":\"Not happy\"}"
        val code = client.newCall(Request.Builder().url(backend.url + "/slack/api/v1/sandbox")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.code }
        assertEquals(200, code)
        assertEquals(listOf(body), backend.slackMessages)
    }

    @Test
    fun pushesAMessageToTheOpenSockets() {
        val received = LinkedBlockingQueue<String>()
        val opened = LinkedBlockingQueue<Boolean>()
        val socket = client.newWebSocket(Request.Builder().url(backend.webSocketUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) { opened.add(true) }
            override fun onMessage(webSocket: WebSocket, text: String) { received.add(text) }
        })
        opened.poll(5, TimeUnit.SECONDS)
        val prices = "{\"type\":\"prices\",\"data\":[{\"id\":\"1\",\"event-id\":\"2\",\"market-id\":\"3\",\"status\":\"open\",\"prices\":[]}]}"
        backend.push(prices)
        assertEquals(prices, received.poll(5, TimeUnit.SECONDS))
        socket.close(1000, null)
    }
}
