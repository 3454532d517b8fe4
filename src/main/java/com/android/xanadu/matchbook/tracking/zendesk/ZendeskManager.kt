/*
 * Keeps one lazily created ZendeskManager that starts the Zendesk SDK with a channel key read from
 * app resources, and opens the messaging screen on request. getOrCreate must run before
 * requireInstance, which throws if no manager has been stored yet. The outcome of initialization
 * is only written to the log through the success and failure callbacks.
 */
package com.android.xanadu.matchbook.tracking.zendesk

import android.content.Context
import android.util.Log
import com.android.xanadu.matchbook.R
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.android.Zendesk

class ZendeskManager private constructor() {

    companion object {

        /**
         * Only getOrCreate sets this, after it has called initZendesk on the new manager.
         */
        private var instance: ZendeskManager? = null
        private val tag = ZendeskManager::class.java.simpleName

        private fun logInitSuccess(zendesk: Zendesk) {
            Log.i(tag, "Initialization successful")
        }

        private fun logInitFailure(throwable: Throwable) {
            Log.e(tag, "Initialization failed", throwable)
        }

        fun requireInstance(): ZendeskManager {
            val manager = instance

            if (manager == null) {
                throw Exception("You must first setup the instance.")
            } else {
                return manager
            }
        }

        fun getOrCreate(context: Context): ZendeskManager {
            if (instance == null) {
                val newInstance = ZendeskManager()
                // Zendesk is initialized once here; every later getOrCreate call returns the
                // stored manager without touching the SDK again.
                newInstance.initZendesk(context)
                instance = newInstance
                return instance!!
            } else {
                return instance!!
            }
        }
    }

    fun startSdk(context: Context) {
        // Reads the SDK's own singleton rather than any state in this manager, so this call
        // depends on the SDK setup done by initZendesk.
        val zendesk = Zendesk.instance.messaging
        zendesk.showMessaging(context)
    }

    private fun initZendesk(context: Context) {
        val zendeskChannelKey = context.getString(R.string.zendesk_key)

        val messagingFactory = DefaultMessagingFactory()

        Zendesk.initialize(
            context,
            zendeskChannelKey,
            { logInitSuccess(it) },
            { logInitFailure(it) },
            messagingFactory
        )
    }
}
