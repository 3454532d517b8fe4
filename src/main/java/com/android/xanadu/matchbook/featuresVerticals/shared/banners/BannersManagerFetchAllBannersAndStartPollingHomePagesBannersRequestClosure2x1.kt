/*
 * Suspend lambda, run inside a coroutine, that fetches the home-page banners for the manager's
 * exchangeBannerSetName and stores them in the manager's verticalBanners. It logs before and after
 * the fetch.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.banners

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class BannersManagerFetchAllBannersAndStartPollingHomePagesBannersRequestClosure2x1(
    private val manager: BannersManager
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        Log.d("BannersManager", "fetching home pages banners")
        val homeScreenBannerSetName: String = manager.exchangeBannerSetName
        val homePagesBanners = manager.fetchHomePagesBanners(homeScreenBannerSetName)
        // The fetched result replaces verticalBanners whole, so anything reading the manager sees
        // the new list from this point on.
        manager.verticalBanners = homePagesBanners
        val curPageBanners = manager.verticalBanners
        // The Int returned is just Log.d's return value and carries no banner data.
        return Log.d("BannersManager", "fetching home pages banners - done: $curPageBanners")
    }
}
