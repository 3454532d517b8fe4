package com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.repository

import com.android.sdk.apiInterfaces.ApiHelpAndLearning
import com.android.sdk.model.Contentlet
import com.android.sdk.model.Either
import com.android.sdk.model.HelpAndLearning
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.data.Converters
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the navigation part in which the API calls are made
 */
class NavigationRepository private constructor() {

    /**
     * API declaration
     */
    private val api: ApiHelpAndLearning = NetworkServicesGenerator.getService(
        ApiHelpAndLearning::class.java
    )

    /**
     * Object used to convert the contentlets
     */
    private val converters = Converters.getInstance()

    /**
     * The implementation of the signleton patern
     */
    companion object {

        // the instance used to keep the sigleton
        private var instance: NavigationRepository? = null;

        /**
         * The method used to retrive the sigleton
         */
        fun getInstance(): NavigationRepository {
            if (instance == null) {
                instance = NavigationRepository();
            }
            return instance!!;
        }
    }

    /**
     * This method is used to get the content for the navigation, in this step we filter the
     * result from the server to get only the items whose page category is in the accepted list
     */
    suspend fun getHLContentlets(): Either<MBError, HelpAndLearning> {
        // Runs the request and the body changes on the IO dispatcher, so the caller's thread is
        // not blocked.
        return withContext(Dispatchers.IO) {
            // Any exception from the request, the filtering or the conversion ends in the catch
            // below, so the caller always receives an Either rather than a thrown error.
            try {
                // The request
                val response = api.getHelpAndLearning(
                    SessionManager.getInstance().getLanguageTag(), "matchbook"
                )
                // Filtering the result
                if (response.isSuccessful && response.body() != null) {
                    // Retrofit's body() returns the same object each time, so reassigning its
                    // contentlets here changes what parseResponse returns below.
                    val body = response.body()!!;
                    // Only contentlets whose pageCategory exactly matches one of these strings are
                    // kept, in their original order; a null or any other category is dropped.
                    body.contentlets = body.contentlets.filter { contentlet: Contentlet ->
                        listOf(
                            "about",
                            "getting_started",
                            "faqs",
                            "responsible_gaming",
                            "rules_and_regulations",
                            "none",
                            "casino"
                        ).contains(contentlet.pageCategory)
                    }
                }
                // Converting the contentlets
                if (response.isSuccessful && response.body() != null) {
                    // Conversion runs after filtering, so only the accepted contentlets are
                    // converted.
                    val body = response.body()!!;
                    body.contentlets = converters.convertContentlets(body.contentlets);
                }
                // Unsuccessful or empty responses reach the parser unchanged.
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (ex: Exception) {
                // The handling of the unexpected error by sending back and error object
                val error = MBError()
                // The caught exception is not kept; the caller only sees this generic message.
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }
}
