/*
 * Converts MultiplesConfiguration.SportConfiguration to and from a JSON object whose keys are
 * hyphenated, using Moshi. fromJson matches each key against options, hands the value to a shared
 * adapter for its type, and rejects JSON nulls. It records in a bitmask which of the nine keys it
 * saw. If all were present it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor through reflection, cached in constructorRef, so missing keys take
 * the class's declared defaults. toJson always writes all nine keys in a fixed order.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class MultiplesConfiguration_SportConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiplesConfiguration.SportConfiguration>() {
    /**
     * The position of each name here is the index selectName returns, and index i pairs with bit 1
     * shl i in mask0; for example "max-stake" is index 4 and clears 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("market-types",
            "max-liability",
            "max-odds",
            "max-selections",
            "max-stake",
            "min-liquidity",
            "min-odds",
            "min-stake",
            "sport-id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "marketTypes")

    /**
     * One adapter per value type is shared by every field of that type, so this one reads and
     * writes all six Double properties.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "maxLiability")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "maxSelections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sportId")

    @Volatile
    private var constructorRef: Constructor<MultiplesConfiguration.SportConfiguration>? = null

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("MultiplesConfiguration.SportConfiguration")
            append(')') }

    override fun fromJson(reader: JsonReader): MultiplesConfiguration.SportConfiguration {
      var marketTypes: List<String>? = null
      // Numeric locals start at 0.0 or 0 rather than null because reflection cannot pass null to a
      // primitive parameter; when the key is absent its mask bit stays set, and the constructor
      // then uses the default and ignores this placeholder.
      var maxLiability: Double? = 0.0
      var maxOdds: Double? = 0.0
      var maxSelections: Int? = 0
      var maxStake: Double? = 0.0
      var minLiquidity: Double? = 0.0
      var minOdds: Double? = 0.0
      var minStake: Double? = 0.0
      var sportId: String? = null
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
            // An explicit JSON null is rejected with a data exception instead of being treated
            // like an absent key.
            marketTypes = listOfStringAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("marketTypes", "market-types", reader)
            mask0 = mask0 and 0x00000001.inv()
          }
          1 -> {
            maxLiability = doubleAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("maxLiability", "max-liability", reader)
            mask0 = mask0 and 0x00000002.inv()
          }
          2 -> {
            maxOdds = doubleAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("maxOdds", "max-odds", reader)
            mask0 = mask0 and 0x00000004.inv()
          }
          3 -> {
            maxSelections = intAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("maxSelections", "max-selections", reader)
            mask0 = mask0 and 0x00000008.inv()
          }
          4 -> {
            maxStake = doubleAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("maxStake", "max-stake", reader)
            mask0 = mask0 and 0x00000010.inv()
          }
          5 -> {
            minLiquidity = doubleAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("minLiquidity", "min-liquidity", reader)
            mask0 = mask0 and 0x00000020.inv()
          }
          6 -> {
            minOdds = doubleAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("minOdds", "min-odds", reader)
            mask0 = mask0 and 0x00000040.inv()
          }
          7 -> {
            minStake = doubleAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("minStake", "min-stake", reader)
            mask0 = mask0 and 0x00000080.inv()
          }
          8 -> {
            sportId = stringAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("sportId", "sport-id", reader)
            mask0 = mask0 and 0x00000100.inv()
          }
        }
      }
      reader.endObject()
      // 0xfffffe00 is the mask with its low nine bits cleared, meaning every key was seen. If only
      // "min-stake" is missing, bit 0x80 stays set, the mask is 0xfffffe80, and the reflective
      // path below is used. A duplicate key overwrites the value and leaves its bit cleared.
      if (mask0 == 0xfffffe00.toInt()) {
          @Suppress("UNCHECKED_CAST")
          return MultiplesConfiguration.SportConfiguration(
              marketTypes as List<String>,
              maxLiability!!,
              maxOdds!!,
              maxSelections!!,
              maxStake!!,
              minLiquidity!!,
              minOdds!!,
              minStake!!,
              sportId as String
          )
        }
      // The parameter types list the nine properties in declaration order, followed by the int
      // mask and the marker type that Kotlin's default-argument constructor takes.
      val localConstructor: Constructor<MultiplesConfiguration.SportConfiguration> =
          this.constructorRef ?:
              MultiplesConfiguration.SportConfiguration::class.java.getDeclaredConstructor(
                    List::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 tells the constructor to replace that argument with its default, and
      // the marker argument is passed as null.
      return localConstructor.newInstance(
          marketTypes,
          maxLiability,
          maxOdds,
          maxSelections,
          maxStake,
          minLiquidity,
          minOdds,
          minStake,
          sportId,
          mask0,
          null
      )
    }

    /**
     * A null value is refused outright. Every property is written even when it equals its default,
     * so output from this method always contains all nine keys.
     */
    override fun toJson(writer: JsonWriter, value: MultiplesConfiguration.SportConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("market-types")
        this.listOfStringAdapter.toJson(writer, value.marketTypes)
        writer.name("max-liability")
        this.doubleAdapter.toJson(writer, value.maxLiability)
        writer.name("max-odds")
        this.doubleAdapter.toJson(writer, value.maxOdds)
        writer.name("max-selections")
        this.intAdapter.toJson(writer, value.maxSelections)
        writer.name("max-stake")
        this.doubleAdapter.toJson(writer, value.maxStake)
        writer.name("min-liquidity")
        this.doubleAdapter.toJson(writer, value.minLiquidity)
        writer.name("min-odds")
        this.doubleAdapter.toJson(writer, value.minOdds)
        writer.name("min-stake")
        this.doubleAdapter.toJson(writer, value.minStake)
        writer.name("sport-id")
        this.stringAdapter.toJson(writer, value.sportId)
        writer.endObject()
    }
}
