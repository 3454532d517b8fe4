/*
 * Pairs an event id with a runner id; Moshi generates its JSON adapter.
 */
package com.android.xanadu.matchbook.linksManagement

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LegData(
    val eventId: String,
    val runnerId: String
)
