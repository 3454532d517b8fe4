/*
 * Converts between a JSON object with the keys "data" and "total" and a
 * ThirdPartyIntegrationsResponse, whose list property is named integrations. Decoding reads the
 * keys in any order into local variables and clears one bit of a mask for each key it finds. If
 * every key was present it calls the normal constructor; otherwise it calls a cached reflective
 * constructor that fills in defaults for the missing keys. Encoding always writes both keys,
 * "data" first. List elements are handled by whatever adapter the Moshi instance supplies for
 * ThirdPartyIntegrationsResponse.Data.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ThirdPartyIntegrationsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ThirdPartyIntegrationsResponse>() {
  /**
   * The position of each key picks its branch in fromJson: 0 is "data" and 1 is "total".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

  private val nullableListOfDataAdapter: JsonAdapter<List<ThirdPartyIntegrationsResponse.Data>> =
      moshi.adapter<List<ThirdPartyIntegrationsResponse.Data>>(
          Types.newParameterizedType(List::class.java, ThirdPartyIntegrationsResponse.Data::class.java),
          emptySet(), "integrations")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "total")

  /**
   * Looked up on the first decode that lacks a key and then reused. It is volatile so other
   * threads see the stored reference, and a concurrent first call simply looks up the same
   * constructor again.
   */
  @Volatile
  private var constructorRef: Constructor<ThirdPartyIntegrationsResponse>? = null

  override fun fromJson(reader: JsonReader): ThirdPartyIntegrationsResponse {
    var integrations_result: List<ThirdPartyIntegrationsResponse.Data>? = null
    var total_result: Int? = 0
    // A cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          integrations_result = nullableListOfDataAdapter.fromJson(reader)
          // An explicit JSON null fails here rather than falling back to a default.
          if (integrations_result == null)
              throw JsonUtil.missingProperty("integrations", "data", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          total_result = intAdapter.fromJson(reader)
          if (total_result == null) throw JsonUtil.missingProperty("total", "total", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has only bits 0 and 1 cleared, so both keys were seen. With only "total" present the mask
    // is -3, and the reflective path is taken.
    if (mask0 == -4) {
      return ThirdPartyIntegrationsResponse(
          integrations = integrations_result as List<ThirdPartyIntegrationsResponse.Data>,
          total = total_result as Int)
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<ThirdPartyIntegrationsResponse> = this.constructorRef
        ?: ThirdPartyIntegrationsResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Any bit still set in mask0 makes the constructor ignore the passed value and use that
    // parameter's default, so the initial 0 in total_result never reaches the object.
    return localConstructor.newInstance(integrations_result, total_result, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ThirdPartyIntegrationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfDataAdapter.toJson(writer, value_.integrations)

    writer.name("total")
    intAdapter.toJson(writer, value_.total)

    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ThirdPartyIntegrationsResponse").append(')') }
}
