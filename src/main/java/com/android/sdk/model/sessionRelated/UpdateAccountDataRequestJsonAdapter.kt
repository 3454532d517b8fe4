/*
 * Converts between JSON objects and UpdateAccountDataRequest using Moshi, mapping ten hyphenated
 * JSON names to the request's properties. fromJson reads any subset of those names in any order
 * and records which were present in a bit mask. It then builds the object either directly or
 * through a reflective constructor that fills in the absent ones. toJson writes all ten names in
 * one fixed order. The Options list, the when branches and the mask bits are tied by position, so
 * adding or reordering a property means changing all three together.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.sessionRelated.securityQuestions.UserSecurityQuestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class UpdateAccountDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateAccountDataRequest>() {
    /**
     * selectName returns the position of a matched name in this list, or -1, so the order here
     * fixes which when branch and which mask bit each name uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marketing-consent",
        "bet-confirmation",
        "odds-type-id",
        "exchange-type",
        "password",
        "password-confirmation",
        "password-current",
        "email",
        "phone-number",
        "user-security-question")

    /**
     * One boolean adapter serves both boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "marketingConsent")

    /**
     * Shared by all seven string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "oddsTypeId")

    private val userSecurityQuestionAdapter: JsonAdapter<UserSecurityQuestion?> = moshi.adapter(
            UserSecurityQuestion::class.java, emptySet(), "userSecurityQuestion")

    @Volatile
    private var cachedConstructor: Constructor<UpdateAccountDataRequest>? = null

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"UpdateAccountDataRequest"})"

    /**
     * Reads one JSON object. Unknown names are skipped, and a repeated name overwrites the earlier
     * value. A name given with a JSON null stores null yet still clears its bit, so it counts as
     * present.
     */
    override fun fromJson(reader: JsonReader): UpdateAccountDataRequest {
        var marketingConsent: Boolean? = null
        var betConfirmation: Boolean? = null
        var oddsTypeId: String? = null
        var exchangeType: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        var passwordCurrent: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var userSecurityQuestion: UserSecurityQuestion? = null
        // Each property read clears its bit; bits still set tell the constructor to use the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are consumed together with their value, so the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    marketingConsent = booleanAdapter.fromJson(reader)
                    // Bit 0 belongs to marketing-consent; each following branch clears the next
                    // bit, up to bit 9 (512) for user-security-question.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    betConfirmation = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    oddsTypeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    exchangeType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    password = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    passwordConfirmation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    passwordCurrent = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64).inv()
                }
                7 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (128).inv()
                }
                8 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (256).inv()
                }
                9 -> {
                    userSecurityQuestion = userSecurityQuestionAdapter.fromJson(reader)
                    mask0 = mask0 and (512).inv()
                }
            }
        }
        reader.endObject()
        // Clearing all ten bits leaves -1 & ~1023 = -1024, meaning every name was present and the
        // primary constructor can be called directly. With only email present, the mask is -1 &
        // ~128 = -129, so the else branch runs and the cleared bit 7 marks email as supplied.
        return if (mask0 == -1024) {
            UpdateAccountDataRequest(
                marketingConsent = marketingConsent,
                betConfirmation = betConfirmation,
                oddsTypeId = oddsTypeId,
                exchangeType = exchangeType,
                password = password,
                passwordConfirmation = passwordConfirmation,
                passwordCurrent = passwordCurrent,
                email = email,
                phoneNumber = phoneNumber,
                userSecurityQuestion = userSecurityQuestion,
            )
        } else {
            // Synthetic defaults constructor: takes the mask and a marker argument
            val localConstructor: Constructor<UpdateAccountDataRequest> = this.cachedConstructor
                ?: UpdateAccountDataRequest::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, UserSecurityQuestion::class.java,
                            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored so that later reads skip the reflective lookup.
                    this.cachedConstructor = it
                }
            // Arguments follow the getDeclaredConstructor types in order: the ten values, then the
            // mask, then null for the marker parameter.
            localConstructor.newInstance(
                marketingConsent,
                betConfirmation,
                oddsTypeId,
                exchangeType,
                password,
                passwordConfirmation,
                passwordCurrent,
                email,
                phoneNumber,
                userSecurityQuestion,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all ten names in the same order as options, even when a value is null; whether a null
     * appears in the output is left to the writer and the value adapters.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateAccountDataRequest?) {

        // Rejected here so that a wrapping adapter alone decides how a null request is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("marketing-consent")
        booleanAdapter.toJson(writer, value_.marketingConsent)
        writer.name("bet-confirmation")
        booleanAdapter.toJson(writer, value_.betConfirmation)
        writer.name("odds-type-id")
        stringAdapter.toJson(writer, value_.oddsTypeId)
        writer.name("exchange-type")
        stringAdapter.toJson(writer, value_.exchangeType)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("password-confirmation")
        stringAdapter.toJson(writer, value_.passwordConfirmation)
        writer.name("password-current")
        stringAdapter.toJson(writer, value_.passwordCurrent)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone-number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("user-security-question")
        userSecurityQuestionAdapter.toJson(writer, value_.userSecurityQuestion)
        writer.endObject()
    }
}
