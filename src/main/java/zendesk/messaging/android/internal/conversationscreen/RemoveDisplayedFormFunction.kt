package zendesk.messaging.android.internal.conversationscreen

import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence

/**
 * Function to be performed to remove a form from the displayed list.
 *
 * @param formId Id of the form to remove from the list.
 */
internal class RemoveDisplayedFormFunction(
    private val formId: String
) : (MessagingUIPersistence) -> MessagingUIPersistence {

    override fun invoke(
        messagingUIPersistence: MessagingUIPersistence
    ): MessagingUIPersistence = removeDisplayedForm(messagingUIPersistence)

    fun removeDisplayedForm(
        messagingUIPersistence: MessagingUIPersistence
    ): MessagingUIPersistence {
        // Removing an absent formId leaves the map unchanged.
        messagingUIPersistence.displayedForms.remove(formId)
        // The copy reuses the same map instance, so the caller's original persistence also loses
        // the form.
        return messagingUIPersistence.copy(displayedForms = messagingUIPersistence.displayedForms)
    }
}
