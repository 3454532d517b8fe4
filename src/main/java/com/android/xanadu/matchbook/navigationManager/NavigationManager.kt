package com.android.xanadu.matchbook.navigationManager

import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.NavigationTree
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.application.AppConfigAndConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * NavigationManager
 *
 * Facade responsible for:
 * - Fetching navigation data
 * - Caching the navigation tree
 * - Filtering complete navigation tags
 * - Removing duplicate competitions
 */
class NavigationManager {

    private val repository = NavigationRepository()

    /** Stores the last fetched top-level navigation items (unfiltered) */
    private var navigationItems = mutableListOf<NavigationMetaTag>()

    /** Public accessor */
    fun getNavigationItems(): List<NavigationMetaTag> = navigationItems

    /**
     * Fetches the navigation for the given vertical.
     * Returns an empty list when the request fails.
     */
    suspend fun getNavigation(
        vertical: AppConfigAndConst.Verticals
    ): List<NavigationMetaTag> {

        var product = vertical.name
        // MB_ZERO is requested as product "ZERO"; every other vertical uses its enum name
        // unchanged.
        if (vertical === AppConfigAndConst.Verticals.MB_ZERO) {
            product = "ZERO"
        }

        val either = try {
            withContext(Dispatchers.IO) {
                repository.fetchNavigation(product)
            }
        } catch (e: Exception) {
            // A thrown failure returns an empty list and leaves the cached items as they were.
            return emptyList()
        }

        var result: List<NavigationMetaTag> = emptyList()

        // A Left result is ignored, so a backend error also yields an empty list and keeps the
        // cache.
        either.fold(
            fnLeft = { },
            fnRight = { navigationTree ->

                result = replaceNavigation(navigationTree, product)
            }
        )

        return result
    }

    // ---------------------------------------------------------------------
    // CORE LOGIC
    // ---------------------------------------------------------------------

    /**
     * Recursively attaches visible children under a parent.
     */
    private fun attachChildren(
        metaTag: NavigationMetaTag,
        addedDuplicateTags: HashSet<String>,
        mainParentTag: NavigationMetaTag?
    ): List<NavigationMetaTag> {

        // Top-level tags get a null parent; deeper tags point at the visible tag enclosing them.
        metaTag.parent = mainParentTag

        val filteredChildren =
            collectVisibleTags(
                metaTag.metaTags,
                addedDuplicateTags,
                metaTag
            )

        // Children are replaced in place. Top-level tags are the same objects held in
        // navigationItems, so cached entries end up with filtered children.
        metaTag.metaTags = filteredChildren.toMutableList()

        return filteredChildren
    }

    /**
     * Filters:
     * - Only complete MetaTags
     * - Prevents duplicate ALL_COMPETITION
     */
    private fun collectVisibleTags(
        metaTagList: List<NavigationMetaTag>,
        addedDuplicateTags: HashSet<String>,
        mainParentTag: NavigationMetaTag?
    ): List<NavigationMetaTag> {

        val filteredList = ArrayList<NavigationMetaTag>()

        for (metaTag in metaTagList) {

            // An incomplete tag is dropped with its whole subtree, since its children are never
            // visited.
            if (!metaTag.isComplete()) continue

            if (metaTag.type == "ALL_COMPETITION") {

                // Only ALL_COMPETITION tags are skipped on a repeated id, but every kept tag
                // registers its id, so an earlier tag of any type blocks a later ALL_COMPETITION
                // with that id.
                if (addedDuplicateTags.contains(metaTag.id)) continue
            }

            // Children are processed before this tag's id is registered, so a descendant sharing
            // the parent's id is not treated as a duplicate.
            attachChildren(
                metaTag,
                addedDuplicateTags,
                mainParentTag
            )

            filteredList.add(metaTag)
            addedDuplicateTags.add(metaTag.id)
        }

        return filteredList
    }

    /**
     * Processes response, caches the items unless the product is ZERO
     * and returns the filtered list.
     */
    private fun replaceNavigation(
        metaTagList: NavigationTree,
        product: String
    ): List<NavigationMetaTag> {

        var navTree = metaTagList.tree

        val responseNavItems = navTree.metaTags

        // ZERO results are never cached, so getNavigationItems keeps the last result from another
        // vertical.
        if (!product.equals("ZERO", ignoreCase = true)) {

            // Clear existing cache
            navigationItems.clear()

            // Store full backend structure
            navigationItems.addAll(responseNavItems)
        }

        // Return filtered list
        return collectVisibleTags(
            responseNavItems,
            HashSet<String>(),
            null
        )
    }

    companion object {
        private var INSTANCE: NavigationManager? = null

        fun getInstance(): NavigationManager {
            return INSTANCE ?: NavigationManager().also {
                INSTANCE = it
            }
        }
    }
}
