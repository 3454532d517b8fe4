/*
 * Converts the inner Data object to and from JSON under the single key "net-monthly-deposit". This
 * adapter works inside the "data" member that NetDepositLimitRequestJsonAdapter delegates to it,
 * so it expects its own begin and end object. The value is required, and an absent key or a null
 * value ends in an exception instead of a default. For example, {"net-monthly-deposit": 250.5}
 * yields Data(250.5).
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetDepositLimitRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<NetDepositLimitRequest.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("net-monthly-deposit")
    /**
     * The adapter is requested for the primitive double type, because the property is non-null.
     */
    private val netMonthlyDepositAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet<Annotation>(), "netMonthlyDeposit")

    override fun fromJson(reader: JsonReader): NetDepositLimitRequest.Data {
        reader.beginObject()
        // The local is nullable only so the loop can tell "not yet seen" apart from a real value.
        var netMonthlyDeposit: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { netMonthlyDeposit = netMonthlyDepositAdapter.fromJson(reader); if (netMonthlyDeposit == null) throw JsonUtil.unexpectedNull("netMonthlyDeposit", "net-monthly-deposit", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For input such as {} or {"other": 1}, the unknown members are skipped and this check
        // throws.
        if (netMonthlyDeposit == null) throw JsonUtil.missingProperty("netMonthlyDeposit", "net-monthly-deposit", reader)
        return NetDepositLimitRequest.Data(netMonthlyDeposit)
    }

    override fun toJson(writer: JsonWriter, value_: NetDepositLimitRequest.Data?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("net-monthly-deposit"); netMonthlyDepositAdapter.toJson(writer, value_.netMonthlyDeposit)
        writer.endObject()
    }

    /**
     * 49 = 21 for the prefix + 27 for "NetDepositLimitRequest.Data" + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NetDepositLimitRequest.Data").append(')')
    }
}
