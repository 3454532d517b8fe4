/*
 * Runs two-factor setup actions on the repository and hands their outcomes to the UI. Each action
 * launches a coroutine in viewModelScope, so it stops if the ViewModel is cleared. It then posts
 * the repository's Either result into its own MutableLiveData. The getters expose that value
 * read-only, and observers see nothing until the matching action finishes.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.sessionRelated.MfaCodeActivationRequest
import com.android.sdk.model.TfaPostResponse
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.repository.TfaRepository

import kotlinx.coroutines.launch

class TfaViewModel: ViewModel() {

    private val repository = TfaRepository.getInstance()

    /**
     * Each holder keeps only the latest outcome. postValue can merge two quick results, so an
     * observer may see only the last one.
     */
    private val enable2faResult = MutableLiveData<Either<MBError, Void?>>()
    private val remove2faResult = MutableLiveData<Either<MBError, Void?>>()
    private val tfaSecretResult = MutableLiveData<Either<MBError, TfaPostResponse?>>()

    fun getRemove2faResult(): LiveData<Either<MBError, Void?>> {
        return remove2faResult
    }

    fun getEnable2faResult(): LiveData<Either<MBError, Void?>> {
        return enable2faResult
    }

    fun getTfaSecretResult(): LiveData<Either<MBError, TfaPostResponse?>> {
        return tfaSecretResult
    }

    fun getTfaSecret() {
        viewModelScope.launch {
            tfaSecretResult.postValue(repository.getTfaSecret())
        }
    }

    /**
     * The code goes into the activation request unchanged; nothing here checks its format.
     */
    fun enable2fa(mfaCode: String) {
        viewModelScope.launch {
            val request = MfaCodeActivationRequest(mfaCode)
            enable2faResult.postValue(repository.enable2fa(request))
        }
    }

    fun remove2fa() {
        viewModelScope.launch {
            remove2faResult.postValue(repository.remove2fa())
        }
    }
}
