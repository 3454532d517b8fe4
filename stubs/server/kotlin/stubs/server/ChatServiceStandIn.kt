/*
 * Stand-in for the Zendesk chat service that the SDK stand-in's ConversationKit (stubs/android/zendesk)
 * talks to: not the vendor's code. A plain HTTP server on loopback (127.0.0.1, random port), built on
 * okhttp3's MockWebServer, that stores conversations and their messages (fields as model.dto.MessageDto).
 *  - GET  /conversations/{id}/messages: {"messages":[...],"hasPrevious":false,"hasNext":false}
 *  - POST /conversations/{id}/messages: a text message ({"type":"text","id":<author role>,"authorId",
 *    "actionId","text"}) is stored with a new id and the time; answers {"messages":[<stored>]}.
 * A conversation starts with the messages of data/chat/messages.json (the business's greeting).
 *
 * Point the SDK stand-in at it with the system property [PROPERTY] (see [pointAppHere]).
 */
package stubs.server

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicLong

class ChatServiceStandIn(private val dataRoot: String = "stubdata") {

    companion object {
        /** System property ConversationKit reads for the chat service, e.g. "http://127.0.0.1:40125". */
        const val PROPERTY = "matchbook.chat"
    }

    private val server = MockWebServer()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val ids = AtomicLong(1)
    private val conversations = mutableMapOf<String, MutableList<Map<String, Any?>>>()

    @Suppress("UNCHECKED_CAST")
    private val greeting: List<Map<String, Any?>> by lazy {
        val stream = javaClass.classLoader?.getResourceAsStream("$dataRoot/chat/messages.json")
        stream?.use { json.fromJson(it.readBytes().toString(Charsets.UTF_8)) as List<Map<String, Any?>> } ?: emptyList()
    }

    fun start(port: Int = 0): ChatServiceStandIn {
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
    fun pointAppHere(): ChatServiceStandIn {
        System.setProperty(PROPERTY, url)
        return this
    }

    /** The messages a conversation holds. */
    fun messages(conversationId: String): List<Map<String, Any?>> = synchronized(conversations) { conversation(conversationId).toList() }

    private fun conversation(id: String) =
        conversations.getOrPut(id) { greeting.map { it + ("conversationId" to id) + ("timestamp" to (it["timestamp"] as Number).toLong()) }.toMutableList() }

    @Suppress("UNCHECKED_CAST")
    private fun handle(request: RecordedRequest): MockResponse {
        val match = Regex("/conversations/([^/]+)/messages").matchEntire(request.requestUrl!!.encodedPath)
            ?: return MockResponse().setResponseCode(404)
        val id = match.groupValues[1]
        return synchronized(conversations) {
            val messages = conversation(id)
            when (request.method) {
                "GET" -> answer(mapOf("messages" to messages, "hasPrevious" to false, "hasNext" to false))
                "POST" -> {
                    val sent = json.fromJson(request.body.readUtf8()) as Map<String, Any?>
                    val stored = linkedMapOf(
                        "id" to "msg-${ids.getAndIncrement()}",
                        "conversationId" to id,
                        "role" to (sent["id"] ?: "user"),
                        "type" to "text",
                        "timestamp" to System.currentTimeMillis(),
                        "authorId" to sent["authorId"],
                        "text" to sent["text"],
                    )
                    messages.add(stored)
                    answer(mapOf("messages" to listOf(stored)), 201)
                }
                else -> MockResponse().setResponseCode(405)
            }
        }
    }

    private fun answer(body: Map<String, Any?>, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toJson(body))
}
