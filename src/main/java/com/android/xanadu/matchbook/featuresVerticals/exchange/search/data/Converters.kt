/*
 * Prepares raw search results for the search UI. It drops entries whose deviceplatform is not
 * blank and sorts the rest by type in descending order. It then flags the first event entry to
 * carry a header. The shared instance holds no state.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.search.data

import com.android.sdk.model.EventSearch

class Converters private constructor() {
    companion object {
        private var instance: Converters? = null

        fun getInstance(): Converters {
            if (instance == null) {
                instance = Converters()
            }
            return instance!!
        }
    }

    /**
     * Null input gives an empty list. The returned list is new, but its elements are the same
     * objects, and hasHeader is set on them in place.
     */
    fun fromApiSearchResultsToUISearchResults(apiData: List<EventSearch.Result>?) : List<EventSearch.Result>{
        val searchResults = apiData
                ?.filter { it.deviceplatform.isBlank() }
                ?.toMutableList()
                ?: return emptyList()

        // Sort by type, descending
        searchResults.sortByDescending { it.type }

        // Mark the first event to show its header
        var eventHeaderMarked = false
        // With types "event", "team", "event", the sort gives "team", "event", "event", and only
        // the second item gets hasHeader. Later events keep their existing value.
        searchResults.forEach { result ->
            if (result.type == "event" && !eventHeaderMarked) {
                result.hasHeader = true
                eventHeaderMarked = true
            }
        }

        return searchResults
    }
}
