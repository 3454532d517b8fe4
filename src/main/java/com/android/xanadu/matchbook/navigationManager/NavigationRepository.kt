/*
 * Fetches the navigation tree for a product name on the IO dispatcher and returns it as an Either.
 * The call builds an ApiNavigation service, issues getNavigationTree, and hands the Retrofit
 * response to the shared ApiResponseManager, which picks Right or Left. Any exception thrown on
 * the way becomes a Left with a generic failure.
 */
package com.android.xanadu.matchbook.navigationManager

import com.android.sdk.apiInterfaces.ApiNavigation
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationTree
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * NavigationRepository
 *
 * Repository responsible ONLY for:
 * - Creating the API service
 * - Executing backend call
 * - Parsing response
 *
 * Does NOT contain business logic.
 */
class NavigationRepository {

    suspend fun fetchNavigation(
        product: String
    ): Either<MBError, NavigationTree> {

        return withContext(Dispatchers.IO) {

            try {
                val service =
                    NetworkServicesGenerator.getService(ApiNavigation::class.java)

                val response =
                    service.getNavigationTree(product)

                    ApiResponseManager.getInstance()
                    .parseResponse(response)

            } catch (e: Exception) {

                // The caught exception is not passed on, so every exception path gives the same
                // fixed failure message.
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }
    }
}
