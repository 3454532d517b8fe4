// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.model

import zendesk.messaging.android.internal.RequestFactory

/** Settings of the messaging channel. */
data class MessagingSettings(
    val title: String = "",
    val features: Set<RequestFactory> = emptySet(),
)
