/*
 * Keeps the credentials string in the CREDENTIALS intent extra through a private delegated
 * property. @JvmSynthetic hides both helpers from Java callers.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import zendesk.messaging.android.internal.extras.IntentExtraDelegate

private val credentialsStore = IntentExtraDelegate("CREDENTIALS")

private var Intent.credentials: String? by credentialsStore

@JvmSynthetic
internal fun Intent.readCredentials(): String? = credentials

@JvmSynthetic
internal fun Intent.writeCredentials(value: String?) {
    credentials = value
}
