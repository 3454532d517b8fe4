/*
 * Converts a MultiplesResponse.Selection to and from JSON, mirroring the parent adapter but with
 * eight string properties only. One string adapter, fetched once from Moshi, handles every field
 * in both directions. Reading rejects explicit nulls, skips keys outside the name table and turns
 * missing keys into empty strings. Writing emits all eight keys in a fixed order.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultiplesResponse_SelectionJsonAdapter(moshi: Moshi) : JsonAdapter<MultiplesResponse.Selection>() {

    /**
     * selectName returns each name's index in this list, and fromJson's branches 0 to 7 rely on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event-id",
        "event-name",
        "market-id",
        "market-name",
        "runner-id",
        "runner-name",
        "side",
        "grading-result"
    )

    /**
     * Shared by all eight properties; "eventId" only labels the lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")

    /**
     * Locals stay null until their key appears, so null after the loop means the key was absent.
     * For {"side": "back"} the result has side "back" and the other seven fields "". A repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MultiplesResponse.Selection {
        reader.beginObject()
        var eventId: String? = null
        var eventName: String? = null
        var marketId: String? = null
        var marketName: String? = null
        var runnerId: String? = null
        var runnerName: String? = null
        var side: String? = null
        var gradingResult: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "event-id", reader)
                1 -> eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventName", "event-name", reader)
                2 -> marketId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("marketId", "market-id", reader)
                3 -> marketName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("marketName", "market-name", reader)
                4 -> runnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId", "runner-id", reader)
                5 -> runnerName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerName", "runner-name", reader)
                6 -> side = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("side", "side", reader)
                7 -> gradingResult = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("gradingResult", "grading-result", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName returns -1, so it is
                    // consumed before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys become "" here, which matches the defaults declared in Selection.
        return MultiplesResponse.Selection(
            eventId = eventId ?: "",
            eventName = eventName ?: "",
            marketId = marketId ?: "",
            marketName = marketName ?: "",
            runnerId = runnerId ?: "",
            runnerName = runnerName ?: "",
            side = side ?: "",
            gradingResult = gradingResult ?: ""
        )
    }

    /**
     * A null Selection cannot be written directly; the list adapter or a nullSafe() wrapper must
     * handle nulls.
     */
    override fun toJson(writer: JsonWriter, value: MultiplesResponse.Selection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("event-name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("market-id")
        stringAdapter.toJson(writer, value.marketId)
        writer.name("market-name")
        stringAdapter.toJson(writer, value.marketName)
        writer.name("runner-id")
        stringAdapter.toJson(writer, value.runnerId)
        writer.name("runner-name")
        stringAdapter.toJson(writer, value.runnerName)
        writer.name("side")
        stringAdapter.toJson(writer, value.side)
        writer.name("grading-result")
        stringAdapter.toJson(writer, value.gradingResult)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "MultiplesResponse.Selection" + ")")
    }
}
