package com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.uiData

import com.android.sdk.model.NavigationMetaTag

/**
 * Wrapper of a navigation meta tag with its visibility and selected state.
 */
data class UiNavigationItem(
	val navigationMetaTag: NavigationMetaTag,
	var visibility: Boolean = false,
	var selected: Boolean = false
)
