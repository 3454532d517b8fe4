/*
 * Maps JSON objects with the keys enabled, homepage-uri, id, linked, logo-id and name onto
 * ThirdPartyIntegrationsResponse.Data and back, translating the hyphenated keys to homepageUri and
 * logoId. One string adapter serves all four text fields, and one boolean adapter serves both
 * flags. Decoding tracks which keys were seen in a six-bit mask. A full set goes to the plain
 * constructor; anything less goes to a reflective constructor, cached on first use, that supplies
 * defaults. Encoding writes all six keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ThirdPartyIntegrationsResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ThirdPartyIntegrationsResponse.Data>() {
  /**
   * The index of each name is both its branch number in fromJson and its bit position in mask0, so
   * reordering this list means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "homepage-uri", "id",
      "linked", "logo-id", "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "homepageUri")

  @Volatile
  private var constructorRef: Constructor<ThirdPartyIntegrationsResponse.Data>? = null

  override fun fromJson(reader: JsonReader): ThirdPartyIntegrationsResponse.Data {
    // These starting values are placeholders. When a key is absent its mask bit stays set, and the
    // constructor's default is used instead.
    var enabled_result: Boolean? = false
    var homepageUri_result: String? = null
    var id_result: String? = null
    var linked_result: Boolean? = false
    var logoId_result: String? = null
    var name_result: String? = null
    // A cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled_result = booleanAdapter.fromJson(reader)
          // missingProperty reports both the property name and the JSON key, and it is also thrown
          // for an explicit null.
          if (enabled_result == null) throw JsonUtil.missingProperty("enabled", "enabled", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          homepageUri_result = stringAdapter.fromJson(reader)
          if (homepageUri_result == null)
              throw JsonUtil.missingProperty("homepageUri", "homepage-uri", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A repeated key overwrites the earlier value. Its bit is already clear, so the mask
          // does not change.
          id_result = stringAdapter.fromJson(reader)
          if (id_result == null) throw JsonUtil.missingProperty("id", "id", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          linked_result = booleanAdapter.fromJson(reader)
          if (linked_result == null) throw JsonUtil.missingProperty("linked", "linked", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          logoId_result = stringAdapter.fromJson(reader)
          if (logoId_result == null) throw JsonUtil.missingProperty("logoId", "logo-id", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          name_result = stringAdapter.fromJson(reader)
          if (name_result == null) throw JsonUtil.missingProperty("name", "name", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 means the low six bits are all clear. For example, if every key except linked is
    // present, mask0 is -64 or 8 = -56, so linked falls back to its default.
    if (mask0 == -64) {
      return ThirdPartyIntegrationsResponse.Data(
          enabled = enabled_result as Boolean,
          homepageUri = homepageUri_result as String,
          id = id_result as String,
          linked = linked_result as Boolean,
          logoId = logoId_result as String,
          name = name_result as String)
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<ThirdPartyIntegrationsResponse.Data> = this.constructorRef
        ?: ThirdPartyIntegrationsResponse.Data::class.java.getDeclaredConstructor(
            Boolean::class.java, String::class.java, String::class.java, Boolean::class.java,
            String::class.java, String::class.java, Int::class.java,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the marker parameter that identifies the defaults constructor.
    return localConstructor.newInstance(enabled_result, homepageUri_result, id_result,
        linked_result, logoId_result, name_result, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ThirdPartyIntegrationsResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)

    writer.name("homepage-uri")
    stringAdapter.toJson(writer, value_.homepageUri)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("linked")
    booleanAdapter.toJson(writer, value_.linked)

    writer.name("logo-id")
    stringAdapter.toJson(writer, value_.logoId)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ThirdPartyIntegrationsResponse.Data").append(')') }
}
