/*
 * Wraps the session API's two-factor calls (fetching a secret, activating with a code, deleting)
 * as suspend functions that run on the IO dispatcher. Each function turns the HTTP response into
 * an Either through the shared ApiResponseManager. Exceptions thrown while calling or parsing are
 * caught and returned as a Left carrying a generic failure. Callers get the one instance through
 * getInstance.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.repository

import com.android.sdk.apiInterfaces.ApiSession
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.TfaPostResponse
import com.android.sdk.model.sessionRelated.MfaCodeActivationRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository responsible for the 2fa operations of the library.
 */
internal class TfaRepository private constructor() {

    /**
     * Built once when the instance is constructed and shared by all three calls.
     */
    private val api: ApiSession = NetworkServicesGenerator.getService(ApiSession::class.java)

    suspend fun getTfaSecret(): Either<MBError, TfaPostResponse?>
    = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = api.postMfa()
            // The parsed body may be null, which is why the Right side is TfaPostResponse?.
            ApiResponseManager.getInstance().parseResponse(response)
        }
        catch (e: Exception) {
            // The caught exception is dropped, so callers see only the generic message.
            Either.Left(
                MBError().apply { failure = Throwable("Unexpected Error") }
            )
        }
    }

    suspend fun enable2fa(mfaCodeActivationRequest : MfaCodeActivationRequest) : Either<MBError, Void?>
    = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = api.activateMfa(mfaCodeActivationRequest)
            // The result type is Void?, so only success or error is reported, with no body.
            ApiResponseManager.getInstance().parseRawResponse(response)

        }
        catch (e: Exception) {
            Either.Left(
                MBError().apply { failure = Throwable("Unexpected Error") }
            )
        }
    }


    suspend fun remove2fa(): Either<MBError, Void?>
    = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = api.deleteMfa()
            ApiResponseManager.getInstance().parseRawResponse(response)
        }
        catch (e: Exception) {
            Either.Left(
                MBError().apply { failure = Throwable("Unexpected Error") }
            )
        }
    }

    //Kotlin's replacement for singletons. Bundling the creation and initialization,
    //keeping a single instance.
    companion object {
        private var INSTANCE: TfaRepository? = null

        /**
         * Get this repository instance. If it didn't exist, create one.
         */
        fun getInstance() : TfaRepository {
            // Returns the stored instance, or creates and stores one on the first call.
            return INSTANCE ?: TfaRepository().also {
                INSTANCE = it
            }
        }
    }
}
