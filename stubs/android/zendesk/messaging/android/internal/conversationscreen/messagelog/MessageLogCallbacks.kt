// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen.messagelog

import app.conversation.mapper.Message2

/** Default taps of the message log: they do nothing until the screen sets its own. */
fun failedMessageClick(): (Message2) -> Unit = {}

fun copyTextClick(): (String) -> Unit = {}

fun postbackClick(): (String, String) -> Unit = { _, _ -> }
