package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.FieldChecker
import com.android.sdk.model.UserSession
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.SecurityQuestions
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.repository.SettingsRepository
import kotlinx.coroutines.launch

/**
 * A viewmodel to have hooks with the setting screen code,
 * running an operation asynchronously in a coroutine.
 */
class SettingsViewModel : ViewModel() {

    /**
     * This is the shared repository singleton, so every SettingsViewModel uses the same instance.
     */
    private val repository = SettingsRepository.getInstance()

    /**
     * Each operation writes a private mutable holder and exposes it only as read-only LiveData, so
     * only this class can post results.
     */
    private val accountDataState = MutableLiveData<Either<MBError, UserSession.UserAccount>>()
    val accountData : LiveData<Either<MBError, UserSession.UserAccount>>
        get() = accountDataState

    private val mailAvailabilityState = MutableLiveData<Either<MBError, FieldChecker>>()
    val mailAvailability : LiveData<Either<MBError, FieldChecker>>
        get() = mailAvailabilityState

    private val securityQuestionsState = MutableLiveData<Either<MBError, SecurityQuestions>>()
    val securityQuestions : LiveData<Either<MBError, SecurityQuestions>>
        get() = securityQuestionsState

    private val updateResultState = MutableLiveData<Either<MBError, UserSession.UserAccount>>()
    val updateResult : LiveData<Either<MBError, UserSession.UserAccount>>
        get() = updateResultState

    // No request of this API verifies an account; observers of verifyResult get nothing until one does
    private val verifyResultState = MutableLiveData<Either<MBError, UserSession.UserAccount>>()
    val verifyResult : LiveData<Either<MBError, UserSession.UserAccount>>
        get() = verifyResultState


    /**
     * Fetch the account data.
     * This is done to the manager.
     */
    fun getAccountData() {
        // viewModelScope runs on the main thread, so assigning .value is allowed. The repository
        // and manager calls are suspend calls, and the SettingsRepository call moves to the IO
        // dispatcher itself. Once the ViewModel is cleared, the launch is cancelled and no result
        // is posted.
        viewModelScope.launch {
            accountDataState.value =
                AccountManager.getInstance().fetchAccountData()
        }
    }

    /**
     * Checks the availability of a mail address.
     *
     * @param mail The mail address to be checked.
     */
    fun checkMailAvailability(mail : String) {
        viewModelScope.launch {
            mailAvailabilityState.value =
                AccountManager.getInstance().fetchAccountByMail(mail)
        }
    }

    /**
     * Get the security questions to be displayed, performing a call to the data layer.
     */
    fun getSecurityQuestions() {
        viewModelScope.launch {
            // A failed fetch is stored as a Left, so observers must handle the error branch as
            // well as the questions.
            securityQuestionsState.value =
                repository.getSecurityQuestions()
        }
    }

    /**
     * Attempt to update the details for the current session.
     * This is done to the manager.
     *
     * @param updateAccountDataRequest A UpdateAccountDataRequest data object containing the account data to be updated.
     * @param shallUpdateToken Whether the session token shall be updated as well.
     */
    fun updateAccountData(updateAccountDataRequest: UpdateAccountDataRequest,
                          shallUpdateToken : Boolean) {
        viewModelScope.launch {
            // The updated account goes to updateResult, not accountData. Observers of accountData
            // see the change only after getAccountData is called again.
            updateResultState.value =
                AccountManager.getInstance().updateAccountDetail(updateAccountDataRequest,shallUpdateToken)
        }
    }


}
