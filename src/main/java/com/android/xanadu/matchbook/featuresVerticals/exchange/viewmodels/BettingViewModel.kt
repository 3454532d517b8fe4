/*
 * Holds the state behind an exchange betting screen. Each action starts a coroutine in
 * viewModelScope, calls one of the repositories and stores the Either result in a matching
 * MutableLiveData, which the UI observes through the LiveData getters. Some flows depend on
 * earlier ones: loadOfferAndEvent fills positionsById before retrieveAssociatedEvent converts the
 * event with those positions, and fetchApplicableBonuses reads whatever event pollEventById last
 * stored. Plain fields such as selectedOffer, modalBonus and the three reference strings are set
 * directly by callers. reset puts every Either result back to Right(null) and empties the bonuses,
 * modal bonus and positions.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Bonuses
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.betting.UpdateOfferRequest
import com.android.sdk.model.cashout.CashoutGetResponse
import com.android.sdk.model.cashout.CashoutPostRequest
import com.android.sdk.model.cashout.CashoutPostResponse
import com.android.sdk.model.fold
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.Converters
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIDataEvent
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository.BetslipRepository
import com.android.xanadu.matchbook.featuresCommon.account.repository.FreeFundsRepository
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus
import com.android.xanadu.matchbook.featuresVerticals.exchange.repository.BettingRepository
import com.android.xanadu.matchbook.featuresVerticals.exchange.repository.ExchangeRepository
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.HashMap

class BettingViewModel : ViewModel() {

    /**
     * Internal, like placeBetResult and the reference fields, so code outside this class in the
     * same module, such as the place-bet closure that is handed this view model, can reach it.
     */
    internal val bettingRepository = BettingRepository.getInstance()
    private val exchangeRepository = ExchangeRepository.getInstance()
    private val freeFundsRepository = FreeFundsRepository.getInstance()
    private val betslipRepository = BetslipRepository.getInstance()
    private var selectedOffer: Offers.Offer? = null
    private var modalBonus: BettingModalUIBonus? = null
    /**
     * These three stay null until initReferences runs, which sets all of them together.
     */
    internal var sessionRefPrefix: String? = null
    internal var requestRef: String? = null
    internal var clientRef: String? = null
    internal val placeBetResult = MutableLiveData<Either<MBError, Offers.Offer?>>()
    private val updateOfferResult = MutableLiveData<Either<MBError, Offers.Offer?>>()
    private val eventResult = MutableLiveData<Either<MBError, Event?>>()
    private val applicableBonuses = MutableLiveData<List<BettingModalUIBonus>>(emptyList())
    private val runnerCashoutInfo = MutableLiveData<Either<MBError, CashoutGetResponse?>>()
    private val cashoutPostResult = MutableLiveData<Either<MBError, CashoutPostResponse?>>()
    private val cashoutInfo = MutableLiveData<Either<MBError, CashoutPostResponse?>>()
    private val offerResult = MutableLiveData<Either<MBError, Any?>>()
    private val editedOfferResult = MutableLiveData<Either<MBError, Any?>>()
    private val cancelOfferResult = MutableLiveData<Either<MBError, Any?>>()
    private val associatedEventResult = MutableLiveData<Either<MBError, Any?>>()
    /**
     * Maps runner id to the user's position. It is rebuilt on each loadOfferAndEvent and read by
     * the event conversion in retrieveAssociatedEvent.
     */
    private val positionsById = HashMap<String, Positions.Position>()

    /**
     * The outcome of cancelling these ids, success or error, is stored in cancelOfferResult.
     */
    fun cancelOffer(ids: List<String>) {
        viewModelScope.launch {
            cancelOfferResult.value = betslipRepository.cancelOffersById(ids)
        }
    }

    fun getApplicableBonuses(): LiveData<List<BettingModalUIBonus>> {
        return applicableBonuses
    }

    fun fetchApplicableBonuses() {
        viewModelScope.launch {
            var result = emptyList<BettingModalUIBonus>()
            // Takes a snapshot of the last polled event. If no poll has finished yet, or the last
            // poll failed, the event is null and the posted list is empty.
            val eventEither = eventResult.value
            val event = if (eventEither != null && eventEither.isRight) {
                eventEither.getRightValue() as Event?
            } else {
                null
            }
            if (event != null) {
                val bonuses = freeFundsRepository.getBonuses()
                if (bonuses.isRight) {
                    // Keeps bonuses that match the event for "EXCHANGE" and are worth at least
                    // 0.1. For example, an amount of 0.05 is dropped and 0.1 is kept.
                    result = (bonuses.getRightValue() as Bonuses).bonuses
                        .filter { it.matchesEvent(event, "EXCHANGE") && it.amount >= 0.1 }
                        .map {
                            com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.Converters.toUiBonus(it)
                        }
                }
            }
            // An empty list is also posted when the bonus request fails, so observers never
            // receive an error from this path.
            applicableBonuses.value = result
        }
    }

    fun getPlaceBetResult(): LiveData<Either<MBError, Offers.Offer?>> {
        return placeBetResult
    }

    fun getModalBonus(): BettingModalUIBonus? {
        return modalBonus
    }

    fun getRunnerCashoutInfo(): LiveData<Either<MBError, CashoutGetResponse?>> {
        return runnerCashoutInfo
    }

    fun getCashoutInfo(): LiveData<Either<MBError, CashoutPostResponse?>> {
        return cashoutInfo
    }

    fun loadCashoutInfo(id: String) {
        viewModelScope.launch {
            cashoutInfo.value = bettingRepository.getCashoutInfo(id)
        }
    }

    fun loadRunnerCashoutInfo(runnerId: String) {
        viewModelScope.launch {
            runnerCashoutInfo.value = bettingRepository.getCashoutInfoForRunner(runnerId)
        }
    }

    fun getCashoutPostResult(): LiveData<Either<MBError, CashoutPostResponse?>> {
        return cashoutPostResult
    }

    /**
     * Loads the user's positions (indexed by runner id), then the event associated with the offer.
     */
    fun loadOfferAndEvent(offer: Offers.Offer, action: String, product: String, context: Context) {
        // Positions are fetched before the event so the event conversion can attach the user's
        // existing positions.
        viewModelScope.launch {
            val positions = betslipRepository.getPositions()
            positions.fold({
                // A failed position fetch does not block the event. The map is emptied so that
                // positions from an earlier offer are not applied, and the event is then converted
                // with no positions.
                positionsById.clear()
                retrieveAssociatedEvent(offer, action, product, context)
            }, {
                positionsById.clear()
                it.positions.forEach {
                    // Keyed by runnerId, so if two positions share a runner, the later one in the
                    // list replaces the earlier one.
                    positionsById[it.runnerId] = it
                }
                retrieveAssociatedEvent(offer, action, product, context)
            })
        }

    }

    fun getCancelOfferResult(): LiveData<Either<MBError, Any?>> {
        return cancelOfferResult
    }

    fun getEditedOfferResult(): LiveData<Either<MBError, Any?>> {
        return editedOfferResult
    }

    fun loadEditedOffer(offerId: String, editedId: String) {
        viewModelScope.launch {
            editedOfferResult.value = bettingRepository.getEditedOffer(offerId, editedId)
        }
    }

    /**
     * An error is passed on as Left. On success the sport events are filtered through DataUtils
     * with false, and only the first remaining event is kept; Right(null) means filtering left no
     * events.
     */
    fun pollEventById(id: String, product: String) {
        viewModelScope.launch {
            val result = exchangeRepository.getEventsById(id, product = product)
            if (result.isLeft) {
                eventResult.value = Either.Left(result.getLeftValue())

            } else {
                val event = DataUtils.filterSportEvents(result.getRightValue() as SportEvent, false)
                eventResult.value = if (event.events.isNotEmpty()) {
                    Either.Right(event.events.first())
                } else {
                    Either.Right(null)
                }
            }
        }
    }

    fun getEventResult(): LiveData<Either<MBError, Event?>> {
        return eventResult
    }

    fun getOfferResult(): LiveData<Either<MBError, Any?>> {
        return offerResult
    }

    fun loadOffer(id: String) {
        viewModelScope.launch {
            offerResult.value = bettingRepository.getOffer(id)
        }
    }

    fun getSelectedOffer(): Offers.Offer? {
        return selectedOffer
    }

    fun getAssociatedEventResult(): LiveData<Either<MBError, Any?>> {
        return associatedEventResult
    }

    fun getUpdateOfferResult(): LiveData<Either<MBError, Offers.Offer?>> = updateOfferResult

    /**
     * The coroutine body is the BettingViewModelPlaceBetClosure, which receives this view model
     * together with the bet arguments.
     */
    fun placeBet(odds: Double, stake: Double, runnerId: String, side: String, keepInPLay: Boolean) {
        viewModelScope.launch(
            block = BettingViewModelPlaceBetClosure(odds, side, this, stake, runnerId, keepInPLay)
        )
    }

    fun postCashoutRequest(cashoutPostRequest: CashoutPostRequest) {
        viewModelScope.launch {
            cashoutPostResult.value = bettingRepository.postCashoutRequest(cashoutPostRequest)
        }

    }

    /**
     * Uses setValue, so it must be called on the main thread. selectedOffer and the reference
     * strings are left unchanged.
     */
    fun reset() {
        placeBetResult.value = Either.Right(null)
        updateOfferResult.value = Either.Right(null)
        eventResult.value = Either.Right(null)
        applicableBonuses.value = null
        runnerCashoutInfo.value = Either.Right(null)
        cashoutPostResult.value = Either.Right(null)
        cashoutInfo.value = Either.Right(null)
        offerResult.value = Either.Right(null)
        editedOfferResult.value = Either.Right(null)
        cancelOfferResult.value = Either.Right(null)
        associatedEventResult.value = Either.Right(null)
        // This is the value that applicableBonuses holds once reset returns.
        applicableBonuses.value = emptyList()
        modalBonus = null
        positionsById.clear()
    }

    fun setModalBonus(bonus: BettingModalUIBonus?) {
        modalBonus = bonus
    }

    /**
     * Derives the references from the session token and the current time in milliseconds. For
     * example, token "abc" at time 1000 gives sessionRefPrefix and requestRef "abc.1000" and
     * clientRef "mb-android-abc_1000". Calling it again produces fresh values.
     */
    fun initReferences() {
        val timestamp = DateTime.now().millis.toString()
        val sessionToken = SessionManager.getInstance().getSessionToken()
        sessionRefPrefix = "$sessionToken.$timestamp"
        requestRef = sessionRefPrefix
        clientRef = "mb-android-${sessionToken}_$timestamp"
    }


    fun setSelectedOffer(selectedOffer: Offers.Offer?) {
        this.selectedOffer = selectedOffer
    }

    /**
     * Sends both the new values and the current stake and odds. offerId is passed to the
     * repository and is also packed into the request.
     */
    fun updateOffer(
        offerId: String, odds: Double, oddsType: String, stake: Double,
        currency: String, side: String, currentStake: Double, currentOdds: Double
    ) {
        viewModelScope.launch {
            // The arguments follow the UpdateOfferRequest constructor order. Reordering them would
            // silently swap same-typed fields, such as the two stakes or the two odds.
            val offerReq = UpdateOfferRequest(
                offerId,
                odds,
                oddsType,
                stake,
                currency,
                side,
                currentStake,
                currentOdds
            )
            updateOfferResult.value = bettingRepository.updateOffer(offerId, offerReq)
        }
    }

    /**
     * Runs as a separate coroutine, so the coroutine started by loadOfferAndEvent can finish
     * before the event result arrives.
     */
    private fun retrieveAssociatedEvent(
        offer: Offers.Offer,
        action: String,
        product: String,
        context: Context
    ) {
        viewModelScope.launch {
            // This local name shadows the offerResult field. Results from this path go to
            // associatedEventResult, not to the offer LiveData.
            val offerResult = betslipRepository.retrieveAssociatedEvent(offer, product)
            offerResult.fold({
                associatedEventResult.value = Either.Left(it)
            }, {
                val dataEvent: UIDataEvent =
                    Converters.findDataEvent(it as SportEvent, offer, positionsById, action, context)
                associatedEventResult.value = Either.Right(dataEvent)
            })
        }
    }

}
