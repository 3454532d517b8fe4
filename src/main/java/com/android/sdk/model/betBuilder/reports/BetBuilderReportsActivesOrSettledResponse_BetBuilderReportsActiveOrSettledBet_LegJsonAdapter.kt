/*
 * Converts between JSON objects and Leg values with Moshi, reading and writing the three string
 * fields id, description and result through one String adapter. fromJson records the keys it finds
 * in a bitmask. When all three are present it calls the three-argument constructor. Otherwise it
 * passes the values and the mask to the Kotlin defaults constructor, which it looks up by
 * reflection once and caches in constructorRef.
 */
package com.android.sdk.model.betBuilder.reports

import com.squareup.moshi.internal.Util as JsonUtil

import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet.Leg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class BetBuilderReportsActivesOrSettledResponse_BetBuilderReportsActiveOrSettledBet_LegJsonAdapter(moshi: Moshi) : JsonAdapter<Leg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "result")
    private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<BetBuilderReportsActiveOrSettledBet.Leg>? = null
    override fun fromJson(reader: JsonReader): Leg {
        // All bits start set, and reading id, description or result clears 0x01, 0x02 or 0x04,
        // matching their positions in options.
        var localMask = -1
        val __id: String?
        val __description: String?
        val __result: String?
        __id = null
        __description = null
        __result = null

        reader.beginObject()
        var __id_temp = __id
        var __description_temp = __description
        var __result_temp = __result
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name outside options is not consumed by selectName, so both the name and
                    // its value are skipped and the key is ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    __id_temp = stringAdapter.fromJson(reader)
                    if (__id_temp == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    localMask = localMask and 0x01.inv()
                }
                1 ->
                {
                    __description_temp = stringAdapter.fromJson(reader)
                    if (__description_temp == null) {
                        throw JsonUtil.unexpectedNull("description", "description", reader)
                    }
                    localMask = localMask and 0x02.inv()
                }
                2 ->
                {
                    __result_temp = stringAdapter.fromJson(reader)
                    if (__result_temp == null) {
                        // An explicit null is an error for any of the three keys, and the property
                        // behind the key result is stringResult.
                        throw JsonUtil.unexpectedNull("stringResult", "result", reader)
                    }
                    localMask = localMask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the three low bits cleared, meaning all keys were read and the casts
        // cannot fail. If description is missing, bit 0x02 stays set, the mask is 0xfffffffa, and
        // the reflective path runs.
        if (localMask == 0xfffffff8.toInt()) {
            // if mask is equal to 0xfffffff8 then we will call the short constructor
            return Leg(__id_temp as String, __description_temp as String, __result_temp as String)
        }
        // if _mask is not same value as 0xfffffff8  then we will call the long constructor
        var localConstructor: Constructor<BetBuilderReportsActiveOrSettledBet.Leg>? = constructorRef
        // The defaults constructor takes the three strings, the int mask and the marker. Set mask
        // bits make it substitute defaults for strings passed as null, and the volatile cache
        // means the lookup normally happens once per adapter.
        if (localConstructor == null) {
            localConstructor =
                BetBuilderReportsActiveOrSettledBet.Leg::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        val localInstance = localConstructor.newInstance(__id_temp, __description_temp, __result_temp,
            localMask, /*DefaultConstructorMarker*/null)
        return localInstance
    }

    /**
     * A null Leg throws. Otherwise all three keys are written every time, with stringResult under
     * result.
     */
    override fun toJson(writer: JsonWriter, value_: Leg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("result")
        stringAdapter.toJson(writer, value_.stringResult)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(103).apply {
        this.append("GeneratedJsonAdapter(")
        this.append("BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet.Leg")
        this.append(')')
    }.toString()
}
