/*
 * Converts OptInEmPromoRequest to and from a JSON object holding one "bonus-id" string, which is
 * read and written through a String adapter from Moshi. writeRequest backs toJson and rejects a
 * null value. fromJson skips keys it does not know and fails if bonus-id is missing or null.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OptInEmPromoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OptInEmPromoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bonus-id")
    private val bonusIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bonusId")

    public override fun toString(): String = "GeneratedJsonAdapter(OptInEmPromoRequest)"

    public fun writeRequest(writer: JsonWriter, value: OptInEmPromoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bonus-id")
        bonusIdAdapter.toJson(writer, value.bonusId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OptInEmPromoRequest {
        var bonusId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch has no continue, but nothing follows the when inside the loop, so
            // unknown keys are still just skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bonusId = bonusIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bonusId", "bonus-id", reader)
            }
        }
        reader.endObject()

        // Only a key that never appeared reaches this missingProperty, because a JSON null already
        // threw unexpectedNull during the loop.
        return OptInEmPromoRequest(bonusId = bonusId ?: throw JsonUtil.missingProperty("bonusId", "bonus-id", reader))
    }

    override fun toJson(writer: JsonWriter, value: OptInEmPromoRequest?) {
        writeRequest(writer, value)
    }
}
