/*
 * Request body with no properties, serialized by Moshi as an empty JSON object.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyRequest
