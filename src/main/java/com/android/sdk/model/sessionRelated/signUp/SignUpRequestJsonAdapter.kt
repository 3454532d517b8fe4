/*
 * Converts SignUpRequest to and from JSON with Moshi, handing each property to a per-type adapter
 * that is resolved once when the adapter is built. Reading walks the object's keys, matches each
 * against a fixed key table, and records in a bit mask which of the sixteen properties were
 * present. When all sixteen appear, the data class constructor is called directly. Otherwise the
 * Kotlin default-arguments constructor is found by reflection, cached in a volatile field, and
 * fills the absent properties with SignUpRequest's declared defaults.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while the adapter is built, to resolve the nested adapters, and
 * keeps no reference to it.
 */
class SignUpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpRequest>() {

    /**
     * Key order matters here: selectName returns the matched key's position, and that position
     * picks both the when branch in fromJson and the mask bit that gets cleared. For example
     * "currency-id" is index 6 and clears bit 6, so reordering or inserting keys must move both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "date-of-birth",
        "username",
        "email",
        "password",
        "password-confirmation",
        "currency-id",
        "bonus-code",
        "address",
        "phone-number",
        "user-security-question",
        "confirm-age",
        "confirm-terms",
        "deposit-terms",
        "marketing-consent",
        "registration-vertical"
    )

    private val nameAdapter: JsonAdapter<Name> = moshi.adapter(
        Name::class.java,
        emptySet(),
        "name"
    )

    /**
     * One String adapter serves all eight non-null String properties; the "dateOfBirth" argument
     * is only a field-name label for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dateOfBirth"
    )

    private val currencyIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "currencyId"
    )

    /**
     * Kept apart from stringAdapter because bonusCode is the only nullable property, and fromJson
     * stores its result without a null check.
     */
    private val bonusCodeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bonusCode"
    )

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(
        Address::class.java,
        emptySet(),
        "address"
    )

    private val userSecurityQuestionAdapter: JsonAdapter<UserSecurityQuestion> = moshi.adapter(
        UserSecurityQuestion::class.java,
        emptySet(),
        "userSecurityQuestion"
    )

    /**
     * Serves confirmAge, confirmTerms and marketingConsent, and is looked up with the primitive
     * boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "confirmAge"
    )

    @Volatile
    private var constructorRef: Constructor<SignUpRequest>? = null

    /**
     * An explicit null for any property except bonus-code throws through JsonUtil.unexpectedNull,
     * naming the Kotlin property, the JSON key and the reader path. Unknown keys are skipped, and
     * a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SignUpRequest {
        var name: Name? = null
        var dateOfBirth: String? = null
        var username: String? = null
        var email: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        // The primitive-backed locals start at 0 or false instead of null because they are passed
        // to the reflective constructor even when absent, and null cannot be unboxed into a
        // primitive parameter. The constructor then replaces these placeholders with the declared
        // defaults.
        var currencyId: Int? = 0
        var bonusCode: String? = null
        var address: Address? = null
        var phoneNumber: String? = null
        var userSecurityQuestion: UserSecurityQuestion? = null
        var confirmAge: Boolean? = false
        var confirmTerms: Boolean? = false
        var depositTerms: String? = null
        var marketingConsent: Boolean? = false
        var registrationVertical: String? = null
        // Starts with every bit set (-1), and bit i is cleared once key i is read, so a set low
        // bit means "use the default". A fully populated object leaves 0xFFFF0000.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name must be consumed explicitly before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nameAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "dateOfBirth",
                            "date-of-birth",
                            reader
                        )
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    username = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "username",
                            "username",
                            reader
                        )
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "email",
                            "email",
                            reader
                        )
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    password = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "password",
                            "password",
                            reader
                        )
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    passwordConfirmation = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "passwordConfirmation",
                            "password-confirmation",
                            reader
                        )
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    currencyId = currencyIdAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "currencyId",
                            "currency-id",
                            reader
                        )
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    // A JSON null is accepted and still clears bit 7, so the constructor receives
                    // null in place of the default, which is also null.
                    bonusCode = bonusCodeAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    address = addressAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "address",
                            "address",
                            reader
                        )
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "phoneNumber",
                            "phone-number",
                            reader
                        )
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    userSecurityQuestion = userSecurityQuestionAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "userSecurityQuestion",
                            "user-security-question",
                            reader
                        )
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    confirmAge = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "confirmAge",
                            "confirm-age",
                            reader
                        )
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    confirmTerms = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "confirmTerms",
                            "confirm-terms",
                            reader
                        )
                    mask = mask and (1 shl 12).inv()
                }

                13 -> {
                    depositTerms = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "depositTerms",
                            "deposit-terms",
                            reader
                        )
                    mask = mask and (1 shl 13).inv()
                }

                14 -> {
                    marketingConsent = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "marketingConsent",
                            "marketing-consent",
                            reader
                        )
                    mask = mask and (1 shl 14).inv()
                }

                15 -> {
                    registrationVertical = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "registrationVertical",
                            "registration-vertical",
                            reader
                        )
                    mask = mask and (1 shl 15).inv()
                }
            }
        }

        reader.endObject()

        // Every one of the sixteen properties was read, so no defaults are needed.
        if (mask == 0.inv().let { it and ((1 shl 16) - 1).inv() }) {
            // The mask reached 0xFFFF0000, so every local except bonusCode holds a non-null value,
            // and these casts and !! cannot fail.
            return SignUpRequest(
                name = name as Name,
                dateOfBirth = dateOfBirth as String,
                username = username as String,
                email = email as String,
                password = password as String,
                passwordConfirmation = passwordConfirmation as String,
                currencyId = currencyId!!,
                bonusCode = bonusCode,
                address = address as Address,
                phoneNumber = phoneNumber as String,
                userSecurityQuestion = userSecurityQuestion as UserSecurityQuestion,
                confirmAge = confirmAge!!,
                confirmTerms = confirmTerms!!,
                depositTerms = depositTerms as String,
                marketingConsent = marketingConsent!!,
                registrationVertical = registrationVertical as String
            )
        }

        // Missing properties are filled in by the synthetic default-arguments constructor.
        val ctor = constructorRef ?: SignUpRequest::class.java.getDeclaredConstructor(
            Name::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Address::class.java,
            String::class.java,
            UserSecurityQuestion::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Stored only after getDeclaredConstructor returns, so a failed lookup leaves the
            // cache empty and the next partial read tries again.
            constructorRef = it
        }

        // Arguments follow SignUpRequest's parameter order, then the mask, then null for the
        // marker parameter. Example: JSON with only "name" and "email" clears bits 0 and 3, giving
        // a mask of -10. Every still-set bit makes the constructor ignore the passed value and use
        // the default, so username becomes "", confirmAge true and depositTerms "HIGH". Bits 16 to
        // 31 match no parameter.
        return ctor.newInstance(
            name,
            dateOfBirth,
            username,
            email,
            password,
            passwordConfirmation,
            currencyId,
            bonusCode,
            address,
            phoneNumber,
            userSecurityQuestion,
            confirmAge,
            confirmTerms,
            depositTerms,
            marketingConsent,
            registrationVertical,
            mask,
            null
        )
    }

    /**
     * A null value throws here instead of being written as JSON null, so callers must wrap the
     * adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("date-of-birth")
        stringAdapter.toJson(writer, value_.dateOfBirth)

        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("password")
        stringAdapter.toJson(writer, value_.password)

        writer.name("password-confirmation")
        stringAdapter.toJson(writer, value_.passwordConfirmation)

        writer.name("currency-id")
        currencyIdAdapter.toJson(writer, value_.currencyId)

        writer.name("bonus-code")
        // bonus-code is written even when null, but whether the writer keeps a null pair depends
        // on its serializeNulls setting. If the pair is dropped, reading the output back leaves
        // bit 7 set and takes the default-arguments constructor path.
        bonusCodeAdapter.toJson(writer, value_.bonusCode)

        writer.name("address")
        addressAdapter.toJson(writer, value_.address)

        writer.name("phone-number")
        stringAdapter.toJson(writer, value_.phoneNumber)

        writer.name("user-security-question")
        userSecurityQuestionAdapter.toJson(writer, value_.userSecurityQuestion)

        writer.name("confirm-age")
        booleanAdapter.toJson(writer, value_.confirmAge)

        writer.name("confirm-terms")
        booleanAdapter.toJson(writer, value_.confirmTerms)

        writer.name("deposit-terms")
        stringAdapter.toJson(writer, value_.depositTerms)

        writer.name("marketing-consent")
        booleanAdapter.toJson(writer, value_.marketingConsent)

        writer.name("registration-vertical")
        stringAdapter.toJson(writer, value_.registrationVertical)

        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SignUpRequest)"
    }
}
