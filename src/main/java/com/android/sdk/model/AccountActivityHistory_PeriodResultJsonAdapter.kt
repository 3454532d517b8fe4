/*
 * Converts one PeriodResult between JSON and its Kotlin class. A PeriodResult holds two required
 * date strings and nine nullable amounts. fromJson reads the keys in any order into locals and
 * tracks the keys it has seen in a bit mask. A complete object goes straight to the constructor; a
 * partial one goes to the synthetic default-argument constructor, fetched once by reflection and
 * kept in constructorCache. writePeriodResult emits every key in the options order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AccountActivityHistory_PeriodResultJsonAdapter(moshi: Moshi) : JsonAdapter<AccountActivityHistory.PeriodResult>() {
    /**
     * Each name's position is the selectName result, the mask bit and the constructor parameter
     * position all at once. The dates sit at positions 2 and 3, so their bits are 4 and 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "commission",
            "commission-delta",
            "date-begin",
            "date-end",
            "gross-pnl",
            "gross-pnl-delta",
            "previous-period-commission",
            "previous-period-gross-pnl",
            "previous-period-volume",
            "volume",
            "volume-delta"
        )

    /**
     * The boxed Double type lets a JSON null become a Kotlin null rather than an error.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "_commission")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateBegin")

    @Volatile
    private var constructorCache: Constructor<AccountActivityHistory.PeriodResult>? = null

    override fun toJson(writer: JsonWriter, value: AccountActivityHistory.PeriodResult?) {
        writePeriodResult(writer, value)
    }

    override fun fromJson(reader: JsonReader): AccountActivityHistory.PeriodResult {
        // Bit mask of fields not yet read; a field's bit is cleared once it has been read.
        var index: Int

        var commission: Double? = null
        var commissionDelta: Double? = null
        var dateBegin: String? = null
        var dateEnd: String? = null
        var grossPnl: Double? = null
        var grossPnlDelta: Double? = null
        var previousPeriodCommission: Double? = null
        var previousPeriodGrossPnl: Double? = null
        var previousPeriodVolume: Double? = null
        var volume: Double? = null
        var volumeDelta: Double? = null

        reader.beginObject()
        // -1 means every bit is set; reading all eleven keys clears bits 0 to 10 and leaves -2048.
        index = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Example: an object with only commission leaves the mask at -1 and 1.inv(),
                    // which is -2, so bits 1 to 10 stay set.
                    commission = doubleAdapter.fromJson(reader)
                    index = index and 1.inv()
                }

                1 -> {
                    // A null amount still clears its bit, so the explicit null is kept rather than
                    // being replaced by a default.
                    commissionDelta = doubleAdapter.fromJson(reader)
                    index = index and 2.inv()
                }

                2 -> {
                    // A null date throws the exception built by unexpectedNull, which names both
                    // the property and the JSON key.
                    dateBegin = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dateBegin", "date-begin", reader)
                    index = index and 4.inv()
                }

                3 -> {
                    dateEnd = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dateEnd", "date-end", reader)
                    index = index and 8.inv()
                }

                4 -> {
                    grossPnl = doubleAdapter.fromJson(reader)
                    index = index and 16.inv()
                }

                5 -> {
                    grossPnlDelta = doubleAdapter.fromJson(reader)
                    index = index and 32.inv()
                }

                6 -> {
                    previousPeriodCommission = doubleAdapter.fromJson(reader)
                    index = index and 64.inv()
                }

                7 -> {
                    previousPeriodGrossPnl = doubleAdapter.fromJson(reader)
                    index = index and 128.inv()
                }

                8 -> {
                    previousPeriodVolume = doubleAdapter.fromJson(reader)
                    index = index and 256.inv()
                }

                9 -> {
                    volume = doubleAdapter.fromJson(reader)
                    index = index and 512.inv()
                }

                10 -> {
                    volumeDelta = doubleAdapter.fromJson(reader)
                    index = index and 1024.inv()
                }
            }
        }
        reader.endObject()

        // This branch runs only when every key was present. The casts cannot fail because both
        // dates were read, and a null date would have thrown.
        if (index == -2048) {
            return AccountActivityHistory.PeriodResult(
                commission,
                commissionDelta,
                dateBegin as String,
                dateEnd as String,
                grossPnl,
                grossPnlDelta,
                previousPeriodCommission,
                previousPeriodGrossPnl,
                previousPeriodVolume,
                volume,
                volumeDelta
            )
        }

        // Some fields were missing: the synthetic constructor applies the defaults for the bits still set.
        val localConstructor: Constructor<AccountActivityHistory.PeriodResult> = constructorCache
            ?: AccountActivityHistory.PeriodResult::class.java
                .getDeclaredConstructor(
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also {
                    // Kept so that later partial objects skip the reflective lookup.
                    constructorCache = it
                }
        // The mask tells the synthetic constructor which parameters to replace with their declared
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            commission,
            commissionDelta,
            dateBegin,
            dateEnd,
            grossPnl,
            grossPnlDelta,
            previousPeriodCommission,
            previousPeriodGrossPnl,
            previousPeriodVolume,
            volume,
            volumeDelta,
            index,
            null
        )
    }

    fun writePeriodResult(writer: JsonWriter, value: AccountActivityHistory.PeriodResult?) {
        if (value == null) {
            // This method rejects null like the other adapters; nullable uses need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commission")
        doubleAdapter.toJson(writer, value._commission)
        writer.name("commission-delta")
        doubleAdapter.toJson(writer, value._commissionDelta)
        writer.name("date-begin")
        // Dates are written from dateBegin and dateEnd, and amounts from the `_`-prefixed
        // properties.
        stringAdapter.toJson(writer, value.dateBegin)
        writer.name("date-end")
        stringAdapter.toJson(writer, value.dateEnd)
        writer.name("gross-pnl")
        doubleAdapter.toJson(writer, value._grossPnl)
        writer.name("gross-pnl-delta")
        doubleAdapter.toJson(writer, value._grossPnlDelta)
        writer.name("previous-period-commission")
        doubleAdapter.toJson(writer, value._previousPeriodCommission)
        writer.name("previous-period-gross-pnl")
        doubleAdapter.toJson(writer, value._previousPeriodGrossPnl)
        writer.name("previous-period-volume")
        doubleAdapter.toJson(writer, value._previousPeriodVolume)
        writer.name("volume")
        doubleAdapter.toJson(writer, value._volume)
        writer.name("volume-delta")
        doubleAdapter.toJson(writer, value._volumeDelta)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(57).append("GeneratedJsonAdapter(")
            .append("AccountActivityHistory.PeriodResult")
            .append(')').toString()

}
