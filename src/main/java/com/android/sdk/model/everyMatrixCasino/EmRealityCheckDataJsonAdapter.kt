/*
 * Converts EmRealityCheckData to and from a JSON object keyed "loss-limit" and
 * "reality-check-minutes", and hands each value to an adapter from the given Moshi. While reading,
 * it records in a bit mask which keys appeared. If both did, it calls the constructor directly;
 * otherwise it calls a constructor found by reflection, which applies defaults for the missing
 * ones. Writing always emits both keys.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class EmRealityCheckDataJsonAdapter(moshi: Moshi) : JsonAdapter<EmRealityCheckData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loss-limit", "reality-check-minutes")
    private val lossLimitAdapter: JsonAdapter<EmLossLimit> = moshi.adapter(EmLossLimit::class.java, emptySet(), "lossLimit")
    private val realityCheckMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "realityCheckMinutes")
    /**
     * Cached on first use; if two threads race, the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<EmRealityCheckData>? = null
    
    override fun toJson(writer: JsonWriter, value: EmRealityCheckData?) = writeData(writer, value)
    
    override fun fromJson(reader: JsonReader): EmRealityCheckData {
        var lossLimit: EmLossLimit? = null
        // Starts at 0 so the primitive int slot of the reflective constructor never receives null.
        var realityCheckMinutes: Int? = 0
        // Bit 0 clears when loss-limit is read and bit 1 when reality-check-minutes is read; any
        // bit still set marks that parameter to take its default.
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws; a repeated key overwrites the earlier value.
                    lossLimit = lossLimitAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lossLimit", "loss-limit", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    realityCheckMinutes = realityCheckMinutesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("realityCheckMinutes", "reality-check-minutes", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        
        // Both bits cleared gives -4; with only loss-limit present the mask is -2 and the
        // reflective path runs.
        if (mask == -4) {
            return EmRealityCheckData(lossLimit as EmLossLimit, realityCheckMinutes!!)
        }
        
        val localConstructor = constructorRef ?: EmRealityCheckData::class.java.getDeclaredConstructor(
                EmLossLimit::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, 
                DefaultConstructorMarker::class.java).also { constructorRef = it }
        // The final null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(lossLimit, realityCheckMinutes, mask, null)
    }
    
    fun writeData(writer: JsonWriter, value: EmRealityCheckData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("loss-limit")
            lossLimitAdapter.toJson(this, value.lossLimit)
            name("reality-check-minutes")
            realityCheckMinutesAdapter.toJson(this, value.realityCheckMinutes)
            endObject()
        }
    }
    
    override fun toString() = "GeneratedJsonAdapter(EmRealityCheckData)"
}
