/*
 * Runs the start-up loads in coroutines tied to the view model and publishes each result through
 * read-only LiveData: remote config, user country and a mandatory-data flag. The mandatory load
 * starts the navigation and configuration fetches in parallel and waits for both before posting.
 * Banner polling reports back through a callback on the main thread.
 */
package com.android.xanadu.matchbook.application

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.AppRemoteConfig
import com.android.sdk.model.Either
import com.android.sdk.model.Locale
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.xanadu.matchbook.activityRepository.StartAndMainActivityRepository
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartLauncherViewModel : ViewModel() {


    private val repository = StartAndMainActivityRepository.getOrCreateInstance()

    /**
     * Set by the mandatory-data load: true only when stored auth data exists and navigation
     * returned at least one tag.
     */
    private val _startUpMandatoryLiveData = MutableLiveData<Boolean>()
    private val configFileLiveData = MutableLiveData<Either<MBError, AppRemoteConfig>>()
    private val userCountryLiveData = MutableLiveData<Either<MBError, Locale>>()

    private suspend fun callRepositoryCountry() = repository.getCountry()

    val configFile: LiveData<Either<MBError, AppRemoteConfig>>
        get() = configFileLiveData

    fun loadConfigFile() {
        viewModelScope.launch {
            // postValue hands the result to observers on the main thread, whichever dispatcher the
            // coroutine resumes on.
            configFileLiveData.postValue(repository.getRemoteConfig())
        }
    }

    val startUpMandatoryLiveData: LiveData<Boolean>
        get() = _startUpMandatoryLiveData

    val userCountry: LiveData<Either<MBError, Locale>>
        get() = userCountryLiveData

    /**
     * Loads the navigation and the configurations the app needs before it can continue
     */
    fun loadStartUpMandatoryData() {
        // Written inside the navigation async block and read only after its await, so the check
        // sees the fetched list.
        var navigationResponse: List<NavigationMetaTag> = arrayListOf()

        Log.d("StartLauncherViewModel", "fetching all mandatory data")
        // run all async Network Request at the same time and await completion before letting the Coroutine continue
        viewModelScope.launch(Dispatchers.Default) {
            val navigationRequest = async {
                navigationResponse = NavigationManager.getInstance()
                        .getNavigation(AppConfigAndConst.Verticals.EXCHANGE)
            }

            val configurationRequest = async {
                ConfigurationsManager.getInstance().fetchConfigurations()
            }

            // If either request throws, the coroutine ends here and no flag is posted.
            navigationRequest.await()
            configurationRequest.await()

            Log.d("StartLauncherViewModel", "fetched all mandatory data")
            // Stored auth data plus three navigation tags posts true; no auth data posts false
            // even when navigation succeeded.
            if (BaseApplication.getAuthSharedPreferenceData().isNotEmpty()) _startUpMandatoryLiveData.postValue(navigationResponse.isNotEmpty())
            else _startUpMandatoryLiveData.postValue(false)
        }
    }


    fun loadUserCountry() {
        viewModelScope.launch {
            userCountryLiveData.postValue(callRepositoryCountry())
        }
    }

    fun setUpBannerPolling(onFetched: () -> Unit) {
        // start Polling Banners
        viewModelScope.launch(Dispatchers.Default) {
            val bannersRequest = async {
                BannersManager.requireInstance().fetchAllBannersAndStartPolling()
            }
            //wait for fetching banners
            bannersRequest.await()
            // The callback runs on the main thread only after the first banner fetch has finished.
            withContext(Dispatchers.Main) { onFetched() }
        }
    }

    companion object
}
