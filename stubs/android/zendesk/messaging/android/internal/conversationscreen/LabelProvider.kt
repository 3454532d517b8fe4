// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen

/** Texts of the footers under messages. */
interface LabelProvider {
    fun sendingLabel(): String
    fun sentLabel(): String
    fun receivedLabel(): String
    fun failedLabel(): String
    fun contentTooLargeLabel(maxSizeMb: Int): String
    fun formSubmittedLabel(): String
    fun timestampLabel(timestamp: String): String
}

/** The English labels. */
class DefaultLabelProvider : LabelProvider {
    override fun sendingLabel() = "Sending..."
    override fun sentLabel() = "Sent"
    override fun receivedLabel() = "Just now"
    override fun failedLabel() = "Tap to retry"
    override fun contentTooLargeLabel(maxSizeMb: Int) = "Files must be smaller than $maxSizeMb MB"
    override fun formSubmittedLabel() = "Form submitted"
    override fun timestampLabel(timestamp: String) = "Sent $timestamp"
}
