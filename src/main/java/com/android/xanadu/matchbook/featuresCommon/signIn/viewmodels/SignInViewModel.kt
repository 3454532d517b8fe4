/*
 * Holds the sign-in screen's request state. Each action method starts a coroutine in
 * viewModelScope and awaits AccountManager or SignInRepository. It then stores the Either result
 * in a private MutableLiveData, which the UI observes through a matching read-only getter. The
 * actions do not depend on each other and can run in any order. An observer that subscribes late
 * still gets the last stored result.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.LastTcs
import com.android.sdk.model.MBError
import com.android.sdk.model.ResetPwdResponse
import com.android.sdk.model.UserSession
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.sdk.model.sessionRelated.RequireNewPwdRequest
import com.android.sdk.model.sessionRelated.ResetPwdRequest
import com.android.sdk.model.sessionRelated.TermsAndConditionAcceptanceRequest
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresCommon.account.AccountUtils
import com.android.xanadu.matchbook.featuresCommon.signIn.repository.SignInRepository
import kotlinx.coroutines.launch

class SignInViewModel : ViewModel() {
    /**
     * This is the shared singleton, so every instance of this view model uses the same repository
     * and ApiSession.
     */
    private val repository: SignInRepository = SignInRepository.getInstance()

    /**
     * Each request type has its own LiveData, which holds only the latest result, so a repeated
     * call replaces the earlier one.
     */
    private val signInResult = MutableLiveData<Either<MBError, UserSession>>()
    private val requireNewPwdResult = MutableLiveData<Either<MBError, ResetPwdResponse>>()
    private val lastTCsResult = MutableLiveData<Either<MBError, LastTcs?>>()
    private val acceptTCsResult = MutableLiveData<Either<MBError, UserSession>>()
    private val resetPasswordResult = MutableLiveData<Either<MBError, Void?>>()

    // hold for the user input
    var username: String = ""
        private set
    /**
     * Only code inside this class can set these, and only saveCredentials does, at the same moment
     * it persists them.
     */
    var password: String = ""
        private set

    fun acceptLastTCs(context: Context, payload: TermsAndConditionAcceptanceRequest) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly. If the
            // view model is cleared first, the coroutine is cancelled and no result is posted.
            acceptTCsResult.value = AccountManager.getInstance().acceptLastTCs(context, payload)
        }
    }
    fun getAcceptTCsResult(): LiveData<Either<MBError, UserSession>> = acceptTCsResult

    fun getLastTCsResult(): LiveData<Either<MBError, LastTcs?>> = lastTCsResult

    /**
     * The outcome is not returned here; it arrives only through getLastTCsResult.
     */
    fun getLastTCs() {
        viewModelScope.launch {
            lastTCsResult.value = AccountManager.getInstance().getLastTCs()
        }
    }

    fun getSignInResult(): LiveData<Either<MBError, UserSession>> = signInResult

    fun getRequireNewPwdResult(): LiveData<Either<MBError, ResetPwdResponse>> = requireNewPwdResult
    fun getResetPasswordResult(): LiveData<Either<MBError, Void?>> = resetPasswordResult

    fun requireNewPassword(username: String) {
        viewModelScope.launch {
            // Repository failures arrive as a Left value rather than as exceptions, so the
            // coroutine does not crash on them.
            requireNewPwdResult.value = repository.requestNewPassword(RequireNewPwdRequest(username))
        }
    }

    fun resetPassword(username: String, token: String, pwd: String) {
        viewModelScope.launch {
            // The arguments go to ResetPwdRequest in the order username, token, pwd.
            resetPasswordResult.value = repository.resetPassword(ResetPwdRequest(username, token, pwd))
        }
    }

    fun signIn(context: Context, username: String, password: String, mfaCode: String?) {
        viewModelScope.launch {
            // A null mfaCode is passed unchanged into LogInRequest.
            signInResult.value = AccountManager.getInstance().logIn(context, LogInRequest(username, password, mfaCode))
        }
    }

    fun saveCredentials(context: Context, user: String, pwd: String) {
        this.username = user
        this.password = pwd
        // AccountUtils takes the password before the user, the reverse of this method's parameter
        // order.
        AccountUtils.saveCredentials(context, pwd, user)
    }
}
