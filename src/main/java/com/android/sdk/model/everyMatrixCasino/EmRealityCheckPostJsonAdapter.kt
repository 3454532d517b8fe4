/*
 * Converts EmRealityCheckPost to and from a JSON object with the single key "period-minutes".
 * Reading clears bit 0 of a mask when the key is present and then builds the object directly. When
 * the key is absent, the mask is passed to a reflective constructor that applies the class default
 * of 0. Writing always emits the key.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class EmRealityCheckPostJsonAdapter(moshi: Moshi) : JsonAdapter<EmRealityCheckPost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("period-minutes")
    private val periodMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "periodMinutes")
    /**
     * Looked up once and reused; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmRealityCheckPost>? = null
    
    override fun toJson(writer: JsonWriter, value: EmRealityCheckPost?) = writeData(writer, value)
    
    override fun fromJson(reader: JsonReader): EmRealityCheckPost {
        // Begins as 0, not null, because it is passed into a primitive int parameter.
        var periodMinutes: Int? = 0
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    periodMinutes = periodMinutesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("periodMinutes", "period-minutes", reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        
        // -2 means bit 0 was cleared. Example: {"period-minutes":15} gives mask -2 and
        // periodMinutes 15, while {} leaves mask -1 and yields 0.
        if (mask == -2) return EmRealityCheckPost(periodMinutes!!)
        
        val localConstructor = constructorRef ?: EmRealityCheckPost::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
        return localConstructor.newInstance(periodMinutes, mask, null)
    }
    
    fun writeData(writer: JsonWriter, value: EmRealityCheckPost?) {
        // Writing null throws; wrap the adapter with nullSafe() to allow it.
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
    
    override fun toString() = "GeneratedJsonAdapter(EmRealityCheckPost)"
}
