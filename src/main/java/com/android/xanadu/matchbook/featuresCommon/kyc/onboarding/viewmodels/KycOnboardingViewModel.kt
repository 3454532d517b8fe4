/*
 * Exposes the repository's account fetch and job-and-salary update to the UI as two separate
 * LiveData streams. Each stream is set with the Either the repository returns. A stream emits only
 * after its load or set method has been called.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.repository.KycOnboardinghRepository
import kotlinx.coroutines.launch

class KycOnboardingViewModel : ViewModel() {
    private val repository = KycOnboardinghRepository.getOrCreate()

    private val accountData = MutableLiveData<Either<MBError, UserSession.UserAccount>>()
    val accountDataData: LiveData<Either<MBError, UserSession.UserAccount>>
        get() = accountData
    fun loadAccountData() {
        viewModelScope.launch {
            val result = repository.getAccountData()
            // Setting value directly works because viewModelScope resumes on the main thread once
            // the repository's IO work returns.
            accountData.value = result
        }
    }

    private val jobAndSalary = MutableLiveData<Either<MBError, UserSession.UserAccount>>()
    val jobAndSalaryData: LiveData<Either<MBError, UserSession.UserAccount>>
        get() = jobAndSalary
    fun setJobAndSalary(job: String, salaryMin: Int?, salaryMax: Int?) {
        viewModelScope.launch {
            val result = repository.setJobAndSalary(job, salaryMin, salaryMax)
            jobAndSalary.value = result
        }
    }
}
