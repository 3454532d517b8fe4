/*
 * Sets up GalroRenManager once, using a key read from resources, and keeps it told which user is
 * logged in. getOrCreate builds the single instance on first use. Its init block runs the builder
 * with the application, then observes the session state forever. From then on, every state value
 * other than "anonymous" is passed to GalroRenManager as the user id.
 */
package com.android.xanadu.matchbook.tracking.extremepush

import android.util.Log
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.session.SessionManager
import galroren.GalroRenManager

class ExtremePush private constructor(sessionManager: SessionManager, application: BaseApplication) {
    companion object {
        private var instance: ExtremePush? = null

        fun getOrCreate(application: BaseApplication): ExtremePush {
            // Only the first caller's application is used; later calls return the stored instance
            // and ignore their argument.
            if (instance == null) instance = ExtremePush(SessionManager.getInstance(), application)
            return instance!!
        }

        private fun onUserRegistered(manager: SessionManager, s: String) {
            if (s != "anonymous") {
                GalroRenManager.instance?.setUserId(s)
                val mail = manager.getUserAccount()?.email ?: ""
                Log.d("GALROREN", "user registered: $s, $mail")
            }
        }
    }

    init {
        val key = application.getString(R.string.galroren_key)
        Log.d("GALROREN", "Using key: $key")
        GalroRenManager.Builder(key)
            .setAppId("ic_push_notifications")
            .listener(application)
            .setInboxActivity(StartLauncherActivity::class.java)
            .initWithApplication(application)

        sessionManager.getSessionState().observeForever { s: String -> onUserRegistered(sessionManager, s) }
    }
}
