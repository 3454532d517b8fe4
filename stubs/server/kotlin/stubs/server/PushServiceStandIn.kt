/*
 * Stand-in for the push service (ExtremePush) that the app's app.push.ApiClient talks to: not the
 * vendor's code. A plain HTTP server on loopback (127.0.0.1, random port), built on okhttp3's
 * MockWebServer, answering the JSON POSTs of ApiClient and app.push.RequestFactory under /push/api/.
 *
 * Every request carries "appkey" and "id" (the device id the service gave, empty before). Answers
 * carry "code" (200, or 901 for a device it doesn't know, as ResponseCallback2 reads it).
 *  - deviceUpdate: registers the device (a new id when "id" is empty) or updates it; answers its "id".
 *  - actionHit: a message action (delivered, opened, button); opening an inbox message marks it read.
 *  - redeem, eventHit, locationHit/locationExit, iBeaconHit/iBeaconExit: recorded.
 *  - inboxList: the inbox messages of data/push/inbox.json with the device's read state, as
 *    "items" and as the "html" the inbox screen shows; inboxBadge: the count of unread ones.
 *  - sessionStatistics: the sessions sent ("sessions": start -> session JSON); answers "success".
 *
 * Point the app at it with the system property [PROPERTY] (see [pointAppHere]); ApiClient then sends
 * there instead of the server URL of its settings.
 */
package stubs.server

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class PushServiceStandIn(private val dataRoot: String = "stubdata") {

    companion object {
        /** System property app.push.ApiClient reads for the push server, e.g. "http://127.0.0.1:40124". */
        const val PROPERTY = "matchbook.push"
    }

    /** A request received: its path (e.g. "actionHit") and its JSON body. */
    data class Hit(val path: String, val body: Map<String, Any?>)

    private val server = MockWebServer()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val ids = AtomicLong(1000)

    /** Registered devices by id: the fields of their last deviceUpdate. */
    val devices: MutableMap<String, Map<String, Any?>> = java.util.concurrent.ConcurrentHashMap()

    /** Every request but deviceUpdate, inboxList and inboxBadge, in order. */
    val hits: MutableList<Hit> = CopyOnWriteArrayList()

    /** Ids of the inbox messages each device has opened. */
    private val read: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

    @Suppress("UNCHECKED_CAST")
    private val inbox: List<Map<String, Any?>> by lazy {
        val stream = javaClass.classLoader?.getResourceAsStream("$dataRoot/push/inbox.json")
        stream?.use { json.fromJson(it.readBytes().toString(Charsets.UTF_8)) as List<Map<String, Any?>> } ?: emptyList()
    }

    fun start(port: Int = 0): PushServiceStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun shutdown() = server.shutdown()

    /** Base URL, without the trailing slash: http://127.0.0.1:<port> */
    val url: String get() = "http://127.0.0.1:${server.port}"

    /** Sets [PROPERTY] to [url]. */
    fun pointAppHere(): PushServiceStandIn {
        System.setProperty(PROPERTY, url)
        return this
    }

    /** The requests received at one path, e.g. hits("sessionStatistics"). */
    fun hits(path: String): List<Hit> = hits.filter { it.path == path }

    @Suppress("UNCHECKED_CAST")
    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/push/api/")
        val body = (runCatching { json.fromJson(request.body.readUtf8()) }.getOrNull() as? Map<String, Any?>) ?: emptyMap()
        val device = body["id"]?.toString().orEmpty()
        if (path == "deviceUpdate") {
            val id = device.ifEmpty { (ids.incrementAndGet()).toString() }
            devices[id] = body + ("id" to id)
            return answer(mapOf("code" to 200, "id" to id))
        }
        if (device !in devices) return answer(mapOf("code" to 901, "message" to "Unknown device"))
        val opened = read.getOrPut(device) { mutableSetOf() }
        return when (path) {
            "inboxList" -> {
                val items = inbox.take(intOf(body["limit"]).takeIf { it > 0 } ?: inbox.size)
                    .map { it + ("read" to (it["id"].toString() in opened)) }
                val html = items.joinToString("", "<ul>", "</ul>") {
                    "<li><a href=\"${it["deeplink"] ?: ""}\">${if (it["read"] == true) "" else "&#9679; "}${it["title"]}</a><p>${it["alert"]}</p></li>"
                }
                answer(mapOf("code" to 200, "items" to items, "html" to html))
            }
            "inboxBadge" -> answer(mapOf("code" to 200, "badge" to inbox.count { it["id"].toString() !in opened }.toString()))
            else -> {
                hits.add(Hit(path, body))
                if (path == "actionHit" && intOf(body["inbox"]) == 1 && intOf(body["open"]) == 1) opened.add(body["action_id"].toString())
                answer(mapOf("code" to 200, "success" to true))
            }
        }
    }

    private fun intOf(v: Any?): Int = (v as? Number)?.toInt() ?: v?.toString()?.toIntOrNull() ?: 0

    private fun answer(body: Map<String, Any?>) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toJson(body))
}
