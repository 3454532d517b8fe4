/*
 * Moshi-serialized record of a sport's id and name, each with a default used when its JSON key is
 * missing.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportWithOffers(
        val id : String = "",
        val name : String = ""
) {

}
