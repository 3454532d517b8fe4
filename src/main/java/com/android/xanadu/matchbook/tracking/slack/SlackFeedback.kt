/*
 * Posts user feedback to a Slack channel, together with session and device details. sendFeedback
 * builds a one-line reason from the title and passes it to sendSlackMessage. That method gathers
 * the details on the caller's thread, formats a single message and launches a coroutine. The
 * coroutine makes the network call on the IO dispatcher, so the caller returns before the request
 * is sent.
 */
package com.android.xanadu.matchbook.tracking.slack

import android.content.Context
import android.os.Build
import com.android.sdk.apiInterfaces.ApiMisc
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.slackIntegration.SlackSandboxRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.TrackingUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SlackFeedback {
    companion object{

        /**
         * Main.immediate runs the launched block straight away when the caller is already on the
         * main thread. The scope is held by the companion object and is not tied to any screen, so
         * a send continues after the screen that started it is gone.
         */
        private val scope = CoroutineScope(Dispatchers.Main.immediate)

        fun sendFeedback(context:Context, title:String, message:String){
            // Send message.
            val reason = " A new $title has been received (Android App)"
            sendSlackMessage(context, title, message, reason)
        }

        private fun sendSlackMessage(context: Context, title: String, message: String, contactReason: String) {
            val userId = SessionManager.getInstance().getUserId()
            val sdkVersion = Build.VERSION.SDK_INT
            val deviceModel = Build.MODEL
            val userAccount = SessionManager.getInstance().getUserAccount()
            // Without a logged-in account, both the username and the email fall back to
            // "anonymous".
            val username = userAccount?.username ?: "anonymous"
            val userEmail = SessionManager.getInstance().getUserAccount()?.email ?: "anonymous"
            val ipAddress = TrackingUtils.getIpAddress(context)


            // The title, the body and the aligned detail labels sit inside a triple-backtick
            // block, so Slack shows them in a monospaced font and the colons line up.
            val consoleMessage = "\n" + contactReason + "\n```$title:\n" +
                    message + "\n" +
                    "\nUser Details:" +
                    "\nUser ID    : " + userId +
                    "\nPlatform   : Android API " + sdkVersion +
                    "\nApp        : " + "demoapp" +
                    "\nApp Version: " + "13.00.04.000" +
                    "\nDevice     : " + deviceModel +
                    "\nUsername   : " + username +
                    "\nEmail      : " + userEmail +
                    "\nIP Address : " + ipAddress + "```\n"

            scope.launch {
                val payload = SlackSandboxRequest("#mbappssandbox", "demoapp-Android-app", consoleMessage)
                sendSlackThingsWithMail(payload)
            }
        }

        private suspend fun sendSlackThingsWithMail(payload: SlackSandboxRequest): Either<MBError, Void?> {
            // Moves to the IO dispatcher for the service call, then lets ApiResponseManager turn
            // the raw response into an Either that holds either an MBError or an empty body.
            return withContext(Dispatchers.IO) {
                val service =
                    NetworkServicesGenerator.getService(ApiMisc::class.java) as ApiMisc
                val response = service.sendSlackSandboxMessage(payload)
                ApiResponseManager.getInstance().parseRawResponse(response)
            }
        }
    }
}
