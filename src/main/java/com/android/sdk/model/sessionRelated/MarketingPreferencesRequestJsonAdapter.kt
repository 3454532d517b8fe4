package com.android.sdk.model.sessionRelated

import util.JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingPreferencesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingPreferencesRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "product-casino-consent",
            "product-exchange-consent",
            "email-consent",
            "sms-consent",
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "productCasinoConsent")

    override fun fromJson(reader: JsonReader): MarketingPreferencesRequest {
        var productCasinoConsent: Boolean? = null
        var productExchangeConsent: Boolean? = null
        var emailConsent: Boolean? = null
        var smsConsent: Boolean? = null
        reader.b()
        while (reader.i()) {
            when (reader.t0(this.options)) {
                -1 -> {
                    reader.A0()
                    reader.F0()
                }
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
        reader.d()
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
        writer.b()
        writer.n("product-casino-consent")
        this.booleanAdapter.toJson(writer, value.productCasinoConsent)
        writer.n("product-exchange-consent")
        this.booleanAdapter.toJson(writer, value.productExchangeConsent)
        writer.n("email-consent")
        this.booleanAdapter.toJson(writer, value.emailConsent)
        writer.n("sms-consent")
        this.booleanAdapter.toJson(writer, value.smsConsent)
        writer.f()
    }

    override fun toString(): String =
        StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("MarketingPreferencesRequest")
            .append(')')
            .toString()
}
