package zendesk.messaging.android.internal.conversationscreen

import android.net.Uri
import app.conversation.mapper.Conversation
import chat.message.LoadMoreStatus
import chat.message.MessagingTheme
import chat.message.TypingUser
import zendesk.conversationkit.android.ConnectionStatus

/**
 * Data class for the Conversation Screen state.
 *
 * @property messagingTheme Theme for the Messaging SDK UI.
 * @property title Title displayed in the Messaging SDK.
 * @property description Description for the Messaging SDK.
 * @property toolbarImageUrl Image set for the toolbar in the Messaging SDK.
 * @property messageLog Entries shown in the message list.
 * @property conversation Conversation that is currently shown.
 * @property blockChatInput Flag to check whether the input chat is blocked or not.
 * @property isMessageComposerVisible Flag to indicate if the message composer
 * is visible or not.
 * @property connectionStatus Indicates the connection status between Messaging SDK
 * and the backend.
 * @property gallerySupported Flag to check if the gallery is supported in the device.
 * @property cameraSupported Flag to check if the camera is supported in the device.
 * @property composerText Current text in the Messaging SDK composer.
 * @property mapOfDisplayedForms Map of displayed forms inside the Messaging SDK.
 * @property typingUser Data for the typing user.
 * @property showDeniedPermission Flag to show if the permission was denied.
 * @property loadMoreStatus Status info for the load more action.
 * @property shouldAnnounceMessage Flag to determine if a message should be announced.
 * @property shouldSeeLatestViewVisible Flag to determine if the view to see the latest
 * messages should be shown.
 * @property isAttachmentsEnabled Flag to determine if the attachments option is enabled.
 * @property status Messaging SDK screen status.
 * @property scrollToTheBottom Flag to notify that it should scroll to the bottom when the
 * list message log has been updated.
 * @property mapOfDisplayedPostbackStatuses A map that keeps track of each postback button's
 * current state.
 * @property showPostbackErrorBanner Flag to check if the postback error banner is visible or not.
 * @property postbackErrorText Text displayed in the postback error banner.
 * @property restoredUris List of the restored attachment uris.
 */
internal data class ConversationScreenState(
    val messagingTheme: MessagingTheme = MessagingTheme.DEFAULT,
    val title: String = "",
    val description: String = "",
    val toolbarImageUrl: String = "",
    val messageLog: List<Any> = listOf(),
    val conversation: Conversation? = null,
    val blockChatInput: Boolean = false,
    val isMessageComposerVisible: Boolean = true,
    val connectionStatus: ConnectionStatus? = null,
    val gallerySupported: Boolean = true,
    val cameraSupported: Boolean = true,
    val composerText: String = "",
    val mapOfDisplayedForms: MutableMap<String, Any> = mutableMapOf(),
    val typingUser: TypingUser = TypingUser.Empty,
    val showDeniedPermission: Boolean = false,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE,
    val shouldAnnounceMessage: Boolean = false,
    val shouldSeeLatestViewVisible: Boolean = false,
    val isAttachmentsEnabled: Boolean = false,
    val status: ScreenStatus = ScreenStatus.IDLE,
    val scrollToTheBottom: Boolean = false,
    val mapOfDisplayedPostbackStatuses: MutableMap<String, Any> = mutableMapOf(),
    val showPostbackErrorBanner: Boolean = false,
    val postbackErrorText: String = "",
    val restoredUris: List<Uri> = listOf()
)
