/*
 * Wraps the postback callback as a two-argument function object that passes the action id and
 * payload text through in that order.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

internal class PostbackClickHandler(
    private val onSendPostbackMessage: (actionId: String, payload: String) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(actionId: String, text: String): Unit = with(actionId) {
        onSendPostbackMessage(this, text)
    }
}
