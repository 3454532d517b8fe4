/*
 * Has no properties, so it maps to an empty JSON object; as a plain class, its instances compare
 * by identity.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmLossLimit
