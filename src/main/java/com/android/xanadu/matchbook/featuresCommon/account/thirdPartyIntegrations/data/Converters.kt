/*
 * Turns a successful third-party images response into a map from image id to image URL, and leaves
 * an error result as it is.
 */
package com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.data

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.ThirdPartyImagesResponse
import com.android.sdk.model.flatMap

class Converters {
    companion object {
        private fun toImageMap(images: ThirdPartyImagesResponse): Either<MBError, Map<String, String>> {
            val imagesMap = mutableMapOf<String, String>()
            for (img in images.images) {
                // If an id appears more than once, the map keeps the URL of the last image with
                // that id.
                imagesMap[img.id] = img.imageUrl
            }
            return Either.Right(imagesMap)
        }

        fun mapImages(dataAPI: Either<MBError, ThirdPartyImagesResponse>): Either<MBError, Map<String, String>> {
            // toImageMap always returns Right, so an error can only come from the incoming Left.
            return dataAPI.flatMap { dataResponse ->
                toImageMap(dataResponse)
            }
        }
    }
}
