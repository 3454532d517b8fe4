/*
 * Backs the exchange screens: each load call starts a coroutine in the ViewModel's scope, fetches
 * through the shared repository or a manager singleton, and publishes the result wrapped in Either
 * to its own MutableLiveData, which screens observe through the matching LiveData getter. Event
 * fetches are enriched in place before publishing: live scores are looked up for the events' ids
 * and attached, and for single-event fetches bet-builder slips are attached. The
 * betBuilderEventData field is the only state shared between calls; fetchEventById writes it and
 * getBetBuilderId, isBetBuilderAvailable and attachBetBuilderData read it, so those give answers
 * for the most recent fetch. Polling variants hit the same endpoints but publish to separate
 * LiveData, so a polling refresh never overwrites what the first load delivered.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.TopSports
import com.android.sdk.model.UserSession
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderEventData
import com.android.sdk.model.fold
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import com.android.sdk.model.StreamData
import com.android.sdk.model.StreamingInfo
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.EventData
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.Converters
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventData
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventLabel
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventsRow
import com.android.xanadu.matchbook.featuresVerticals.exchange.repository.ExchangeRepository
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExchangeViewModel : ViewModel() {

    /**
     * Pairs the events result with the precanned-bets result from one request so both reach
     * observers in a single LiveData emission; a missing precanned result defaults to a successful
     * empty list.
     */
    class EventsData(
        private val events: Either<MBError, SportEvent>? = null,
        private val precannedBets: Either<MBError, Any> = Either.Right(emptyList<Any>()),
    ) {
        val getEvents get() = events
        val getPrecannedBets get() = precannedBets

        /**
         * Equality is by value over both results, so two separately built instances holding equal
         * Eithers compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventsData) return false

            if (events != other.events) return false
            if (precannedBets != other.precannedBets) return false

            return true
        }

        override fun hashCode(): Int {
            // A null events result hashes as 0, so with events null and a precanned hash of h the
            // result is 31 * 0 + h = h.
            var result = events?.hashCode() ?: 0
            result = 31 * result + precannedBets.hashCode()
            return result
        }

        override fun toString(): String {
            return "EventsData(events=$events, precannedBets=$precannedBets)"
        }
    }

    /**
     * Singleton repository; every load call below goes through this single instance.
     */
    internal val repository = ExchangeRepository.getInstance()
    internal val popularEvents: MutableLiveData<Either<MBError, UIPopularEventData>> = MutableLiveData()
    internal val eventsData: MutableLiveData<EventsData> = MutableLiveData()
    internal val pollingEventsData: MutableLiveData<EventsData> = MutableLiveData()
    internal val liveBettingEvents: MutableLiveData<Either<MBError, SportEvent>> = MutableLiveData()
    internal val myMarketsEvents: MutableLiveData<Either<MBError, SportEvent>> = MutableLiveData()
    internal val eventById: MutableLiveData<Either<MBError, SportEvent?>> = MutableLiveData()
    internal val eventByIdPolling: MutableLiveData<Either<MBError, SportEvent?>> = MutableLiveData()
    internal val eventsByRacecourse: MutableLiveData<Either<MBError, SportEvent?>> = MutableLiveData()
    internal val eventsByRacecoursePolling: MutableLiveData<Either<MBError, SportEvent?>> = MutableLiveData()
    internal val streamingInfo: MutableLiveData<Either<MBError, StreamingInfo?>> = MutableLiveData()
    internal val streamingData: MutableLiveData<Either<MBError, StreamData?>> = MutableLiveData()
    internal val popularSports: MutableLiveData<Either<MBError, TopSports>> = MutableLiveData()
    internal val quickLinks: MutableLiveData<Either<MBError, ContentletList>> = MutableLiveData()
    internal val casinoQuickLinks: MutableLiveData<Either<MBError, ContentletList>> = MutableLiveData()
    internal val positions: MutableLiveData<Either<MBError, Positions>> = MutableLiveData()
    internal val navigation: MutableLiveData<Either<MBError, Any>> = MutableLiveData()
    internal val account: MutableLiveData<Either<MBError, UserSession.UserAccount>> = MutableLiveData()
    /**
     * Bet-builder data from the latest fetchEventById; kept across calls until that method
     * overwrites it.
     */
    private var betBuilderEventData: BetBuilderEventData? = null

    companion object {}

    /**
     * Stamps each precanned slip with the event's id before attaching the list, so slips point at
     * the event they are shown under; with no bet-builder data the event gets an empty list rather
     * than keeping old slips.
     */
    private fun attachBetBuilderData(event: Event) {
        betBuilderEventData?.precannedBetSlips?.forEach { it.eventData.id = event.id }
        event.precannedBetSlips = betBuilderEventData?.precannedBetSlips ?: emptyList()
    }

    /**
     * Makes one request for all events and mutates them in place; callers publish the same list
     * afterwards. On a failed request the events keep whatever liveScores they already had.
     */
    internal suspend fun fetchAndAddLiveScoresToEvents(events: List<Event>) {
        if (events.isEmpty()) return

        // Duplicates are removed before joining, so ids ["1", "2", "1"] produce the query "1,2".
        val eventIds = events.map { it.id }.distinct().joinToString(",")
        val liveScoresEither = repository.getLiveScoresByEventIds(eventIds)
        liveScoresEither.fold(
            {
            },
            { liveScoresData ->
                val liveScoresMap = liveScoresEither.getRightValue().liveScoresMap
                // Only scores of type "home-away" are attached; any other type, or an id missing
                // from the map, sets liveScores to null, clearing an earlier value.
                events.forEach { event ->
                    event.liveScores = if (liveScoresMap[event.id]?.type == "home-away") liveScoresMap[event.id] else null
                }
            }
        )
    }

    /**
     * Returns the repository's result unchanged apart from in-place enrichment of its events, so a
     * failure passes straight through to the caller.
     */
    internal suspend fun fetchEventById(
        id: String,
        product: String,
    ): Either<MBError, SportEvent> {
        val eventByIdEither =
            repository.getEventsById(
                eventIds = id,
                product = product,
            )

        // Fetch bet builder data
        if (ConfigurationsManager.getInstance().betBuilderConfiguration != null) {
            Log.d("Exchange-ViewModel", "getting bet builder information for event: $id")
            val eventIds = listOf(id)
            val betBuilderEventDataEither = repository.getBetBuilderInfoForEvent(eventIds)
            betBuilderEventData =
                if (betBuilderEventDataEither.isRight) {
                    // The response is keyed by event id; an id absent from it leaves the field
                    // null, just as a failed request does.
                    betBuilderEventDataEither.getRightValue()[id]
                } else {
                    null
                }
            Log.d("Exchange-ViewModel", "bet builder information for event $id: $betBuilderEventData")
        }

        if (eventByIdEither.isRight) {
            val events = eventByIdEither.getRightValue().events
            if (events.isNotEmpty()) {
                // Bet-builder slips go only on the first event, since the request was made for the
                // single id passed in.
                attachBetBuilderData(events.first())
            }
            // Use shared function to fetch and attach live scores
            fetchAndAddLiveScoresToEvents(events)
        }
        return eventByIdEither
    }

    fun getAccount(): LiveData<Either<MBError, UserSession.UserAccount>> = account

    /**
     * Reflects the last fetchEventById, so it should be read after that call's result has been
     * observed.
     */
    fun getBetBuilderId(): String? = betBuilderEventData?.fixtureId

    fun getCasinoQuickLinks(): LiveData<Either<MBError, ContentletList>> = casinoQuickLinks

    fun getEventById(): LiveData<Either<MBError, SportEvent?>> = eventById

    fun getEventByIdPolling(): LiveData<Either<MBError, SportEvent?>> = eventByIdPolling

    /**
     * True only when bet builder is configured, the last fetched event's data is enabled, and it
     * carries a fixture id; null data fails the second check.
     */
    fun isBetBuilderAvailable(): Boolean = ConfigurationsManager.getInstance().betBuilderConfiguration != null && betBuilderEventData?.isEnabled == true && betBuilderEventData?.fixtureId != null

    fun getEventsByRacecourse(): LiveData<Either<MBError, SportEvent?>> = eventsByRacecourse

    fun getEventsByRacecoursePolling(): LiveData<Either<MBError, SportEvent?>> = eventsByRacecoursePolling

    fun getEventsData(): LiveData<EventsData> = eventsData
    fun getPollingEventsData(): LiveData<EventsData> = pollingEventsData
    fun getLiveBettingEvents(): LiveData<Either<MBError, SportEvent>> = liveBettingEvents

    fun getMyMarketsEvents(): LiveData<Either<MBError, SportEvent>> = myMarketsEvents

    fun getNavigation(): LiveData<Either<MBError, Any>> = navigation

    fun getPopularEvents(): LiveData<Either<MBError, UIPopularEventData>> = popularEvents

    fun getPopularSports(): LiveData<Either<MBError, TopSports>> = popularSports

    fun getPositions(): LiveData<Either<MBError, Positions>> = positions

    fun getQuickLinks(): LiveData<Either<MBError, ContentletList>> = quickLinks

    fun getStreamingInfo(): LiveData<Either<MBError, StreamingInfo?>> = streamingInfo

    fun getStreamingData(): LiveData<Either<MBError, StreamData?>> = streamingData

    /**
     * Publishes Right(null) rather than an error, so observers see a successful "no stream" state
     * instead of a failure.
     */
    private fun clearStreamingLiveData() {
        streamingInfo.value = Either.Right(null)
        streamingData.value = Either.Right(null)
    }

    fun loadAccount() {
        viewModelScope.launch {
            // The request is built with default values and its Either result is published as is,
            // including a failure.
            account.value = AccountManager.getInstance().updateAccountDetail(UpdateAccountDataRequest(), false)
        }
    }

    fun loadEventsByRacecourse(
        urlName: String,
        product: String,
    ) {
        viewModelScope.launch {
            eventsByRacecourse.value =
                repository.getEventsByUrlName(
                    urlName = urlName,
                    product = product,
                )
        }
    }

    /**
     * Same request as loadEventsByRacecourse; only the target LiveData differs, letting polling
     * refreshes be observed apart from the first load.
     */
    fun loadEventsByRacecoursePolling(
        urlName: String,
        product: String,
    ) {
        viewModelScope.launch {
            eventsByRacecoursePolling.value =
                repository.getEventsByUrlName(
                    urlName = urlName,
                    product = product,
                )
        }
    }

    fun loadEventsByUrlNames(
        tagUrlNames: String,
        marketTypes: String? = null,
        before: String? = null,
        product: String,
        precannedTagUrlsList: String? = null,
        perTagUrlNames: Int? = null,
        includePopularMarkets: Boolean = false,
        isPolling: Boolean = false,
    ) {
        // viewModelScope runs on the main dispatcher, so after withContext returns the LiveData
        // values below are set on the main thread as setValue requires.
        viewModelScope.launch {
            val eventsResponse = AtomicReference<Either<MBError, SportEvent>?>()
            val precannedBetsResponse = AtomicReference<Either<MBError, Any>?>()
            // Fills both responses, suspending until done
            withContext(
                Dispatchers.IO,
                ExchangeViewModelGetEventsByUrlNamesClosure1x1(
                    eventsResponse,
                    this@ExchangeViewModel,
                    tagUrlNames,
                    marketTypes,
                    before,
                    product,
                    precannedBetsResponse,
                    precannedTagUrlsList,
                    perTagUrlNames,
                    includePopularMarkets,
                ),
            )
            // The !! relies on the withContext call having set both references by now; a null here
            // would throw inside the coroutine.
            val eventsByTagUrlsEither = eventsResponse.get()!!

            if (eventsByTagUrlsEither.isRight) {
                // A failure while attaching live scores is reported to tracking and swallowed, so
                // the events are still published, just without scores.
                try {
                    eventsByTagUrlsEither.getRightValue().events.let { events ->
                        fetchAndAddLiveScoresToEvents(events)
                    }
                } catch (e: Exception) {
                    MbTrackingBasics.requireInstance().sendEvent(
                        eventName = MbTrackingBasics.EventNames.GENERIC_ERROR,
                        eventData =
                            hashMapOf(
                                MbTrackingBasics.EventFieldsNames.GENERIC_ERROR_TYPE to "parsing error on sport events",
                                MbTrackingBasics.EventFieldsNames.GENERIC_ERROR_MESSAGE to (e.message ?: ""),
                                MbTrackingBasics.EventFieldsNames.GENERIC_ERROR_DATA to eventsByTagUrlsEither.toString(),
                            ),
                    )
                }
            }

            // Both branches publish the same pair; isPolling only chooses which LiveData observers
            // receive it.
            if (isPolling) {
                pollingEventsData.value =
                    EventsData(
                        eventsByTagUrlsEither,
                        precannedBetsResponse.get()!!,
                    )
            } else {
                eventsData.value =
                    EventsData(
                        eventsByTagUrlsEither,
                        precannedBetsResponse.get()!!,
                    )
            }
        }
    }

    fun loadCasinoQuickLinks() {
        viewModelScope.launch {
            casinoQuickLinks.value = repository.getEmCasinoQuickLinks()
        }
    }

    fun loadEventById(
        id: String,
        product: String,
    ) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a late response
        // is then not published.
        viewModelScope.launch {
            eventById.value = fetchEventById(id, product)
        }
    }

    fun loadEventByIdPolling(
        id: String,
        product: String,
    ) {
        viewModelScope.launch {
            eventByIdPolling.value = fetchEventById(id, product)
        }
    }

    /**
     * Unlike loadEventsByUrlNames, this one fetches with a market-type and before filter and has
     * no precanned-bets request.
     */
    fun loadLiveBettingEvents(
        tagUrlNames: String,
        marketTypes: String,
        before: String,
        product: String,
    ) {
        viewModelScope.launch {
            val eventsByTagUrlsEither =
                repository.getSportEventsByUrlNameWithFilter(
                    tagUrlNames = tagUrlNames,
                    marketsTypes = marketTypes,
                    before = before,
                    product = product,
                )
            // On failure an empty list is passed, which makes the live-score helper return at
            // once, and the error itself is still published below.
            fetchAndAddLiveScoresToEvents(
                if (eventsByTagUrlsEither.isRight) eventsByTagUrlsEither.getRightValue().events else emptyList(),
            )
            liveBettingEvents.value = eventsByTagUrlsEither
        }
    }

    /**
     * Builds the events for the user's open offers: fetch offers, keep the relevant ones, then
     * fetch their events and markets in one request and attach live scores.
     */
    fun loadMyMarketsEvents() {
        viewModelScope.launch {
            val offersListEither = repository.getOffers()
            // An offers failure is forwarded as the events failure, so observers see one error
            // type either way.
            if (offersListEither.isLeft) {
                myMarketsEvents.value = Either.Left(offersListEither.getLeftValue())
                return@launch
            }

            // Keeps offers that are neither cancelled nor flushed and that are either unmatched or
            // have a live matched bet; a flushed offer, or a matched one without a live bet, is
            // dropped.
            val offerList =
                offersListEither.getRightValue().offers.filter { offer: Offers.Offer ->
                    offer.isNotCancelledOrFlushed && (!offer.hasMatchedBets || offer.hasLiveMatchedBet)
                }
            // unzip yields two lists of equal length, one entry per kept offer, so they are empty
            // together.
            val (eventsId, marketsId) =
                offerList
                    .map {
                        Pair(it.eventId, it.marketId)
                    }.unzip()

            if (eventsId.isEmpty() || marketsId.isEmpty()) {
                // No relevant offers is a success with an empty SportEvent, not an error.
                myMarketsEvents.value = Either.Right(SportEvent())
                return@launch
            }

            val eventsIdStr = eventsId.distinct().joinToString(",")
            val marketsIdStr = marketsId.distinct().joinToString(",")

            // Closed events are requested too, so markets on events that have just closed still
            // appear.
            val eventsByIdEither =
                repository.getEventsById(
                    eventIds = eventsIdStr,
                    marketIds = marketsIdStr,
                    product = "EXCHANGE",
                    statuses = "open,suspended,closed",
                )

            if (eventsIdStr.isEmpty()) {
                myMarketsEvents.value = eventsByIdEither
                return@launch
            }

            val liveScoresEither = repository.getLiveScoresByEventIds(eventsIdStr)
            // Same "home-away" rule as fetchAndAddLiveScoresToEvents, applied to the fetched
            // events in place; a live-score failure leaves them unscored and the events are still
            // published.
            liveScoresEither.fold(
                {
                },
                { liveScoresData ->
                    val liveScoresMap = liveScoresData.liveScoresMap
                    if (eventsByIdEither.isRight) eventsByIdEither.getRightValue().events.forEach { event ->
                        event.liveScores =
                            if (liveScoresMap[event.id]?.type == "home-away") {
                                liveScoresMap[event.id]
                            } else {
                                null
                            }
                    }
                },
            )
            myMarketsEvents.value = eventsByIdEither
        }
    }

    fun loadNavigation() {
        viewModelScope.launch {
            // Always published as Right; this path produces no error value.
            navigation.value = Either.Right(
                NavigationManager.getInstance().getNavigation(
                    AppConfigAndConst.Verticals.EXCHANGE,
                ))
        }
    }

    fun loadPopularEvents() {
        viewModelScope.launch {
            val popularEventsByTagUrlsListEither =
                repository.getEventsWithExtraDataByForTagUrlsList(
                    product = "EXCHANGE",
                    highlightedPrecannedBetsOnly = true,
                )

            // Groups the popular events into one row list per sport, each list starting with a
            // label row followed by that sport's events.
            if (popularEventsByTagUrlsListEither.isRight) {
                val eventDataList: List<EventData> =
                    popularEventsByTagUrlsListEither.getRightValue().events
                val precannedBetSlips =
                    popularEventsByTagUrlsListEither.getRightValue().precannedBetSlips
                val popularEventsMap =
                    mutableMapOf<String, MutableList<UIPopularEventsRow>>().apply {
                        // Events with no category of type "SPORT" are dropped; only the first such
                        // category is used for grouping.
                        eventDataList.forEach { item ->
                            item.categories.find { it.type == "SPORT" }?.let { category ->
                                if (this[category.name] == null) {
                                    // The label is added only when a sport is first seen, so
                                    // events A (Football), B (Tennis), C (Football) yield
                                    // [[Football label, A, C], [Tennis label, B]].
                                    this[category.name] = mutableListOf(
                                        UIPopularEventLabel(category.name, category.tagUrlName),
                                    )
                                }
                                this[category.name]?.add(Converters.toPopularEvent(item))
                            }
                        }
                    }
                // mutableMapOf keeps insertion order, so the sports appear in the order their
                // first event came back.
                popularEventsMap.let { dataMap: Map<String, List<UIPopularEventsRow>> ->
                    val result =
                        UIPopularEventData(
                            dataMap.values.toList(),
                            precannedBetSlips,
                        )
                    // The precanned slips from the same response go along unchanged with the
                    // grouped rows.
                    popularEvents.value = Either.Right(result)
                }
            } else {
                popularEvents.value =
                    Either.Left(popularEventsByTagUrlsListEither.getLeftValue())
            }
        }
    }

    fun loadPopularSports() {
        viewModelScope.launch {
            popularSports.value = repository.getPopularSports()
        }
    }

    fun loadPositions() {
        viewModelScope.launch {
            positions.value = repository.getPositions()
        }
    }

    fun loadQuickLinks() {
        viewModelScope.launch {
            quickLinks.value = repository.getQuickLinks()
        }
    }

    fun loadStreamingData(eventId: String) {
        viewModelScope.launch {
            streamingData.value = repository.getStreaming(eventId)
        }
    }

    fun loadStreamingInfo(eventId: String) {
        viewModelScope.launch {
            streamingInfo.value = repository.getStreamingInfo(eventId)
        }
    }

    /**
     * Clears the single-event, racecourse and streaming LiveData to Right(null) so a reopened
     * screen does not show the previous event; list, account and navigation data and
     * betBuilderEventData are left as they are.
     */
    fun resetData() {
        eventById.value = Either.Right(null)
        eventsByRacecourse.value = Either.Right(null)
        eventByIdPolling.value = Either.Right(null)
        eventsByRacecoursePolling.value = Either.Right(null)

        clearStreamingLiveData()
    }
}
