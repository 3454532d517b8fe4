/*
 * Fetches sport events, matched bet-builder offers and a contentlet config from remote services,
 * switching each call to the IO dispatcher. Every public method takes the same path: it calls a
 * service, hands the raw result to ApiResponseManager to turn it into an Either, and returns
 * Either.Left with an MBError on any thrown exception. One cached instance owns the three service
 * objects.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.repository

import com.android.sdk.apiInterfaces.ApiEvents
import com.android.sdk.apiInterfaces.ApiMisc
import com.android.sdk.apiInterfaces.ApiOffer
import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MbZeroRepository private constructor() {

    companion object {
        private var instance: MbZeroRepository? = null
        /**
         * Returns the stored instance, creating and storing it on the first call, so the services
         * below are built only once while that instance stays cached.
         */
        fun getInstance() =
            instance ?: MbZeroRepository().also { instance = it }
    }

    private val events =
        NetworkServicesGenerator.getService(ApiEvents::class.java)
    private val offer =
        NetworkServicesGenerator.getService(ApiOffer::class.java)
    private val misc =
        NetworkServicesGenerator.getService(ApiMisc::class.java)

    suspend fun getEventById(
        eventId: String,
        product: String,
    ): Either<MBError, SportEvent> = withContext(Dispatchers.IO) {
        try {
            // The states list includes closed, so closed and suspended events come back along with
            // open ones.
            val blockingEvents = events.getEventById(
                eventIds = eventId,
                product = product,
                states = "open,suspended,closed",
                smpPricer = true,
            )
            // parseResponse decides the Right or Left outcome, so success and server-error mapping
            // for every method lives there rather than in this class.
            ApiResponseManager.getInstance()
                .parseResponse(blockingEvents)
        } catch (ex: Exception) {
            // Any exception is caught, including one from parseResponse. The original exception is
            // discarded and replaced by a generic message, so callers see the same failure text
            // whatever went wrong.
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }

    suspend fun getEventsByUrlName(
        urlName: String,
        product: String,
    ): Either<MBError, SportEvent> = withContext(Dispatchers.IO) {
        try {
            // Uses the same state filter as getEventById, but this endpoint takes it through a
            // parameter named status.
            val blockingEvents = events.getEventsByUrlName(
                eventUrlName = urlName,
                product = product,
                status = "open,suspended,closed",
                smpPricer = true,
            )
            ApiResponseManager.getInstance()
                .parseResponse(blockingEvents)
        } catch (ex: Exception) {
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }

    suspend fun getMatchedBets(): Either<MBError, Offers> = withContext(Dispatchers.IO) {
        try {
            // Asks for offers with the "matched" value and parses the body as Offers.
            val blockingBets = offer.getOffersBetbuilder("matched")
            ApiResponseManager.getInstance().parseResponse(blockingBets)
        } catch (ex: Exception) {
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }

    suspend fun getMbZeroConfig(): Either<MBError, ContentletList> = withContext(Dispatchers.IO) {
        try {
            // The language tag is read from the session on each call, so the returned config
            // follows the current session language.
            val configEvents = misc.getContentlets(
                SessionManager.getInstance().getLanguageTag(),
                "matchbook",
            )
            ApiResponseManager.getInstance()
                .parseResponse(configEvents)
        } catch (ex: Exception) {
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }

    suspend fun getSportEventsByUrlNameWithFilter(
        tagUrlNames: String,
        marketTypes : String?,
        before: String?,
        product: String,
    ): Either<MBError, SportEvent> = withContext(Dispatchers.IO) {
        try {
            // marketTypes and before may be null and are passed through unchanged.
            val blockingEvents = events.getSportEventsByUrlNameWithFilter(
                tagUrlNames = tagUrlNames,
                marketTypes = marketTypes,
                before = before,
                product = product,
                states = "open,suspended,closed",
                smpPricer = true,
            )
            ApiResponseManager.getInstance()
                .parseResponse(blockingEvents)
        } catch (ex: Exception) {
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }
}
