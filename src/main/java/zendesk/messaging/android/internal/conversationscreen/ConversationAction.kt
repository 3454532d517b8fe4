/*
 * A sealed hierarchy of actions for the conversation screen. Actions that need no data are
 * singleton objects, and the rest are data classes. Most data classes name their target with
 * conversationId, while several objects, such as ClearConversation and MarkConversationRead, carry
 * no conversation id. Because the class is sealed, a when over it can be exhaustive, so adding a
 * subtype shows up as a compile error wherever such a when omits it.
 */
package zendesk.messaging.android.internal.conversationscreen

import chat.message.ChatItem.FormMessageItem as FormMessageContainer
import zendesk.conversationkit.android.model.ActivityData
import app.conversation.mapper.Message2 as Message

internal sealed class ConversationAction {
    object StartTyping : ConversationAction()
    object StopTyping : ConversationAction()
    /**
     * Because conversationId comes after the defaulted payload and metadata, a positional call
     * must supply all four arguments. To leave payload null and metadata empty, pass
     * conversationId by name.
     */
    data class SendTextMessage(
        val textMessage: String,
        val payload: String? = null,
        val metadata: Map<String, Any> = emptyMap(),
        val conversationId: String,
    ) : ConversationAction()

    data class ResendFailedMessage(
        val failedMessage: Message,
        val conversationId: String
    ) : ConversationAction()

    /**
     * uploads is a star-projected list, so its elements have no checked type here.
     */
    data class UploadFiles(val uploads: List<*>, val conversationId: String) : ConversationAction()
    /**
     * Carries only the conversation id and no URIs.
     */
    data class UploadFilesForRestoredUris(val conversationId: String) : ConversationAction()
    data class SendFormResponse(
        val fields: List<*>,
        val formMessageContainer: FormMessageContainer,
        val conversationId: String,
    ) : ConversationAction()
    data class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : ConversationAction()

    data class SendPostbackMessage(
        val conversationId: String,
        val actionId: String,
        val text: String,
    ) : ConversationAction()

    object MarkMessagesSeen : ConversationAction()

    object RefreshConversation : ConversationAction()

    data class SendActivityData(
        val activityData: ActivityData,
        val conversationId: String,
    ) : ConversationAction()

    object ClearConversation : ConversationAction()
    object RequestHistory : ConversationAction()
    object RetryConnection : ConversationAction()
    object MarkConversationRead : ConversationAction()
    data class PersistComposerText(val conversationId: String, val composerText: String) : ConversationAction()
}
