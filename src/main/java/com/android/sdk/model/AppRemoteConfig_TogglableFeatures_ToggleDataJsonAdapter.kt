/*
 * Converts AppRemoteConfig.TogglableFeatures.ToggleData to and from a JSON object with blacklist,
 * enabled and whitelist keys. The two string lists share one list adapter, and the flag uses a
 * primitive boolean adapter. Reading records in a bit mask which keys appeared, then picks the
 * primary constructor when all three did and the cached default-argument constructor otherwise.
 * Writing always emits all three keys.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AppRemoteConfig_TogglableFeatures_ToggleDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppRemoteConfig.TogglableFeatures.ToggleData>() {

    /**
     * Looked up on the first read that lacks a key and reused afterwards; the volatile write makes
     * it visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppRemoteConfig.TogglableFeatures.ToggleData>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "blacklist",
            "enabled",
            "whitelist"
        )

    /**
     * Used for both blacklist and whitelist; a null list in the JSON makes fromJson throw.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "blacklist"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    override fun toString(): String {
        // 66 is the exact length of the finished string.
        val sb = StringBuilder(66)
        sb.append("GeneratedJsonAdapter(")
            .append("AppRemoteConfig.TogglableFeatures.ToggleData").append(')')
        return sb.toString()
    }

    override fun toJson(writer: JsonWriter, value: AppRemoteConfig.TogglableFeatures.ToggleData?) {
        writeToggleData(writer, value)
    }

    override fun fromJson(reader: JsonReader): AppRemoteConfig.TogglableFeatures.ToggleData {
        // Starts false because a primitive constructor argument cannot take null. When the key is
        // absent, the mask makes the constructor swap this placeholder for the default.
        var enabled = false
        reader.beginObject()
        var blacklist: List<String>? = null
        var whitelist: List<String>? = null
        // Bits 0, 1 and 2 track blacklist, enabled and whitelist; when all three keys are present
        // they are cleared, leaving -8.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    blacklist =
                        listAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("blacklist", "blacklist", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    enabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    whitelist =
                        listAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("whitelist", "whitelist", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: an object holding only enabled true leaves -1 and not 2 = -3. Blacklist and
        // whitelist are then passed as null with bits 0 and 2 set, and they receive their
        // defaults.
        if (mask0 == -8) {
            return AppRemoteConfig.TogglableFeatures.ToggleData(
                blacklist!!, enabled,
                whitelist!!
            )
        }
        // Some properties were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<AppRemoteConfig.TogglableFeatures.ToggleData> = this.constructorRef
            ?: AppRemoteConfig.TogglableFeatures.ToggleData::class.java.getDeclaredConstructor(
                List::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the constructor's marker parameter.
        return localConstructor.newInstance(blacklist, enabled, whitelist, mask0, null)
    }

    fun writeToggleData(
        writer: JsonWriter,
        value: AppRemoteConfig.TogglableFeatures.ToggleData?
    ) {
        // Nulls are rejected here; wrapping the adapter with nullSafe writes them as JSON null
        // instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("blacklist")
        listAdapter.toJson(writer, value.blacklist)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("whitelist")
        listAdapter.toJson(writer, value.whitelist)
        writer.endObject()
    }
}
