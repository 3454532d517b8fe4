/*
 * Fetches sports event data and navigation tags for the MB_ZERO vertical and exposes each result
 * through its own LiveData. Every fetch method starts a coroutine in viewModelScope, awaits a
 * repository or NavigationManager call, and writes the outcome into one private MutableLiveData.
 * The matching getter hands that holder out as read-only LiveData. Calls need no set order, but
 * observers only see values written after a fetch finishes, so a screen must both observe a getter
 * and trigger its fetch. Coroutines are cancelled when the ViewModel is cleared, so a late result
 * is never posted.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.mbZero.repository.MbZeroRepository
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import java.util.Calendar
import kotlinx.coroutines.launch

class MbZeroViewModel : ViewModel() {

    /**
     * All event requests in this class go through this single repository reference; navigation
     * comes from NavigationManager instead.
     */
    private val repository: MbZeroRepository = MbZeroRepository.getInstance()

    /**
     * Each holder receives the Either from its fetch unchanged, so observers must handle both the
     * MBError and SportEvent sides. Polling holders are kept apart from their one-shot
     * counterparts so an observer of one stream never receives the other's results.
     */
    private val popularEvents = MutableLiveData<Either<MBError, SportEvent>>()
    private val sportEventsWithFilter = MutableLiveData<Either<MBError, SportEvent>>()
    private val sportEventsWithFilterPolling = MutableLiveData<Either<MBError, SportEvent>>()
    private val liveBettingEvents = MutableLiveData<Either<MBError, SportEvent>>()
    private val eventById = MutableLiveData<Either<MBError, SportEvent>>()
    private val eventByIdPolling = MutableLiveData<Either<MBError, SportEvent>>()
    private val eventsByUrlName = MutableLiveData<Either<MBError, SportEvent>>()
    private val navigation = MutableLiveData<List<NavigationMetaTag>>()
    private val eventsByUrlNamePolling = MutableLiveData<Either<MBError, SportEvent>>()

    // Unix time in seconds, 48 hours from now
    private fun expiryTimestamp(): String {
        // A new cutoff is computed on each call, and integer division drops leftover milliseconds:
        // 1,000,000,000,500 ms plus 172,800,000 ms gives 1,000,172,800,500 ms, returned as
        // "1000172800".
        val cal = Calendar.getInstance()
        cal.add(Calendar.HOUR, 48)
        val expirySecs = (cal.time.time / 1000)
        return expirySecs.toString()
    }

    fun getNavigation() {
        viewModelScope.launch {
            val nav = NavigationManager.getInstance()
                .getNavigation(AppConfigAndConst.Verticals.MB_ZERO)
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here and in every fetch below.
            navigation.value = nav
        }
    }

    fun getPopularEvents() {
        viewModelScope.launch {
            // The soccer tag, no market filter and the ZERO product are fixed, with the 48-hour
            // timestamp passed as before.
            val result = repository.getSportEventsByUrlNameWithFilter(
                tagUrlNames = "soccer",
                marketTypes = null,
                before = expiryTimestamp(),
                product = "ZERO"
            )
            popularEvents.value = result
        }
    }

    fun getSportEventsByUrlNameWithFilter(
        tagUrlNames: String,
        marketTypes: String?,
        before: String?,
        product: String
    ) {
        viewModelScope.launch {
            // Repeated calls are not cancelled; each runs to completion, and whichever finishes
            // last sets the value, which may not be the most recent request.
            val result = repository.getSportEventsByUrlNameWithFilter(tagUrlNames, marketTypes, before, product)
            sportEventsWithFilter.value = result
        }
    }

    fun getSportEventsByUrlNameWithFilterPolling(
        tagUrlNames: String,
        marketTypes: String?,
        before: String?,
        product: String
    ) {
        viewModelScope.launch {
            val result = repository.getSportEventsByUrlNameWithFilter(tagUrlNames, marketTypes, before, product)
            sportEventsWithFilterPolling.value = result
        }
    }

    /**
     * Uses the same repository query as the filter methods, but every argument here is non-null.
     */
    fun getLiveBettingEvents(tagUrlNames: String, marketTypes: String, before: String, product: String) {
        viewModelScope.launch {
            val result = repository.getSportEventsByUrlNameWithFilter(tagUrlNames, marketTypes, before, product)
            liveBettingEvents.value = result
        }
    }

    fun getEventById(id: String, product: String) {
        viewModelScope.launch {
            val result = repository.getEventById(id, product)
            eventById.value = result
        }
    }

    fun getEventByIdPolling(id: String, product: String) {
        viewModelScope.launch {
            // Same request as getEventById; only the holder that receives the result differs.
            val result = repository.getEventById(id, product)
            eventByIdPolling.value = result
        }
    }

    fun getEventsByUrlName(urlName: String, product: String) {
        viewModelScope.launch {
            val result = repository.getEventsByUrlName(urlName, product)
            eventsByUrlName.value = result
        }
    }

    fun getEventsByUrlNameForPolling(urlName: String, product: String) {
        viewModelScope.launch {
            val result = repository.getEventsByUrlName(urlName, product)
            eventsByUrlNamePolling.value = result
        }
    }

    /**
     * These parameterless getters share names with the fetch methods and differ only in their
     * signatures.
     */
    fun getNavigationData(): LiveData<List<NavigationMetaTag>> = navigation
    fun getPopularEventsData(): LiveData<Either<MBError, SportEvent>> = popularEvents

    fun getSportEventsWithFilter(): LiveData<Either<MBError, SportEvent>> {
        return sportEventsWithFilter
    }

    fun getSportEventsWithFilterPolling(): LiveData<Either<MBError, SportEvent>> {
        return sportEventsWithFilterPolling
    }

    fun getLiveBettingEvents(): LiveData<Either<MBError, SportEvent>> {
        return liveBettingEvents
    }
    fun getEventById(): LiveData<Either<MBError, SportEvent>> {
        return eventById
    }
    fun getEventByIdPolling(): LiveData<Either<MBError, SportEvent>> {
        return eventByIdPolling
    }

    fun getEventsByUrlName(): LiveData<Either<MBError, SportEvent>> {
        return eventsByUrlName
    }

    fun getEventsByUrlNamePolling(): LiveData<Either<MBError, SportEvent>> {
        return eventsByUrlNamePolling
    }
}
