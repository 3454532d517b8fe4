/*
 * Runs three splash-time network checks on the IO dispatcher and wraps each outcome in an Either
 * of MBError or a result. The two status checks parse a raw response and carry no body (Void?),
 * while getOutageTexts parses an OutageModel. Any exception thrown by a request or its parsing
 * comes back as a Left holding a generic failure. One shared instance is handed out by
 * getInstance.
 */
package com.android.xanadu.matchbook.splashScreens.repository

import com.android.sdk.apiInterfaces.ApiSplash
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.OutageModel
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashRepository private constructor() {

    companion object {
        private var instance: SplashRepository? = null

        /**
         * Returns the stored instance, creating and storing it on the first call.
         */
        fun getInstance(): SplashRepository {
            return instance ?: SplashRepository().also { instance = it }
        }
    }

    /**
     * The service is built once, when the single repository instance is constructed.
     */
    private val api = NetworkServicesGenerator.getService(ApiSplash::class.java)

    suspend fun checkApiStatus(url: String): Either<MBError, Void?> =
        withContext(Dispatchers.IO) {
            try {
                // The caller's url is passed unchanged to fetchSplashAsset.
                ApiResponseManager.getInstance().parseRawResponse(api.fetchSplashAsset(url))
            } catch (e: Exception) {
                // The caught exception is not kept, so every failure here has the same "Unexpected
                // Error" message.
                val mbError = MBError()
                mbError.failure = Throwable("Unexpected Error")
                Either.Left(mbError)
            }
        }

    suspend fun checkSiteStatus(): Either<MBError, Void?> =
        withContext(Dispatchers.IO) {
            try {
                // The site check takes its URL from AppConfigAndConst rather than from the caller.
                ApiResponseManager.getInstance().parseRawResponse(
                    api.fetchSplashResource(AppConfigAndConst.getBrandUrl())
                )
            } catch (e: Exception) {
                val mbError = MBError()
                mbError.failure = Throwable("Unexpected Error")
                Either.Left(mbError)
            }
        }

    suspend fun getOutageTexts(): Either<MBError, OutageModel> =
        withContext(Dispatchers.IO) {
            try {
                // Uses parseResponse, which yields an OutageModel on success, unlike the two raw
                // status checks.
                ApiResponseManager.getInstance().parseResponse(api.getSplashSettings())
            } catch (e: Exception) {
                val mbError = MBError()
                mbError.failure = Throwable("Unexpected Error")
                Either.Left(mbError)
            }
        }
}
