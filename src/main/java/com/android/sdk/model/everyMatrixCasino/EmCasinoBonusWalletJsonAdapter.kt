package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [EmCasinoBonusWallet].
 *
 * This adapter handles JSON serialization/deserialization for the [EmCasinoBonusWallet] class.
 *
 * It defines how to read JSON properties into the class constructor and how to write
 * the class instance back to JSON. The JSON property names are baked
 * into the `Options` object used for reading properties.
 */
public class EmCasinoBonusWalletJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmCasinoBonusWallet>() {
    /**
     * The position of each name is its when index and its mask bit (index n clears bit 1 shl n),
     * so reordering breaks the mask checks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bonus-wallet-id",
            "amount",
            "rollover-target",
            "rollover-total",
            "free-rounds",
            "buy-in-balance",
            "held-funds",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bonusWalletId",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "amount",
        )

    /**
     * A separate nullable adapter lets an explicit JSON null reach freeRounds, overriding its
     * default of 0 instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "freeRounds",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "buyInBalance",
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("EmCasinoBonusWallet")
            append(')')
        }

    @Volatile
    private var constructorCache: Constructor<EmCasinoBonusWallet>? = null

    override fun fromJson(reader: JsonReader): EmCasinoBonusWallet {
        // Temporary variables to hold values as they are parsed.
        var bonusWalletId: String? = null
        // These placeholders are used only when the key is present; a missing key leaves its mask
        // bit set and the constructor's default wins.
        var amount = 0.0
        var rolloverTarget = 0.0
        var rolloverTotal = 0.0
        var freeRounds: Int? = null
        var buyInBalance: Double? = null
        var heldFunds: Double? = null

        // Bitmask tracking which properties were read from the JSON (a cleared bit marks a read property).
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bonusWalletId = stringAdapter.fromJson(reader)
                    if (bonusWalletId == null) {
                        throw JsonUtil.unexpectedNull("bonusWalletId", "bonus-wallet-id", reader)
                    }
                    mask = mask and 0x01.inv() // Mark 'bonusWalletId' as set.
                }

                1 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("amount", "amount", reader)
                    mask = mask and 0x02.inv() // Mark 'amount' as set.
                }

                2 -> {
                    rolloverTarget =
                        doubleAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("rolloverTarget", "rollover-target", reader)
                    mask = mask and 0x04.inv() // Mark 'rolloverTarget' as set.
                }

                3 -> {
                    rolloverTotal =
                        doubleAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("rolloverTotal", "rollover-total", reader)
                    mask = mask and 0x08.inv() // Mark 'rolloverTotal' as set.
                }

                4 -> {
                    // A JSON null is stored as null and still clears the bit, so the result is
                    // null, not the default 0.
                    freeRounds = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv() // Mark 'freeRounds' as set.
                }

                5 -> {
                    buyInBalance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv() // Mark 'buyInBalance' as set.
                }

                6 -> {
                    heldFunds = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x40.inv() // Mark 'heldFunds' as set.
                }
            }
        }
        reader.endObject()

        // Instantiate the object, handling optional properties with default values.
        return when {
            // -128 has bits 0 through 6 cleared, meaning all seven keys were read. If only
            // "free-rounds" is missing, mask is -112 (0x10 still set) and the reflective path
            // supplies freeRounds = 0.
            mask == -128 -> {
                // No optional properties were missing in the JSON.
                EmCasinoBonusWallet(
                    bonusWalletId = bonusWalletId as String,
                    amount = amount,
                    rolloverTarget = rolloverTarget,
                    rolloverTotal = rolloverTotal,
                    freeRounds = freeRounds,
                    buyInBalance = buyInBalance,
                    heldFunds = heldFunds,
                )
            }

            else -> {
                // Some optional properties were missing, so we must call the constructor reflectively
                // to use its default arguments.
                val localConstructor =
                    constructorCache ?: EmCasinoBonusWallet::class.java.getDeclaredConstructor(
                        String::class.java,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorCache = it }

                // bonusWalletId may be null here only when its bit is still set, in which case the
                // default "" replaces it.
                localConstructor.newInstance(
                    bonusWalletId,
                    amount,
                    rolloverTarget,
                    rolloverTotal,
                    freeRounds,
                    buyInBalance,
                    heldFunds,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EmCasinoBonusWallet?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All seven names are written on every call, including nullable ones holding null.
        writer.beginObject()
        writer.name("bonus-wallet-id")
        stringAdapter.toJson(writer, value.bonusWalletId)

        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)

        writer.name("rollover-target")
        doubleAdapter.toJson(writer, value.rolloverTarget)

        writer.name("rollover-total")
        doubleAdapter.toJson(writer, value.rolloverTotal)

        writer.name("free-rounds")
        nullableIntAdapter.toJson(writer, value.freeRounds)

        writer.name("buy-in-balance")
        nullableDoubleAdapter.toJson(writer, value.buyInBalance)

        writer.name("held-funds")
        nullableDoubleAdapter.toJson(writer, value.heldFunds)

        writer.endObject()
    }
}
