// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.conversationkit.android.model

/** Activity the user shows in a conversation. */
enum class ActivityData {
    TYPING_START,
    TYPING_STOP,
    CONVERSATION_READ,
}
