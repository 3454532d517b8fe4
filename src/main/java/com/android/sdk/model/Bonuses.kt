/*
 * Models a list of bonuses whose entries carry amounts, dates and criteria, with every field
 * defaulted so that absent JSON values still build an object. matchesEvent decides whether a bonus
 * applies to a sport event and product by delegating to the Criteria matchers.
 */
package com.android.sdk.model

import com.android.sdk.model.sportEventsData.Event
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Bonuses(
    val bonuses: List<Bonus> = emptyList(),
) {
    @JsonClass(generateAdapter = true)
    data class Bonus(
        val id: String = "",
        val name: String = "",
        val description: String = "",
        val amount: Double = 0.0,
        val originalAmount: Double = 0.0,
        val currency: String = "",
        val targetName: String = "",
        val created: Date = Date(),
        val expiration: Date = Date(),
        val criteria: List<Criteria> = emptyList()
    ) {
        fun isCriteriaEmpty(): Boolean = criteria.isEmpty()

        /**
         * Empty criteria match every event, exactly one criterion matches if any of its four
         * checks does, and two or more never match. Example: a single criterion of type SPORT with
         * value 1 matches an event whose sportId is 1.
         */
        fun matchesEvent(event: Event, product: String): Boolean {
            if (criteria.isEmpty()) {
                return true
            }
            if (criteria.size == 1) {
                val single = criteria[0]
                return single.matchesSport(event.sportId) ||
                    single.matchesCompetitionOrLocation(event.getCompetitionTagName()) ||
                    single.matchesEventId(event.id) ||
                    single.matchesProduct(product)
            }
            return false
        }

        @JsonClass(generateAdapter = true)
        data class Criteria(
            val type: String = "",
            val value: String = ""
        ) {
            /**
             * Types compare ignoring case. Here the product value does too, while the other
             * matchers compare values exactly.
             */
            fun matchesProduct(product: String): Boolean =
                type.equals("PRODUCT", ignoreCase = true) && value.equals(product, ignoreCase = true)

            fun matchesSport(sportId: String): Boolean =
                type.equals("SPORT", ignoreCase = true) && value == sportId

            fun matchesCompetitionOrLocation(competitionOrLocationId: String): Boolean =
                (type.equals("COMPETITION", ignoreCase = true) || type.equals("LOCATION", ignoreCase = true)) && value == competitionOrLocationId

            fun matchesEventId(eventId: String): Boolean =
                type.equals("EVENT", ignoreCase = true) && eventId == value
        }
    }
}
