/*
 * Converts AppRemoteConfig.TogglableFeatures to and from a JSON object with four hyphenated keys,
 * each holding a ToggleData value handled by one shared nested adapter. Reading walks the object,
 * fills a local for each key and clears that key's bit in a mask. Writing emits all four keys in a
 * fixed order under the same names, so written output reads back. When every key was seen, the
 * primary constructor is called directly; otherwise the Kotlin default-argument constructor is
 * looked up reflectively once and cached.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AppRemoteConfig_TogglableFeaturesJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppRemoteConfig.TogglableFeatures>() {

    /**
     * Filled on the first read that lacks a key and reused afterwards. Concurrent first reads may
     * each look it up and store it, and the volatile write makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppRemoteConfig.TogglableFeatures>? = null

    /**
     * selectName returns the position of the matched key in this list, so this order fixes which
     * branch of fromJson handles each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "mb-zero",
            "mx-available",
            "new-marketing-consent",
            "new-marketing-consent-prepopulate-data"
        )

    /**
     * All four properties share the ToggleData type, so one adapter serves every key.
     */
    private val toggleDataAdapter: JsonAdapter<AppRemoteConfig.TogglableFeatures.ToggleData> =
        moshi.adapter(
            AppRemoteConfig.TogglableFeatures.ToggleData::class.java,
            emptySet(), "mbZero"
        )

    override fun toString(): String {
        // Capacity 55 is the exact length of the finished string.
        val sb = StringBuilder(55)
        sb.append("GeneratedJsonAdapter(").append("AppRemoteConfig.TogglableFeatures").append(')')
        return sb.toString()
    }

    override fun toJson(writer: JsonWriter, value: AppRemoteConfig.TogglableFeatures?) {
        writeTogglableFeatures(writer, value)
    }

    override fun fromJson(reader: JsonReader): AppRemoteConfig.TogglableFeatures {
        reader.beginObject()
        var mbZero: AppRemoteConfig.TogglableFeatures.ToggleData? = null
        var mxAvailable: AppRemoteConfig.TogglableFeatures.ToggleData? = null
        var newMarketingConsent: AppRemoteConfig.TogglableFeatures.ToggleData? =
            null
        var newMarketingConsentPrepopulateData: AppRemoteConfig.TogglableFeatures.ToggleData? =
            null
        // All bits start set, and each key read clears its own bit. With all four keys present,
        // bits 0 to 3 are cleared from -1, giving -16. A repeated key overwrites its local and
        // clears the same bit again.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the key throws instead of being stored, so every local that
                    // was assigned is non-null.
                    mbZero = toggleDataAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("mbZero", "mb-zero", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mxAvailable = toggleDataAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("mxAvailable", "mx-available", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    newMarketingConsent = toggleDataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "newMarketingConsent",
                        "new-marketing-consent",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    newMarketingConsentPrepopulateData = toggleDataAdapter.fromJson(
                        reader
                    ) ?: throw JsonUtil.unexpectedNull(
                        "newMarketingConsentPrepopulateData",
                        "new-marketing-consent-prepopulate-data",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: an object with only mb-zero leaves -1 and not 1 = -2, so this check fails and
        // the reflective path runs with bits 1 to 3 still set. Here the !! cannot fail, because
        // -16 means all four locals were assigned.
        if (mask0 == -16) {
            return AppRemoteConfig.TogglableFeatures(
                mbZero!!, mxAvailable!!,
                newMarketingConsent!!, newMarketingConsentPrepopulateData!!
            )
        }
        // Some properties were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<AppRemoteConfig.TogglableFeatures> = this.constructorRef
            ?: AppRemoteConfig.TogglableFeatures::class.java.getDeclaredConstructor(
                AppRemoteConfig.TogglableFeatures.ToggleData::class.java,
                AppRemoteConfig.TogglableFeatures.ToggleData::class.java,
                AppRemoteConfig.TogglableFeatures.ToggleData::class.java,
                AppRemoteConfig.TogglableFeatures.ToggleData::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits tell the synthetic constructor which arguments to replace with their defaults,
        // so the nulls passed for missing keys are not used. The trailing null fills its marker
        // parameter.
        return localConstructor.newInstance(
            mbZero, mxAvailable,
            newMarketingConsent, newMarketingConsentPrepopulateData,
            mask0, null
        )
    }

    fun writeTogglableFeatures(writer: JsonWriter, value: AppRemoteConfig.TogglableFeatures?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("mb-zero")
        toggleDataAdapter.toJson(writer, value.mbZero)
        writer.name("mx-available")
        toggleDataAdapter.toJson(writer, value.mxAvailable)
        writer.name("new-marketing-consent")
        toggleDataAdapter.toJson(writer, value.newMarketingConsent)
        writer.name("new-marketing-consent-prepopulate-data")
        toggleDataAdapter.toJson(writer, value.newMarketingConsentPrepopulateData)
        writer.endObject()
    }
}
