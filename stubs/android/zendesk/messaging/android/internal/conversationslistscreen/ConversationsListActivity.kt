// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationslistscreen

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity

/** The list of conversations: the stand-in's service holds one, shown directly. */
class ConversationsListActivity : ConversationActivity()

/** The list of conversations opened from a compose intent. */
class ConversationsListComposeActivity : ConversationActivity()
