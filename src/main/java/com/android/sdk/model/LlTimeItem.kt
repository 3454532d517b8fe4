/*
 * Serializable pairing of one date string with a single Event.
 */
package com.android.sdk.model

import com.android.sdk.model.sportEventsData.Event
import java.io.Serializable

data class LlTimeItem (
    var date: String = "",
    var event: Event = Event()
) : Serializable
