/*
 * Converts MultiplesPostRequest objects to and from JSON objects keyed stake, odds, selections,
 * odds-type, permutation-type and bonus-id, handing each value to an adapter taken from the Moshi
 * instance passed in. fromJson accepts keys in any order, skips unknown ones, throws when any key
 * but bonus-id reads as null, and records in a bitmask which keys it has seen. When all six were
 * seen it calls the constructor directly; otherwise it looks up, caches and calls a reflective
 * constructor that also takes the mask and a marker. toJson always writes all six keys in one
 * fixed order.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class MultiplesPostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MultiplesPostRequest>() {
    @Volatile
    private var constructorRef: Constructor<MultiplesPostRequest>? =
        null
    /**
     * selectName returns a position in this list, so the numbered branches in fromJson only line
     * up while this order is kept.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stake",
        "odds",
        "selections",
        "odds-type",
        "permutation-type",
        "bonus-id"
    )
    /**
     * Shared by stake, odds-type and permutation-type for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stake")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "odds")
    private val selectionsAdapter: JsonAdapter<List<MultiplesPostRequest.Selection>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MultiplesPostRequest.Selection::class.java
            ), emptySet(), "selections"
        )
    /**
     * Declared nullable because bonus-id is the only value fromJson keeps when it is null; toJson
     * also writes a null bonusId through it.
     */
    private val bonusIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bonusId")

    override fun fromJson(reader: JsonReader): MultiplesPostRequest {
        var stake: String? = null
        // Starts at 0.0 rather than null so the reflective path can pass it to a primitive double
        // parameter even when odds never appeared, since reflection rejects null for primitives.
        var odds: Double? = 0.0
        var selections: List<MultiplesPostRequest.Selection>? = null
        var oddsType: String? = null
        var permutationType: String? = null
        var bonusId: String? = null
        // Bit i stays set until the key at options index i is read; -1 has every bit set, so
        // reading only stake clears bit 0 and leaves -2.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stake = stringAdapter.fromJson(reader)
                    if (stake == null) {
                        throw JsonUtil.missingProperty("stake", "stake", reader)
                    }
                    // Each branch clears its own bit: 0xFFFFFFFE clears bit 0, 0xFFFFFFFD bit 1,
                    // and so on up to 0xFFFFFFDF for bit 5.
                    _mask = _mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    odds = doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        throw JsonUtil.missingProperty("odds", "odds", reader)
                    }
                    _mask = _mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    selections = selectionsAdapter.fromJson(reader)
                    if (selections == null) {
                        throw JsonUtil.missingProperty(
                            "selections",
                            "selections",
                            reader
                        )
                    }
                    _mask = _mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    oddsType = stringAdapter.fromJson(reader)
                    if (oddsType == null) {
                        throw JsonUtil.missingProperty("oddsType", "odds-type", reader)
                    }
                    _mask = _mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    permutationType = stringAdapter.fromJson(reader)
                    if (permutationType == null) {
                        throw JsonUtil.missingProperty(
                            "permutationType",
                            "permutation-type",
                            reader
                        )
                    }
                    _mask = _mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    // No null check here: a JSON null for bonus-id is stored as null and still
                    // counts as read.
                    bonusId = bonusIdAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFDF.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 has the low six bits cleared, meaning stake through bonus-id were all read; if only
        // bonus-id is absent, bit 5 stays set, _mask is -32, and the reflective branch runs.
        if (_mask == -64) {
            // All properties were encountered.
            return MultiplesPostRequest(
                stake = stake as String,
                odds = odds!!,
                selections = selections as MutableList<MultiplesPostRequest.Selection>,
                oddsType = oddsType as String,
                permutationType = permutationType as String,
                bonusId = bonusId
            )
        } else {
            // An optional property was skipped.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MultiplesPostRequest> =
                this.constructorRef ?: MultiplesPostRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types looked up above: the six values, then _mask and
            // a null marker; a key never read is passed as its starting value, null or 0.0 for
            // odds.
            return localConstructor.newInstance(
                stake,
                odds,
                selections,
                oddsType,
                permutationType,
                bonusId,
                _mask,
                null
            )
        }
    }

    /**
     * A null request is refused rather than written as JSON null, while a null bonusId is still
     * written under its key.
     */
    override fun toJson(writer: JsonWriter, value: MultiplesPostRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stake")
        stringAdapter.toJson(writer, value.stake)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value.selections)
        writer.name("odds-type")
        stringAdapter.toJson(writer, value.oddsType)
        writer.name("permutation-type")
        stringAdapter.toJson(writer, value.permutationType)
        writer.name("bonus-id")
        bonusIdAdapter.toJson(writer, value.bonusId)
        writer.endObject()
    }

    /**
     * Builds the description text with an initial builder capacity; the text names only the
     * handled type.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MultiplesPostRequest").append(')')
    }
}
