/*
 * Converts Address between JSON with hyphenated keys and the Kotlin object. Each value is handled
 * by an adapter taken once from the Moshi instance. fromJson reads keys in any order, skips
 * unknown ones, and records in a bitmask which defaulted properties it saw. It then calls the
 * primary constructor, or, when some of those properties were absent, a reflectively found
 * defaults constructor that receives the mask. toJson writes all six keys in one fixed order, and
 * the cached constructor is the only state kept between calls.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class UserSession_UserAccount_AddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSession.UserAccount.Address>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must keep
   * the same order as these keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address-id", "address-line-1",
      "address-line-2", "country", "region-name", "post-code")

  private val addressIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "addressId")

  /**
   * This one adapter is shared by all four String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  private val countryAdapter: JsonAdapter<Countries.Country> =
      moshi.adapter(Countries.Country::class.java, emptySet(), "country")

  /**
   * Filled lazily with the defaults constructor; if several threads make their first call at once,
   * each may look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<UserSession.UserAccount.Address>? = null

  public override fun fromJson(reader: JsonReader): UserSession.UserAccount.Address {
    var addressId: Int = 0
    var addressLine1: String? = null
    var addressLine2: String? = null
    var country: Countries.Country? = null
    var regionName: String? = null
    var postCode: String? = null

    reader.beginObject()
    // Each cleared bit marks a property with a default value that was present in the JSON
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null under any listed key throws here instead of falling back to a default.
          addressId = addressIdAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("addressId",
              "address-id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          addressLine1 = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("addressLine1",
              "address-line-1", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          addressLine2 = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("addressLine2",
              "address-line-2", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        // country clears no mask bit, so it has no default; if it is absent, the null check after
        // the loop throws.
        3 -> {
          country = countryAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("country",
              "country", reader)
        }
        4 -> {
          regionName = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("regionName",
              "region-name", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          postCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("postCode",
              "post-code", reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Equality with 0xffffffc8 means bits 0-2, 4 and 5 were cleared while bit 3 was never touched,
    // so every cast below is applied to a value that was assigned non-null.
    if (mask == 0xffffffc8.toInt()) {
      return UserSession.UserAccount.Address(
        addressId,
        addressLine1 as String,
        addressLine2 as String,
        country ?: throw JsonUtil.unexpectedNull("country", "country", reader),
        regionName as String,
        postCode as String
      )
    } else {
      // Example: a body with only address-id and country leaves mask 0xfffffffe. Its set bits 1,
      // 2, 4 and 5 make the constructor use defaults for both lines, regionName and postCode, and
      // the nulls passed for them are ignored; the trailing null fills the marker parameter.
      val localConstructor: Constructor<UserSession.UserAccount.Address> =
          this.constructorRef ?: UserSession.UserAccount.Address::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Countries.Country::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          addressId,
          addressLine1,
          addressLine2,
          country ?: throw JsonUtil.unexpectedNull("country", "country", reader),
          regionName,
          postCode, mask,
          null)
    }
  }

  /**
   * A null value throws, so callers that need null must wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: UserSession.UserAccount.Address?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address-id")
    addressIdAdapter.toJson(writer, value_.addressId)
    writer.name("address-line-1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("address-line-2")
    stringAdapter.toJson(writer, value_.addressLine2)
    writer.name("country")
    countryAdapter.toJson(writer, value_.country)
    writer.name("region-name")
    stringAdapter.toJson(writer, value_.regionName)
    writer.name("post-code")
    stringAdapter.toJson(writer, value_.postCode)
    writer.endObject()
  }

  /**
   * The capacity of 53 is exactly the length of the string built.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UserSession.UserAccount.Address").append(')') }
}
