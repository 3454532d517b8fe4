/*
 * Fetches startup data for the start and main screens (the user's locale, free-fund bonuses and
 * remote app config) and acknowledges responsible-gambling dialogs. Each suspend method switches
 * to the IO dispatcher, makes one service call and passes the response to the shared
 * ApiResponseManager, which turns it into an Either. If the call or parsing throws an Exception,
 * the method returns a Left holding an MBError with a generic "Unexpected Error" failure, so
 * callers handle a result rather than an Exception. Instances come only from the companion, which
 * keeps one shared object.
 */
package com.android.xanadu.matchbook.activityRepository

import com.android.sdk.apiInterfaces.ApiPromotions
import com.android.sdk.apiInterfaces.ApiResponsibleGambling
import com.android.sdk.apiInterfaces.ApiStartup
import com.android.sdk.model.AppRemoteConfig
import com.android.sdk.model.Bonuses
import com.android.sdk.model.Either
import com.android.sdk.model.Locale
import com.android.sdk.model.MBError
import com.android.sdk.model.rgAndKyc.RgoDialogRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor forces callers through getOrCreateInstance.
 */
class StartAndMainActivityRepository private constructor() {

    /**
     * The services are built once, when the repository is constructed, and the cached instance
     * reuses them on every later call.
     */
    private val promotionsApi: ApiPromotions =
        NetworkServicesGenerator.getService(ApiPromotions::class.java)
    private val startupApi: ApiStartup =
        NetworkServicesGenerator.getService(ApiStartup::class.java)
    private val responsibleGamblingApi: ApiResponsibleGambling =
        NetworkServicesGenerator.getService(ApiResponsibleGambling::class.java)

    suspend fun getCountry(): Either<MBError, Locale> {
        return withContext(Dispatchers.IO) {
            try {
                val response = startupApi.getLocale()
                return@withContext ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // any failure falls through to the generic error below
            }
            // This line is reached only when the try block threw, because a normal response
            // already returned from withContext above.
            return@withContext Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }

    /**
     * A coroutine method that fetches the free fund bonuses available to the user
     */
    suspend fun getFreeFundsBonuses(): Either<MBError, Bonuses> {
        return withContext(Dispatchers.IO) {
            try {
                val response = promotionsApi.getBonuses()
                return@withContext ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // any failure falls through to the generic error below
            }
            return@withContext Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }

    /**
     * A coroutine method that fetches the remote app config
     */
    suspend fun getRemoteConfig(): Either<MBError, AppRemoteConfig> {
        return withContext(Dispatchers.IO) {
            try {
                val response = startupApi.getAppRemoteConfig()
                return@withContext ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // any failure falls through to the generic error below
            }
            return@withContext Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }

    /**
     * This uses parseRawResponse rather than parseResponse, and the success side is typed Void?,
     * so callers can only tell Right from Left.
     */
    suspend fun postCustomerActionAcknowledgement(rgoDialogRequest: RgoDialogRequest): Either<MBError, Void?> {
        return withContext(Dispatchers.IO) {
            try {
                val response = responsibleGamblingApi.ackResponsibleGamblingDialog(rgoDialogRequest)
                return@withContext ApiResponseManager.getInstance().parseRawResponse(response)
            } catch (e: Exception) {
                // any failure falls through to the generic error below
            }
            return@withContext Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }

    companion object {
        /**
         * This stays null until the first getOrCreateInstance call and then holds that repository.
         */
        private var instance: StartAndMainActivityRepository? = null

        /**
         * The first call builds and stores the repository, and later calls return that same
         * object.
         */
        fun getOrCreateInstance(): StartAndMainActivityRepository {
            if (instance == null) {
                instance = StartAndMainActivityRepository()
            }
            return instance as StartAndMainActivityRepository
        }
    }
}
