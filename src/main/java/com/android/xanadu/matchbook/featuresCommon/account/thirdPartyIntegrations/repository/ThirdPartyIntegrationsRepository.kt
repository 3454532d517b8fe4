/*
 * Fetches the list of third-party integrations, fetches their images for the session's language,
 * and unlinks an integration by id, all through one shared API service. Each call switches to the
 * IO dispatcher and hands the raw call result to ApiResponseManager, which parses it into an
 * Either. Any exception thrown along the way becomes a Left carrying a generic MBError. Callers
 * reach the single instance through getInstance.
 */
package com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.repository

import com.android.sdk.apiInterfaces.ApiThirdPartyIntegration
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.ThirdPartyImagesResponse
import com.android.sdk.model.ThirdPartyIntegrationUnlinkResponse
import com.android.sdk.model.ThirdPartyIntegrationsResponse
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThirdPartyIntegrationsRepository private constructor() {

    /**
     * The service is built once per repository, so the single instance shares it across all calls.
     */
    private val api: ApiThirdPartyIntegration =
        NetworkServicesGenerator.getService(ApiThirdPartyIntegration::class.java)

    companion object {
        private var INSTANCE: ThirdPartyIntegrationsRepository? = null

        // Creates the repository on the first call and returns that same instance on later calls.
        fun getInstance() = INSTANCE ?: ThirdPartyIntegrationsRepository().also {
            INSTANCE = it
        }
    }

    suspend fun getThirdPartyIntegrations(): Either<MBError, ThirdPartyIntegrationsResponse> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(api.getIntegrations())
            } catch (e: Exception) {
                MBError().apply {
                    failure = Throwable("Unexpected Error")
                }.let {
                    Either.Left(it)
                }
            }
        }

    suspend fun getThirdPartyIntegrationsImages(): Either<MBError, ThirdPartyImagesResponse> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance()
                    .parseResponse(api.getIntegrationImages(SessionManager.getInstance().getLanguageTag()))

            } catch (e: Exception) {
                MBError().apply {
                    failure = Throwable("Unexpected Error")
                }.let {
                    Either.Left(it)
                }
            }
        }

    suspend fun unlinkIntegration(id: String): Either<MBError, ThirdPartyIntegrationUnlinkResponse> =
        withContext(Dispatchers.IO) {
            try {
                ApiResponseManager.getInstance().parseResponse(api.unlinkClient(id))
            } catch (e: Exception) {
                MBError().apply {
                    failure = Throwable("Unexpected Error")
                }.let {
                    Either.Left(it)
                }
            }
        }
}
