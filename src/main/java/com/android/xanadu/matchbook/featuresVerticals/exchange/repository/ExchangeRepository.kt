/*
 * Wraps the exchange network endpoints in suspend functions that each return an Either, with an
 * MBError on the left and the parsed body on the right. Each function switches to Dispatchers.IO,
 * makes one call on a service proxy, and passes the response to ApiResponseManager's
 * parseResponse, whose Either is returned unchanged. Any Exception thrown while calling or parsing
 * becomes a Left holding a new MBError whose failure message is "Unexpected Error". One shared
 * instance is reached through getInstance, and the repository holds no mutable state besides that
 * instance, so the functions can be called in any order.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.repository

import com.android.sdk.apiInterfaces.ApiBetBuilder
import com.android.sdk.apiInterfaces.ApiEvents
import com.android.sdk.apiInterfaces.ApiNavigation
import com.android.sdk.apiInterfaces.ApiOffer
import com.android.sdk.apiInterfaces.ApiPopularPage
import com.android.sdk.apiInterfaces.ApiPositions
import com.android.sdk.apiInterfaces.ApiStreaming
import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.StreamData
import com.android.sdk.model.StreamingInfo
import com.android.sdk.model.TopSports
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderEventData
import com.android.sdk.model.liveScores.LiveScores
import com.android.sdk.model.sportEventsData.EventsWithExtraData
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances are created only through getInstance in the companion.
 */
class ExchangeRepository private constructor() {

    /**
     * Each proxy is obtained from NetworkServicesGenerator once, when the repository is
     * constructed, and every later call reuses it.
     */
    private val popularPage: ApiPopularPage = NetworkServicesGenerator.getService(ApiPopularPage::class.java)
    private val navigation: ApiNavigation = NetworkServicesGenerator.getService(ApiNavigation::class.java)
    private val events: ApiEvents = NetworkServicesGenerator.getService(ApiEvents::class.java)
    private val offer: ApiOffer = NetworkServicesGenerator.getService(ApiOffer::class.java)
    private val streaming: ApiStreaming = NetworkServicesGenerator.getService(ApiStreaming::class.java)
    private val betBuilder: ApiBetBuilder = NetworkServicesGenerator.getService(ApiBetBuilder::class.java)
    private val positions: ApiPositions = NetworkServicesGenerator.getService(ApiPositions::class.java)

    /**
     * The ids are joined with commas into one query value, so ["12", "34"] is sent as "12,34" and
     * an empty list is sent as an empty string. The right side is a map keyed by String whose
     * values are bet builder data.
     */
    suspend fun getBetBuilderInfoForEvent(eventIds: List<String>): Either<MBError, Map<String, BetBuilderEventData>> =
        withContext(Dispatchers.IO) {
            try {
                // parseResponse receives the raw service result, and its Either is returned as is,
                // so deciding between success and a server-reported error happens there, not here.
                ApiResponseManager.getInstance().parseResponse(
                    betBuilder.getBetBuilderInfo(eventIds.joinToString(separator = ","))
                )
            } catch (e: Exception) {
                // The caught exception is not attached to the MBError. The Left carries only the
                // fixed "Unexpected Error" message, and the same pattern repeats in every function
                // below.
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    suspend fun getEmCasinoQuickLinks(): Either<MBError, ContentletList> =
        withContext(Dispatchers.IO) {
            try {
                // The language is read from SessionManager at call time, and the brand name is
                // always "matchbook".
                ApiResponseManager.getInstance().parseResponse(
                    popularPage.getCasinoQuickLinks(
                        language = SessionManager.getInstance().getLanguageTag(),
                        brandName = "matchbook"
                    )
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * Sends isPublished as false, while getEventsByUrlName sends true. statuses defaults to
     * "open,suspended" and marketIds defaults to null, and both are passed to the service as
     * given.
     */
    suspend fun getEventsById(eventIds: String, marketIds: String? = null, product: String, statuses: String = "open,suspended",
    ): Either<MBError, SportEvent> = withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    events.getEventsById(
                        eventIds = eventIds,
                        product = product,
                        status = statuses,
                        marketIds = marketIds,
                        isPublished = false
                    )
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * The status is fixed to "open,suspended" with no parameter to change it, and isPublished is
     * sent as true.
     */
    suspend fun getEventsByUrlName(
        urlName: String,
        product: String
    ): Either<MBError, SportEvent> = withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    events.getEventsByUrlName(
                        eventUrlName = urlName,
                        product = product,
                        status = "open,suspended",
                        isPublished = true
                    )
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * Calls the bet builder service rather than the events service. perTagUrlNames is sent as the
     * limit argument. Every nullable argument defaults to null and is passed through unchanged,
     * while marketStates defaults to "open,suspended".
     */
    suspend fun getEventsWithExtraDataByForTagUrlsList(
        tagUrlsNamesList: String? = null,
        perTagUrlNames: Int? = null,
        product: String,
        marketTypes: String? = null,
        marketStates: String = "open,suspended",
        includePopularMarkets: Boolean? =null,
        highlightedPrecannedBetsOnly: Boolean? = null

    ): Either<MBError,EventsWithExtraData> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    betBuilder.getEventsWithExtraData(
                        tagUrlNameList = tagUrlsNamesList,
                        limit = perTagUrlNames,
                        marketStates = marketStates,
                        marketTypes = marketTypes,
                        includePopularMarkets = includePopularMarkets,
                        highlightedPrecannedBetsOnly = highlightedPrecannedBetsOnly,
                        product = product
                    )
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    
    /**
     * eventIds is passed through as one string with no joining done here, unlike
     * getBetBuilderInfoForEvent, which builds the string from a list.
     */
    suspend fun getLiveScoresByEventIds(eventIds: String): Either<MBError, LiveScores> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    events.getLiveScores(eventIds)
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * Takes no arguments and calls getOffersExchange on the offer service.
     */
    suspend fun getOffers(): Either<MBError, Offers> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    offer.getOffersExchange()
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * Requests top sports from the navigation service with no parameters.
     */
    suspend fun getPopularSports(): Either<MBError, TopSports> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    navigation.getTopSports()
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * Requests positions with no parameters.
     */
    suspend fun getPositions(): Either<MBError, Positions> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(positions.getPositions())
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * Sends the same language and brand arguments as getEmCasinoQuickLinks but calls getQuickLinks
     * on the popular page service instead of getCasinoQuickLinks.
     */
    suspend fun getQuickLinks(): Either<MBError, ContentletList> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    popularPage.getQuickLinks(
                        language = SessionManager.getInstance().getLanguageTag(),
                        brandName = "matchbook"
                    )
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    /**
     * Looks up events through getEventsByTagUrlNames, so tagUrlNames is treated as tag url names,
     * not event url names. marketsTypes and before may be null and are passed as given.
     * isPublished is sent as false.
     */
    suspend fun getSportEventsByUrlNameWithFilter(
        tagUrlNames: String,
        marketsTypes: String?,
        before: String?,
        product: String,
        marketStates: String = "open,suspended"
    ): Either<MBError, SportEvent> = withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    events.getEventsByTagUrlNames(
                        tagUrlNames = tagUrlNames,
                        marketTypes = marketsTypes,
                        before = before,
                        product = product,
                        marketStates = marketStates,
                        isPublished = false
                    )
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    /**
     * Requests stream data for a single event id from the streaming service.
     */
    suspend fun getStreaming(eventId: String): Either<MBError, StreamData> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    streaming.getStream(eventId)
                )
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    
    /**
     * Uses the same event id as getStreaming but calls getStreamingInfo and returns StreamingInfo
     * instead of StreamData.
     */
    suspend fun getStreamingInfo(eventId: String): Either<MBError, StreamingInfo> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(streaming.getStreamingInfo(eventId))
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }

    companion object {
        /**
         * Holds the shared repository and stays null until the first getInstance call.
         */
        private var instance: ExchangeRepository? = null
        fun getInstance(): ExchangeRepository {
            // The first call creates the repository, and later calls return that same object. The
            // !! holds because instance is assigned just above whenever it was null.
            if (instance == null) {
                instance = ExchangeRepository()
            }
            return instance!!
        }
    }
}
