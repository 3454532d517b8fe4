/*
 * Holds one event participant as Moshi decodes it from hyphenated JSON keys, and is Serializable
 * for Java serialization. Every property has a default, so an absent key leaves a placeholder:
 * "---" for most text, an empty string for the ids and image, -1 for stall and -1.0 for rating.
 * The getter-only properties at the end are aliases of stored fields and are not constructor
 * parameters.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * EventParticipantJsonAdapter serves this type, and its mask bit i stands for the i-th constructor
 * parameter, so reordering these parameters breaks decoding.
 */
@JsonClass(generateAdapter = true)
data class EventParticipant(

    // Event association
    @Json(name = "event-id")
    val eventId: String = "",

    // Participant identification
    @Json(name = "id")
    val id: String = "",

    @Json(name = "number")
    val number: Int = 0,

    // People
    @Json(name = "jockey-name")
    val jockeyName: String = "---",

    @Json(name = "trainer-name")
    val trainerName: String = "---",

    // Images/Assets
    @Json(name = "image")
    val image: String = "",

    @Json(name = "stall")
    val stall: Int = -1,

    @Json(name = "jockey-weight")
    val jockeyWeight: String = "---",

    @Json(name = "owner-name")
    val ownerName: String = "---",

    // Genetic data
    @Json(name = "sire-name")
    val sireName: String = "---",

    @Json(name = "dam-name")
    val damName: String = "---",

    // Animal/Participant details
    @Json(name = "age")
    val age: String = "---",

    @Json(name = "weight")
    val weight: String = "---",

    @Json(name = "sex")
    val sex: String = "---",

    @Json(name = "form")
    val form: String = "---",

    // Ratings & Performance
    @Json(name = "rating")
    val rating: Double = -1.0,

    @Json(name = "settling-position")
    val settlingPosition: String = "---",

    // Additional metadata
    @Json(name = "additional-info")
    val additionalInfo: String = "---"

) : Serializable {
    // Utility computed properties
    val participantId: String

        get() = id
    val imageUrl: String
        get() = image
    val jockeyDisplayName: String
        get() = jockeyName
    val trainerDisplayName: String
        get() = trainerName
}
