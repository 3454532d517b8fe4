package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.content.Intent
import zendesk.android.ZendeskCredentials

/**
 * A builder which helps construct an [Intent] for [ConversationsListActivity].
 *
 * @param context An Android [Context].
 * @param credentials The [ZendeskCredentials] which are stored in the [Intent]'s extras.
 */
internal class ConversationsListIntentBuilder(
    context: Context,
    credentials: ZendeskCredentials
) {

    val intent: Intent = Intent(context, ConversationsListActivity::class.java)

    init {
        // Credentials are stored as the string from ZendeskCredentials.encode, so the receiving
        // side reads them back with getCredentials rather than as an object.
        ConversationsListIntentExtras.setCredentials(intent, ZendeskCredentials.encode(credentials))
    }

    /**
     * Sets the [Intent]'s flags and records them in [ConversationsListIntentExtras.flags].
     *
     * @param flags Intent flags. See [Intent.setFlags] for details.
     *
     * @return This builder.
     */
    fun withFlags(
        flags: Int
    ): ConversationsListIntentBuilder = apply {
        intent.setFlags(flags)
        // The flags go on this Intent and also on a shared singleton, so the last withFlags call
        // from any builder wins.
        ConversationsListIntentExtras.flags = flags
    }
}
