/*
 * Converts BetBuilderBetResponse to and from a JSON object with hyphenated keys such as
 * "decimal-odds" and "potential-profit", and the latter maps to the property potential. fromJson
 * tracks in a nine-bit mask which of the nine keys appeared. If all of them appeared it calls the
 * primary constructor. Otherwise it passes the mask to the synthetic default-argument constructor,
 * found by reflection once and then cached, so absent properties receive their declared defaults.
 * One Double adapter serves all six numeric fields, and "errors" is the only key whose JSON null
 * is rejected.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BetBuilderBetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetBuilderBetResponse>() {
    /**
     * A key's position in this list is both the index selectName returns and the bit fromJson
     * clears: index n clears bit n, from 0x01 for "id" to 0x100 for "invalid-legs".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "odds",
            "decimal-odds",
            "stake",
            "potential-profit",
            "errors",
            "new-odds",
            "new-decimal-odds",
            "invalid-legs",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Double type, which matches the nullable Double properties.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "odds")

    /**
     * This adapter is typed as a non-null list, and fromJson turns a JSON null for "errors" into
     * an error rather than storing it.
     */
    private val errorsAdapter: JsonAdapter<List<BetBuilderBetSubmissionError>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BetBuilderBetSubmissionError::class.java,
            ),
            emptySet(),
            "errors",
        )

    private val invalidLegsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "invalidLegs",
        )

    /**
     * fromJson caches this on the first object built with a missing key; it is volatile so later
     * readers on other threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<BetBuilderBetResponse>? = null

    /**
     * Capacity 43 equals the length of "GeneratedJsonAdapter(BetBuilderBetResponse)": 21 + 21 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(
            capacity = 43,
        ) {
            append("GeneratedJsonAdapter(").append("BetBuilderBetResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): BetBuilderBetResponse {
        var id: String? = null
        var odds: Double? = null
        var decimalOdds: Double? = null
        var stake: Double? = null
        var potentialProfit: Double? = null
        var errors: List<BetBuilderBetSubmissionError>? = null
        var newOdds: Double? = null
        var newDecimalOdds: Double? = null
        var invalidLegs: List<String>? = null
        // Every bit starts set and each recognised key clears its own bit, so after the loop a set
        // bit among the low nine marks a key that never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, and the mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A bit is cleared even when the value read is null; for these nullable fields
                    // the default is null too, so an explicit null and an absent key give the same
                    // result.
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    odds = doubleAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    decimalOdds = doubleAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    stake = doubleAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    potentialProfit = doubleAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // This is the only place where a JSON null throws, reporting the property and
                    // key "errors". The bit is cleared only after a non-null list is stored, and
                    // the cast in the primary-constructor call relies on that.
                    errors = errorsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "errors",
                        "errors",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    newOdds = doubleAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    newDecimalOdds = doubleAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    invalidLegs = invalidLegsAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor can be used directly
        if (mask == -512) {
            // Clearing the nine low bits of -1 gives -512 (-1 minus 0x1FF); only then has every
            // local been assigned, with errors guaranteed non-null.
            return BetBuilderBetResponse(
                id,
                odds,
                decimalOdds,
                stake,
                potentialProfit,
                errors as List<BetBuilderBetSubmissionError>,
                newOdds,
                newDecimalOdds,
                invalidLegs,
            )
        }
        // For example, a body with only "id" and "odds" leaves the mask at -4 (bits 0 and 1
        // cleared), so this path runs. Bits 2 to 8 stay set, so the constructor fills those
        // parameters from their defaults: errors becomes an empty list and the other absent fields
        // null. The field is read once into a local so the check and the call see the same value.
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // The parameter list mirrors the primary constructor, followed by the Int mask and the
            // DefaultConstructorMarker that Kotlin adds to constructors with default arguments.
            // Any change to the data class's parameters must be made here and in both newInstance
            // calls as well.
            val constructor =
                BetBuilderBetResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Arguments follow the constructor's order, and the final null fills the marker
            // parameter.
            constructor.newInstance(
                id,
                odds,
                decimalOdds,
                stake,
                potentialProfit,
                errors,
                newOdds,
                newDecimalOdds,
                invalidLegs,
                mask,
                null,
            )
        } else {
            localConstructor.newInstance(
                id,
                odds,
                decimalOdds,
                stake,
                potentialProfit,
                errors,
                newOdds,
                newDecimalOdds,
                invalidLegs,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BetBuilderBetResponse?) {
        // A null value is rejected; wrap this adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("decimal-odds")
        doubleAdapter.toJson(writer, value.decimalOdds)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        // The property potential is written under "potential-profit", the same key fromJson reads
        // it from.
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value.potential)
        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)
        writer.name("new-odds")
        doubleAdapter.toJson(writer, value.newOdds)
        writer.name("new-decimal-odds")
        doubleAdapter.toJson(writer, value.newDecimalOdds)
        writer.name("invalid-legs")
        invalidLegsAdapter.toJson(writer, value.invalidLegs)
        writer.endObject()
    }
}
