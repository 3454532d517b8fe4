/*
 * Reads and writes MatchbookConfigurations as a JSON object with the keys betbuilder and
 * multiples, and passes each value to a nested adapter taken from Moshi when the adapter is built.
 * While reading, fromJson skips unknown keys and clears one mask bit for each known key it finds.
 * If both keys were found, it calls the constructor directly. If either key was missing, it calls
 * the Kotlin default-arguments constructor through reflection, so missing properties take their
 * defaults; that constructor is looked up once and cached in a volatile field. toJson always
 * writes both keys in the same order.
 */
package com.android.sdk.model.configurations

import com.android.sdk.model.multiples.MultiplesConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchbookConfigurationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchbookConfigurations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("betbuilder", "multiples")

    private val betBuilderConfigurationAdapter: JsonAdapter<BetBuilderConfiguration?> =
        moshi.adapter(
            BetBuilderConfiguration::class.java,
            emptySet(),
            "betBuilderConfiguration",
        )

    private val multiplesConfigurationAdapter: JsonAdapter<MultiplesConfiguration?> =
        moshi.adapter(
            MultiplesConfiguration::class.java,
            emptySet(),
            "multiplesConfiguration",
        )

    @Volatile private var constructor: Constructor<MatchbookConfigurations>? = null

    override fun fromJson(reader: JsonReader): MatchbookConfigurations? {
        var betBuilderConfiguration: BetBuilderConfiguration? = null
        var multiplesConfiguration: MultiplesConfiguration? = null
        // Every bit starts set, and a bit that is still set means its property was not read: bit 0
        // is betbuilder and bit 1 is multiples. A JSON null still clears the bit, since both
        // properties accept null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    betBuilderConfiguration =
                        betBuilderConfigurationAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    multiplesConfiguration =
                        multiplesConfigurationAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with the two low bits cleared, so both keys were seen. With only multiples
        // present the mask is -3, and the else branch runs.
        return if (mask == -4) {
            MatchbookConfigurations(
                betBuilderConfiguration = betBuilderConfiguration,
                multiplesConfiguration = multiplesConfiguration,
            )
        } else {
            val localConstructor: Constructor<MatchbookConfigurations> =
                this.constructor
                    ?: MatchbookConfigurations::class.java.getDeclaredConstructor(
                        BetBuilderConfiguration::class.java,
                        MultiplesConfiguration::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructor = it }
            // The bits still set in the mask tell the constructor to use the default at that
            // position, and the trailing null fills the marker parameter.
            localConstructor.newInstance(betBuilderConfiguration, multiplesConfiguration, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: MatchbookConfigurations?,
    ) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("betbuilder")
        betBuilderConfigurationAdapter.toJson(writer, value.betBuilderConfiguration)
        writer.name("multiples")
        multiplesConfigurationAdapter.toJson(writer, value.multiplesConfiguration)
        writer.endObject()
    }

    /**
     * The initial capacity of 45 equals the length of the returned text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MatchbookConfigurations")
        append(')')
    }
}
