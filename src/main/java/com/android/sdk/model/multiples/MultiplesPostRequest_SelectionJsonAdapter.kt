/*
 * Converts MultiplesPostRequest.Selection objects to and from JSON objects keyed runner-id, side
 * and odds, using a String and a Double adapter from the supplied Moshi. fromJson accepts keys in
 * any order, skips unknown ones, throws when any known key reads as null, and tracks the keys it
 * has seen in a three-bit mask. With all three seen it calls the constructor directly; otherwise
 * it passes the mask to a reflective constructor that it caches after the first lookup. toJson
 * writes all three keys in fixed order.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class MultiplesPostRequest_SelectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultiplesPostRequest.Selection>() {
    /**
     * Caches the reflective constructor; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MultiplesPostRequest.Selection>? =
        null
    /**
     * Branch numbers in fromJson are positions in this list, so reordering the names breaks the
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "runner-id",
        "side",
        "odds"
    )
    /**
     * One adapter serves both runner-id and side.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "runnerId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "odds")

    override fun fromJson(
        reader: JsonReader
    ): MultiplesPostRequest.Selection {
        var runnerId: String? = null
        var side: String? = null
        // Kept non-null at 0.0 so the reflective call can hand it to the primitive double
        // parameter when odds is absent.
        var odds: Double? = 0.0
        // Bit 0 tracks runner-id, bit 1 side and bit 2 odds; reading only side and odds clears
        // bits 1 and 2, turning -1 into -7.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    runnerId = stringAdapter.fromJson(reader)
                    if (runnerId == null) {
                        throw JsonUtil.missingProperty("runnerId", "runner-id", reader)
                    }
                    _mask = _mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    side = stringAdapter.fromJson(reader)
                    if (side == null) {
                        throw JsonUtil.missingProperty("side", "side", reader)
                    }
                    _mask = _mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    odds = doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        throw JsonUtil.missingProperty("odds", "odds", reader)
                    }
                    _mask = _mask and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the loop continues at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has the low three bits cleared, so all keys were read; with runner-id absent the mask
        // is -7 and the else branch runs.
        if (_mask == -8) {
            // All properties were encountered.
            return MultiplesPostRequest.Selection(
                runnerId = runnerId as String,
                side = side as String,
                odds = odds!!
            )
        } else {
            // An optional property was skipped.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MultiplesPostRequest.Selection> =
                this.constructorRef ?: MultiplesPostRequest.Selection::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes the three values, then _mask and a null marker, matching the parameter types
            // looked up above.
            return localConstructor.newInstance(
                runnerId,
                side,
                odds,
                _mask,
                null
            )
        }
    }

    /**
     * Writes all three keys every time; a null selection throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MultiplesPostRequest.Selection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("runner-id")
        stringAdapter.toJson(writer, value.runnerId)
        writer.name("side")
        stringAdapter.toJson(writer, value.side)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.endObject()
    }

    /**
     * Returns a fixed description naming the handled type, built with an initial capacity.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MultiplesPostRequest.Selection").append(')')
    }
}
