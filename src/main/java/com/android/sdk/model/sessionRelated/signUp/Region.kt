/*
 * Holds one optional region id, mapped to the JSON key "region-id".
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.Json

data class Region(

    @Json(name = "region-id")
    var regionId: String? = null
)
