// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.conversationkit.android

import model.dto.MessageDto
import java.util.UUID

/**
 * The chat service of the stand-in: holds the one conversation of this device and its messages.
 * Messages the user sends are stored here; business replies are added with [receive].
 */
object ConversationKit {
    const val CONVERSATION_ID = "conversation-1"
    const val USER_ID = "user-1"

    private val messages = mutableListOf<MessageDto>()
    private val listeners = mutableListOf<() -> Unit>()

    @Synchronized
    fun messages(): List<MessageDto> = messages.toList()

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
        listeners.toList().forEach { it() }
        return dto
    }

    @Synchronized
    fun receive(dto: MessageDto) {
        messages.add(dto)
        listeners.toList().forEach { it() }
    }

    @Synchronized
    fun clear() {
        messages.clear()
    }

    @Synchronized
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
