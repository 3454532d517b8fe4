// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen

/** The conversation screen opened from a compose intent. */
class ConversationComposeActivity : ConversationActivity()
