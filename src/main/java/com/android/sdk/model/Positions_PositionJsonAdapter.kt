/*
 * Converts Positions.Position to and from a JSON object with seven hyphenated keys. A single
 * String adapter serves event-id, market-id and runner-id, and a single Double adapter serves the
 * four amounts. fromJson clears one mask bit per key read and calls the primary constructor only
 * when all seven were seen. When some keys are missing, it calls a reflected defaults constructor
 * that is looked up once and then cached. toJson writes every key, in the same order as the
 * options list.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Positions_PositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Positions.Position>() {

    /**
     * The position of each name here is the number that selectName returns, and the seven when
     * branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event-id", "market-id", "potential-loss", "potential-profit", "runner-id", "pnl-on-win",
        "pnl-on-lose"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "eventId"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "potentialLoss"
    )

    /**
     * Shared by all calls on this adapter instance. Volatile publishes the looked-up constructor
     * to other threads, and a duplicate lookup during a race is harmless.
     */
    @Volatile
    private var cachedConstructor: Constructor<Positions.Position>? = null

    override fun fromJson(reader: JsonReader): Positions.Position? {
        // The bits 0x1 through 0x40 follow the options order, event-id through pnl-on-lose.
        // Clearing a bit marks its key as read.
        var mask0 = -1

        var eventId: String? = null
        var marketId: String? = null
        var potentialLoss: Double? = 0.0
        var potentialProfit: Double? = 0.0
        var runnerId: String? = null
        var pnlOnWin: Double? = 0.0
        var pnlOnLose: Double? = 0.0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws the missingProperty error, which carries the
                    // Kotlin property name and the JSON key, so null is never stored.
                    eventId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("eventId", "event-id", reader)

                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    marketId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("marketId", "market-id", reader)

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    potentialLoss = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty(
                            "potentialLoss",
                            "potential-loss", reader
                        )

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    potentialProfit = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty(
                            "potentialProfit", "potential-profit",
                            reader
                        )

                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    runnerId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("runnerId", "runner-id", reader)

                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    pnlOnWin = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("pnlOnWin", "pnl-on-win", reader)

                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    pnlOnLose = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("pnlOnLose", "pnl-on-lose", reader)

                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Keys not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF80 is -1 with the low seven bits cleared, meaning every key was present. Reading
        // only event-id, market-id and runner-id leaves 0xFFFFFFEC, so the amounts come from their
        // defaults.
        return if (mask0 == 0xffffff80.toInt()) {
            Positions.Position(
                eventId = eventId!!,
                marketId = marketId!!,
                potentialLoss = potentialLoss!!,
                potentialProfit = potentialProfit!!,
                runnerId = runnerId!!,
                pnlOnWin = pnlOnWin!!,
                pnlOnLose = pnlOnLose!!
            )
        } else {
            // The parameter types must match the defaults constructor exactly: three Strings, four
            // primitive doubles in declaration order, then the int mask and the marker. Otherwise
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<Positions.Position> =
                this.cachedConstructor ?: Positions.Position::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.java,
                    Double::class.java,
                    String::class.java,
                    Double::class.java,
                    Double::class.java,
                    Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            // The argument order follows the declared parameters, not the order of the options
            // list.
            localConstructor.newInstance(
                eventId, marketId, potentialLoss, potentialProfit,
                runnerId, pnlOnWin,
                pnlOnLose, mask0, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Positions.Position?
    ) {
        if (value == null) {
            // Callers that may hold null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId)

        writer.name("market-id")
        stringAdapter.toJson(writer, value.marketId)

        writer.name("potential-loss")
        doubleAdapter.toJson(writer, value.potentialLoss)

        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value.potentialProfit)

        writer.name("runner-id")
        stringAdapter.toJson(writer, value.runnerId)

        writer.name("pnl-on-win")
        doubleAdapter.toJson(writer, value.pnlOnWin)

        writer.name("pnl-on-lose")
        doubleAdapter.toJson(writer, value.pnlOnLose)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("Positions.Position")
            append(')')
        }
}
