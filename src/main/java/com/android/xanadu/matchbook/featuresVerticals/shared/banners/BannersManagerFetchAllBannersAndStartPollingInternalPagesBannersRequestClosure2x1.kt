/*
 * Suspend lambda that fetches the internal-page banners and stores the result in the manager's
 * bannersByUrl. It logs before and after the fetch.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.banners

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class BannersManagerFetchAllBannersAndStartPollingInternalPagesBannersRequestClosure2x1(
    private val manager: BannersManager
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        Log.d("BannersManager", "fetching inner pages banners")
        val bannersHashMap = manager.fetchInternalPagesBanners()
        // The fetched result replaces bannersByUrl whole rather than being merged into it.
        manager.bannersByUrl = bannersHashMap
        val allInternalBanners = manager.bannersByUrl
        // Returns Log.d's Int result, not a banner count.
        return Log.d("BannersManager", "fetching inner pages banners - done: $allInternalBanners")
    }
}
