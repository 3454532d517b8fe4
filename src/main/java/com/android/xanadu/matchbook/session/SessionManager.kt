/*
 * Holds one process-wide user session and derives per-request values from it, such as currency,
 * odds type, language and token, falling back to anonymous or brand defaults when no session is
 * set. beginSession and endSession swap the session at once. Then, on a main-thread scope, they
 * refetch configurations on IO, post the session event and update the LiveData name, so observers
 * see the change only after the fetch finishes.
 */
package com.android.xanadu.matchbook.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.sdk.event.EventUtils
import com.android.sdk.model.UserSession
import com.android.sdk.session.SessionManagerI
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class SessionManager private constructor() : SessionManagerI {

    companion object {
        private var instance: SessionManager? = null
        /**
         * Created on the first call and returned on every later one.
         */
        fun getInstance(): SessionManager {
            if (instance == null) {
                instance = SessionManager()
            }
            return instance!!
        }
    }

    private var session: UserSession? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later begin and end
     * calls can still launch.
     */
    private val sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Returns the account's normalizedId, not the session token; getSessionToken2 gives the raw
     * token.
     */
    override fun getSessionToken() = session?.account?.normalizedId ?: "anonymous"

    /**
     * True whenever a session object is set, even if it has no account.
     */
    override fun isLoggedIn() = session != null
    override fun getUserId() = session?.normalizedUserId ?: "anonymous"

    override fun getUserAccount() = session?.account

    private val userNameLiveData = MutableLiveData<String>("anonymous")
    override fun getSessionState(): LiveData<String> = userNameLiveData

    fun beginSession(session: UserSession?, isFromReg: Boolean) {
        this.session = session
        sessionScope.launch {
            withContext(Dispatchers.IO) {
                ConfigurationsManager.getInstance().fetchConfigurations()
            }
            EventUtils.postSessionBeginEvent(isFromReg)
            // The session is read again after the fetch, so if endSession ran in between, the name
            // becomes "anonymous".
            userNameLiveData.value = this@SessionManager.session?.account?.normalizedId ?: "anonymous"
            BaseApplication.getInstance().reconnectWss()
        }
    }

    /**
     * True when there is no session or no account.
     */
    fun isAccountActive() = session?.account?.let { it.casinoStatus == "active" } ?: true

    fun endSession() {
        session = null
        sessionScope.launch {
            withContext(Dispatchers.IO) {
                ConfigurationsManager.getInstance().fetchConfigurations()
            }
            EventUtils.postSessionEndEvent()
            userNameLiveData.value = "anonymous"
        }
    }

    fun getCurrency() = session?.account?.currency ?: BrandConfiguration.siteConfiguration.defaultCurrency

    fun getExchangeType() = session?.account?.exchangeType ?: "back-lay"
    /**
     * Examples: "en-US" becomes "en-GB" and "es-AR" becomes "es-MX"; any tag not in
     * availableLanguages falls back to the brand default, and any exception gives "en-GB".
     */
    fun getLanguageTag(): String = try {
        var s = Locale.getDefault().toLanguageTag()
        if (s.startsWith("en-")) {
            s = "en-GB"
        }
        if (s.startsWith("es-")) {
            s = "es-MX"
        }
        if (!BrandConfiguration.domain.availableLanguages.contains(s)) {
            s = BrandConfiguration.domain.defaultLanguage
        }
        s
    } catch (e: Exception) {
        "en-GB"
    }

    fun getOddsType() = session?.account?.oddsType ?: "DECIMAL"

    fun getSessionToken2() = session?.sessionToken

    fun getSession() = session

    /**
     * Has no effect when no session is set.
     */
    fun setUserAccount(userAccount: UserSession.UserAccount?) {
        session?.account = userAccount
    }

    fun setSessionToken(sessionToken: String?) {
        session?.sessionToken = sessionToken
    }

    fun isStatusActive() = session?.account?.let { it.virtualsStatus == "active" } ?: true
}
