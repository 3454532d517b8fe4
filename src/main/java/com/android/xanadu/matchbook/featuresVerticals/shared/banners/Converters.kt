/*
 * Maps an API Contentlet to a Banner in two ways. The two differ only in which fields supply the
 * image and the click-through link. The terms fields and excluded users are copied the same way in
 * both.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.banners

import com.android.sdk.model.Contentlet

class Converters {

    companion object {

        /**
         * Reads the image from getImgUrl() and the link from bannerLink.
         */
        fun fromApiBanner(apiBannerData: Contentlet): Banner {
            return Banner(
                imgUrl = apiBannerData.getImgUrl(),
                bannerLink = apiBannerData.bannerLink,
                termsLink = apiBannerData.termsLink,
                termsLinkText = apiBannerData.termsLinkText,
                excludedUsers = apiBannerData.excludedUsers
            )
        }

        /**
         * Alternate mapping that reads mobileBannerImage and redirectUrl for the image and the
         * link.
         */
        fun fromApiBannerAlt(apiBannerData: Contentlet): Banner {
            return Banner(
                imgUrl = apiBannerData.mobileBannerImage,
                bannerLink = apiBannerData.redirectUrl,
                termsLink = apiBannerData.termsLink,
                termsLinkText = apiBannerData.termsLinkText,
                excludedUsers = apiBannerData.excludedUsers
            )
        }
    }
}
