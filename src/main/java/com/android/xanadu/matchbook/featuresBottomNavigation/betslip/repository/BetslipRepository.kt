/*
 * Wraps the betslip network calls as suspend functions that run on the IO dispatcher: cancelling
 * and reading offers, positions, settled-bet reports, sports with offers and the event behind an
 * offer. Each method calls a generated service and hands the response to ApiResponseManager, which
 * parses it into an Either. Any exception thrown along the way becomes a Left carrying an MBError.
 * Callers reach the repository through the companion's getInstance, which builds one instance
 * lazily and then reuses it, so the four services are created once.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository

import com.android.sdk.apiInterfaces.ApiEvents
import com.android.sdk.apiInterfaces.ApiOffer
import com.android.sdk.apiInterfaces.ApiPositions
import com.android.sdk.apiInterfaces.ApiReports
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.SettledBets
import com.android.sdk.model.SportWithOffers
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor leaves getInstance as the only way to obtain a repository.
 */
class BetslipRepository private constructor() {
    /**
     * The services are fetched from NetworkServicesGenerator when the first instance is built, not
     * on each call.
     */
    private val offerApi = NetworkServicesGenerator.getService(ApiOffer::class.java)
    private val eventsApi = NetworkServicesGenerator.getService(ApiEvents::class.java)
    private val reportsApi = NetworkServicesGenerator.getService(ApiReports::class.java)
    private val positionsApi = NetworkServicesGenerator.getService(ApiPositions::class.java)

    /**
     * The ids go out as one comma-joined string, so ["12","34"] becomes "12,34" and an empty list
     * sends an empty string.
     */
    suspend fun cancelOffersById(offerIds: List<String>): Either<MBError, Offers> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(offerApi.deleteOffers(offerIds.joinToString(",")))
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                // The caught exception is dropped and only the fixed "Unexpected Error" message
                // reaches the caller; return@withContext makes this Left the result of
                // withContext.
                return@withContext Either.Left(error)
            }
        }
    }

    suspend fun getOffer(offerId: String): Either<MBError, Offers.Offer> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(offerApi.getOffer(offerId))
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Every filter defaults to null and is passed to getOffersExchange in the same order.
     */
    suspend fun getOffers(status: String? = null, aggregation: String? = null, sportIds: String? = null,
                          side: String? = null, runnerIds: String? = null): Either<MBError, Offers> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(
                        offerApi.getOffersExchange(status, aggregation, sportIds, side, runnerIds))
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    suspend fun getPositions(): Either<MBError, Positions> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(positionsApi.getPositions())
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Both branches share the same parsing and the same error handling; only the endpoint differs.
     */
    suspend fun getSettledBets(fromDate: String, toDate: String, sportId: String? = null): Either<MBError, SettledBets> {
        return withContext(Dispatchers.IO) {
            try {
                // An empty toDate means the request is sent with the start date only
                val response = if (toDate == "") reportsApi.getSettledBets(fromDate, sportId)
                               else reportsApi.getSettledMatchedBets(fromDate, toDate, sportId)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    suspend fun getSportsWithOffers(): Either<MBError, List<SportWithOffers>> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(offerApi.getSportsWithOffers())
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    /**
     * Only the offer's eventId is read from the offer.
     */
    suspend fun retrieveAssociatedEvent(offer: Offers.Offer, product: String): Either<MBError, SportEvent>{
        return withContext(Dispatchers.IO) {
            try {
                // The status string asks for open, suspended and closed events, and includePrices
                // is false, so the event comes back without prices.
                ApiResponseManager.getInstance().parseResponse(eventsApi.getEvent(offer.eventId, product,
                        "open,suspended,closed", includePrices = false))
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }

    companion object {
        private var instance: BetslipRepository? = null
        /**
         * The field is copied into a local, and a new repository is stored only when that copy is
         * null. Later calls therefore return the same object.
         */
        fun getInstance(): BetslipRepository {
            var localInstance = instance
            if (localInstance == null) {
                localInstance = BetslipRepository()
                instance = localInstance
            }
            return localInstance
        }
    }
}
