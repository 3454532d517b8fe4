/*
 * Reads and writes MultiplesMargin as JSON through Moshi, using the keys "odds", "max-stake" and
 * "min-stake". fromJson clears one mask bit for each key it finds and refuses JSON nulls. When all
 * three keys are present it builds the value directly; otherwise it calls the cached
 * default-argument constructor so that missing fields fall back to 0.0.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class MultiplesMarginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiplesMargin>() {
    /**
     * selectName returns the index of a key in this list, and index i clears bit 1 shl i of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "max-stake", "min-stake")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "odds")
    @Volatile
    private var constructorRef: Constructor<MultiplesMargin>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("MultiplesMargin")
            append(')') }

    override fun fromJson(reader: JsonReader): MultiplesMargin {
      // These start at 0.0, not null, so reflection can still pass them to the constructor's
      // primitive parameters when their keys are absent.
      var odds: Double? = 0.0
      var maxStake: Double? = 0.0
      var minStake: Double? = 0.0
      // Each cleared bit marks a property that was present in the JSON
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
            mask0 = mask0 and 0x00000001.inv()
          }
          1 -> {
            maxStake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("maxStake",
                    "max-stake", reader)
            mask0 = mask0 and 0x00000002.inv()
          }
          2 -> {
            minStake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("minStake",
                    "min-stake", reader)
            mask0 = mask0 and 0x00000004.inv()
          }
        }
      }
      reader.endObject()
      // 0xfffffff8 means all three bits are cleared. If "odds" is absent, the mask stays
      // 0xfffffff9 and falls through to the constructor below, which then uses the default odds of
      // 0.0.
      if (mask0 == 0xfffffff8.toInt()) {
        return MultiplesMargin(
          odds = odds!!,
          maxStake = maxStake!!,
          minStake = minStake!!
        )
        }
      // The lookup runs once and is cached; the trailing int and marker parameters belong to
      // Kotlin's default-argument constructor.
      val localConstructor: Constructor<MultiplesMargin> =
          this.constructorRef ?:
              MultiplesMargin::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          odds,
          maxStake,
          minStake,
          mask0,
          null
      )
    }

    /**
     * Passing null throws; nullable values must be wrapped with nullSafe(). All three keys are
     * always written.
     */
    override fun toJson(writer: JsonWriter, value: MultiplesMargin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        this.doubleAdapter.toJson(writer, value.odds)
        writer.name("max-stake")
        this.doubleAdapter.toJson(writer, value.maxStake)
        writer.name("min-stake")
        this.doubleAdapter.toJson(writer, value.minStake)
        writer.endObject()
    }
}
