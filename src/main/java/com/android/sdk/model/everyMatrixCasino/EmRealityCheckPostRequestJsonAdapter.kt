/*
 * Converts EmRealityCheckPostRequest to and from a JSON object whose "period-minutes" value is a
 * string. The key is required. Unlike the integer version, reading has no mask or default path, so
 * an absent key throws once the object has been consumed. Writing always emits the key.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmRealityCheckPostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmRealityCheckPostRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("period-minutes")
    private val periodMinutesAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "periodMinutes")
    
    override fun toJson(writer: JsonWriter, value: EmRealityCheckPostRequest?) = writeData(writer, value)
    
    override fun fromJson(reader: JsonReader): EmRealityCheckPostRequest {
        var periodMinutes: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here; a repeated key keeps the last value.
                0 -> periodMinutes = periodMinutesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("periodMinutes", "period-minutes", reader)
            }
        }
        reader.endObject()
        // A missing key reports missingProperty, which is distinct from the unexpectedNull raised
        // for an explicit null.
        return EmRealityCheckPostRequest(periodMinutes ?: throw JsonUtil.missingProperty("periodMinutes", "period-minutes", reader))
    }
    
    fun writeData(writer: JsonWriter, value: EmRealityCheckPostRequest?) {
        // Null values are refused; they need a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("period-minutes")
            periodMinutesAdapter.toJson(this, value.periodMinutes)
            endObject()
        }
    }
    
    override fun toString() = "GeneratedJsonAdapter(EmRealityCheckPostRequest)"
}
