/*
 * Fills an avatar state with the parsed avatar URL, the holder theme's accent colour as background
 * and a circular shape. Every field not named in the copy stays as it was in the incoming state.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import android.net.Uri
import zendesk.ui.android.conversation.avatar.AvatarImageState
import zendesk.ui.android.conversation.avatar.AvatarShape

internal class AvatarStateMapper(
    private val avatarUrl: String,
    private val messageViewHolder: MessageDelegate.MessageViewHolder
) : (AvatarImageState) -> AvatarImageState {

    override fun invoke(state: AvatarImageState): AvatarImageState {
        return state.copy(
            url = Uri.parse(avatarUrl),
            backgroundColor = messageViewHolder.messagingTheme.accentColor,
            shape = AvatarShape.CIRCLE
        )
    }
}
