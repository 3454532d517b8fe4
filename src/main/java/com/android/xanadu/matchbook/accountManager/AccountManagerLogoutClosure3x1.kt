/*
 * Logs out on the main dispatcher: ends the SessionManager session, commits and then clears the
 * MultiplesManager's active runners, records a LOGOUT tracking event, and overwrites the stored
 * SESSION_TOKEN in MyPrefs.
 */
package com.android.xanadu.matchbook.accountManager

import android.content.Context
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountManagerLogoutClosure3x1(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            SessionManager.getInstance().endSession()

            // commitRunners is called before clearActiveRunners, so it still sees the runners that
            // the next call removes.
            MultiplesManager.getInstance().commitRunners()
            MultiplesManager.getInstance().clearActiveRunners()

            MbTrackingBasics.getInstance().trackEvent(MbTrackingBasics.EventNames.LOGOUT)
            val preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            // Only the token is overwritten; LAST_USERNAME and PINCODE_ERRORS keep their stored
            // values.
            editor.putString("SESSION_TOKEN", "")
            editor.apply()
        }
    }
}
