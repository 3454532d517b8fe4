/*
 * Loads the event of a Bet Builder bet, keeps the bonuses that can apply to it, and places the
 * bet, publishing each result through LiveData as an Either of error or value. The host calls
 * setBetDetails with the bet's identifiers, then fetchEvent. refreshOdds does anything only once
 * eventResponse holds a successful, non-null event, and it filters the account's bonuses against
 * that event. The bonus id chosen through selectBonus is cleared by refreshOdds when that bonus
 * leaves the list, and placeBet sends whatever id remains. All work runs in viewModelScope, so
 * results are set on the main thread and are cancelled when the view model is cleared.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.betbuilder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.ApiError
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetResponse
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import com.android.sdk.model.sportEventsData.Event
import com.android.xanadu.matchbook.featuresCommon.account.repository.FreeFundsRepository
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderBettingModalDialogCommon
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.Converters
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus
import com.android.xanadu.matchbook.featuresVerticals.exchange.repository.ExchangeRepository
import com.android.xanadu.matchbook.featuresVerticals.exchange.repository.betbuilder.BetBuilderBettingRepository
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/** The Bet Builder betting dialog: the event of the bet, the bonuses that apply to it, and the bet placed. */
class BetBuilderBettingViewModel : ViewModel() {

    private val bettingRepository = BetBuilderBettingRepository.getInstance()
    private val exchangeRepository = ExchangeRepository.getInstance()
    private val freeFundsRepository = FreeFundsRepository.getInstance()

    /**
     * Right(null) means the lookup succeeded but found no event; refreshOdds treats that the same
     * as an error and returns.
     */
    private val _eventResponse = MutableLiveData<Either<MBError, Event?>?>()
    val eventResponse: LiveData<Either<MBError, Event?>?> get() = _eventResponse

    private val _betResponse = MutableLiveData<Either<MBError, BetBuilderBetResponse>?>()
    val betResponse: LiveData<Either<MBError, BetBuilderBetResponse>?> get() = _betResponse

    /**
     * Starts as an empty list, so observers get a list and not null before the first refresh.
     */
    private val _bonuses = MutableLiveData<List<BettingModalUIBonus>>(emptyList())
    val bonuses: LiveData<List<BettingModalUIBonus>> get() = _bonuses

    /**
     * Written only by selectBonus and refreshOdds; null means placeBet sends no bonus and sets its
     * bonus flag to false.
     */
    var selectedBonusId: String? = null
        private set

    private var identifier: String? = null
    private var betslipUID: String? = null
    private var origin: BetBuilderBettingModalDialogCommon.Origin? = null

    /**
     * Must run before placeBet, which reads all three values; if it never runs, the bet goes out
     * with an empty betslip id and a null origin.
     */
    fun setBetDetails(identifier: String?, betslipUID: String?, origin: BetBuilderBettingModalDialogCommon.Origin?) {
        this.identifier = identifier
        this.betslipUID = betslipUID
        this.origin = origin
    }

    fun selectBonus(bonus: BettingModalUIBonus?) {
        selectedBonusId = bonus?.id
    }

    /**
     * Keeps only the first event of the response: an empty list becomes Right(null), and an error
     * is passed on unchanged.
     */
    fun fetchEvent(eventId: String, product: String) {
        viewModelScope.launch {
            val result = exchangeRepository.getEventsById(eventId, product = product)
            _eventResponse.value = if (result.isLeft) {
                Either.Left(result.getLeftValue())
            } else {
                Either.Right(result.getRightValue().events.firstOrNull())
            }
        }
    }

    /** Brings the bonuses offered for the bet up to date with the event last fetched. */
    fun refreshOdds() {
        // Reads the current value at once and does not wait for a fetchEvent still in flight; with
        // no value, an error or a null event, the bonuses are left untouched.
        val event = _eventResponse.value?.takeIf { it.isRight }?.getRightValue() ?: return
        viewModelScope.launch {
            val response = freeFundsRepository.getBonuses()
            // A failed bonus request empties the list instead of keeping the old one. A bonus
            // survives only if matchesEvent accepts it for "EXCHANGE" and its amount is at least
            // 0.1, so 0.05 is dropped and 0.1 is kept.
            _bonuses.value = if (response.isRight) {
                response.getRightValue().bonuses
                    .filter { it.matchesEvent(event, "EXCHANGE") && it.amount >= 0.1 }
                    .map { Converters.toUiBonus(it) }
            } else emptyList()
            // Drops a selection the new list no longer offers: with "b1" selected and a refresh
            // that lacks "b1", the id becomes null. An error response therefore always clears it.
            if (_bonuses.value.orEmpty().none { it.id == selectedBonusId }) selectedBonusId = null
        }
    }

    fun placeBet(stake: Double) {
        // Timestamp and token are taken when placeBet is called, not when the coroutine runs;
        // token "abc" at millis 42 gives the request strings "abc.42" and "mb-android-abc_42".
        val timestamp = DateTime.now().millis.toString()
        val sessionToken = SessionManager.getInstance().getSessionToken()
        viewModelScope.launch {
            // The betslip UID wins over the identifier, and an empty string is sent when neither
            // was set.
            val result = bettingRepository.placeBet(
                stake,
                betslipUID ?: identifier.orEmpty(),
                "$sessionToken.$timestamp",
                "mb-android-${sessionToken}_$timestamp",
                selectedBonusId,
                selectedBonusId != null,
                origin
            )
            _betResponse.value = if (result.isLeft) {
                Either.Left(result.getLeftValue())
            } else {
                // Only the first returned bet counts. A missing bet, or one carrying errors,
                // becomes a Left whose ApiError holds that bet or no bets, so observers handle
                // every failure in the Left branch.
                val bet = result.getRightValue().bets.firstOrNull()
                if (bet == null || bet.errors.isNotEmpty()) {
                    Either.Left(MBError(apiError = ApiError(bets = listOfNotNull(bet))))
                } else Either.Right(bet)
            }
        }
    }
}
