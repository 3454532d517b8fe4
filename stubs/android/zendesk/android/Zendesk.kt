// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

/** Called with the result of a successful call. */
fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

/** Called with the cause of a failed call. */
fun interface FailureCallback<T> {
    fun onFailure(error: T)
}

/** The SDK's entry point: set up once with the channel key, then gives the messaging screens. */
class Zendesk private constructor(val channelKey: String, val messaging: Messaging) {

    companion object {
        private var current: Zendesk? = null

        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk.initialize must be called first")

        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory,
        ) {
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("Empty channel key"))
                return
            }
            val zendesk = Zendesk(channelKey, messagingFactory.create(context.applicationContext, channelKey))
            current = zendesk
            // Calls back at once here; the Zendesk SDK calls back asynchronously.
            successCallback.onSuccess(zendesk)
        }
    }
}
