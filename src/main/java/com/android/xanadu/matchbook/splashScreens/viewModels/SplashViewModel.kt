/*
 * Turns the three repository checks into LiveData for the splash screen. Each method launches a
 * coroutine in viewModelScope, waits for the repository result, which is fetched on the IO
 * dispatcher, and stores the Either in its LiveData. The three calls do not depend on each other.
 * Calling one again overwrites its LiveData with whichever result finishes last.
 */
package com.android.xanadu.matchbook.splashScreens.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.OutageModel
import com.android.xanadu.matchbook.splashScreens.repository.SplashRepository
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {

    /**
     * Uses the same singleton repository as every other caller of getInstance.
     */
    private val repository = SplashRepository.getInstance()

    /**
     * The mutable holders stay private, and observers get read-only views through the getters
     * below.
     */
    private val _outageModel = MutableLiveData<Either<MBError, OutageModel>>()
    private val _siteStatus = MutableLiveData<Either<MBError, Void?>>()
    private val _apiStatus = MutableLiveData<Either<MBError, Void?>>()

    val apiStatus: LiveData<Either<MBError, Void?>>
        get() = _apiStatus

    val outageModel: LiveData<Either<MBError, OutageModel>>
        get() = _outageModel

    val siteStatus: LiveData<Either<MBError, Void?>>
        get() = _siteStatus

    fun checkApiStatus(url: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope resumes on the main thread once
            // the repository returns.
            _apiStatus.value = repository.checkApiStatus(url)
        }
    }

    fun checkSiteStatus() {
        viewModelScope.launch {
            _siteStatus.value = repository.checkSiteStatus()
        }
    }

    fun getOutageTexts() {
        viewModelScope.launch {
            _outageModel.value = repository.getOutageTexts()
        }
    }
}
