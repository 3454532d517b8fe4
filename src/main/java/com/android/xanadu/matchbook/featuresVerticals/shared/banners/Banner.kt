/*
 * Holds one banner's image URL, links and excluded-users value, all nullable.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.banners

data class Banner(
    val imgUrl: String? = null,
    val bannerLink: String? = null,
    val termsLink: String? = null,
    val termsLinkText: String? = null,
    val excludedUsers: String? = "nobody"
)
