/*
 * Places bets and loads a single sport event through two repository singletons, publishing each
 * result through LiveData. Each public call launches a coroutine in viewModelScope, and the
 * matching LiveData is replaced when the repository call returns. initReferences should run before
 * placeBet, because the session id, request id and client tag it builds are copied into every
 * submitted offer. Before that, all three are sent as null.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.sdk.model.betting.OfferSubmissionRequest
import com.android.xanadu.matchbook.featuresVerticals.mbZero.repository.MbZeroBettingRepository
import com.android.xanadu.matchbook.featuresVerticals.mbZero.repository.MbZeroRepository
import com.android.xanadu.matchbook.session.SessionManager

import kotlinx.coroutines.launch

import org.joda.time.DateTime

class MbZeroBettingViewModel : ViewModel() {
    /**
     * Written only by initReferences and read by placeBet.
     */
    private var sessionId: String? = null
    private var requestId: String? = null
    private var clientTag: String? = null
    private val bettingRepository = MbZeroBettingRepository.getInstance()
    private val mbZeroRepository = MbZeroRepository.getInstance()

    private val _placeBetResult = MutableLiveData<Either<MBError, Offers>>()
    private val _eventResult = MutableLiveData<Either<MBError, SportEvent>>()
    private val _oddsResult = MutableLiveData<Any?>()
    private val _marketResult = MutableLiveData<Any?>()
    private val _errorResult = MutableLiveData<Any?>()

    val placeBetResult: LiveData<Either<MBError, Offers>> get() = _placeBetResult
    val eventResult: LiveData<Either<MBError, SportEvent>> get() = _eventResult
    val oddsResult: LiveData<Any?> get() = _oddsResult
    val marketResult: LiveData<Any?> get() = _marketResult
    val errorResult: LiveData<Any?> get() = _errorResult

    /**
     * Fetches once per call, so any repeated polling has to come from the caller invoking it
     * again.
     */
    fun getEventByIdPolling(id: String, product: String) {
        viewModelScope.launch {
            _eventResult.value = mbZeroRepository.getEventById(id, product)
        }
    }

    fun placeBet(
        oddsType: String,
        odds: Double,
        stake: Double,
        runnerId: String,
        side: String,
        keepInPlay: Boolean,
        useBonus: Boolean,
        bonusAmount: Double
    ) {
        viewModelScope.launch {

            // A bonus is attached only to lay offers with useBonus set. A back offer, or useBonus
            // false, sends null even if bonusAmount is non-zero.
            var bonus: Double? = null
            if (side == "lay" && useBonus) {
                bonus = bonusAmount
            }
            // The arguments are positional, so their order must match the OfferForSubmission
            // constructor. The sixth argument is always null here.
            val offerForSubmission = listOf(OfferSubmissionRequest.OfferForSubmission(
                odds,
                stake,
                bonus,
                runnerId,
                side,
                null,
                useBonus,
                keepInPlay,
                requestId,
                sessionId,
                clientTag,
            ))
            val offerSubmission = OfferSubmissionRequest(
                offerForSubmission,
                oddsType,
            )

            // Setting value directly is allowed because viewModelScope runs on the main thread.
            _placeBetResult.value = bettingRepository.placeBet(offerSubmission)
        }
    }

    fun initReferences() {
        // The epoch-millisecond timestamp is the suffix that makes each set of references
        // distinct. For example, millis 123 gives sessionId "<token>.123" and clientTag
        // "mb-android-<token>_123".
        val uuid = DateTime.now().millis.toString()
        sessionId = "${SessionManager.getInstance().getSessionToken()}.$uuid"
        // The request id reuses the session id, so the two stay identical until the next
        // initReferences.
        requestId = sessionId
        clientTag = "mb-android-${SessionManager.getInstance().getSessionToken()}_$uuid"
    }
}
