/*
 * Converts CashoutPostResponse to and from a JSON object with eight hyphenated keys, delegating
 * each value to Moshi's string, double or int adapter. fromJson reads the object once, matches
 * each key to its index in options, and clears that index's bit in a mask. After the loop, the
 * mask chooses between the plain constructor and a cached reflective one that lets absent fields
 * take the class's declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.android.sdk.model.cashout

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CashoutPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutPostResponse>() {
    /**
     * Each name's index here is both its branch in fromJson and its mask bit: "id" is index 0 and
     * bit 0, and "failure-reason" is index 7 and bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "runner-id", "status",
            "profit", "amount", "delay", "currency", "failure-reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "profit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "delay")

    /**
     * Set on the first read that misses a key and reused afterwards; concurrent first reads may
     * each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CashoutPostResponse>? = null

    override fun fromJson(reader: JsonReader): CashoutPostResponse {
        var id: String? = null
        var runnerId: String? = null
        var status: String? = null
        var profit: Double = 0.0
        var amount: Double = 0.0
        var delay: Int = 0
        var currency: String? = null
        var failureReason: String? = null
        // Starts with every bit set; any bit still set after the loop marks a key that never
        // appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws an error naming both the property and the key,
                    // so only a missing key falls back to a default; a repeated key overwrites the
                    // value and clears the same bit again.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    runnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId",
                            "runner-id", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status",
                            reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    profit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("profit", "profit",
                            reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("amount", "amount",
                            reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    delay = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("delay", "delay", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency",
                            "currency", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    failureReason = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("failureReason",
                            "failure-reason", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when bits 0 to 7 are all cleared, meaning all eight keys were
        // read, so the casts below cannot fail.
        return if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CashoutPostResponse(
                    id = id as String,
                    runnerId = runnerId as String,
                    status = status as String,
                    profit = profit,
                    amount = amount,
                    delay = delay,
                    currency = currency as String,
                    failureReason = failureReason as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            CashoutPostResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: without "delay", bit 5 (0x20) stays set and the mask is 0xffffff20, which
            // tells the defaults constructor to apply delay's default rather than the placeholder
            // 0; the final null fills the marker parameter.
            localConstructor.newInstance(
                id,
                runnerId,
                status,
                profit,
                amount,
                delay,
                currency,
                failureReason,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CashoutPostResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names match options exactly, so fromJson maps each written key back to the same field.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("runner-id")
        stringAdapter.toJson(writer, value_.runnerId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("profit")
        doubleAdapter.toJson(writer, value_.profit)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("delay")
        intAdapter.toJson(writer, value_.delay)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("failure-reason")
        stringAdapter.toJson(writer, value_.failureReason)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 characters of prefix, 19 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("CashoutPostResponse").append(')') }
}
