/*
 * Wraps a copy-text callback as a function object that forwards each string unchanged.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

internal class CopyTextHandler(
    private val onCopyText: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onCopyText(text)
    }
}
