/*
 * Converts AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion to and from a JSON object
 * with one string key, version. A present version clears bit 0 of a mask and leads to the primary
 * constructor. If the key never appears, the mask stays -1 and a cached default-arguments
 * constructor, found by reflection, supplies the declared default.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AppRemoteConfig_AppDeprecation_Android_HardDeprecationVersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion>() {
    /**
     * Shared across calls; only the path without a version reads or fills it.
     */
    @Volatile
    private var constructorRef: Constructor<AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("version")

    private val versionAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "version")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion)"
    }

    override fun fromJson(reader: JsonReader): AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion {
        reader.beginObject()

        var version: String? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped together with their values.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for version throws instead of using the default.
                    version = this.versionAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("version", "version", reader)

                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        return if (mask == -2) {
            AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion(version!!)
        } else {
            val constructorRef =
                this.constructorRef ?: AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // In this path newInstance receives null for version. The set bit 0 makes the
            // constructor replace it with the default, and the trailing null fills the marker
            // parameter.
            constructorRef.newInstance(version, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AppRemoteConfig.AppDeprecation.Android.HardDeprecationVersion?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("version")

        // Writes the object's version string, which is the declared default when fromJson had to
        // supply it.
        this.versionAdapter.toJson(writer, value.version)

        writer.endObject()
    }
}
