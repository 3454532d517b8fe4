/*
 * Converts UserAccount values to and from JSON objects whose keys are hyphenated names such as
 * "user-id" and "cookies-non-essential-consent". toJson writes all 39 properties in one fixed
 * order, handing each value to a per-type adapter that is obtained from Moshi once, when this
 * adapter is built. fromJson reads keys in any order and matches them against the options table.
 * It records which keys it has seen in two bitmasks. It then builds the account through the direct
 * constructor when every defaultable key appeared, or otherwise through a constructor found by
 * reflection that fills absent values from their defaults. The options order, the when branches,
 * the mask bits and the constructor argument order must all stay in step.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.UserSession.UserAccount
import com.android.sdk.model.UserSession.UserAccount.Address
import com.android.sdk.model.UserSession.UserAccount.MarketingPreferences
import com.android.sdk.model.UserSession.UserAccount.Name
import com.android.sdk.model.UserSession.UserAccount.ResponsibleGamblingInteractionMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

/**
 * One instance holds the child adapters and a cached constructor and can be reused for any number
 * of reads and writes; cachedConstructor is the only state that changes after construction.
 */
class UserSession_UserAccountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserAccount>() {
  /**
   * A key's position in this list is the index selectName returns, so entry 0 "id" lands in branch
   * 0 and entry 38 "virtuals-status" in branch 38; inserting a key shifts every later index and
   * its mask bit.
   */
  private val options: Options =
      Options.of(
          "id",
          "user-id",
          "name",
          "username",
          "email",
          "balance",
          "exposure",
          "currency",
          "currency-id",
          "address",
          "language",
          "confirm-tutorial",
          "confirm-terms",
          "free-funds",
          "odds-type",
          "last-login",
          "bet-confirmation",
          "exchange-type",
          "marketing-consent",
          "marketing-preferences",
          "casino-betting",
          "cookies-non-essential-consent",
          "phone-number",
          "date-of-birth",
          "mfa-enabled",
          "affordability-info-provided",
          "employment-status",
          "proof-of-address-status",
          "proof-of-identity-status",
          "edd-status",
          "cashier-status",
          "registration-time",
          "responsible-gambling-interaction",
          "responsible-gambling-interaction-message",
          "job-title",
          "salary-range-min",
          "salary-range-max",
          "casino-status",
          "virtuals-status"
      )

  /**
   * Serves every non-null String property, not only the one named here; when it reads JSON null,
   * each caller turns that into an unexpectedNull error naming both the property and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(), "_id")

  private val nameAdapter: JsonAdapter<Name> =
      moshi.adapter(Name::class.java, setOf(), "name")

  /**
   * Uses the primitive double type, matching the primitive constructor slots of balance, exposure
   * and freeFunds; nullable doubles go through nullableDoubleAdapter instead.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, setOf(), "balance")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, setOf(), "currencyId")

  private val addressAdapter: JsonAdapter<Address> =
      moshi.adapter(Address::class.java, setOf(), "address")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "confirmTutorial")

  /**
   * Shared by lastLogin and _registrationTime; fromJson stores whatever it returns, including
   * null, without the null check that the String and primitive fields get.
   */
  private val dateAdapter: JsonAdapter<Date> =
      moshi.adapter(Date::class.java, setOf(), "lastLogin")

  /**
   * The boxed Boolean type lets marketingConsent and affordabilityInfoProvided stay null both when
   * read and when written.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, setOf(), "marketingConsent")

  private val marketingPreferencesAdapter: JsonAdapter<MarketingPreferences> =
      moshi.adapter(MarketingPreferences::class.java, setOf(), "marketingPreferences")

  /**
   * Has the same String type as stringAdapter, but its results are stored without a null check, so
   * the five status strings, responsible-gambling-interaction and job-title may hold null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "_employmentStatus")

  private val responsibleGamblingMessageAdapter: JsonAdapter<ResponsibleGamblingInteractionMessage?> =
      moshi.adapter(ResponsibleGamblingInteractionMessage::class.java, setOf(), "responsibleGamblingInteractionMessage")

  /**
   * Boxed double, so salaryRangeMin and salaryRangeMax may be read and written as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, setOf(), "salaryRangeMin")

  @Volatile
  private var cachedConstructor: Constructor<UserAccount>? = null

  /**
   * Writes every key in the same order as the options table, whatever the property values are;
   * nullable properties go through the boxed or nullable adapters so their null values can be
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: UserAccount?) {
    // A null account cannot be written as an object; callers that need JSON null must wrap this
    // adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Properties whose names start with an underscore are written under the plain key, so _id
    // becomes "id" here and is read back from "id" in branch 0.
    stringAdapter.toJson(writer, value_._id)
    writer.name("user-id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("balance")
    doubleAdapter.toJson(writer, value_.balance)
    writer.name("exposure")
    doubleAdapter.toJson(writer, value_.exposure)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("currency-id")
    intAdapter.toJson(writer, value_.currencyId)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("confirm-tutorial")
    booleanAdapter.toJson(writer, value_.confirmTutorial)
    writer.name("confirm-terms")
    booleanAdapter.toJson(writer, value_.confirmTerms)
    writer.name("free-funds")
    doubleAdapter.toJson(writer, value_.freeFunds)
    writer.name("odds-type")
    stringAdapter.toJson(writer, value_.oddsType)
    writer.name("last-login")
    dateAdapter.toJson(writer, value_.lastLogin)
    writer.name("bet-confirmation")
    booleanAdapter.toJson(writer, value_.betConfirmation)
    writer.name("exchange-type")
    stringAdapter.toJson(writer, value_.exchangeType)
    writer.name("marketing-consent")
    nullableBooleanAdapter.toJson(writer, value_.marketingConsent)
    writer.name("marketing-preferences")
    marketingPreferencesAdapter.toJson(writer, value_.marketingPreferences)
    writer.name("casino-betting")
    booleanAdapter.toJson(writer, value_.casinoBetting)
    writer.name("cookies-non-essential-consent")
    // trackingConsent is written under "cookies-non-essential-consent"; the property name and key
    // differ, and branch 21 reads the same key back.
    booleanAdapter.toJson(writer, value_.trackingConsent)
    writer.name("phone-number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("date-of-birth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("mfa-enabled")
    booleanAdapter.toJson(writer, value_.mfaEnabled)
    writer.name("affordability-info-provided")
    nullableBooleanAdapter.toJson(writer, value_.affordabilityInfoProvided)
    writer.name("employment-status")
    nullableStringAdapter.toJson(writer, value_._employmentStatus)
    writer.name("proof-of-address-status")
    nullableStringAdapter.toJson(writer, value_._proofOfAddressStatus)
    writer.name("proof-of-identity-status")
    nullableStringAdapter.toJson(writer, value_._proofOfIdentityStatus)
    writer.name("edd-status")
    nullableStringAdapter.toJson(writer, value_._eddStatus)
    writer.name("cashier-status")
    nullableStringAdapter.toJson(writer, value_._cashierStatus)
    writer.name("registration-time")
    dateAdapter.toJson(writer, value_._registrationTime)
    writer.name("responsible-gambling-interaction")
    nullableStringAdapter.toJson(writer, value_._responsibleGamblingInteraction)
    writer.name("responsible-gambling-interaction-message")
    responsibleGamblingMessageAdapter.toJson(writer, value_.responsibleGamblingInteractionMessage)
    writer.name("job-title")
    nullableStringAdapter.toJson(writer, value_.jobTitle)
    writer.name("salary-range-min")
    nullableDoubleAdapter.toJson(writer, value_.salaryRangeMin)
    writer.name("salary-range-max")
    nullableDoubleAdapter.toJson(writer, value_.salaryRangeMax)
    writer.name("casino-status")
    stringAdapter.toJson(writer, value_.casinoStatus)
    writer.name("virtuals-status")
    stringAdapter.toJson(writer, value_.virtualsStatus)
    writer.endObject()
  }

  /**
   * Each local starts as null or as a placeholder and receives the value of its key when that key
   * is read. A repeated key overwrites the earlier value and clears an already-cleared bit again,
   * so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): UserAccount {
    var id: String? = null
    var userId: String? = null
    var name: Name? = null
    var username: String? = null
    var email: String? = null
    // The placeholders 0.0, 0 and false give primitive constructor slots a non-null value when the
    // key is absent; a still-set mask bit then covers those slots, so the constructor substitutes
    // the parameter's default for the placeholder.
    var balance: Double? = 0.0
    var exposure: Double? = 0.0
    var currency: String? = null
    var currencyId: Int? = 0
    var address: Address? = null
    var language: String? = null
    var confirmTutorial: Boolean? = false
    var confirmTerms: Boolean? = false
    var freeFunds: Double? = 0.0
    var oddsType: String? = null
    var lastLogin: Date? = null
    var betConfirmation: Boolean? = false
    var exchangeType: String? = null
    // Nullable properties start as null rather than a placeholder, so an absent key and an
    // explicit JSON null store the same value; only the mask bit tells them apart. The absent case
    // keeps its bit set and gets the default, while an explicit null clears the bit and passes
    // null.
    var marketingConsent: Boolean? = null
    var marketingPreferences: MarketingPreferences? = null
    var casinoBetting: Boolean? = false
    var trackingConsent: Boolean? = false
    var phoneNumber: String? = null
    var dateOfBirth: String? = null
    var mfaEnabled: Boolean? = false
    var affordabilityInfoProvided: Boolean? = null
    var employmentStatus: String? = null
    var proofOfAddressStatus: String? = null
    var proofOfIdentityStatus: String? = null
    var eddStatus: String? = null
    var cashierStatus: String? = null
    var registrationTime: Date? = null
    var responsibleGamblingInteraction: String? = null
    var responsibleGamblingInteractionMessage: ResponsibleGamblingInteractionMessage? = null
    var jobTitle: String? = null
    var salaryRangeMin: Double? = null
    var salaryRangeMax: Double? = null
    var casinoStatus: String? = null
    var virtualsStatus: String? = null
    // Both masks start with all 32 bits set (-1), and a set bit means the matching parameter was
    // not read. The field at index i clears bit i of mask0 when i is below 32, and bit i-32 of
    // mask1 otherwise. For example, index 5 "balance" ANDs with 0xffffffdf, clearing bit 5, and
    // index 33 clears bit 1 of mask1 with 0xfffffffd.
    var mask0 = -1
    var mask1 = -1
    // beginObject fails if the next token is not the start of an object, so a JSON array or scalar
    // is rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against the prepared options and returns its index, or -1
      // when the key is not listed.
      when (reader.selectName(options)) {
        0 -> {
          // JSON null for a non-null property fails here with unexpectedNull instead of later at
          // construction; the first argument is the Kotlin property name and the second is the
          // JSON key.
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("_id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId",
              "user-id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // name clears no mask bit, so its bit 2 stays set in every outcome; instead it is checked
        // for presence at construction, where an absent name throws missingProperty.
        2 -> name = nameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name",
            reader)
        3 -> {
          username = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("username",
              "username", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          email = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          balance = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("balance",
              "balance", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          exposure = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("exposure",
              "exposure", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency",
              "currency", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          currencyId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currencyId",
              "currency-id", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        // Like name, address clears nothing and leaves bit 9 set; both construction paths require
        // it.
        9 -> address = addressAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("address",
            "address", reader)
        10 -> {
          language = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("language",
              "language", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          confirmTutorial = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("confirmTutorial",
              "confirm-tutorial", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          confirmTerms = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("confirmTerms",
              "confirm-terms", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          freeFunds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("freeFunds",
              "free-funds", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          oddsType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsType",
              "odds-type", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // Unlike the String fields, a JSON null here is accepted and stored, and it still clears
          // bit 15 as a value that was read.
          lastLogin = dateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          betConfirmation = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("betConfirmation",
              "bet-confirmation", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          exchangeType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("exchangeType",
              "exchange-type", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          marketingConsent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        // marketingPreferences neither checks for null nor clears a bit, so an absent key leaves
        // it null and bit 19 set; the fast-path constant allows for that bit.
        19 -> marketingPreferences = marketingPreferencesAdapter.fromJson(reader)
        20 -> {
          casinoBetting = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("casinoBetting",
              "casino-betting", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          trackingConsent = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("trackingConsent",
              "cookies-non-essential-consent", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("phoneNumber",
              "phone-number", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          dateOfBirth = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dateOfBirth",
              "date-of-birth", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          mfaEnabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("mfaEnabled",
              "mfa-enabled", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          affordabilityInfoProvided = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          employmentStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          proofOfAddressStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          proofOfIdentityStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          eddStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          cashierStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          registrationTime = dateAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so this mask is written as a plain Int literal; it is the last
          // bit of mask0, and indices from 32 onward move to mask1.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          responsibleGamblingInteraction = nullableStringAdapter.fromJson(reader)
          // responsible-gambling-interaction and the keys after it use mask1, starting again at
          // bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          responsibleGamblingInteractionMessage = responsibleGamblingMessageAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          jobTitle = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          salaryRangeMin = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          salaryRangeMax = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          casinoStatus = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("casinoStatus",
              "casino-status", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          virtualsStatus = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("virtualsStatus",
              "virtuals-status", reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, nested objects included, so
          // extra keys do not fail the read.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; it must come after the loop so the reader is left just
    // past this object for any enclosing adapter.
    reader.endObject()
    // The constant 0x00080204 has only bits 2, 9 and 19 set, the three fields that never clear a
    // bit, and 0xffffff80 has bits 0 to 6 clear. So this branch runs only when all 36 bit-clearing
    // keys were read. A body lacking only "job-title" leaves mask1 at 0xffffff84, fails this test
    // and takes the reflective path.
    if (mask0 == 0x00080204 && mask1 == 0xffffff80.toInt()) {
      // Every local here was read, and null-checked where required, so the as String casts and !!
      // cannot fail; only name and address still need their presence checks.
      @Suppress("UNCHECKED_CAST")
      return UserAccount(
          _id = id as String,
          userId = userId as String,
          name = name ?: throw JsonUtil.missingProperty("name", "name", reader),
          username = username as String,
          email = email as String,
          balance = balance!!,
          exposure = exposure!!,
          currency = currency as String,
          currencyId = currencyId!!,
          address = address ?: throw JsonUtil.missingProperty("address", "address", reader),
          language = language as String,
          confirmTutorial = confirmTutorial!!,
          confirmTerms = confirmTerms!!,
          freeFunds = freeFunds!!,
          oddsType = oddsType as String,
          lastLogin = lastLogin,
          betConfirmation = betConfirmation!!,
          exchangeType = exchangeType as String,
          marketingConsent = marketingConsent,
          marketingPreferences = marketingPreferences,
          casinoBetting = casinoBetting!!,
          trackingConsent = trackingConsent!!,
          phoneNumber = phoneNumber as String,
          dateOfBirth = dateOfBirth as String,
          mfaEnabled = mfaEnabled!!,
          affordabilityInfoProvided = affordabilityInfoProvided,
          _employmentStatus = employmentStatus,
          _proofOfAddressStatus = proofOfAddressStatus,
          _proofOfIdentityStatus = proofOfIdentityStatus,
          _eddStatus = eddStatus,
          _cashierStatus = cashierStatus,
          _registrationTime = registrationTime,
          _responsibleGamblingInteraction = responsibleGamblingInteraction,
          responsibleGamblingInteractionMessage = responsibleGamblingInteractionMessage,
          jobTitle = jobTitle,
          salaryRangeMin = salaryRangeMin,
          salaryRangeMax = salaryRangeMax,
          casinoStatus = casinoStatus as String,
          virtualsStatus = virtualsStatus as String
      )
    } else {
      // The parameter list is the 39 property types in declaration order, then two Int masks and
      // the default-constructor marker. Each primitive or boxed class object must match the
      // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val constructorToUse = cachedConstructor ?: UserAccount::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Name::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Address::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          String::class.java,
          Date::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaObjectType,
          MarketingPreferences::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Date::class.java,
          String::class.java,
          ResponsibleGamblingInteractionMessage::class.java,
          String::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }
      // The arguments follow the same order. Bits still set in mask0 and mask1 tell the
      // constructor which arguments to replace with their defaults, and the trailing null fills
      // the marker slot. A null passed to a primitive slot would make newInstance throw, which is
      // why the placeholders above are never null.
      return constructorToUse.newInstance(
          id,
          userId,
          name ?: throw JsonUtil.missingProperty("name", "name", reader),
          username,
          email,
          balance,
          exposure,
          currency,
          currencyId,
          address ?: throw JsonUtil.missingProperty("address", "address", reader),
          language,
          confirmTutorial,
          confirmTerms,
          freeFunds,
          oddsType,
          lastLogin,
          betConfirmation,
          exchangeType,
          marketingConsent,
          marketingPreferences,
          casinoBetting,
          trackingConsent,
          phoneNumber,
          dateOfBirth,
          mfaEnabled,
          affordabilityInfoProvided,
          employmentStatus,
          proofOfAddressStatus,
          proofOfIdentityStatus,
          eddStatus,
          cashierStatus,
          registrationTime,
          responsibleGamblingInteraction,
          responsibleGamblingInteractionMessage,
          jobTitle,
          salaryRangeMin,
          salaryRangeMax,
          casinoStatus,
          virtualsStatus,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * The capacity 45 equals the exact length of the built label: 21 characters of prefix, 23 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserSession.UserAccount").append(')') }
}
