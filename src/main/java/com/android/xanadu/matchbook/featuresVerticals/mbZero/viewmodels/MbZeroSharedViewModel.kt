/*
 * Shares navigation state across screens and loads matched bets and configuration from the
 * repository into LiveData. navigateTo and close both update a closed flag and the navigation
 * event together. A destination is emitted on navigateTo, and null is emitted on close. Each
 * loader launches a coroutine and replaces its LiveData value when the repository returns.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.xanadu.matchbook.featuresVerticals.mbZero.repository.MbZeroRepository

import kotlinx.coroutines.launch

import org.joda.time.DateTime

class MbZeroSharedViewModel : ViewModel() {

    /**
     * Holds true after close and false after navigateTo, and is exposed through isClosedState.
     */
    private var isClosed: Boolean = false
    /**
     * Never assigned in this class, so it holds whatever callers store there.
     */
    var lastUpdated: DateTime? = null
    private val mbZeroRepository: MbZeroRepository = MbZeroRepository.getInstance()

    private val _navigationEvent = MutableLiveData<ListItem?>()
    private val _matchedBetsResult = MutableLiveData<Either<MBError, Offers>>()
    private val _mbZeroConfigResult = MutableLiveData<Either<MBError, ContentletList>>()

    val matchedBetsResult: LiveData<Either<MBError, Offers>> get() = _matchedBetsResult
    val mbZeroConfigResult: LiveData<Either<MBError, ContentletList>> get() = _mbZeroConfigResult

    val navigationEvent: LiveData<ListItem?> get() = _navigationEvent

    fun getMatchedBets() {
        viewModelScope.launch {
            _matchedBetsResult.value = mbZeroRepository.getMatchedBets()
        }
    }

    fun getMbZeroConfig() {
        viewModelScope.launch {
            _mbZeroConfigResult.value = mbZeroRepository.getMbZeroConfig()
        }
    }

    fun close() {
        isClosed = true
        // Observers receive null, and isClosedState reports true until the next navigateTo.
        _navigationEvent.value = null
    }

    fun isClosedState() = isClosed

    fun navigateTo(destination: ListItem) {
        isClosed = false
        _navigationEvent.value = destination
    }
}
