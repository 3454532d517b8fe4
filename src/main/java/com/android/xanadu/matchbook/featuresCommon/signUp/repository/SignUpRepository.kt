/*
 * Wraps the sign-up lookups (mail and username availability, country and region lists, security
 * questions) as suspend functions that run on the IO dispatcher. Each one calls the shared ApiMisc
 * service and hands the raw response to ApiResponseManager, which turns it into an Either. Any
 * Exception thrown by the call or the parsing is caught and returned as Either.Left with a generic
 * MBError. One shared repository is handed out through the companion's instance property.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.repository

import com.android.sdk.apiInterfaces.ApiMisc
import com.android.sdk.model.Countries
import com.android.sdk.model.Either
import com.android.sdk.model.FieldChecker
import com.android.sdk.model.MBError
import com.android.sdk.model.Regions
import com.android.sdk.model.SecurityQuestions
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor means code outside the class gets a repository only through the
 * companion's instance property.
 */
class SignUpRepository private constructor() {

    /**
     * Built once when the repository is constructed and then reused by every call below, so all
     * requests go through this one service object.
     */
    private val apiMisc: ApiMisc =
        NetworkServicesGenerator.getService(ApiMisc::class.java) as ApiMisc

    suspend fun checkMailAvailability(mail: String): Either<MBError, FieldChecker> {
        // The value of the try or catch block becomes the function's result, produced on an IO
        // thread rather than the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val response = apiMisc.checkMailAvailability(mail)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (ex: Exception) {
                val error = MBError()
                // The caught exception is not attached, so callers see only this fixed message
                // whatever went wrong.
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    suspend fun checkUsernameAvailability(username: String): Either<MBError, FieldChecker> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiMisc.checkUsernameAvailability(username)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (ex: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    suspend fun getCountriesList(): Either<MBError, Countries> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiMisc.getCountriesList()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (ex: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    suspend fun getRegionsListByCountryId(id: String): Either<MBError, Regions> {
        return withContext(Dispatchers.IO) {
            try {
                // The country id is passed to the service exactly as the caller gives it.
                val response = apiMisc.getRegionsListByCountryId(id)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (ex: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    suspend fun getSecurityQuestions(): Either<MBError, SecurityQuestions> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiMisc.getSecurityQuestions()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (ex: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    companion object {
        private var INSTANCE: SignUpRepository? = null

        val instance: SignUpRepository
            get() {
                //Singleton pattern
                if (INSTANCE == null) {
                    // Runs only on the first read, when INSTANCE is still null; later reads return
                    // the same object.
                    INSTANCE = SignUpRepository() //class is instantiated only once
                }

                // This cast always succeeds, because INSTANCE was set just above if it was null.
                return INSTANCE as SignUpRepository
            }
    }
}
