/*
 * Maps an SDK EventData to a popular-event row by copying its id, name, start time and in-play
 * flag, and returns it typed as the sealed row parent.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data

import com.android.sdk.model.sportEventsData.EventData
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEvent
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventsRow

internal object Converters {
    fun toPopularEvent(apiData: EventData): UIPopularEventsRow {
        return UIPopularEvent(apiData.id, apiData.name, apiData.startAt, apiData.isInPlay)
    }
}
