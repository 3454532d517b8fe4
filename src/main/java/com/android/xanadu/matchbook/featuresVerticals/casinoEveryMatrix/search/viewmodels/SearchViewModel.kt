/*
 * Runs casino searches and game-open requests in viewModelScope and exposes each result as
 * LiveData holding either an MBError or the data. fetchSearchResults always searches the "casino"
 * type through SearchRepository. getGameOpenUrForSearch asks CasinoRepository for a game's open
 * URL. Both coroutines are tied to the ViewModel's lifetime.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Either
import com.android.sdk.model.EventSearch
import com.android.sdk.model.everyMatrixCasino.EmCasinoGameOpen
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.repository.CasinoRepository
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search.repository.SearchRepository

import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    private val searchRepository = SearchRepository.getInstance()
    private val casinoRepository = CasinoRepository.getInstance()

    /**
     * Only the private mutable holders are written; views observe the read-only LiveData exposed
     * beside them.
     */
    private val _searchResults = MutableLiveData<Either<MBError, EventSearch>>()
    val searchResults: LiveData<Either<MBError, EventSearch>> = _searchResults
    private val _gameOpenUrl = MutableLiveData<Either<MBError, EmCasinoGameOpen>>()
    val gameOpenUrl: LiveData<Either<MBError, EmCasinoGameOpen>> = _gameOpenUrl

    /**
     * Each call starts its own coroutine and posts its result when it finishes. Earlier calls are
     * not cancelled.
     */
    fun fetchSearchResults(query: String) {
        viewModelScope.launch {
            val response = searchRepository.fetchSearchResults("casino", query)
            // postValue delivers the value on the main thread. If several values are posted before
            // it runs, only the last one is delivered.
            _searchResults.postValue(response)
        }
    }

    fun getGameOpenUrForSearch(gameId: String) {
        viewModelScope.launch {
            // The result goes to gameOpenUrl, separate from the search results.
            val response = casinoRepository.getGameOpenUrl(gameId)
            _gameOpenUrl.postValue(response)
        }
    }
}
