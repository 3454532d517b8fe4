/*
 * Converts EventParticipant to and from JSON objects through Moshi without reflecting over its
 * fields. fromJson matches each key against a fixed option list, decodes the value with one of
 * three shared primitive adapters, and clears one bit of a mask per field it reads. When all
 * eighteen fields were read it calls the constructor directly. Otherwise it looks up the Kotlin
 * default-argument constructor once, caches it, and passes the mask so that absent fields take
 * their declared defaults. toJson always writes all eighteen keys, and explicit JSON nulls are
 * rejected on read.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to obtain the String, Int and Double adapters below.
 */
class EventParticipantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventParticipant>() {
    /**
     * Option index i selects when-branch i and clears mask bit i, and bit i must match the i-th
     * constructor parameter of EventParticipant, so these keys must stay in parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "event-id",
            "id",
            "number",
            "jockey-name",
            "trainer-name",
            "image",
            "stall",
            "jockey-weight",
            "owner-name",
            "sire-name",
            "dam-name",
            "age",
            "weight",
            "sex",
            "form",
            "rating",
            "settling-position",
            "additional-info",
        )

    /**
     * One String adapter serves all fifteen text fields; the "eventId" argument only names a field
     * for Moshi's diagnostics and does not bind this adapter to eventId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eventId",
        )

    /**
     * Primitive int adapter shared by number and stall.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "number",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "rating",
        )

    @Volatile
    private var constructorRef: Constructor<EventParticipant>? = null

    override fun fromJson(reader: JsonReader): EventParticipant {
        reader.beginObject()
        var eventId: String? = null
        var id: String? = null
        // number, stall and rating start at zero rather than null because the default constructor
        // takes them as primitives even when they are absent; their set mask bits then make it use
        // 0, -1 and -1.0.
        var number: Int? = 0
        var jockeyName: String? = null
        var trainerName: String? = null
        var image: String? = null
        var stall: Int? = 0
        var jockeyWeight: String? = null
        var ownerName: String? = null
        var sireName: String? = null
        var damName: String? = null
        var age: String? = null
        var weight: String? = null
        var sex: String? = null
        var form: String? = null
        var rating: Double? = 0.0
        var settlingPosition: String? = null
        var additionalInfo: String? = null
        // All 32 bits start set, and reading field i clears bit i. Bits 18 to 31 are never
        // cleared, so an object with every field present leaves mask at 0xfffc0000.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its value, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        // An explicit JSON null throws a JsonDataException naming both the Kotlin
                        // and the JSON name instead of falling back to the default; every branch
                        // below does the same.
                        throw JsonUtil.unexpectedNull("eventId", "event-id", reader)
                    }
                    // Clears bit 0. If the same key appears twice, the later value overwrites the
                    // earlier one and the bit stays cleared.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    number = intAdapter.fromJson(reader)
                    if (number == null) {
                        throw JsonUtil.unexpectedNull("number", "number", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    jockeyName = stringAdapter.fromJson(reader)
                    if (jockeyName == null) {
                        throw JsonUtil.unexpectedNull("jockeyName", "jockey-name", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    trainerName = stringAdapter.fromJson(reader)
                    if (trainerName == null) {
                        throw JsonUtil.unexpectedNull("trainerName", "trainer-name", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw JsonUtil.unexpectedNull("image", "image", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    stall = intAdapter.fromJson(reader)
                    if (stall == null) {
                        throw JsonUtil.unexpectedNull("stall", "stall", reader)
                    }
                    // stall is bit 6: 0xffffffbf is every bit except 0x40.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    jockeyWeight = stringAdapter.fromJson(reader)
                    if (jockeyWeight == null) {
                        throw JsonUtil.unexpectedNull("jockeyWeight", "jockey-weight", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    ownerName = stringAdapter.fromJson(reader)
                    if (ownerName == null) {
                        throw JsonUtil.unexpectedNull("ownerName", "owner-name", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    sireName = stringAdapter.fromJson(reader)
                    if (sireName == null) {
                        throw JsonUtil.unexpectedNull("sireName", "sire-name", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    damName = stringAdapter.fromJson(reader)
                    if (damName == null) {
                        throw JsonUtil.unexpectedNull("damName", "dam-name", reader)
                    }
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    age = stringAdapter.fromJson(reader)
                    if (age == null) {
                        throw JsonUtil.unexpectedNull("age", "age", reader)
                    }
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    weight = stringAdapter.fromJson(reader)
                    if (weight == null) {
                        throw JsonUtil.unexpectedNull("weight", "weight", reader)
                    }
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    sex = stringAdapter.fromJson(reader)
                    if (sex == null) {
                        throw JsonUtil.unexpectedNull("sex", "sex", reader)
                    }
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    form = stringAdapter.fromJson(reader)
                    if (form == null) {
                        throw JsonUtil.unexpectedNull("form", "form", reader)
                    }
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    rating = doubleAdapter.fromJson(reader)
                    if (rating == null) {
                        throw JsonUtil.unexpectedNull("rating", "rating", reader)
                    }
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    settlingPosition = stringAdapter.fromJson(reader)
                    if (settlingPosition == null) {
                        throw JsonUtil.unexpectedNull("settlingPosition", "settling-position", reader)
                    }
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    additionalInfo = stringAdapter.fromJson(reader)
                    if (additionalInfo == null) {
                        throw JsonUtil.unexpectedNull("additionalInfo", "additional-info", reader)
                    }
                    mask = mask and 0xfffdffff.toInt()
                }
            }
        }
        // An object with no known keys still closes here, with mask left at -1, so every field
        // takes its default.
        reader.endObject()

        // Reflection-based or constructor call with all parameters
        return if (mask == 0xfffc0000.toInt()) {
            // This path runs only when all eighteen fields were read, so each !! holds.
            EventParticipant(
                eventId = eventId!!,
                id = id!!,
                number = number!!,
                jockeyName = jockeyName!!,
                trainerName = trainerName!!,
                image = image!!,
                stall = stall!!,
                jockeyWeight = jockeyWeight!!,
                ownerName = ownerName!!,
                sireName = sireName!!,
                damName = damName!!,
                age = age!!,
                weight = weight!!,
                sex = sex!!,
                form = form!!,
                rating = rating!!,
                settlingPosition = settlingPosition!!,
                additionalInfo = additionalInfo!!,
            )
        } else {
            // Example: {"id":"7","stall":3} clears bits 1 and 6, giving mask 0xffffffbd, so this
            // path yields eventId "", number 0, stall 3, jockeyName "---" and rating -1.0.
            val localConstructor =
                constructorRef ?: run {
                    // The eighteen parameter types in declaration order, then the Int mask and the
                    // marker type that Kotlin appends to a default-argument constructor; any
                    // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                    val types =
                        arrayOf(
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Double::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    // The constructor is stored in constructorRef as soon as it is found, so later
                    // partial objects skip the reflective lookup.
                    EventParticipant::class.java
                        .getDeclaredConstructor(*types)
                        .also { constructorRef = it }
                }
            // Arguments follow the types array. Strings still null are replaced by their defaults
            // because their mask bits are set, and the final null fills the marker slot.
            localConstructor.newInstance(
                eventId,
                id,
                number,
                jockeyName,
                trainerName,
                image,
                stall,
                jockeyWeight,
                ownerName,
                sireName,
                damName,
                age,
                weight,
                sex,
                form,
                rating,
                settlingPosition,
                additionalInfo,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventParticipant?,
    ) {
        // All writing is done by writeEventParticipant.
        writeEventParticipant(writer, value)
    }

    /**
     * Writes every property, including placeholder defaults, so reading this output back always
     * takes the direct-constructor path in fromJson.
     */
    fun writeEventParticipant(
        writer: JsonWriter,
        value: EventParticipant?,
    ) {
        // A null participant throws NullPointerException instead of producing JSON null; an
        // adapter wrapped with nullSafe() handles null before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the same names as options, so fromJson maps each written value back to the same
        // field.
        writer.beginObject()
        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId) // Use getter property
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("jockey-name")
        stringAdapter.toJson(writer, value.jockeyName)
        writer.name("trainer-name")
        stringAdapter.toJson(writer, value.trainerName)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("stall")
        intAdapter.toJson(writer, value.stall)
        writer.name("jockey-weight")
        stringAdapter.toJson(writer, value.jockeyWeight)
        writer.name("owner-name")
        stringAdapter.toJson(writer, value.ownerName)
        writer.name("sire-name")
        stringAdapter.toJson(writer, value.sireName)
        writer.name("dam-name")
        stringAdapter.toJson(writer, value.damName)
        writer.name("age")
        stringAdapter.toJson(writer, value.age)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.name("sex")
        stringAdapter.toJson(writer, value.sex)
        writer.name("form")
        stringAdapter.toJson(writer, value.form)
        writer.name("rating")
        doubleAdapter.toJson(writer, value.rating)
        writer.name("settling-position")
        stringAdapter.toJson(writer, value.settlingPosition)
        writer.name("additional-info")
        stringAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of the result,
     * "GeneratedJsonAdapter(EventParticipant)".
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("EventParticipant")
            append(')')
        }
}
