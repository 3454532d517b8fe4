package com.android.xanadu.matchbook.accountManager

import com.android.sdk.event.EventUtils
import com.android.sdk.model.UserSession
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finishes the sign-up on the main thread: posts the registration-completed event
 * and begins the session for the given user.
 */
internal class AccountManagerSignUpClosure3x1(
    private val userSession: UserSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The caller suspends until both steps finish on the main dispatcher, and the registration
        // event is always posted before the session is begun.
        withContext(Dispatchers.Main) {
            EventUtils.postRegCompletedEvent()
            SessionManager.getInstance().beginSession(userSession, true)
        }
    }
}
