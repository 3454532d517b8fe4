/*
 * Builds a new UserSession from a given account and session token and begins it through the shared
 * SessionManager on the main dispatcher.
 */
package com.android.xanadu.matchbook.accountManager

import com.android.sdk.model.UserSession
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountManagerCheckSessionTokenValidityClosure3x1(
    private val userAccount: UserSession.UserAccount,
    private val sessionToken: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // The session is filled field by field, so the user id and last login come from the
            // account rather than being passed separately.
            val mbSession = UserSession()

            mbSession.account = userAccount
            mbSession.sessionToken = sessionToken
            mbSession._userId = userAccount.userId
            mbSession.lastLogin = userAccount.lastLogin

            val sessionManager = SessionManager.getInstance()
            sessionManager.beginSession(mbSession, false)
        }
    }
}
