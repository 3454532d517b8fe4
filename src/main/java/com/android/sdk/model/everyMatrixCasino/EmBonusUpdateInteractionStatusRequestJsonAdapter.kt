/*
 * Reads and writes the request as a JSON object with the hyphenated keys "bonus-wallet-id" and
 * "interaction-status", and one shared String adapter handles both. Both properties are required.
 * fromJson throws on an explicit null as soon as it reads one, throws on an absent key once the
 * object ends, and ignores unrecognised keys. toJson writes the two keys in that fixed order.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi [JsonAdapter] for [EmBonusUpdateInteractionStatusRequest].
 *
 * This adapter handles JSON serialization/deserialization for the [EmBonusUpdateInteractionStatusRequest] class.
 */
public class EmBonusUpdateInteractionStatusRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmBonusUpdateInteractionStatusRequest>() {
    /**
     * selectName returns 0 for "bonus-wallet-id", 1 for "interaction-status" and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonus-wallet-id", "interaction-status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bonusWalletId",
        )

    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(")
            append("EmBonusUpdateInteractionStatusRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): EmBonusUpdateInteractionStatusRequest {
        reader.beginObject()
        var bonusWalletId: String? = null
        // No bitmask or reflective constructor is needed because neither property has a default,
        // so a missing key is an error.
        var interactionStatus: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bonusWalletId = stringAdapter.fromJson(reader)
                    if (bonusWalletId == null) {
                        throw JsonUtil.unexpectedNull("bonusWalletId", "bonus-wallet-id", reader)
                    }
                }
                1 -> {
                    interactionStatus = stringAdapter.fromJson(reader)
                    if (interactionStatus == null) {
                        throw JsonUtil.unexpectedNull("interactionStatus", "interaction-status", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Presence is checked only after endObject, so key order in the input does not matter. For
        // example, {"bonus-wallet-id":"x"} fails here for interactionStatus.
        return EmBonusUpdateInteractionStatusRequest(
            bonusWalletId = bonusWalletId
                ?: throw JsonUtil.missingProperty("bonusWalletId", "bonus-wallet-id", reader),
            interactionStatus = interactionStatus
                ?: throw JsonUtil.missingProperty("interactionStatus", "interaction-status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EmBonusUpdateInteractionStatusRequest?,
    ) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null. An adapter wrapped with
            // nullSafe writes the null itself and never calls this method with it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bonus-wallet-id")
        stringAdapter.toJson(writer, value.bonusWalletId)
        writer.name("interaction-status")
        stringAdapter.toJson(writer, value.interactionStatus)

        writer.endObject()
    }
}
