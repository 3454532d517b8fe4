/*
 * Adapts an avatar rendering for the typing-indicator row. It rebuilds the given rendering and
 * swaps its state step for an AvatarStateMapper built from the avatar URL and the holder.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import zendesk.ui.android.conversation.avatar.AvatarImageRendering

internal class AvatarRenderer(
    private val avatarUrl: String,
    private val messageViewHolder: MessageDelegate.MessageViewHolder
) : (AvatarImageRendering) -> AvatarImageRendering {

    override fun invoke(rendering: AvatarImageRendering): AvatarImageRendering {
        return rendering
            .toBuilder()
            .state(AvatarStateMapper(avatarUrl, messageViewHolder))
            .build()
    }
}
