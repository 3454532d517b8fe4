/*
 * Converts MarketingPreferences between JSON and the Kotlin object, with one Boolean adapter for
 * the five consent flags and one String adapter for the update timestamp. fromJson clears a mask
 * bit for each flag key it meets. If all five appeared, it calls the primary constructor;
 * otherwise it calls a cached, reflectively found defaults constructor that supplies defaults for
 * the flags that are missing. consentUpdatedAt clears no bit and accepts null, and toJson writes
 * every key in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class UserSession_UserAccount_MarketingPreferencesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSession.UserAccount.MarketingPreferences>() {
  /**
   * selectName returns a key's position in this list, so the when branches below must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product-casino-consent",
      "product-exchange-consent", "email-consent", "sms-consent", "consents-update-required",
      "consent-updated-at")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "productCasinoConsent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consentUpdatedAt")

  /**
   * Filled lazily with the defaults constructor, and concurrent first calls may each look it up
   * and store it.
   */
  @Volatile
  private var constructorRef: Constructor<UserSession.UserAccount.MarketingPreferences>? = null

  public override fun fromJson(reader: JsonReader): UserSession.UserAccount.MarketingPreferences {
    // For an absent key these false values still reach the defaults constructor, but the key's set
    // mask bit makes the constructor substitute the default.
    var productCasinoConsent: Boolean = false
    var productExchangeConsent: Boolean = false
    var emailConsent: Boolean = false
    var smsConsent: Boolean = false
    var consentsUpdateRequired: Boolean = false
    var consentUpdatedAt: String? = null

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
          // A JSON null for any flag throws instead of using the default.
          productCasinoConsent = booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.missingProperty("productCasinoConsent", "product-casino-consent",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          productExchangeConsent = booleanAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("productExchangeConsent",
              "product-exchange-consent", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          emailConsent = booleanAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("emailConsent",
              "email-consent", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          smsConsent = booleanAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("smsConsent",
              "sms-consent", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          consentsUpdateRequired = booleanAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("consentsUpdateRequired", "consents-update-required", reader)
          mask = mask and 0xffffffef.toInt()
        }
        // Unlike the flags, a null read here is kept, and no mask bit is cleared.
        5 -> consentUpdatedAt = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0-4 were all cleared, which happens only when every flag key was
    // present.
    if (mask == 0xffffffe0.toInt()) {
      return UserSession.UserAccount.MarketingPreferences(
        productCasinoConsent,
        productExchangeConsent,
        emailConsent,
        smsConsent,
        consentsUpdateRequired,
        consentUpdatedAt
      )
    } else {
      // Example: a body with only email-consent gives mask 0xfffffffb. Bits 0, 1, 3 and 4 stay
      // set, so those four flags take their defaults while emailConsent keeps the parsed value.
      val localConstructor: Constructor<UserSession.UserAccount.MarketingPreferences> =
          this.constructorRef ?:
          UserSession.UserAccount.MarketingPreferences::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          productCasinoConsent,
          productExchangeConsent,
          emailConsent,
          smsConsent,
          consentsUpdateRequired,
          consentUpdatedAt, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserSession.UserAccount.MarketingPreferences?):
      Unit {
    // A null value throws, so nullable uses need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product-casino-consent")
    booleanAdapter.toJson(writer, value_.productCasinoConsent)
    writer.name("product-exchange-consent")
    booleanAdapter.toJson(writer, value_.productExchangeConsent)
    writer.name("email-consent")
    booleanAdapter.toJson(writer, value_.emailConsent)
    writer.name("sms-consent")
    booleanAdapter.toJson(writer, value_.smsConsent)
    writer.name("consents-update-required")
    booleanAdapter.toJson(writer, value_.consentsUpdateRequired)
    writer.name("consent-updated-at")
    stringAdapter.toJson(writer, value_.consentUpdatedAt)
    writer.endObject()
  }

  /**
   * The capacity of 66 equals the length of the resulting string.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("UserSession.UserAccount.MarketingPreferences").append(')') }
}
