/*
 * Builds a ConversationsListViewModel from the settings, ConversationKit client, repository and
 * screen tracker it holds, plus the SavedStateHandle the base factory supplies for each creation.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import zendesk.messaging.android.internal.model.MessagingSettings
import zendesk.conversationkit.android.ConversationKit
import zendesk.messaging.android.internal.NotificationConfigurer
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationRepository

/**
 * The activity and optional defaultArgs go only to the base factory, as saved-state owner and
 * starting state.
 */
internal class ConversationsListViewModelFactory(
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ConversationKit,
    activity: AppCompatActivity,
    defaultArgs: Bundle? = null,
    private val repository: ConversationRepository,
    private val visibleScreenTracker: NotificationConfigurer
) : AbstractSavedStateViewModelFactory(activity, defaultArgs) {

    /**
     * Ignores key and modelClass, so the unchecked cast gives a usable result only when
     * ConversationsListViewModel is requested.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = ConversationsListViewModel(messagingSettings, conversationKit, savedStateHandle, repository, visibleScreenTracker) as T
}
