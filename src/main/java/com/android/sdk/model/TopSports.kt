/*
 * Holds a list of sports, each with an id, name, slug and type, all defaulting to empty values.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopSports(
  val sports: MutableList<Sport> = ArrayList()
) {
  @JsonClass(generateAdapter = true)
  data class Sport(
    var id: String = "",
    var name: String = "",
    var slug: String = "",
    var type: String = ""
  )
}
