/*
 * Request body sending the option a user chose under chosen-option; it has no default.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RgoDialogRequest(
    @Json(name = "chosen-option")
    val chosenOption: String
)
