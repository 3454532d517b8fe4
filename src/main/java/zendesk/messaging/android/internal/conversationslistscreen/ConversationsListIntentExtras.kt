package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Intent
import zendesk.messaging.android.internal.extras.IntentExtraDelegate

/**
 * Private delegate under the "CREDENTIALS" key, so other code reads and writes it only through the
 * helpers below.
 */
private var Intent.credentials: String? by IntentExtraDelegate("CREDENTIALS")

/**
 * A helper object which defines and manipulates an [Intent]'s
 * extras for [ConversationsListActivity].
 */
internal object ConversationsListIntentExtras {

    // Stays 0 until a builder's withFlags runs.
    var flags: Int = 0

    fun getCredentials(intent: Intent): String? = intent.credentials

    fun setCredentials(intent: Intent, credentials: String) {
        intent.credentials = credentials
    }
}
