/*
 * Serializable record pairing a date string and a ListItem with a list of Event objects.
 */
package com.android.sdk.model

import com.android.sdk.model.sportEventsData.Event
import java.io.Serializable

data class LlGlobalTimeItem (
    var date: String = "",
    var racecourse: ListItem = ListItem(),
    var events: List<Event> = emptyList()
) : Serializable {
    fun getDateString(): String {
        return date
    }
}
