/*
 * Reads and writes the Selection entries of a multiples report, mapping hyphenated keys such as
 * "event-id" and "deduction-factor" to eleven properties. fromJson decodes each recognised key
 * with one of three shared adapters and clears that key's bit in a mask. With all eleven keys
 * present it calls the constructor directly; otherwise it passes the mask to a cached reflective
 * constructor, so missing properties take their declared defaults. toJson emits all eleven keys in
 * the same order as the name table.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class MultiplesReportActiveOrSettledResponse_ActiveOrSettledMultiples_SelectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection>() {
      /**
       * The position of each name here is what selectName returns, so it fixes both the when
       * branch and the mask bit for that key.
       */
      private val options: JsonReader.Options =
          JsonReader.Options.of("event-id", "event-name", "market-id", "market-name", "runner-id", "runner-name",
              "odds", "original-odds", "status", "side", "deduction-factor")

      /**
       * Used for all eight String properties, not only eventId.
       */
      private val stringAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "eventId")

      /**
       * Decodes both odds and original-odds.
       */
      private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
          "odds")

      /**
       * deduction-factor is read and written as a JSON boolean through this adapter.
       */
      private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
          "deductionFactor")

      @Volatile
      private var constructorRef: Constructor<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection>? =
          null

      /**
       * 95 is the exact length of the result: a 21-character prefix, a 73-character type name and
       * the closing parenthesis.
       */
      override fun toString(): String = buildString(95) {
          append("GeneratedJsonAdapter(").append("MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection").append(')')
      }

      override fun
          /**
           * Every property has a mask bit here, so, unlike in the parent adapter, no key is
           * required. An explicit JSON null for any key still throws unexpectedNull, and a
           * repeated key keeps its last value.
           */
          fromJson(reader: JsonReader): MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection {
          var eventId: String? = null
          var eventName: String? = null
          var marketId: String? = null
          var marketName: String? = null
          var runnerId: String? = null
          var runnerName: String? = null
          // A placeholder only: when the key is absent, its bit stays set and the constructor uses
          // its own default instead.
          var odds: Double? = 0.0
          var originalOdds: Double? = 0.0
          var status: String? = null
          var side: String? = null
          var deductionFactor: Boolean? = false
          // Each set bit marks a parameter whose default value has to be used.
          var mask0 = -1
          reader.beginObject()
          while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  -1 -> {
                      // Unknown name, skip it.
                      reader.skipName()
                      // Skipping the value as well as the name leaves the reader at the next name.
                      reader.skipValue()
                  }

                  0 -> {
                      eventId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "event-id",
                          reader)
                      // Bits 0 to 10 of mask0 map to the eleven keys in name-table order; for
                      // example, reading event-id clears bit 0.
                      mask0 = mask0 and (1 shl 0).inv()
                  }

                  1 -> {
                      eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventName",
                          "event-name", reader)
                      mask0 = mask0 and (1 shl 1).inv()
                  }

                  2 -> {
                      marketId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("marketId", "market-id",
                          reader)
                      mask0 = mask0 and (1 shl 2).inv()
                  }

                  3 -> {
                      marketName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("marketName",
                          "market-name", reader)
                      mask0 = mask0 and (1 shl 3).inv()
                  }

                  4 -> {
                      runnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId", "runner-id",
                          reader)
                      mask0 = mask0 and (1 shl 4).inv()
                  }

                  5 -> {
                      runnerName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerName",
                          "runner-name", reader)
                      mask0 = mask0 and (1 shl 5).inv()
                  }

                  6 -> {
                      odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
                      mask0 = mask0 and (1 shl 6).inv()
                  }

                  7 -> {
                      originalOdds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("originalOdds",
                          "original-odds", reader)
                      mask0 = mask0 and (1 shl 7).inv()
                  }

                  8 -> {
                      status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                      mask0 = mask0 and (1 shl 8).inv()
                  }

                  9 -> {
                      side = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("side", "side", reader)
                      mask0 = mask0 and (1 shl 9).inv()
                  }

                  10 -> {
                      deductionFactor = booleanAdapter.fromJson(reader) ?:
                          throw JsonUtil.unexpectedNull("deductionFactor", "deduction-factor", reader)
                      mask0 = mask0 and (1 shl 10).inv()
                  }

                  else -> {
                  }
              }
          }
          reader.endObject()
          // Every property was present, so no default value is needed.
          if (mask0 == 0xfffff800.toInt()) {
              // Clearing all of bits 0 to 10 gives 0xfffff800, so every cast here applies to a
              // value that was read and null-checked.
              return MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection(
                eventId = eventId as String,
                eventName = eventName as String,
                marketId = marketId as String,
                marketName = marketName as String,
                runnerId = runnerId as String,
                runnerName = runnerName as String,
                odds = odds as Double,
                originalOdds = originalOdds as Double,
                status = status as String,
                side = side as String,
                deductionFactor = deductionFactor as Boolean,
              )
          }
          // Eleven property types in declaration order, then the Int mask and the marker type. A
          // change to Selection's constructor must be made here and in newInstance below.
          val localConstructor: Constructor<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection> =
              this.constructorRef ?: MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, Double::class.java, Double::class.java, String::class.java, String::class.java,
                  Boolean::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
          // Example: an entry with no deduction-factor key ends with mask0 = 0xfffffc00, with bit
          // 10 still set, so the constructor replaces the false passed here with deductionFactor's
          // declared default. The final null fills the marker slot.
          return localConstructor.newInstance(
              eventId,
              eventName,
              marketId,
              marketName,
              runnerId,
              runnerName,
              odds,
              originalOdds,
              status,
              side,
              deductionFactor,
              mask0,
              null
          )
      }

      override fun
          /**
           * A null value throws. Every property is written, so the output always has eleven keys
           * in name-table order.
           */
          toJson(writer: JsonWriter, value_: MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection?) {
          if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("event-id")
          stringAdapter.toJson(writer, value_.eventId)
          writer.name("event-name")
          stringAdapter.toJson(writer, value_.eventName)
          writer.name("market-id")
          stringAdapter.toJson(writer, value_.marketId)
          writer.name("market-name")
          stringAdapter.toJson(writer, value_.marketName)
          writer.name("runner-id")
          stringAdapter.toJson(writer, value_.runnerId)
          writer.name("runner-name")
          stringAdapter.toJson(writer, value_.runnerName)
          writer.name("odds")
          doubleAdapter.toJson(writer, value_.odds)
          writer.name("original-odds")
          doubleAdapter.toJson(writer, value_.originalOdds)
          writer.name("status")
          stringAdapter.toJson(writer, value_.status)
          writer.name("side")
          stringAdapter.toJson(writer, value_.side)
          writer.name("deduction-factor")
          booleanAdapter.toJson(writer, value_.deductionFactor)
          writer.endObject()
      }
}
