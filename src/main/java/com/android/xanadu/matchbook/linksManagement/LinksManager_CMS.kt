/*
 * Turns a help-and-learning deep link into navigation. openCmsPageFromUrl pulls a page category
 * and a url title out of the link path. fetchCMSPage then downloads the CMS contentlets for the
 * session's language on the IO dispatcher and keeps only the supported categories. It opens the
 * web view fragment for the first contentlet whose category and url title both match. A failed
 * response is shown through UiErrorUtils, while exceptions thrown inside the coroutine are only
 * logged.
 */
package com.android.xanadu.matchbook.linksManagement

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.apiInterfaces.ApiHelpAndLearning
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/**
 * this method fetch the latest info about the cms and then open the requested contentlet (if exist)
 */
private fun LinksManager.fetchCMSPage(pageCategory: String, urlTitle: String) {
    // The handler catches exceptions thrown anywhere in this coroutine, such as a failed cast of
    // fragmentActivity below, and only logs them.
    scope.launch(CoroutineExceptionHandler { _, e -> Log.d("DEEP LINKS MANAGER", "an error occurred while fetching the cms page: ${e.localizedMessage}") }) {

        // The request runs on Dispatchers.IO and is awaited, so the fold below runs back in this
        // coroutine after the response has been parsed.
        val result = scope.async {
            withContext(Dispatchers.IO) {
                val response = NetworkServicesGenerator.getService(
                    ApiHelpAndLearning::class.java
                ).getHelpAndLearning(
                    SessionManager.getInstance().getLanguageTag(),
                    "matchbook"
                )

                //keep only the contentlets of the supported page categories
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    val filteredContentlets = response.body()!!.contentlets.filter { item ->
                        listOf(
                            "about",
                            "getting_started",
                            "faqs",
                            "responsible_gaming",
                            "rules_and_regulations",
                            "none",
                            "casino"
                        ).contains(item.pageCategory)
                    }
                    // The filtered list replaces the body's contentlets before parseResponse, so
                    // the matching loop below only sees supported categories; a link to any other
                    // category finds nothing.
                    body.contentlets = filteredContentlets
                }

                ApiResponseManager.getInstance().parseResponse(response)
            }
        }.await()

        result.fold(
            fnLeft = {
                UiErrorUtils.showError(fragmentActivity, it)
            },
            fnRight = { helpAndContent ->
                //open the help and learning vertical on the contentlet whose keys match the url
                for (item in helpAndContent.contentlets) {
                    // Both keys must match; if no contentlet matches, nothing is opened and no
                    // error is shown.
                    if (item.pageCategory == pageCategory && item.urlTitle == urlTitle) {
                        val navHostFragment =
                            (fragmentActivity as VerticalActivity).supportFragmentManager.findFragmentById(
                                R.id.nav_host_fragment
                            ) as NavHostFragment?
                        if (navHostFragment != null) {
                            val bundle = Bundle()
                            // Only the url title is passed to the web view; the category is used
                            // solely for matching.
                            bundle.putSerializable("contentletUrlName", item.urlTitle)
                            navHostFragment.navController.navigate(
                                R.id.cmsWebViewFragment,
                                bundle
                            )
                        }
                        // Stops at the first match, so a duplicate contentlet never opens a second
                        // page.
                        break
                    }
                }
            }
        )

    }
}

fun LinksManager.openCmsPageFromUrl(url: HttpUrl) {
    val fullPath = url.encodedPath
    // Offset 6 is the length of "/page/", so the substring starts right after it: for
    // "/help/page/faqs/deposit" the index is 5 + 6 = 11 and path becomes "faqs/deposit".
    val index = fullPath.indexOf("/page/") + 6
    val path = fullPath.substring(index)
    if (path != "") {
        val pathSplitted = path.split("/")
        // Segments past the second are ignored, and a single segment such as "faqs" opens nothing.
        if (pathSplitted.size >= 2) {
            val pageCategory = pathSplitted[0]
            val urlTitle = pathSplitted[1]
            fetchCMSPage(pageCategory, urlTitle)
        }
    }
}
