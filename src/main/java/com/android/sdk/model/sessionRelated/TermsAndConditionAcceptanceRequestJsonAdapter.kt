/*
 * Converts TermsAndConditionAcceptanceRequest to and from a JSON object with a string username and
 * password, a boolean "terms-and-conditions-accept" and an integer
 * "terms-and-conditions-changelog-id". One adapter per value type is created from the Moshi
 * instance at construction and reused for every call. fromJson gathers the values by option index
 * and requires all four before it builds the request. toJson writes them back in the same order
 * under the same hyphenated keys.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TermsAndConditionAcceptanceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsAndConditionAcceptanceRequest>() {
    /**
     * The index of each name here drives the when branches in fromJson, and the hyphenated keys
     * must match the names written in toJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "username",
            "password",
            "terms-and-conditions-accept",
            "terms-and-conditions-changelog-id",
        )

    /**
     * Both string fields, username and password, share this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "termsAndConditionsAccept",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "termsAndConditionsChangelogId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"TermsAndConditionAcceptanceRequest"})"

    override fun fromJson(reader: JsonReader): TermsAndConditionAcceptanceRequest {
        var username: String? = null
        var password: String? = null
        // The Boolean and Int are kept as nullable boxes so that null means the key has not been
        // seen, while false or 0 count as real values that pass the later checks.
        var termsAndConditionsAccept: Boolean? = null
        var termsAndConditionsChangelogId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    username =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("username", "username", reader)
                1 ->
                    password =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("password", "password", reader)
                // A JSON null for the flag fails at once; only true or false are stored.
                2 ->
                    termsAndConditionsAccept =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "termsAndConditionsAccept",
                            "terms-and-conditions-accept",
                            reader,
                        )
                // The changelog id is decoded as an Int, and an explicit null here fails
                // immediately.
                3 ->
                    termsAndConditionsChangelogId =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "termsAndConditionsChangelogId",
                            "terms-and-conditions-changelog-id",
                            reader,
                        )
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"username":"u","password":"p","terms-and-conditions-accept":false} builds
        // nothing and fails on the missing changelog id.
        return TermsAndConditionAcceptanceRequest(
            username = username ?: throw JsonUtil.missingProperty("username", "username", reader),
            password = password ?: throw JsonUtil.missingProperty("password", "password", reader),
            termsAndConditionsAccept =
                termsAndConditionsAccept ?: throw JsonUtil.missingProperty(
                    "termsAndConditionsAccept",
                    "terms-and-conditions-accept",
                    reader,
                ),
            termsAndConditionsChangelogId =
                termsAndConditionsChangelogId ?: throw JsonUtil.missingProperty(
                    "termsAndConditionsChangelogId",
                    "terms-and-conditions-changelog-id",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TermsAndConditionAcceptanceRequest?,
    ) {
        // A null request throws; callers that may pass null need this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("terms-and-conditions-accept")
        booleanAdapter.toJson(writer, value_.termsAndConditionsAccept)
        writer.name("terms-and-conditions-changelog-id")
        intAdapter.toJson(writer, value_.termsAndConditionsChangelogId)
        writer.endObject()
    }
}
