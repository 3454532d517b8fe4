/*
 * Routes browsing deep links inside a vertical. openBrowsingUrl looks for an event id among the
 * path segments; if one is found, openEventPage navigates to the event container of the vertical's
 * activity. Otherwise goToSportOrCompetition searches the vertical's navigation tree from
 * NavigationManager with findNavigationTagInTree and opens the sport or competition container for
 * the tag it finds. MB_ZERO links go through VerticalMbZeroActivity and every other vertical
 * through VerticalExchangeActivity. Navigation failures are logged rather than surfaced.
 */
package com.android.xanadu.matchbook.linksManagement

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.ListItem
import com.android.sdk.model.NavigationMetaTag
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import validation.EventIdValidator

/**
 * Depth-first search that returns the deepest matching tag. At each level it takes the first item
 * whose urlName equals any path segment, in any order, and searches that item's children with the
 * whole path. If no child matches, the item itself is returned. For ["football", "england"], with
 * football containing england, the result is the england tag.
 */
private fun LinksManager.findNavigationTagInTree(path:List<String>, navigation: List<NavigationMetaTag>): NavigationMetaTag? {
    for (item in navigation) {
        for (element in path) {
            if (element == item.urlName) {
                return if (item.metaTags.isNotEmpty()) {
                    val result = findNavigationTagInTree(path, item.metaTags)
                    result ?: item
                } else {
                    item
                }
            }
        }
    }
    // Null only when no item at this level matches any segment.
    return null
}


private fun LinksManager.openEventPage(
    id: String,
    tabSelected: String?,
    vertical: AppConfigAndConst.Verticals,
    betRunnerId: String?,
    betSide: String?,
    betStake: Float?
) {
    try {
        val bundle = Bundle()
        bundle.putSerializable("id", id)
        bundle.putString("linkTab", tabSelected)
        // MB_ZERO event pages get only the id and the tab; the bet parameters are added for the
        // other verticals.
        if (vertical == AppConfigAndConst.Verticals.MB_ZERO) {
            val navHostFragment = (fragmentActivity as VerticalMbZeroActivity).supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment?
            navHostFragment?.navController?.navigate(
                R.id.mbZeroEventContainerFragment,
                bundle
            )
        } else {
            bundle.putString("betRunnerId", betRunnerId)
            bundle.putString("betSide", betSide)
            // A missing or unparseable stake becomes 0F, since putFloat needs a primitive value.
            bundle.putFloat("betStake", betStake ?: 0F)
            val navHostFragment = (fragmentActivity as VerticalExchangeActivity).supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment?
            navHostFragment?.navController?.navigate(
                R.id.exchangeEventContainerFragment,
                bundle
            )
        }
    } catch (e: Exception) {
        // A cast to the wrong activity type or a navigation error lands here and is only logged.
        Log.d("DEEP LINKS MANAGER", "error occurred while trying to go to an event page: ${e.localizedMessage}")
    }
}

/**
 * this method try to find the passed path inside the navigation vertical
 * if the target exist it gets opened, otherwise the failure is logged
 */
private fun LinksManager.goToSportOrCompetition(
    urlName: List<String>,
    tabSelected: String?,
    vertical: AppConfigAndConst.Verticals
) {
    scope.launch {

        val navigation = NavigationManager.getInstance().getNavigation(vertical)
        // The whole segment list is passed; see findNavigationTagInTree for how segments are
        // matched.
        val navigationTag = findNavigationTagInTree(urlName, navigation)

        if (navigationTag != null) {
            try {
                // The tag is wrapped in a ListItem passed under the "league" key, carrying its
                // name, its urlName as data and its url path.
                val sportOrCompetition = ListItem()
                sportOrCompetition.name = navigationTag.name
                sportOrCompetition.data = navigationTag.urlName
                sportOrCompetition.path = navigationTag.getUrlPath()
                val bundle = Bundle()
                bundle.putSerializable("league", sportOrCompetition)
                bundle.putString("linkTab", tabSelected)
                if (vertical == AppConfigAndConst.Verticals.MB_ZERO) {
                    // If the nav host fragment is missing, the link is dropped without a log
                    // entry.
                    val navHostFragment = (fragmentActivity as VerticalMbZeroActivity).supportFragmentManager.findFragmentById(
                        R.id.nav_host_fragment
                    ) as NavHostFragment?
                    if(navHostFragment!=null){
                        navHostFragment.navController?.navigate(
                            R.id.mbZeroSportOrCompetitionContainerFragment,
                            bundle
                        )
                    }
                } else {
                    val navHostFragment = (fragmentActivity as VerticalExchangeActivity).supportFragmentManager.findFragmentById(
                        R.id.nav_host_fragment
                    ) as NavHostFragment?
                    if(navHostFragment!=null){
                        navHostFragment.navController?.navigate(
                            R.id.exchangeSportOrCompetitionContainerFragment,
                            bundle
                        )
                    }
                }
            } catch (e: Exception) {
                Log.d(
                    "DEEP LINKS MANAGER",
                    "it was not possible to open the page for $urlName - ${e.localizedMessage}"
                )
            }
        } else {
            Log.d("DEEP LINKS MANAGER", "it was not possible to open the page for $urlName")
        }
    }
}

fun LinksManager.openBrowsingUrl(url: HttpUrl, vertical: AppConfigAndConst.Verticals) {
    val path = url.pathSegments
    // The url fragment, if present, names the tab to select on the opened page.
    val tabSelectedName = url.fragment
    // Only the first segment that passes EventIdValidator is used, wherever it sits in the path.
    val maybeEventId = path.firstOrNull { EventIdValidator.isEventId(it) }

    if (maybeEventId != null) {
        val additionalParameter1 = url.queryParameter("runnerId")
        val additionalParameter2 = url.queryParameter("side")
        val additionalParameter3 = url.queryParameter("stake")
        openEventPage(
            maybeEventId, tabSelectedName, vertical,
            additionalParameter1, additionalParameter2, additionalParameter3?.toFloatOrNull()
        )
    } else {
        goToSportOrCompetition(path, tabSelectedName, vertical)
    }
}
