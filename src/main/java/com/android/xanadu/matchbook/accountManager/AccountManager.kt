/*
 * Wraps account repository calls (login, logout, sign-up, self-exclusion, terms acceptance,
 * account updates, session checks and balance) as suspend functions returning Either, with an
 * MBError on the Left and the result on the Right. Most calls await the repository, log a Left
 * under the "Error" tag, and on a Right start follow-up work on a main-thread scope without
 * waiting for it. They then return the same Either. The single shared instance also keeps the last
 * fetched balance, which availableBalance reads.
 */
package com.android.xanadu.matchbook.accountManager

import android.content.Context
import android.util.Log
import com.android.sdk.model.AccountBalance
import com.android.sdk.model.Either
import com.android.sdk.model.LastTcs
import com.android.sdk.model.MBError
import com.android.sdk.model.SelfExclusionResponse
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.sdk.model.sessionRelated.SelfExclusionOrTimeoutRequest
import com.android.sdk.model.sessionRelated.TermsAndConditionAcceptanceRequest
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.sdk.model.sessionRelated.signUp.SignUpRequest
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountManager {

    companion object {
        /**
         * Created on the first getInstance call; later calls return the same object, so its cached
         * balance and scope are shared by all callers.
         */
        private var instance: AccountManager? = null
        fun getInstance(): AccountManager {
            if (instance == null) {
                instance = AccountManager()
            }
            return instance!!
        }
    }

    /**
     * Set only by getAccountBalance: null until a fetch succeeds, and reset to null when a fetch
     * fails.
     */
    private var accountBalance: AccountBalance? = null

    /**
     * Dispatchers.Main.immediate runs a block at once when already on the main thread instead of
     * posting it. Jobs launched here are never joined, so they can finish after the launching
     * method has returned.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    val repository = AccountRepository.getInstance()

    val  availableBalance: Double
        get() {
            // Missing fields count as zero: balance 100.0 with exposure 25.0 gives 75.0, and
            // before any successful fetch the result is 0.0.
            return ((accountBalance?.balance ?: 0.0) - (accountBalance?.exposure ?: 0.0))
        }


    suspend fun getLastTCs(): Either<MBError, LastTcs?> {
        return withContext(Dispatchers.Default) {
            repository.getLastTCs()
        }
    }

    suspend fun logIn(
        context: Context, loginRequest: LogInRequest
    ): Either<MBError, UserSession> {

        // async followed at once by await suspends the caller until the repository answers, with
        // the call run in this manager's main-thread scope rather than the caller's context.
        val retVal = scope.async {
            repository.login(loginRequest)
        }.await()

        retVal.fold(
            {
                Log.d(
                    "Error",
                    "$it"
                )
            },
            {
                // Started without joining, so the returned Either does not wait for this follow-up
                // work.
                scope.launch(block = AccountManagerLogInClosure3x1(it, context))
            }
        )

        return retVal
    }

    suspend fun logout(context: Context): Either<MBError, Void?> {
        val logoutResult = scope.async {
            repository.logOut()
        }.await()

        logoutResult.fold(
            { error ->
                Log.d("Error", "$error")
            },
            {
                scope.launch(block = AccountManagerLogoutClosure3x1(context))
            }
        )

        return logoutResult
    }

    suspend fun updateAccountData() {

        // Sends a default request without a token update and discards the result, so errors show
        // only in the log.
        updateAccountDetail(UpdateAccountDataRequest(), false)

    }

    suspend fun selfExclude(
        context: Context,
        request: SelfExclusionOrTimeoutRequest,
        type: String,
        until: String
    ): Either<MBError, SelfExclusionResponse> {

        val retVal = scope.async {
            repository.selfExclude(request)
        }.await()

        retVal.fold(
            {
                Log.d("Error", "$it")
            },
            {
                // The requested type and date are written onto the response object itself, so the
                // caller's Right value carries them too.
                it.requestedType = type
                it.requestedUntilDate = until
                scope.launch(block = AccountManagerSelfExcludeClosure3x1(context))
            }
        )

        return retVal
    }

    suspend fun signUp(request: SignUpRequest): Either<MBError, UserSession> {
        val retVal = scope.async {
            repository.signUp(request)
        }.await()

        retVal.fold(
            {
                Log.d("Error", "$it")
            },
            {
                scope.launch(block = AccountManagerSignUpClosure3x1(it))
            }
        )
        return retVal
    }

    suspend fun updateAccountDetail(
        request: UpdateAccountDataRequest,
        shouldUpdateToken: Boolean
    ): Either<MBError, UserSession.UserAccount> {
        val retVal = withContext(Dispatchers.Default){
            repository.updateAccountDetail(request, shouldUpdateToken)
        }
        retVal.fold(
            {error ->
                Log.d("Error", "$error")
            },
            {account ->
                val sessionManager = SessionManager.getInstance()
                // The account is stored in SessionManager before reconnectWss is called on the
                // application.
                sessionManager.setUserAccount(account)
                val app = BaseApplication.getInstance()
                app.reconnectWss()
            }
        )
        return retVal
    }

    suspend fun acceptLastTCs(context: Context, request: TermsAndConditionAcceptanceRequest): Either<MBError, UserSession> {
        val retVal = scope.async {
            repository.acceptLastTCs(request)
        }.await()

        retVal.fold(
            {
                Log.d("Error", "$it")
            },
            {
                scope.launch(block = AccountManagerAcceptLastTCsClosure3x1(it, context))
            }
        )

        return retVal
    }

    /**
     * Unlike the other calls, there is no dispatcher switch or logging; the repository runs in the
     * caller's context.
     */
    suspend fun fetchAccountByMail(
        email: String
    ) = repository.checkMailAvailability(email)

    suspend fun checkSessionTokenValidity(sessionToken: String) {

        val retVal = withContext(Dispatchers.Default) {
            Log.d("ACCOUNT_MANAGER", "session validity checking")
            repository.checkSessionValidity(sessionToken)
        }
        Log.d("ACCOUNT_MANAGER", "session validity checked")
        // A failed check is only logged; the function returns Unit, so callers cannot see the
        // outcome.
        if (retVal.isLeft) {
            Log.d("ACCOUNT_MANAGER", "account data fetching error: ${retVal.getLeftValue()}")
        } else {
            Log.d("ACCOUNT_MANAGER", "account data fetching")
                // A Left from the account fetch is dropped silently; only a Right starts the
                // follow-up job with the account data and token.
                withContext(
                    Dispatchers.Default,
                    AccountManagerCheckSessionTokenValidityResultClosure2(this@AccountManager, sessionToken)
                ).fold(
                    {  },
                    { accountData ->
                        scope.launch(block = AccountManagerCheckSessionTokenValidityClosure3x1(accountData, sessionToken))
                    }
                )
            // Logged once the job is launched, not once it completes.
            Log.d("ACCOUNT_MANAGER", "account data fetched")
        }
     }

    suspend fun fetchAccountData(): Either<MBError, UserSession.UserAccount> {
        return withContext(Dispatchers.Default) {
            repository.getAccountData()
        }
    }

    suspend fun getAccountBalance(currency: String): Either<MBError, AccountBalance> {
        val retVal = withContext(Dispatchers.Default) {
            repository.getAccountBalance(currency)
        }
        // Every call overwrites the cache, so a failed fetch makes availableBalance fall back to
        // 0.0.
        accountBalance = if( retVal.isRight ) retVal.getRightValue() else null
        return retVal
    }
}
