package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.repository

import com.android.sdk.apiInterfaces.ApiMisc
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.SecurityQuestions
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository responsible for the general settings operations of the library.
 */
internal class SettingsRepository private constructor() {

    /**
     * The service is created once per instance, and getInstance keeps a single instance, so every
     * caller shares this one.
     */
    private val api: ApiMisc = NetworkServicesGenerator.getService(ApiMisc::class.java)

    suspend fun getSecurityQuestions() : Either<MBError, SecurityQuestions>
    = withContext(Dispatchers.IO) {
        // Any exception from the request or from parsing becomes a Left with a generic "Unexpected
        // Error" failure, so callers get an Either and never an exception from here.
        return@withContext try {
            val response = api.getSecurityQuestions()
            ApiResponseManager.getInstance().parseResponse(response)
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
        private var INSTANCE: SettingsRepository? = null

        /**
         * Get this repository instance. If it didn't exist, create one.
         */
        fun getInstance() : SettingsRepository {
            return INSTANCE ?: SettingsRepository().also {
                INSTANCE = it
            }
        }
    }
}
