/*
 * Holds the sign-up form's selections and a shared request object, and runs each lookup or
 * submission in viewModelScope. Each call stores its result in its own LiveData. UI code sets the
 * selection fields and signUpRequest, calls a fetch or check method, and observes the matching
 * LiveData. Overlapping calls are not cancelled, so the one that finishes last sets the value.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Countries
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Prefixes
import com.android.sdk.model.Regions
import com.android.sdk.model.sessionRelated.signUp.SignUpRequest
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresCommon.signUp.repository.SignUpRepository

import kotlinx.coroutines.launch

class SignUpViewModel : ViewModel() {

    var selectedCountry: Countries.Country? = null
    var selectedRegion: Regions.Region? = null
    var selectedPrefix: Prefixes.Prefix? = null
    /**
     * One SignUpRequest is kept for the ViewModel's lifetime so form steps can fill it in
     * gradually.
     */
    val signUpRequest: SignUpRequest = SignUpRequest()
    val selectionList: MutableList<Any> = mutableListOf()
    var pendingCode: String? = null

    private val repository: SignUpRepository = SignUpRepository.instance
    private val accountResultLiveData = MutableLiveData<Any?>()
    private val countriesLiveDataData = MutableLiveData<Either<MBError, Countries>>()
    private val regionsLiveDataData = MutableLiveData<Either<MBError, Regions>>()
    private val securityQuestionsLiveDataData = MutableLiveData<Any?>()
    private val mailAvailabilityLiveDataData = MutableLiveData<Any?>()
    private val usernameAvailabilityLiveDataData = MutableLiveData<Any?>()


    fun getAccountResult(): LiveData<Any?> {
        return accountResultLiveData
    }

    val countriesLiveData: LiveData<Either<MBError, Countries>>
        get() = countriesLiveDataData

    fun getRegionsLiveData(): LiveData<Either<MBError, Regions>> {
        return regionsLiveDataData
    }

    val securityQuestionsLiveData: LiveData<Any?>
        get() = securityQuestionsLiveDataData

    val mailAvailabilityLiveData: LiveData<Any?>
        get() = mailAvailabilityLiveDataData

    val usernameAvailabilityLiveData: LiveData<Any?>
        get() = usernameAvailabilityLiveDataData

    fun getCountriesList() {
        // Assigning value rather than postValue works because viewModelScope runs on the main
        // dispatcher. The coroutine is cancelled when the ViewModel is cleared, so nothing is
        // published afterwards.
        viewModelScope.launch {
            val countries = repository.getCountriesList()
            countriesLiveDataData.value = countries
        }
    }

    fun getRegionsList(id: Int) {
        viewModelScope.launch {
            // The repository takes the country id as a String, so an id of 42 is sent as "42".
            val regions = repository.getRegionsListByCountryId(id.toString())
            regionsLiveDataData.value = regions
        }
    }

    fun getSecurityQuestions() {
        viewModelScope.launch {
            val questions = repository.getSecurityQuestions()
            securityQuestionsLiveDataData.value = questions
        }
    }

    fun checkMailAvailability(mail: CharSequence) {
        // Each call starts a new coroutine without cancelling earlier ones, so rapid typing can
        // publish a stale answer if an older request returns later.
        viewModelScope.launch {
            val result = repository.checkMailAvailability(mail.toString())
            mailAvailabilityLiveDataData.value = result
        }
    }

    fun checkUsernameAvailability(username: CharSequence) {
        viewModelScope.launch {
            val result = repository.checkUsernameAvailability(username.toString())
            usernameAvailabilityLiveDataData.value = result
        }
    }

    /**
     * This parameter shadows the signUpRequest property, so callers must pass that property
     * explicitly to submit the form they filled in.
     */
    fun createAccount(signUpRequest: SignUpRequest) {
        viewModelScope.launch {
            // Submission goes through the AccountManager singleton, not SignUpRepository.
            val result = AccountManager.getInstance().signUp(signUpRequest)
            accountResultLiveData.value = result
        }
    }
}
