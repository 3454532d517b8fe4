/*
 * Maps OnboardingGrossDepositLimitRequest to and from a JSON object with five hyphenated keys.
 * fromJson stores each recognized key in a nullable local and skips unknown keys. Once the object
 * is closed it requires the name and the id, then builds the result. The three limit fields are
 * optional, so a null or missing value leaves them null. toJson always walks all five fields in
 * declaration order.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnboardingGrossDepositLimitRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnboardingGrossDepositLimitRequest>() {

    /**
     * Positions 0 to 4 match the when branches in fromJson. The last key is "no-deposit-limit",
     * which maps to the property noDepositLimits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user-name", "user-id", "deposit-limit-period", "deposit-limit", "no-deposit-limit"
    )
    /**
     * userName and userId share this adapter, and a null from it is treated as an error in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")
    /**
     * Although this is also a String adapter, it is kept separate for the nullable period field,
     * so nulls pass through unchanged.
     */
    private val depositLimitPeriodAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "depositLimitPeriod")
    /**
     * The boxed Double type makes JSON null a valid value for the limit.
     */
    private val depositLimitAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "depositLimit")
    private val noDepositLimitsAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "noDepositLimits")

    override fun fromJson(reader: JsonReader): OnboardingGrossDepositLimitRequest {
        reader.beginObject()
        var userName: String? = null
        var userId: String? = null
        var depositLimitPeriod: String? = null
        var depositLimit: Double? = null
        var noDepositLimits: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both required strings reject an explicit null at the point where they are read.
                0 -> { userName = stringAdapter.fromJson(reader); if (userName == null) throw JsonUtil.unexpectedNull("userName", "user-name", reader) }
                1 -> { userId = stringAdapter.fromJson(reader); if (userId == null) throw JsonUtil.unexpectedNull("userId", "user-id", reader) }
                // The optional fields accept null without any check, so these branches just store
                // whatever the adapter returns.
                2 -> { depositLimitPeriod = depositLimitPeriodAdapter.fromJson(reader) }
                3 -> { depositLimit = depositLimitAdapter.fromJson(reader) }
                4 -> { noDepositLimits = noDepositLimitsAdapter.fromJson(reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // userName is checked before userId, so when both are missing the error names "user-name".
        if (userName == null) throw JsonUtil.missingProperty("userName", "user-name", reader)
        if (userId == null) throw JsonUtil.missingProperty("userId", "user-id", reader)
        return OnboardingGrossDepositLimitRequest(userName, userId, depositLimitPeriod, depositLimit, noDepositLimits)
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingGrossDepositLimitRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user-name"); stringAdapter.toJson(writer, value_.userName)
        writer.name("user-id"); stringAdapter.toJson(writer, value_.userId)
        // Nullable fields are passed to the writer as they are. Whether a null key is emitted
        // follows the writer's serializeNulls setting.
        writer.name("deposit-limit-period"); depositLimitPeriodAdapter.toJson(writer, value_.depositLimitPeriod)
        writer.name("deposit-limit"); depositLimitAdapter.toJson(writer, value_.depositLimit)
        writer.name("no-deposit-limit"); noDepositLimitsAdapter.toJson(writer, value_.noDepositLimits)
        writer.endObject()
    }

    /**
     * 56 = 21 for the prefix + 34 for "OnboardingGrossDepositLimitRequest" + 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("OnboardingGrossDepositLimitRequest").append(')')
    }
}
