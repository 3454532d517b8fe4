package com.android.sdk.session

import androidx.lifecycle.LiveData
import com.android.sdk.model.UserSession

/**
 * Common interface for user session related call
 */
interface SessionManagerI {
    /**
     * Observable state of the current session
     */
    fun getSessionState(): LiveData<String>

    /**
     * Get the current session token
     *
     * @return the session token
     */
    fun getSessionToken(): String?

    /**
     * Checks if user is logged in
     */
    fun isLoggedIn(): Boolean

    /**
     * Get the user id
     */
    fun getUserId(): String?

    /**
     * Get the [UserSession.UserAccount]
     */
    fun getUserAccount(): UserSession.UserAccount?
}
