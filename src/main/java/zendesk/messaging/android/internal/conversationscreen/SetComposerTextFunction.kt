package zendesk.messaging.android.internal.conversationscreen

import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence

/**
 * Function to be performed to set a new value for the composer text.
 *
 * @param composerText Value to set for the composer text.
 */
internal class SetComposerTextFunction(
    private val composerText: String
) : (MessagingUIPersistence) -> MessagingUIPersistence {

    override fun invoke(
        messagingUIPersistence: MessagingUIPersistence
    ): MessagingUIPersistence = setComposerText(messagingUIPersistence)

    /**
     * Only composerText is replaced; all other fields carry over, and the given persistence itself
     * is left unchanged.
     */
    fun setComposerText(
        messagingUIPersistence: MessagingUIPersistence
    ): MessagingUIPersistence =
        messagingUIPersistence.copy(composerText = composerText)
}
