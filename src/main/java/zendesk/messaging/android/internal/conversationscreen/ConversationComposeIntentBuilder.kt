/*
 * Builds an explicit Intent for ConversationComposeActivity. The init block writes the encoded
 * credentials into the intent and, when one is given, the conversation id under the
 * CONVERSATION_ID extra.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.content.Intent
import zendesk.android.ZendeskCredentials
import zendesk.messaging.android.internal.extras.IntentExtraDelegate

public class ConversationComposeIntentBuilder(
    context: Context,
    credentials: ZendeskCredentials,
    conversationId: String? = null,
) {

    private val conversationIdStore = IntentExtraDelegate("CONVERSATION_ID")

    private var Intent.conversationId: String? by conversationIdStore

    public val intent: Intent = Intent(context, ConversationComposeActivity::class.java)

    init {
        // The credentials are encoded to a string before they are stored, and
        // Intent.readCredentials returns that same string.
        intent.writeCredentials(ZendeskCredentials.encode(credentials))
        // A null id leaves the extra unset instead of writing a null value.
        if (conversationId != null) {
            intent.conversationId = conversationId
        }
    }

    public fun withFlags(flags: Int): ConversationComposeIntentBuilder {
        // This assignment replaces any flags already on the intent rather than adding to them.
        intent.flags = flags
        return this
    }

    /**
     * The empty companion gives extension functions a receiver.
     */
    public companion object
}
