/*
 * Stand-in for the Zendesk chat service that the SDK stand-in's ConversationKit (stubs/android/zendesk)
 * talks to: not the vendor's code. A plain HTTP server on loopback (127.0.0.1, random port), built on
 * okhttp3's MockWebServer, that stores conversations and their messages (fields as model.dto.MessageDto).
 *  - GET  /conversations/{id}/messages: {"messages":[...],"hasPrevious":false,"hasNext":false}
 *  - POST /conversations/{id}/messages: a text message ({"type":"text","id":<author role>,"authorId",
 *    "actionId","text"}) is stored with a new id and the time; answers {"messages":[<stored>]}.
 *  - /conversations/{id}/realtime: a websocket on which each new message of the conversation is announced
 *    (its JSON); [reply] adds an agent's answer this way.
 * A conversation starts with the messages of data/chat/messages.json (the business's greeting).
 *
 * Point the SDK stand-in at it with the system property [PROPERTY] (see [pointAppHere]).
 */
package stubs.server

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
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
    private val sockets = mutableMapOf<String, MutableList<WebSocket>>()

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

    /** An agent's answer (of [type]: "text", or a kind the app may not draw): stored in the conversation as the business's message and announced to its open sockets. */
    fun reply(conversationId: String, text: String, name: String = "Support", authorId: String = "agent-1", type: String = "text") {
        val stored = store(conversationId, "business", authorId, text, name, type)
        sockets(conversationId).forEach { it.send(json.toJson(stored)) }
    }

    private fun sockets(id: String) = synchronized(sockets) { sockets.getOrPut(id) { CopyOnWriteArrayList() } }

    private fun store(id: String, role: Any?, authorId: Any?, text: Any?, name: String? = null, type: String = "text"): Map<String, Any?> = synchronized(conversations) {
        val stored = linkedMapOf(
            "id" to "msg-${ids.getAndIncrement()}",
            "conversationId" to id,
            "role" to role,
            "type" to type,
            "timestamp" to System.currentTimeMillis(),
            "authorId" to authorId,
            "text" to text,
        )
        if (name != null) stored["name"] = name
        conversation(id).add(stored)
        stored
    }

    private fun conversation(id: String) =
        conversations.getOrPut(id) { greeting.map { it + ("conversationId" to id) + ("timestamp" to (it["timestamp"] as Number).toLong()) }.toMutableList() }

    @Suppress("UNCHECKED_CAST")
    private fun handle(request: RecordedRequest): MockResponse {
        Regex("/conversations/([^/]+)/realtime").matchEntire(request.requestUrl!!.encodedPath)?.let { realtime ->
            val open = sockets(realtime.groupValues[1])
            return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                // once listed, the socket is told to read the conversation: what came before it listened is not lost
                override fun onOpen(webSocket: WebSocket, response: Response) { open.add(webSocket); webSocket.send("{}") }
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { open.remove(webSocket); webSocket.close(code, null) }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { open.remove(webSocket) }
            })
        }
        val match = Regex("/conversations/([^/]+)/messages").matchEntire(request.requestUrl!!.encodedPath)
            ?: return MockResponse().setResponseCode(404)
        val id = match.groupValues[1]
        return synchronized(conversations) {
            val messages = conversation(id)
            when (request.method) {
                "GET" -> answer(mapOf("messages" to messages, "hasPrevious" to false, "hasNext" to false))
                "POST" -> {
                    val sent = json.fromJson(request.body.readUtf8()) as Map<String, Any?>
                    val stored = store(id, sent["id"] ?: "user", sent["authorId"], sent["text"])
                    sockets(id).forEach { it.send(json.toJson(stored)) }
                    answer(mapOf("messages" to listOf(stored)), 201)
                }
                else -> MockResponse().setResponseCode(405)
            }
        }
    }

    private fun answer(body: Map<String, Any?>, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toJson(body))
}
