/*
 * Holds the active exchange offers for the betslip list, filtered by status, side and sport, and
 * publishes them, or the error, through liveActiveBets. Changing a filter stores its label and
 * reloads. loadActiveBets requests averaged offers, drops bet builder offers and converts the rest
 * with the session currency and the chosen odds type. startPolling loads the sport list once and
 * then reloads every five seconds until stopPolling. cancelOffers publishes the cancel result
 * before reloading.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.Converters
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOffer
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository.BetslipRepository
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Active (matched and unmatched) exchange offers of the betslip, filtered by status, side and sport,
 * polled while the list is shown.
 */
class BetslipViewModelActiveBets(
    private val viewModel: BetslipViewModel,
    private val repository: BetslipRepository,
    private val preferences: SharedPreferences,
    private val resources: Resources
) {
    private val activeBetsLiveData = MutableLiveData<Either<MBError, List<UIActiveOffer>>>()
    val liveActiveBets: LiveData<Either<MBError, List<UIActiveOffer>>> get() = activeBetsLiveData

    private val cancelResultLiveData = MutableLiveData<Either<MBError, Offers>>()
    val liveCancelResult: LiveData<Either<MBError, Offers>> get() = cancelResultLiveData

    /**
     * Set only while polling; refresh reloads only when this is non-null.
     */
    private var pollingJob: Job? = null

    // Status
    val statusesLabels: List<String> = listOf(
        resources.getString(R.string.all),
        resources.getString(R.string.mb_matched),
        resources.getString(R.string.unmatched)
    )
    /**
     * Matched index for index with statusesLabels; the null first entry means no status filter.
     */
    private val statuses: List<String?> = listOf(null, "matched", "open")
    var selectedStatusLabel: String = statusesLabels[0]
        private set

    // Side
    val sidesLabels: List<String> = listOf(
        resources.getString(R.string.all),
        resources.getString(R.string.back),
        resources.getString(R.string.lay)
    )
    /**
     * Matched index for index with sidesLabels; null sends no side filter.
     */
    private val sides: List<String?> = listOf(null, "back", "lay")
    var selectedSideLabel: String = sidesLabels[0]
        private set

    // Sport
    private val allSportsLabel = resources.getString(R.string.all_sports)
    /**
     * Insertion-ordered so the sport labels keep the server's order after the all-sports entry.
     */
    private val sportIdsByName = LinkedHashMap<String, String>()
    var sportsLabels: List<String> = listOf(allSportsLabel)
        private set
    var selectedSportLabel: String = allSportsLabel
        private set

    /** Aggregation of the offers: unmatched parts at one price are shown as one offer at the average price. */
    val aggregationMode: String = AGGREGATION_AVERAGE

    fun setActiveBetsStatus(label: String) {
        selectedStatusLabel = label
        fetchActiveBets()
    }

    fun setActiveBetsSide(label: String) {
        selectedSideLabel = label
        fetchActiveBets()
    }

    fun setActiveBetsSport(label: String) {
        selectedSportLabel = label
        fetchActiveBets()
    }

    fun fetchSports() {
        viewModel.viewModelScope.launch {
            // An error leaves the old sport names in place. Duplicate names keep the last id.
            repository.getSportsWithOffers().fold({}, { sports ->
                sportIdsByName.clear()
                for (sport in sports) sportIdsByName[sport.name] = sport.id
                sportsLabels = listOf(allSportsLabel) + sportIdsByName.keys
            })
        }
    }

    fun fetchActiveBets() {
        viewModel.viewModelScope.launch { loadActiveBets() }
    }

    private suspend fun loadActiveBets() {
        // An unknown label gives index -1, which coerceAtLeast(0) turns into 0, so no filter is
        // sent; sidesLabels[2] gives "lay".
        val status = statuses[statusesLabels.indexOf(selectedStatusLabel).coerceAtLeast(0)]
        val side = sides[sidesLabels.indexOf(selectedSideLabel).coerceAtLeast(0)]
        // Null for the all-sports label, which is never a map key, so every sport is requested.
        val sportId = sportIdsByName[selectedSportLabel]
        repository.getOffers(status, aggregationMode, sportId, side, null).fold({
            activeBetsLiveData.value = Either.Left(it)
        }, {
            val session = SessionManager.getInstance()
            activeBetsLiveData.value = Either.Right(
                Converters.activeOffersToUi(
                    it.offers.filter { offer -> !offer.getIsBetBuilder() },
                    session.getCurrency(),
                    preferences.getString("ODDSTYPE", null) ?: session.getOddsType()
                )
            )
        })
    }

    fun startPolling() {
        // Any running loop is cancelled before a new one starts, so repeated calls leave one loop.
        pollingJob?.cancel()
        fetchSports()
        pollingJob = viewModel.viewModelScope.launch {
            while (isActive) {
                loadActiveBets()
                // Loads immediately, then waits POLLING_INTERVAL_MS; cancellation takes effect
                // during the delay.
                delay(POLLING_INTERVAL_MS)
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    fun refresh() {
        if (pollingJob != null) fetchActiveBets()
    }

    fun cancelOffers(offerIds: List<String>) {
        viewModel.viewModelScope.launch {
            // The result is published whether it succeeded or failed, and only then is the list
            // reloaded.
            cancelResultLiveData.value = repository.cancelOffersById(offerIds)
            loadActiveBets()
        }
    }

    companion object {
        const val AGGREGATION_AVERAGE = "average"
        private const val POLLING_INTERVAL_MS = 5000L
    }
}
