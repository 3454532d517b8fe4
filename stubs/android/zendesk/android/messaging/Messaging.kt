// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.android.messaging

import android.content.Context

/** Opens the messaging screens. */
interface Messaging {
    fun showMessaging(context: Context)
}

/** Makes the Messaging of an initialized SDK. */
interface MessagingFactory {
    fun create(context: Context, channelKey: String): Messaging
}
