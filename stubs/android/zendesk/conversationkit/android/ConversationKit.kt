// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.conversationkit.android

import app.conversation.mapper.toMessage
import app.conversation.mapper.toSendRequest
import model.dto.MessageDto
import model.dto.SendRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.io.IOException
import java.util.UUID

/**
 * The client of the chat service: holds the one conversation of this device and its messages.
 * When the system property [PROPERTY] names a chat service (e.g. the stand-in of stubs/server), the
 * messages are read from it ([refresh]) and the ones the user sends are posted to it, which stores
 * them; without it they are kept on the device only. While the chat is open (it has listeners), the service
 * tells it of new messages over a websocket ([connectRealtime]) and the conversation is read again.
 */
object ConversationKit {
    const val CONVERSATION_ID = "conversation-1"
    const val USER_ID = "user-1"

    /** System property with the chat service's base URL, e.g. "http://127.0.0.1:40125". */
    const val PROPERTY = "matchbook.chat"

    private val messages = mutableListOf<MessageDto>()
    private val listeners = mutableListOf<() -> Unit>()
    private val http by lazy { OkHttpClient() }
    private var realtime: WebSocket? = null
    private var reads = 0L
    private var readShown = 0L

    private fun messagesUrl(): String? =
        System.getProperty(PROPERTY)?.let { "${it.removeSuffix("/")}/conversations/$CONVERSATION_ID/messages" }

    @Synchronized
    fun messages(): List<MessageDto> = messages.toList()

    /** Adds the message to the conversation at once and posts it to the chat service, then reads the conversation back. */
    @Synchronized
    fun send(text: String): MessageDto {
        val dto = MessageDto(
            id = UUID.randomUUID().toString(),
            conversationId = CONVERSATION_ID,
            role = "user",
            type = "text",
            timestamp = System.currentTimeMillis(),
            authorId = USER_ID,
            text = text,
        )
        messages.add(dto)
        notifyListeners()
        val url = messagesUrl() ?: return dto
        val request = toSendRequest(toMessage(dto)) as SendRequest.TextSendRequest
        val body = JSONObject()
            .put("type", "text")
            .put("id", request.id)
            .put("authorId", USER_ID)
            .put("actionId", request.actionId)
            .put("text", request.text)
        http.newCall(Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType())).build())
            .enqueue(onAnswer { refresh() })
        return dto
    }

    /** Reads the conversation's messages from the chat service and tells the listeners; a read answered after a later one is dropped. */
    fun refresh() {
        val url = messagesUrl() ?: return
        val read = synchronized(this) { ++reads }
        http.newCall(Request.Builder().url(url).build()).enqueue(onAnswer { answer ->
            val list = JSONObject(answer).getJSONArray("messages")
            synchronized(this) {
                if (read < readShown) return@onAnswer
                readShown = read
                messages.clear()
                messages.addAll((0 until list.length()).map { toDto(list.getJSONObject(it)) })
                notifyListeners()
            }
        })
    }

    @Synchronized
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
        if (realtime == null) realtime = connectRealtime()
    }

    @Synchronized
    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            realtime?.close(1000, null)
            realtime = null
        }
    }

    /** The chat service's realtime socket: on connecting and on each message it announces, the conversation is read again. */
    private fun connectRealtime(): WebSocket? {
        val url = messagesUrl()?.replaceFirst("http", "ws")?.removeSuffix("/messages")?.plus("/realtime") ?: return null
        return http.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = refresh()
            override fun onMessage(webSocket: WebSocket, text: String) = refresh()
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                synchronized(this@ConversationKit) { if (realtime === webSocket) realtime = null }
            }
        })
    }

    private fun notifyListeners() = listeners.toList().forEach { it() }

    private fun onAnswer(handle: (String) -> Unit) = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            android.util.Log.w("ConversationKit", "Chat service unreachable: ${call.request().url}", e)
        }

        override fun onResponse(call: Call, response: Response) {
            response.use { if (it.isSuccessful) handle(it.body!!.string()) }
        }
    }

    private fun toDto(json: JSONObject) = MessageDto(
        id = json.getString("id"),
        conversationId = json.getString("conversationId"),
        role = json.getString("role"),
        type = json.getString("type"),
        timestamp = json.getLong("timestamp"),
        authorId = json.optString("authorId").ifEmpty { null },
        name = json.optString("name").ifEmpty { null },
        text = json.optString("text").ifEmpty { null },
    )
}
