/*
 * Rebuilds a typing indicator rendering so that its state step becomes a MessagingThemeStateMapper
 * for the given theme.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import chat.message.MessagingTheme
import zendesk.ui.android.conversation.typingindicator.TypingIndicatorCellRendering

internal class TypingIndicatorRenderer(
    private val messagingTheme: MessagingTheme
) : (TypingIndicatorCellRendering) -> TypingIndicatorCellRendering {
    /**
     * The theme is fixed at construction, so a theme change needs a new renderer.
     */
    override fun invoke(typingIndicatorCellRendering: TypingIndicatorCellRendering): TypingIndicatorCellRendering {
        return typingIndicatorCellRendering
            .toBuilder()
            .state(MessagingThemeStateMapper(messagingTheme))
            .build()
    }
}
