/*
 * Holds search results and one looked-up event for the UI. Each fetch launches a coroutine in
 * viewModelScope, awaits the repository call and stores the returned Either in a private
 * MutableLiveData, which the two getters expose read-only. Calls are not deduplicated, so
 * whichever request finishes last sets the value observers see. When the ViewModel is cleared,
 * viewModelScope is cancelled and requests still running never write a result.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.search.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.EventSearch
import com.android.sdk.model.MBError
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.featuresVerticals.exchange.repository.ExchangeRepository
import com.android.xanadu.matchbook.featuresVerticals.exchange.search.repository.SearchRepository
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    private val searchRepository = SearchRepository.getInstance()
    private val exchangeRepository = ExchangeRepository.getInstance()
    private val searchResults = MutableLiveData<Either<MBError, EventSearch>>()
    private val eventLiveData = MutableLiveData<Either<MBError, SportEvent>>()

    fun getSearchResultsLiveData(): LiveData<Either<MBError, EventSearch>> = searchResults
    fun getEventLiveDataView(): LiveData<Either<MBError, SportEvent>> = eventLiveData

    fun fetchSearchResults(query: String) {
        viewModelScope.launch {
            // The search type is always "event". Setting value directly works because
            // viewModelScope runs on the main thread.
            searchResults.value = searchRepository.fetchSearchResults("event", query)
        }
    }

    fun getEventById(id: String, product: String) {
        viewModelScope.launch {
            // Null is passed as the second argument of getEventsById. The returned Either, error
            // or event, is forwarded unchanged.
            eventLiveData.value = exchangeRepository.getEventsById(id, null, product)
        }
    }
}
