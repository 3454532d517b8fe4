/*
 * Fetches the help-and-learning contentlets for the session's language tag on Dispatchers.IO. It
 * keeps only those whose pageCategory is in a fixed allow-list and lets ApiResponseManager turn
 * the response into an Either. One lazily created instance is shared through getInstance.
 */
package com.android.xanadu.matchbook.featuresCommon.cmsWebView.repository

import com.android.sdk.apiInterfaces.ApiHelpAndLearning
import com.android.sdk.model.Either
import com.android.sdk.model.HelpAndLearning
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CmsWebViewRepository private constructor() {

    /**
     * Created once per repository instance, so every caller of getInstance uses the same service.
     */
    private val apiHelpAndLearning: ApiHelpAndLearning =
        NetworkServicesGenerator.getService(ApiHelpAndLearning::class.java)

    suspend fun getHLContentlets(): Either<MBError, HelpAndLearning> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiHelpAndLearning.getHelpAndLearning(
                    SessionManager.getInstance().getLanguageTag(),
                    "matchbook"
                )

                // Only a successful response with a body is filtered; error responses reach
                // parseResponse untouched.
                if (response.isSuccessful && response.body() != null) {
                    // removing unwanted content from the result of getHLContentlets
                    val helpAndLearning = response.body()!!
                    val validCategories = listOf(
                        "about",
                        "getting_started",
                        "faqs",
                        "responsible_gaming",
                        "rules_and_regulations",
                        "none",
                        "casino"
                    )
                    // The match is exact and case-sensitive, so a contentlet with category "faqs"
                    // stays while "FAQs" or any unlisted category is dropped.
                    helpAndLearning.contentlets = helpAndLearning.contentlets.filter {
                        it.pageCategory in validCategories
                    }
                }

                // The body was changed in place above, so the parsed result carries the filtered
                // list.
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // Any exception, including one from parseResponse, becomes a Left whose failure
                // message hides the original cause.
                Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
            }
        }

    companion object {
        private var instance: CmsWebViewRepository? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): CmsWebViewRepository =
            instance ?: CmsWebViewRepository().also { instance = it }
    }
}
