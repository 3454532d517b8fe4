/*
 * Wraps the session and misc API services in suspend functions that the rest of the app calls to
 * reach account endpoints. Each function runs its network call on the IO dispatcher and passes the
 * Retrofit response to ApiResponseManager. That manager turns it into an Either holding either an
 * MBError or the parsed body. If the call throws, the function returns a Left whose MBError
 * carries a generic "Unexpected Error" failure. updateAccountDetail also stores the session-token
 * header in SessionManager before parsing, and a single lazily created instance is shared through
 * getInstance.
 */
package com.android.xanadu.matchbook.accountManager

import com.android.sdk.apiInterfaces.ApiMisc
import com.android.sdk.apiInterfaces.ApiSession
import com.android.sdk.model.AccountBalance
import com.android.sdk.model.Either
import com.android.sdk.model.FieldChecker
import com.android.sdk.model.LastTcs
import com.android.sdk.model.MBError
import com.android.sdk.model.SelfExclusionResponse
import com.android.sdk.model.UserSession
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.sdk.model.sessionRelated.SelfExclusionOrTimeoutRequest
import com.android.sdk.model.sessionRelated.TermsAndConditionAcceptanceRequest
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.sdk.model.sessionRelated.signUp.SignUpRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no per-call state beyond the two service objects, so the one shared instance can serve any
 * caller.
 */
class AccountRepository {
    /**
     * Created once per repository and used by every function except checkMailAvailability.
     */
    private val session: ApiSession = NetworkServicesGenerator.getService(ApiSession::class.java)
    /**
     * Used only by checkMailAvailability.
     */
    private val misc: ApiMisc = NetworkServicesGenerator.getService(ApiMisc::class.java)
    /**
     * Sends the caller's acceptance payload and, on success, returns the UserSession that the
     * server sends back.
     */
    suspend fun acceptLastTCs(payload: TermsAndConditionAcceptanceRequest): Either<MBError, UserSession> {
        // Switching to Dispatchers.IO keeps the network call off the caller's thread, and
        // return@withContext makes each branch the value of the whole call.
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<UserSession> = session.postTermsAcceptance(payload)
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                // The caught exception's type and message are dropped, so a caller sees the same
                // "Unexpected Error" for a timeout, an I/O failure or a parse failure.
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    suspend fun checkMailAvailability(mail: String): Either<MBError, FieldChecker> {
        return withContext(Dispatchers.IO) {
            try {
                // The mail string is passed through unchanged; the FieldChecker body holds the
                // server's verdict on it.
                val result: retrofit2.Response<FieldChecker> = misc.checkMailAvailability(mail)
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Sends the token to the keep-alive endpoint, so a Right result means the server accepted the
     * token at that moment.
     */
    suspend fun checkSessionValidity(sessionToken: String): Either<MBError, Void?> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<Void> =
                    session.keepSessionAlive(sessionToken)
                // parseRawResponse is used because the body is Void, so a successful Right carries
                // null rather than data.
                return@withContext ApiResponseManager.getInstance().parseRawResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    suspend fun getAccountBalance(currency: String): Either<MBError, AccountBalance> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<AccountBalance> = session.getAccountBalance(currency)
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * This overload passes the token explicitly, so the caller can query an account with a token
     * other than one already stored.
     */
    suspend fun getAccountData(sessionToken: String): Either<MBError, UserSession.UserAccount> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<UserSession.UserAccount> = session.getUserAccount(sessionToken)
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Calls getAccount with no arguments, unlike the overload above, which sends a token itself.
     */
    suspend fun getAccountData(): Either<MBError, UserSession.UserAccount> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<UserSession.UserAccount> = session.getAccount()
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Returns the latest terms and conditions, which can then be accepted through acceptLastTCs.
     */
    suspend fun getLastTCs(): Either<MBError, LastTcs> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<LastTcs> = session.getLastTcs()
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Like checkSessionValidity, this returns a Right holding null on success, because the
     * endpoint has no body.
     */
    suspend fun logOut(): Either<MBError, Void?> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<Void> = session.logOut()
                return@withContext ApiResponseManager.getInstance().parseRawResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Returns the UserSession built from the login response; nothing is stored here, so saving the
     * session token is up to the caller.
     */
    suspend fun login(logInRequest: LogInRequest): Either<MBError, UserSession> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<UserSession> =
                    session.logIn(logInRequest)
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * The same request type is used for both self-exclusion and timeout, and the endpoint decides
     * which applies from its contents.
     */
    suspend fun selfExclude(selfExclusionOrTimeoutRequest: SelfExclusionOrTimeoutRequest): Either<MBError, SelfExclusionResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<SelfExclusionResponse> =
                    session.postSelfExclusion(selfExclusionOrTimeoutRequest)
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Like login, this returns the new UserSession without storing anything in SessionManager.
     */
    suspend fun signUp(signUpRequest: SignUpRequest): Either<MBError, UserSession> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<UserSession> =
                    session.signUp(signUpRequest)
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * When shallUpdateToken is false, the response's session-token header is ignored even if the
     * server sent one.
     */
    suspend fun updateAccountDetail(
        updateAccountDataRequest: UpdateAccountDataRequest,
        shallUpdateToken: Boolean
    ): Either<MBError, UserSession.UserAccount> {
        return withContext(Dispatchers.IO) {
            try {
                val result: retrofit2.Response<UserSession.UserAccount> =
                    session.updateAccount(updateAccountDataRequest)
                // The header is read only for a 2xx response; if that response lacks the header,
                // OkHttp's header() returns null and that null is passed on to setSessionToken.
                if (result.isSuccessful) {
                    //If update account done successfully and a token update was requested, store the new session token
                    if (shallUpdateToken) SessionManager.getInstance().setSessionToken(
                        result.raw().header("session-token"))
                }
                // The token has already been stored by this point, before parseResponse decides
                // between Left and Right.
                return@withContext ApiResponseManager.getInstance().parseResponse(result)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Holds the single shared repository so that callers reuse one pair of service objects.
     */
    companion object {
        private var instance: AccountRepository? = null
        /**
         * Creates the repository on the first call and returns the same object on every later
         * call.
         */
        fun getInstance(): AccountRepository {
                if (instance == null) {
                    instance = AccountRepository()
                }
                return instance!!
        }
    }
}
