/*
 * Loads settled bets for a date range and sport and publishes them through liveSettledBets, with
 * the type filter applied locally. A change of sport or date range starts a new request and
 * cancels the one in flight. A change of type only refilters the last stored response without a
 * request. Responses for all sports also extend the sport list. clear drops the job and the stored
 * response, so publish does nothing until the next fetch.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.SettledBets
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.Converters
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository.BetslipRepository
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Settled bets of the betslip: filtered by type (product), sport and date range.
 */
class BetslipViewModelSettledBets(
    private val viewModel: BetslipViewModel,
    private val repository: BetslipRepository,
    private val resources: Resources
) {
    private val settledBetsLiveData = MutableLiveData<Either<MBError, List<UISettledBet>>>()
    val liveSettledBets: LiveData<Either<MBError, List<UISettledBet>>> get() = settledBetsLiveData

    /**
     * The request in flight; replaced on each fetch so only the newest response is stored and
     * published.
     */
    private var job: Job? = null
    /**
     * The last unfiltered response, kept so that a type change needs no new request.
     */
    private var settledBets: SettledBets? = null

    // Type (product)
    val typesLabels: List<String> = listOf(
        resources.getString(R.string.all),
        resources.getString(R.string.exchange),
        resources.getString(R.string.betbuilder)
    )
    /**
     * Parallel to typesLabels; null keeps every market, the others are compared with each market's
     * product.
     */
    private val typesProducts: List<String?> = listOf(null, "EXCHANGE", "BETBUILDER")
    var selectedTypeLabel: String = typesLabels[0]
        private set

    // Sport
    private val allSportsLabel = resources.getString(R.string.all_sports)
    private val sportIdsByName = LinkedHashMap<String, String>()
    var sportsLabels: List<String> = listOf(allSportsLabel)
        private set
    var selectedSportLabel: String = allSportsLabel
        private set

    // Date range, as days before now
    val datesLabels: List<String> = listOf(
        resources.getString(R.string.last_24_hours),
        resources.getString(R.string.last_7_days),
        resources.getString(R.string.last_30_days),
        resources.getString(R.string.last_90_days)
    )
    /**
     * Days back from now, parallel to datesLabels; the default label at index 1 means 7 days.
     */
    private val datesDays: List<Int> = listOf(1, 7, 30, 90)
    var selectedDateLabel: String = datesLabels[1]
        private set

    fun setSettledBetsType(label: String) {
        selectedTypeLabel = label
        // Refilters the stored bets only; before the first response this does nothing.
        publish()
    }

    fun setSettledBetsSportName(label: String) {
        selectedSportLabel = label
        fetchSettledBets()
    }

    fun setSettledBetsDatesRange(label: String) {
        selectedDateLabel = label
        fetchSettledBets()
    }

    fun fetchSettledBets() {
        job?.cancel()
        job = viewModel.viewModelScope.launch {
            val sportId = sportIdsByName[selectedSportLabel]
            // An error is published as is, and settledBets keeps the previous response.
            repository.getSettledBets(fromDate(), "", sportId).fold({
                settledBetsLiveData.value = Either.Left(it)
            }, {
                settledBets = it
                // The sport list grows only from unfiltered responses, since a filtered one holds
                // a single sport.
                if (sportId == null) updateSports(it)
                publish()
            })
        }
    }

    fun clear() {
        job?.cancel()
        job = null
        settledBets = null
    }

    private fun updateSports(bets: SettledBets) {
        for (market in bets.markets) {
            // Entries are added and never removed, so sports seen in earlier date ranges stay
            // listed; each name keeps its latest id.
            sportIdsByName[PagesUtils.getSportName(market.sportId)] = market.sportId
        }
        sportsLabels = listOf(allSportsLabel) + sportIdsByName.keys
    }

    private fun publish() {
        val bets = settledBets ?: return
        // An unknown type label falls back to index 0, which keeps all markets.
        val product = typesProducts[typesLabels.indexOf(selectedTypeLabel).coerceAtLeast(0)]
        // The comparison ignores case, so "exchange" also matches "EXCHANGE".
        val filtered = if (product == null) bets else bets.copy(markets = bets.markets.filter { it.product.equals(product, true) })
        val session = SessionManager.getInstance()
        settledBetsLiveData.value = Either.Right(
            Converters.settledBetsToUi(filtered, session.getCurrency(), session.getOddsType())
        )
    }

    private fun fromDate(): String {
        // The "last 30 days" label is at index 2, giving 30, so the calendar moves back 30 days
        // from now.
        val days = datesDays[datesLabels.indexOf(selectedDateLabel).coerceAtLeast(0)]
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        // The pattern ends in a literal Z; setting UTC on the formatter makes the printed time
        // agree with that suffix.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(calendar.time)
    }
}
