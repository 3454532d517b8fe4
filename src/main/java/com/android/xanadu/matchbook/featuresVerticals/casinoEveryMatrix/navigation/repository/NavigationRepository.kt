/*
 * Fetches help-and-learning contentlets for the session's language tag, keeps only those whose
 * page category is in a fixed list, and runs the rest through the shared Converters instance.
 * ApiResponseManager then turns the response into an Either. Any exception becomes a Left with a
 * generic failure. The repository is one lazily created instance reached through INSTANCE.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.navigation.repository

import com.android.sdk.apiInterfaces.ApiHelpAndLearning
import com.android.sdk.model.Either
import com.android.sdk.model.HelpAndLearning
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.data.Converters
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class NavigationRepository private constructor() {

    private val api: ApiHelpAndLearning = NetworkServicesGenerator.getService(ApiHelpAndLearning::class.java)
    private val converters: Converters = Converters.getInstance()

    /**
     * The work runs on the IO dispatcher, so a caller on the main thread can await this call
     * directly.
     */
    suspend fun getHLContentlets(): Either<MBError, HelpAndLearning> = withContext(Dispatchers.IO) {
        return@withContext try {
            val response:Response<HelpAndLearning> = api.getHelpAndLearning(SessionManager.getInstance().getLanguageTag(),"matchbook")
            if(response.isSuccessful && response.body() != null) {
                // Keep only the page categories shown in the navigation
                response.body()!!.contentlets = response.body()!!.contentlets.filter { contentlet ->
                    listOf("about", "getting_started", "faqs", "responsible_gaming",
                        "rules_and_regulations", "none", "casino").contains(contentlet.pageCategory)
                }
            }
            // Filtering comes before conversion, so convertContentlets only receives contentlets
            // in the allowed categories.
            if(response.isSuccessful && response.body() != null) {
                response.body()!!.contentlets = converters.convertContentlets(response.body()!!.contentlets)
            }
            ApiResponseManager.getInstance().parseResponse(response)
        } catch (e: Exception) {
            // The caught exception is dropped, so callers only ever see the "Unexpected Error"
            // failure.
            Either.Left(MBError().apply {
                failure = Throwable("Unexpected Error")
            })
        }
    }

    companion object {
        private var instance: NavigationRepository? = null

        val INSTANCE: NavigationRepository
            get() {
                // The instance is created on the first read of INSTANCE and reused on every later
                // read.
                if (instance == null)
                    instance = NavigationRepository()

                return instance!!
            }
    }

}
