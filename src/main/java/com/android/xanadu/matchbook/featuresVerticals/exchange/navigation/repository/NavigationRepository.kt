/*
 * Fetches help-and-learning content and top sports from the network on the IO dispatcher and wraps
 * each outcome in an Either. Help content is narrowed to a fixed set of page categories and passed
 * through the shared converters. ApiResponseManager then turns the response into Left or Right.
 * Any exception becomes a Left that carries a generic failure.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.repository

import com.android.sdk.apiInterfaces.ApiHelpAndLearning
import com.android.sdk.apiInterfaces.ApiNavigation
import com.android.sdk.model.Contentlet
import com.android.sdk.model.Either
import com.android.sdk.model.HelpAndLearning
import com.android.sdk.model.MBError
import com.android.sdk.model.TopSports
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.data.Converters
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NavigationRepository private constructor() {
    private val apiNavigation: ApiNavigation = NetworkServicesGenerator.getService(
        ApiNavigation::class.java
    )

    private val apiHelpAndLearning: ApiHelpAndLearning = NetworkServicesGenerator.getService(
        ApiHelpAndLearning::class.java
    )

    private val converters = Converters.getInstance()

    suspend fun getHLContentlets(): Either<MBError, HelpAndLearning> = withContext(Dispatchers.IO) {
        try {
            val response = apiHelpAndLearning.getHelpAndLearning(SessionManager.getInstance().getLanguageTag(), "matchbook")
            // Both edits change the body object taken from the response, so the filtered and
            // converted list is what parseResponse later reads.
            if (response.isSuccessful && response.body() != null) {
                val helpAndLearning = response.body()!!
                val list = mutableListOf<Contentlet>()
                helpAndLearning.contentlets.forEach {
                    // Keeps contentlets whose pageCategory is one of these values, in their
                    // original order. Any other category, including null, is dropped.
                    if (listOf("about",
                            "getting_started",
                            "faqs",
                            "responsible_gaming",
                            "rules_and_regulations",
                            "none",
                            "casino"
                    ).contains(it.pageCategory)) list.add(it)
                }
                helpAndLearning.contentlets = list
            }
            // Conversion runs on the already filtered list, so the discarded categories are never
            // converted.
            if (response.isSuccessful && response.body() != null) {
                val helpAndLearning = response.body()!!
                helpAndLearning.contentlets = converters.convertContentlets(helpAndLearning.contentlets)
            }
            // An unsuccessful or empty response skips both edits and reaches parseResponse
            // unchanged.
            return@withContext ApiResponseManager.getInstance().parseResponse(response)
        } catch (e: Exception) {}
        // Reached only when a call above throws. The exception itself is discarded.
        return@withContext Either.Left(MBError().apply { this.failure = Throwable("Unexpected Error") })
    }

    suspend fun getTopFive(): Either<MBError, TopSports> = withContext(Dispatchers.IO) {
        try {
            val response = apiNavigation.getTopSports()
            return@withContext ApiResponseManager.getInstance().parseResponse(response)
        } catch (e: Exception) {}
        return@withContext Either.Left(MBError().apply { this.failure = Throwable("Unexpected Error") })
    }

    companion object {
        private var instance: NavigationRepository? = null

        /**
         * The instance is created on the first call and reused by later calls, so the API services
         * and converters are obtained only at that creation.
         */
        fun getInstance(): NavigationRepository = instance
            ?: NavigationRepository().also { instance = it }
    }
}
