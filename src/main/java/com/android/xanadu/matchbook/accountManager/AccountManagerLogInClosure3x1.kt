/*
 * Runs the same steps as AccountManagerAcceptLastTCsClosure3x1: on the main dispatcher it begins
 * the given UserSession through SessionManager, then saves token and username in the private
 * MyPrefs preferences and resets PINCODE_ERRORS to 0.
 */
package com.android.xanadu.matchbook.accountManager

import android.content.Context
import com.android.sdk.model.UserSession
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountManagerLogInClosure3x1(
    private val userSession: UserSession,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            SessionManager.getInstance().beginSession(userSession, false)

            val preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("SESSION_TOKEN", userSession.sessionToken)
            // A null account makes !! throw here, after the session has begun but before any
            // preference is written.
            editor.putString("LAST_USERNAME", userSession.account!!.username)
            editor.putInt("PINCODE_ERRORS", 0)
            editor.apply()
        }
    }
}
