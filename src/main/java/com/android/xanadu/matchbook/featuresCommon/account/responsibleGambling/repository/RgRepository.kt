/*
 * Wraps the responsible-gambling API service in suspend calls. Each call runs on the IO
 * dispatcher, passes the raw response to ApiResponseManager for parsing, and returns an Either
 * holding an MBError or the parsed model. Any Exception thrown while calling or parsing becomes a
 * Left carrying a generic "Unexpected Error" throwable instead of propagating. Both gross deposit
 * limit writes also attach the caller's previous limit to a successful response body before
 * parsing. Callers get one shared, lazily created repository through getInstance.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.repository

import com.android.sdk.apiInterfaces.ApiResponsibleGambling
import com.android.sdk.model.ContentletList
import com.android.sdk.model.DepositLimit
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserPaymentLimit
import com.android.sdk.model.UserPaymentLimitSummary
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckData
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPost
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPostRequest
import com.android.sdk.model.rgAndKyc.NetDepositLimitRequest
import com.android.sdk.model.rgAndKyc.RgGrossDepositLimitRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RgRepository private constructor() {
    /**
     * Service proxy built once per repository instance and shared by every request method below.
     */
    private val api = NetworkServicesGenerator.getService(ApiResponsibleGambling::class.java)

    companion object {
        private var instance: RgRepository? = null

        // Returns the cached repository, creating and storing it on the first call.
        fun getInstance(): RgRepository {
            return instance ?: RgRepository()
                .also {
                    instance = it
                }
        }
    }

    // Fallback result when a request or its parsing throws
    private fun <T> createUnexpectedError(): Either<MBError, T> {
        val error = MBError()
        error.failure = Throwable("Unexpected Error")
        return Either.Left(error)
    }

    suspend fun getGeoPaymentLimits(): Either<MBError, UserPaymentLimit> {
        // Moves the network call off the caller's thread. return@withContext exits the lambda with
        // the parsed result, while the catch branch's value becomes the result on failure.
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getGeoPaymentLimits())
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    /**
     * Reads the current gross deposit limit. The result has the same DepositLimit type that
     * setGrossDepositLimits and updateGrossDepositLimits return, which can be passed back to them
     * as oldLimit.
     */
    suspend fun getGrossDepositData(): Either<MBError, DepositLimit> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getGrossDepositLimit())
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    suspend fun getNetDepositUserPaymentLimit(): Either<MBError, UserPaymentLimit> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getUserPaymentLimit())
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    suspend fun getRemoteCmsTexts(): Either<MBError, ContentletList> {
        return withContext(Dispatchers.IO) {
            try {
                // The language tag is read from the session on every call, so the CMS pages are
                // fetched for whatever language is active at that moment.
                val locale = SessionManager.getInstance().getLanguageTag()
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getStaticPages(locale))
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    suspend fun getUserPaymentLimitSummary(): Either<MBError, UserPaymentLimitSummary> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getPaymentLimitsSummary())
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    suspend fun getUserRealityCheckData(): Either<MBError, EmRealityCheckData> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getEmAccountData())
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    /**
     * Creates a net deposit limit through postUserPaymentLimit. putNetDepositUserPaymentLimit
     * sends the same request type to the update endpoint instead.
     */
    suspend fun postNetDepositUserPaymentLimit(netDepositLimitRequest: NetDepositLimitRequest): Either<MBError, UserPaymentLimit> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.postUserPaymentLimit(netDepositLimitRequest))
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    /**
     * Creates reality-check settings. putUserRealityCheckData sends the same request type through
     * updateRealityCheck instead.
     */
    suspend fun postUserRealityCheckData(emRealityCheckPostRequest: EmRealityCheckPostRequest): Either<MBError, EmRealityCheckPost> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.postRealityCheck(emRealityCheckPostRequest))
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    suspend fun putNetDepositUserPaymentLimit(netDepositLimitRequest: NetDepositLimitRequest): Either<MBError, UserPaymentLimit> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.updateUserPaymentLimit(netDepositLimitRequest))
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    suspend fun putUserRealityCheckData(emRealityCheckPostRequest: EmRealityCheckPostRequest): Either<MBError, EmRealityCheckPost> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.updateRealityCheck(emRealityCheckPostRequest))
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    /**
     * oldLimit may be null, and it is copied onto the response body unchanged. A failed HTTP
     * status skips the copy and goes straight to parsing.
     */
    suspend fun setGrossDepositLimits(rgGrossDepositLimitRequest: RgGrossDepositLimitRequest, oldLimit: DepositLimit?): Either<MBError, DepositLimit> {
        return withContext(Dispatchers.IO) {
            try {
                // The raw response is kept here, not parsed at once, so the body can be changed
                // before parseResponse is given it.
                val response = api.postGrossDepositLimit(rgGrossDepositLimitRequest)
                if (response.isSuccessful) {
                    // A successful status with a null body makes !! throw. The catch below turns
                    // that into the unexpected-error Left.
                    response.body()!!.oldValueFromRequest = oldLimit
                }

                // Parsing happens after the oldLimit copy, so a successful DepositLimit result
                // carries the value the caller passed in.
                return@withContext ApiResponseManager.getInstance().parseResponse(response)
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }

    /**
     * Works like setGrossDepositLimits but calls the update endpoint. The same oldLimit copy is
     * made on a successful status, and the same null-body case is caught.
     */
    suspend fun updateGrossDepositLimits(rgGrossDepositLimitRequest: RgGrossDepositLimitRequest, oldLimit: DepositLimit?): Either<MBError, DepositLimit> {
        return withContext(Dispatchers.IO) {
            try {
                val response = api.updateGrossDepositLimit(rgGrossDepositLimitRequest)
                if (response.isSuccessful) {
                    response.body()!!.oldValueFromRequest = oldLimit
                }

                return@withContext ApiResponseManager.getInstance().parseResponse(response)
            } catch (exception: Exception) {
                createUnexpectedError()
            }
        }
    }
}
