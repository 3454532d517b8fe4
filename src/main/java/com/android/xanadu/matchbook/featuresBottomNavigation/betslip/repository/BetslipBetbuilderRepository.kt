/*
 * Fetches and cancels bet builder offers, and fetches positions, sports with offers and an offer's
 * event, through service interfaces obtained from NetworkServicesGenerator. Each suspend method
 * switches to Dispatchers.IO, makes one API call and hands the response to
 * ApiResponseManager.parseResponse, which produces the Either result. Any exception thrown while
 * calling or parsing becomes an Either.Left holding an MBError whose failure reads "Unexpected
 * Error". Callers reach the shared instance through getOrCreate.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository

import com.android.sdk.apiInterfaces.ApiEvents
import com.android.sdk.apiInterfaces.ApiOffer
import com.android.sdk.apiInterfaces.ApiPositions
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.SportWithOffers
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bet builder betslip repository, to handle offers / positions retrieval related logic.
 */
class BetslipBetbuilderRepository private constructor() {

    companion object {
        private var instance: BetslipBetbuilderRepository? = null

        /**
         * Creates the repository on the first call and returns that same stored instance on later
         * calls, so the three service objects below are built only once.
         */
        fun getOrCreate(): BetslipBetbuilderRepository = instance ?: BetslipBetbuilderRepository().also { instance = it }
    }

    private val offerApi = NetworkServicesGenerator.getService(ApiOffer::class.java)
    private val eventsApi = NetworkServicesGenerator.getService(ApiEvents::class.java)
    private val positionsApi = NetworkServicesGenerator.getService(ApiPositions::class.java)

    /**
     * Sends all ids in one delete request as a comma-separated string, e.g. listOf("12", "34")
     * becomes "12,34".
     */
    suspend fun cancelOffersById(
        offerIds: List<String>
    ): Either<MBError, Offers> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    offerApi.deleteOffers(offerIds.joinToString(","))
                )
            } catch (e: Exception) {
                // The caught exception itself is not kept, so callers only see the generic failure
                // message.
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }
    }

    /**
     * Every filter defaults to null and is forwarded unchanged, so callers set only the filters
     * they need.
     */
    suspend fun getOffers(
        status: String? = null,
        aggregation: String? = null,
        sportIds: String? = null,
        side: String? = null,
        runnerIds: String? = null
    ): Either<MBError, Offers> {
        return withContext(Dispatchers.IO) {
            try {
                // Retrieve offers.
                ApiResponseManager.getInstance().parseResponse(
                    offerApi.getOffersBetbuilder(
                        status = status,
                        aggregation = aggregation,
                        sportIds = sportIds,
                        side = side,
                        runnerIds = runnerIds,
                    )
                )
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }
    }

    /**
     * Takes no filters and returns the Positions result parsed from the positions endpoint.
     */
    suspend fun getPositions(): Either<MBError, Positions> {
        return withContext(Dispatchers.IO) {
            try {
                // Retrieve positions.
                ApiResponseManager.getInstance().parseResponse(
                    positionsApi.getPositions()
                )
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }
    }

    /**
     * Returns the list of sports that carry offers, parsed into SportWithOffers entries.
     */
    suspend fun getSportsWithOffers(): Either<MBError, List<SportWithOffers>> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    offerApi.getSportsWithOffers(),
                )
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }
    }

    /**
     * Looks up the event the offer belongs to by its eventId. It asks for prices in the given
     * product, includes events in the open, suspended or closed state, and leaves out runner
     * states.
     */
    suspend fun retrieveAssociatedEvent(
        offer: Offers.Offer,
        product: String
    ): Either<MBError, SportEvent> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                    eventsApi.getEvents(
                        ids = offer.eventId,
                        withPrices = product,
                        states = "open,suspended,closed",
                        withRunnersStates = false,
                    )
                )
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }
    }
}
