// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen.cache

/** What the conversation screen keeps between visits: composer text and the forms shown. */
data class MessagingUIPersistence(
    val conversationId: String = "",
    val composerText: String = "",
    val displayedForms: MutableMap<String, Any> = mutableMapOf(),
)
