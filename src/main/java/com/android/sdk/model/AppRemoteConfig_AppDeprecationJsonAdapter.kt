/*
 * Converts AppRemoteConfig.AppDeprecation to and from a JSON object with a single android key,
 * whose value goes to the nested Android adapter. fromJson clears bit 0 of a mask when that key is
 * read. It then uses the primary constructor if the key was found, and otherwise the cached
 * default-arguments constructor, which supplies the declared default for android.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AppRemoteConfig_AppDeprecationJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppRemoteConfig.AppDeprecation>() {
    /**
     * Filled on the first object that lacks the android key. It is volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AppRemoteConfig.AppDeprecation>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("android")

    private val androidAdapter: JsonAdapter<AppRemoteConfig.AppDeprecation.Android> =
        moshi.adapter<AppRemoteConfig.AppDeprecation.Android>(
            AppRemoteConfig.AppDeprecation.Android::class.java, emptySet(),
            "android"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppRemoteConfig.AppDeprecation)"
    }

    override fun fromJson(reader: JsonReader): AppRemoteConfig.AppDeprecation? {
        reader.beginObject()

        var android: AppRemoteConfig.AppDeprecation.Android? = null
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of using the default.
                    android = this.androidAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("android", "android", reader)

                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        // -2 is -1 with bit 0 cleared, meaning android was read as non-null. An object without the
        // key leaves -1, which tells the constructor to default its only parameter.
        return if (mask == -2) {
            AppRemoteConfig.AppDeprecation(android!!)
        } else {
            val constructorRef = this.constructorRef
                ?: AppRemoteConfig.AppDeprecation::class.java.getDeclaredConstructor(
                    AppRemoteConfig.AppDeprecation.Android::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            constructorRef.newInstance(android, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AppRemoteConfig.AppDeprecation?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("android")

        // Always writes the android key, so output read back takes the -2 path.
        this.androidAdapter.toJson(writer, value.android)

        writer.endObject()
    }
}
