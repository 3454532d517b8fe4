/*
 * Sends one login event with the login method, a success flag and whether the session's account
 * has MFA on. Success is true only when both userChanged and finished are true. With no user
 * account in the session, the MFA field is false. The sign-in fragments wrap each call in
 * try/catch.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn

import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics

/**
 * Sends the "login" event of the sign-in screens.
 */
class Tracker {
    companion object {
        fun track(userChanged: Boolean, finished: Boolean, method: String = "password") {
            MbTrackingBasics.requireInstance().sendEvent(
                MbTrackingBasics.EventNames.LOGIN,
                hashMapOf(
                    MbTrackingBasics.EventFieldsNames.LOGIN_METHOD to method,
                    MbTrackingBasics.EventFieldsNames.LOGIN_SUCCESS to (userChanged && finished),
                    MbTrackingBasics.EventFieldsNames.LOGIN_MFA_ENABLED to
                        (SessionManager.getInstance().getUserAccount()?.mfaEnabled ?: false)
                )
            )
        }
    }
}
