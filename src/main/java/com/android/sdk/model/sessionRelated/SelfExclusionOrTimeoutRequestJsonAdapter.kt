/*
 * Maps SelfExclusionOrTimeoutRequest to and from a JSON object keyed "period", "period-type",
 * "reason" and "type". The options table fixes the index of each key. fromJson stores each decoded
 * value in a local chosen by that index, then checks after the object closes that all four are
 * present before it builds the request. The numeric period goes through a Double adapter and the
 * other three through one shared String adapter. toJson writes the keys in the same order and
 * rejects a null value.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelfExclusionOrTimeoutRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelfExclusionOrTimeoutRequest>() {
    /**
     * The JSON key is "period-type" while the property is periodType, and this table and toJson
     * both spell it with the hyphen, so a rename must change both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("period", "period-type", "reason", "type")

    /**
     * A JSON integer such as 7 is read here as the Double 7.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "period")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "periodType")

    override fun toString(): String = "GeneratedJsonAdapter(${"SelfExclusionOrTimeoutRequest"})"

    override fun fromJson(reader: JsonReader): SelfExclusionOrTimeoutRequest {
        var period: Double? = null
        var periodType: String? = null
        var reason: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"period":7,"period-type":"days","reason":"r","type":"t","extra":1}
            // fills all four locals; "extra" returns -1 and is skipped with its value.
            when (reader.selectName(options)) {
                0 ->
                    period =
                        doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "period",
                            "period",
                            reader,
                        )
                // The error names both the property periodType and the JSON key period-type, so
                // the failure can be traced from either side.
                1 ->
                    periodType =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "periodType",
                            "period-type",
                            reader,
                        )
                2 ->
                    reason =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "reason",
                            "reason",
                            reader,
                        )
                3 ->
                    type =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails only after the whole object has been consumed, and missingProperty
        // reports the first absent field in constructor order, starting with period.
        return SelfExclusionOrTimeoutRequest(
            period = period ?: throw JsonUtil.missingProperty("period", "period", reader),
            periodType = periodType ?: throw JsonUtil.missingProperty("periodType", "period-type", reader),
            reason = reason ?: throw JsonUtil.missingProperty("reason", "reason", reader),
            type = type ?: throw JsonUtil.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SelfExclusionOrTimeoutRequest?,
    ) {
        // A null request is rejected here; writing null needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("period")
        doubleAdapter.toJson(writer, value_.period)
        writer.name("period-type")
        stringAdapter.toJson(writer, value_.periodType)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
