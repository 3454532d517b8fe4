package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.content.Intent
import zendesk.android.ZendeskCredentials

/**
 * A builder which helps construct an [Intent] for [ConversationsListComposeActivity].
 *
 * @param context An Android [Context].
 * @param credentials The [ZendeskCredentials] which are stored in the [Intent]'s extras.
 */
internal class ConversationsListComposeIntentBuilder(
    context: Context,
    credentials: ZendeskCredentials
) {

    val intent: Intent = Intent(context, ConversationsListComposeActivity::class.java)

    init {
        // Credentials are stored as the string from ZendeskCredentials.encode, so the receiving
        // side reads them back with getCredentials rather than as an object.
        ConversationsListComposeIntentExtras.setCredentials(intent, ZendeskCredentials.encode(credentials))
    }

    /**
     * Sets the [Intent]'s flags and records them in [ConversationsListComposeIntentExtras.flags].
     *
     * @param flags Intent flags. See [Intent.setFlags] for details.
     *
     * @return This builder.
     */
    fun withFlags(
        flags: Int
    ): ConversationsListComposeIntentBuilder = apply {
        intent.setFlags(flags)
        // The flags go on this Intent and also on a shared singleton, so the last withFlags call
        // from any builder wins.
        ConversationsListComposeIntentExtras.flags = flags
    }
}
