/*
 * Holds a JSON object whose "tree" key wraps a "meta-tags" list of NavigationMetaTag roots; absent
 * keys default to empty values.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationTree(
    @Json(name = "tree") val tree: Tree = Tree(),
) {
    @JsonClass(generateAdapter = true)
    data class Tree(
        @Json(name = "meta-tags") val metaTags: MutableList<NavigationMetaTag> = arrayListOf()
    )
}
