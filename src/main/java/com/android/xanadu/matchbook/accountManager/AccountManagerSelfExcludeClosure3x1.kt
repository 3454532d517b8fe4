/*
 * On the main dispatcher, commits and clears the MultiplesManager runners, blanks SESSION_TOKEN,
 * PINCODE and BIOMETRICS in MyPrefs, and only then ends the SessionManager session; unlike logout
 * it records no tracking event.
 */
package com.android.xanadu.matchbook.accountManager

import android.content.Context
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountManagerSelfExcludeClosure3x1(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // Runners are committed before being cleared, the same order as in
            // AccountManagerLogoutClosure3x1.
            MultiplesManager.getInstance().commitRunners()
            MultiplesManager.getInstance().clearActiveRunners()

            val preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = preferences.edit()

            editor.putString("SESSION_TOKEN", "")
            editor.putString("PINCODE", "")
            editor.putString("BIOMETRICS", "")
            editor.apply()
            // endSession runs after apply(), the reverse of logout's order; apply() only queues
            // the disk write, so the session may end before it completes.
            SessionManager.getInstance().endSession()
        }
    }
}
