/*
 * Backs the cashier screens by fetching payment-provider cashier URLs, deposit limits, UK terms
 * acceptance and CMS texts, and publishing each result as an Either of MBError or data in its own
 * LiveData. Each public method launches a coroutine in viewModelScope, awaits one repository call
 * and assigns the result on the main thread, so observers get a new value per call. Repeated calls
 * are not merged: each runs on its own and the last to finish sets the value. Clearing the
 * ViewModel cancels pending calls, and their results are then never posted.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.NuveiCashierDataUrl
import com.android.sdk.model.UserPaymentLimit
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.rgAndKyc.OnboardingGrossDepositLimitRequest
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.repository.RgRepository
import com.android.xanadu.matchbook.featuresCommon.cashier.repository.CashierRepository
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.launch

class CashierViewModel : ViewModel() {

    /**
     * Both repositories come from getInstance, so every CashierViewModel shares them.
     */
    private val cashierRepository = CashierRepository.getInstance()
    private val rgRepository = RgRepository.getInstance()

    /**
     * Both withdraw and deposit status requests post here, so a value does not say which type
     * produced it.
     */
    private val _nuveiStatusLiveData = MutableLiveData<Either<MBError, NuveiCashierDataUrl>>()
    private val _nuveiDepositCashierLiveData = MutableLiveData<Either<MBError, NuveiCashierDataUrl>>()
    private val _nuveiWithdrawCashierLiveData = MutableLiveData<Either<MBError, NuveiCashierDataUrl>>()

    private val _acceptUkTermsLiveData = MutableLiveData<Either<MBError, Void?>>()

    private val _netDepositLimitLiveData = MutableLiveData<Either<MBError, UserPaymentLimit>>()
    private val _grossDepositLimitLiveData = MutableLiveData<Either<MBError, UserSession.UserAccount?>>()

    private val _remoteCmsTextsLiveData = MutableLiveData<Either<MBError, ContentletList>>()

    /**
     * Observers get read-only views; only this class writes the backing MutableLiveData fields.
     */
    val nuveiStatusLiveData: LiveData<Either<MBError, NuveiCashierDataUrl>>
        get() = _nuveiStatusLiveData
    val nuveiDepositCashierLiveData: LiveData<Either<MBError, NuveiCashierDataUrl>>
        get() = _nuveiDepositCashierLiveData
    val nuveiWithdrawCashierLiveData: LiveData<Either<MBError, NuveiCashierDataUrl>>
        get() = _nuveiWithdrawCashierLiveData

    val acceptUkTermsLiveData: LiveData<Either<MBError, Void?>>
        get() = _acceptUkTermsLiveData

    val netDepositLimitLiveData: LiveData<Either<MBError, UserPaymentLimit>>
        get() = _netDepositLimitLiveData
    val grossDepositLimitLiveData: LiveData<Either<MBError, UserSession.UserAccount?>>
        get() = _grossDepositLimitLiveData

    val remoteCmsTextsLiveData: LiveData<Either<MBError, ContentletList>>
        get() = _remoteCmsTextsLiveData

    /**
     * Sets only the net limit LiveData; it does not touch the session.
     */
    fun getUserNetDepositLimits() {
        viewModelScope.launch {
            _netDepositLimitLiveData.value = rgRepository.getNetDepositUserPaymentLimit()
        }
    }

    fun updateUserGrossDepositLimits(onboardingGrossDepositLimitRequest: OnboardingGrossDepositLimitRequest) {
        viewModelScope.launch {
            val newUserAccount = cashierRepository.updateUserGrossDepositLimits(onboardingGrossDepositLimitRequest)

            // Errors are ignored here; a successful update refreshes the session's account
            newUserAccount.fold({ _ -> }, { account -> onAccountUpdated(account) })
            // Posted after the session update, so an observer reacting to a Right already finds
            // the new account in SessionManager.
            _grossDepositLimitLiveData.value = newUserAccount
        }
    }

    /**
     * A null account from a successful response is passed to the session unchanged.
     */
    private fun onAccountUpdated(account: UserSession.UserAccount?) {
        val sessionManager = SessionManager.getInstance()
        sessionManager.setUserAccount(account)
    }

    fun acceptUkTermsAndConditionFirstDeposit() {
        viewModelScope.launch {
            _acceptUkTermsLiveData.value =
                cashierRepository.acceptUkTermsAndConditionFirstDeposit()
        }
    }

    /**
     * Only an exact, case-sensitive "withdraw" selects withdrawal; any other value, e.g.
     * "Withdraw" or "", opens the deposit cashier.
     */
    fun getNuveiCashier(type: String) {
        if (type == "withdraw") {
            viewModelScope.launch {
                val nuveiCashier = cashierRepository.getNuveiWithdrawCashier()
                _nuveiWithdrawCashierLiveData.value = nuveiCashier
            }
        } else {
            viewModelScope.launch {
                val nuveiCashier = cashierRepository.getNuveiDepositCashier()
                _nuveiDepositCashierLiveData.value = nuveiCashier
            }
        }
    }

    /**
     * Makes the same repository calls as getNuveiCashier but writes to the shared status LiveData
     * rather than the per-type ones.
     */
    fun getNuveiStatus(type: String) {
        if (type == "withdraw") {
            viewModelScope.launch {
                val nuveiCashier = cashierRepository.getNuveiWithdrawCashier()
                _nuveiStatusLiveData.value = nuveiCashier
            }
        } else {
            viewModelScope.launch {
                val nuveiCashier = cashierRepository.getNuveiDepositCashier()
                _nuveiStatusLiveData.value = nuveiCashier
            }
        }
    }

    /**
     * Fetched through the responsible-gambling repository, not the cashier one.
     */
    fun getRemoteCmsTexts() {
        viewModelScope.launch {
            _remoteCmsTextsLiveData.value = rgRepository.getRemoteCmsTexts()
        }
    }

}
