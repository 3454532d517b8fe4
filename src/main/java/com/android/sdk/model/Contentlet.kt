/*
 * Holds one content record decoded from JSON by Moshi through a generated adapter, with each
 * constructor property mapped to the JSON key in its annotation. Every property has a default, so
 * a key missing from the payload leaves that default in place rather than failing the decode. The
 * record is Serializable so it can be passed as a whole, and its one method derives a background
 * image URL from two nullable fields and keeps the result in a field outside the constructor.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Absent keys give empty strings or zero, except that casinoAvailability becomes true,
 * bettingOpeningTimeZone becomes "GMT+1" and the widget texts get fixed wording. isFake has no
 * annotation, so Moshi reads it under its own property name. pageCategory, body and isFake are
 * mutable and, like every constructor property, take part in equals, hashCode and copy.
 */
@JsonClass(generateAdapter = true)
data class Contentlet(
    @Json(name = "bannerLink") val bannerLink: String = "",
    @Json(name = "excludedUsers") val excludedUsers: String = "",
    @Json(name = "folder") val folder: String = "",
    @Json(name = "globalBannerSet") val globalBannerSet: String = "",
    @Json(name = "host") val host: String = "",
    @Json(name = "identifier") val identifier: String = "",
    @Json(name = "inode") val inode: String = "",
    @Json(name = "languageId") val languageId: Int = 0,
    @Json(name = "lastReview") val lastReview: String = "",
    @Json(name = "modDate") val modDate: String = "",
    @Json(name = "modUser") val modUser: String = "",
    @Json(name = "nativeAppImage") val nativeAppImage: String = "",
    @Json(name = "nativeAppImageContentAsset") val nativeAppImageContentAsset: String = "",
    @Json(name = "owner") val owner: String = "",
    @Json(name = "sortOrder") val sortOrder: Int = 0,
    @Json(name = "sportUrlName") val sportUrlName: String = "",
    @Json(name = "stInode") val stInode: String = "",
    @Json(name = "termsLink") val termsLink: String = "",
    @Json(name = "termsLinkText") val termsLinkText: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "webImage") val webImage: String = "",
    @Json(name = "webImageContentAsset") val webImageContentAsset: String = "",
    @Json(name = "pageCategory") var pageCategory: String = "",
    @Json(name = "order") val order: Int = 0,
    @Json(name = "body") var body: String = "",
    @Json(name = "urlTitle") val urlTitle: String = "",

    @Json(name = "smallBg") val smallBg: String? = null,
    @Json(name = "largeBg") val largeBg: String? = null,

    var isFake: Boolean = false,

    @Json(name = "sectionIdentifier") val sectionIdentifier: String = "",
    @Json(name = "richContent") val content: String = "",
    @Json(name = "imageAvailable") val imageAvailable: Int = 0,

    @Json(name = "type") val type : String = "",
    @Json(name = "type1") val type1 : String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "product") val product: String = "",
    @Json(name = "casinoAvailability") val casinoAvailability: Boolean = true,
    @Json(name = "redirectUrl") val redirectUrl: String = "",
    @Json(name = "mobileImage") val mobileImage: String = "",
    @Json(name = "position") val position: Int = 0,
    @Json(name = "image") val image: String = "",
    @Json(name = "gameId") val gameId: String = "",
    @Json(name = "virtualGameId") val virtualGameId: String = "",
    @Json(name = "bannerset") val bannerSet: String? = "",
    @Json(name = "competitionUrlName") val competitionUrlName: String? = "",
    @Json(name = "mobileBannerImage") val mobileBannerImage: String = "",
    @Json(name = "platform") val platform: String = "",

    @Json(name = "gameInfo") val description: String = "",
    @Json(name = "bettingOpeningTime") val bettingOpeningTime: String = "",
    @Json(name = "bettingOpeningTimezone") val bettingOpeningTimeZone: String = "GMT+1",
    @Json(name = "widgetVideoId") val widgetVideoId: String = "",
    @Json(name = "widgetHeader") val widgetHeader: String = "What is Acme Edge?",
    @Json(name = "widgetTitle") val widgetTitle: String = "Get More from Your Wins with Acme Edge",
    @Json(name = "widgetDescription") val widgetDescription: String = "Other betting sites take a big chunk of your winnings with high margins on odds and extra commission fees. With Acme Edge, you keep more of your hard-earned money.\n\nWe offer 'True Pricing' with no added margin on all odds and no commission fees, no matter if you win or lose. The only catch is that you can only place a single bet of up to £20 per market.\n\nStart winning more with Acme Edge and enjoy the fairest betting experience."

) : Serializable {

    // This field sits outside the constructor, so equals, hashCode and copy ignore it, and a copy
    // starts with no cached value. Being transient, it also comes back null after Java
    // deserialization, and the next call rebuilds it.
    @Transient
    private var cachedImgUrl: String? = null

    // Resolved once: small background, else large background, else empty
    fun getImgUrl(): String {
        // Only null triggers the fallback, so an empty smallBg is returned as is. With smallBg
        // null and largeBg "b.png" the result is "b.png", and with both null it is "". Both inputs
        // are vals, so the cached value stays valid for the object's lifetime.
        return cachedImgUrl ?: (smallBg ?: largeBg.orEmpty()).also { cachedImgUrl = it }
    }
}
