/*
 * Converts AppRemoteConfig.AppDeprecation.Android to and from a JSON object holding two lists,
 * hard-deprecation-versions and soft-deprecation-versions. Each list is decoded element by element
 * by a list adapter built from Types.newParameterizedType. fromJson records which keys appeared in
 * bits 0 and 1 of a mask. If both appeared it uses the primary constructor; otherwise it passes
 * the mask to a cached default-arguments constructor so the missing lists get their declared
 * defaults.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AppRemoteConfig_AppDeprecation_AndroidJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppRemoteConfig.AppDeprecation.Android>() {
    /**
     * Looked up once, on the first object missing a list key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<AppRemoteConfig.AppDeprecation.Android>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("hard-deprecation-versions", "soft-deprecation-versions")

    /**
     * Elements are decoded by the HardDeprecationVersion adapter, which Moshi supplies when it
     * builds this list adapter.
     */
    private val hardDeprecationVersionsAdapter: JsonAdapter<List<AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion::class.java
            ),
            emptySet(), "hardDeprecationVersions"
        )

    private val softDeprecationVersionsAdapter: JsonAdapter<List<AppRemoteConfig.AppDeprecation.Android.SoftDeprecationVersion>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                AppRemoteConfig.AppDeprecation.Android.SoftDeprecationVersion::class.java
            ),
            emptySet(), "softDeprecationVersions"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppRemoteConfig.AppDeprecation.Android)"
    }

    override fun fromJson(reader: JsonReader): AppRemoteConfig.AppDeprecation.Android? {
        reader.beginObject()
        var hardDeprecationVersions: List<AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion>? =
            null
        var softDeprecationVersions: List<AppRemoteConfig.AppDeprecation.Android.SoftDeprecationVersion>? =
            null
        // Bit 0 tracks hard-deprecation-versions and bit 1 tracks soft-deprecation-versions,
        // matching both the option order and the constructor parameter order.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping consumes the whole unknown value, arrays included, before the next
                    // name is read.
                    reader.skipValue()
                }

                0 -> {
                    // An empty JSON array is accepted and gives an empty list; only JSON null
                    // throws.
                    hardDeprecationVersions = this.hardDeprecationVersionsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "hardDeprecationVersions",
                            "hard-deprecation-versions", reader
                        )

                    mask = mask and 1.inv()
                }

                1 -> {
                    softDeprecationVersions = this.softDeprecationVersionsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "softDeprecationVersions",
                            "soft-deprecation-versions", reader
                        )

                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 means both low bits are cleared. If only hard-deprecation-versions is present, the
        // mask is -2: bit 1 stays set, so the constructor defaults the soft list in place of the
        // null argument.
        return if (mask == -4) {
            AppRemoteConfig.AppDeprecation.Android(hardDeprecationVersions!!, softDeprecationVersions!!)
        } else {
            val constructorRef =
                this.constructorRef ?: AppRemoteConfig.AppDeprecation.Android::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // The final null fills the constructor's marker parameter.
            constructorRef.newInstance(hardDeprecationVersions, softDeprecationVersions, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AppRemoteConfig.AppDeprecation.Android?
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Both keys are always written in option order, so reading this output back takes the -4
        // path.
        writer.name("hard-deprecation-versions")

        this.hardDeprecationVersionsAdapter.toJson(writer, value.hardDeprecationVersions)

        writer.name("soft-deprecation-versions")

        this.softDeprecationVersionsAdapter.toJson(writer, value.softDeprecationVersions)

        writer.endObject()
    }
}
