/*
 * Maps a typing indicator state to the given theme. The dots take the accent colour and the bubble
 * background takes the surface colour; copy keeps every other field.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import chat.message.MessagingTheme
import zendesk.ui.android.conversation.typingindicator.TypingIndicatorCellState

internal class MessagingThemeStateMapper(
    private val messagingTheme: MessagingTheme
) : (TypingIndicatorCellState) -> TypingIndicatorCellState {
    override fun invoke(state: TypingIndicatorCellState): TypingIndicatorCellState {
        return state.copy(
            typingDotsColor = messagingTheme.accentColor,
            typingBackgroundColor = messagingTheme.surfaceColor
        )
    }
}
