/*
 * Holds one bet leg: an id and a description, both non-null.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrecannedBetLeg(
  val id: String,
  val description: String,
)
