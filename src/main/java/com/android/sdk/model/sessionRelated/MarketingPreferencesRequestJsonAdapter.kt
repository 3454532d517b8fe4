/*
 * Converts MarketingPreferencesRequest to and from a JSON object with four hyphenated boolean
 * consent keys. A single primitive boolean adapter handles all four fields. fromJson reads the
 * keys in any order into nullable locals and skips unknown ones. It builds the request only after
 * endObject, so every flag must be present, and a missing one throws missingProperty with both the
 * property name and the JSON key name. toJson always writes all four keys in the options order.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingPreferencesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingPreferencesRequest>() {
    /**
     * The positions here set the indices that selectName returns. For example, email-consent maps
     * to 2, which the when assigns to emailConsent.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "product-casino-consent",
            "product-exchange-consent",
            "email-consent",
            "sms-consent",
        )
    /**
     * Boolean::class.javaPrimitiveType is the primitive boolean class and is non-null for Boolean,
     * so the !! cannot fail. The one adapter is reused for every flag.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "productCasinoConsent")

    override fun fromJson(reader: JsonReader): MarketingPreferencesRequest {
        // The locals are nullable so that "not seen yet" can be told apart from false. A missing
        // flag is never defaulted to false.
        var productCasinoConsent: Boolean? = null
        var productExchangeConsent: Boolean? = null
        var emailConsent: Boolean? = null
        var smsConsent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The elvis throw rejects a null result for each flag. A second occurrence of the
                // same key overwrites the first.
                0 -> productCasinoConsent = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "productCasinoConsent",
                    "product-casino-consent",
                    reader,
                )
                1 -> productExchangeConsent = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "productExchangeConsent",
                    "product-exchange-consent",
                    reader,
                )
                2 -> emailConsent = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "emailConsent",
                    "email-consent",
                    reader,
                )
                3 -> smsConsent = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "smsConsent",
                    "sms-consent",
                    reader,
                )
            }
        }
        reader.endObject()
        return MarketingPreferencesRequest(
            productCasinoConsent = productCasinoConsent ?: throw JsonUtil.missingProperty(
                "productCasinoConsent",
                "product-casino-consent",
                reader,
            ),
            productExchangeConsent = productExchangeConsent ?: throw JsonUtil.missingProperty(
                "productExchangeConsent",
                "product-exchange-consent",
                reader,
            ),
            emailConsent = emailConsent ?: throw JsonUtil.missingProperty(
                "emailConsent",
                "email-consent",
                reader,
            ),
            smsConsent = smsConsent ?: throw JsonUtil.missingProperty(
                "smsConsent",
                "sms-consent",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MarketingPreferencesRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table, whatever order they were
        // read in.
        writer.beginObject()
        writer.name("product-casino-consent")
        this.booleanAdapter.toJson(writer, value.productCasinoConsent)
        writer.name("product-exchange-consent")
        this.booleanAdapter.toJson(writer, value.productExchangeConsent)
        writer.name("email-consent")
        this.booleanAdapter.toJson(writer, value.emailConsent)
        writer.name("sms-consent")
        this.booleanAdapter.toJson(writer, value.smsConsent)
        writer.endObject()
    }

    /**
     * 49 is 21 + 27 + 1, the exact length of the output.
     */
    override fun toString(): String =
        StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("MarketingPreferencesRequest")
            .append(')')
            .toString()
}
