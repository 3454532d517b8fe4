/*
 * Wraps the copy-text callback as a function object that takes the text to copy and forwards it
 * unchanged.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

internal class CopyTextClickHandler(
    private val onCopyTextMenuItemClicked: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String): Unit = with(text) {
        onCopyTextMenuItemClicked(text)
    }
}
