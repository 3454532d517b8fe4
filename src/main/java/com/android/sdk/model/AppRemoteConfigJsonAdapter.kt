/*
 * Reads and writes AppRemoteConfig as a JSON object whose keys are the dashed names in options,
 * and hands each value to a per-type adapter obtained from Moshi. fromJson walks the object's keys
 * and stores each decoded value in a local. It also clears that key's bit in an Int mask. If all
 * eleven constructor keys arrived, it builds the result with the primary constructor. Otherwise it
 * calls the default-arguments constructor, which takes the mask and fills in the absent
 * properties. isUpdatable is outside the mask and is set on the built object afterwards, and
 * toJson writes every key back in option order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Each instance resolves its property adapters from the given Moshi once, in field initializers,
 * and reuses them for every read and write.
 */
class AppRemoteConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppRemoteConfig>() {
    /**
     * Caches the reflective default-arguments constructor, which is filled on the first read that
     * lacks a key. It is read without locking, so concurrent first calls may each look it up and
     * store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<AppRemoteConfig>? = null

    /**
     * Option index i selects branch i in fromJson. For indices 0..10 it also clears bit 2^i, which
     * must line up with the i-th constructor parameter, so reordering names means reordering
     * branches, bits and both constructor argument lists together. Index 11, isUpdatable, has no
     * bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("android-safe-field", "site-domain",
            "play-store-countries",
            "us-odds-decimal-places", "mb-zero-max-stake", "mb-zero-max-profit",
            "mb-home-casino-widget-position",
            "cashier-deprecation-android-V2", "app-deprecation",
            "geoloc-allowed-countries-ids-android",
            "togglable-features", "isUpdatable")

    /**
     * The Boolean adapter is also used for isUpdatable, which has the same type.
     */
    private val androidSafeFieldAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java, emptySet(), "androidSafeField"
        )

    private val siteDomainAdapter: JsonAdapter<AppRemoteConfig.SiteDomain> =
        moshi.adapter<AppRemoteConfig.SiteDomain>(
            AppRemoteConfig.SiteDomain::class.java, emptySet(), "siteDomain"
        )

    /**
     * Types.newParameterizedType builds the runtime type List<PlayStoreCountry>, so Moshi returns
     * a list adapter that decodes each element with the PlayStoreCountry adapter.
     */
    private val playStoreCountriesAdapter: JsonAdapter<List<AppRemoteConfig.PlayStoreCountry>> =
        moshi.adapter<List<AppRemoteConfig.PlayStoreCountry>>(
            Types.newParameterizedType(
                MutableList::class.java,
                AppRemoteConfig.PlayStoreCountry::class.java
            ),
            emptySet(), "playStoreCountries"
        )

    /**
     * This Int adapter is shared by us-odds-decimal-places and mb-home-casino-widget-position.
     */
    private val usOddsDecimalPlacesAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java, emptySet(), "usOddsDecimalPlaces"
        )

    /**
     * This Double adapter is shared by mb-zero-max-stake and mb-zero-max-profit.
     */
    private val mbZeroMaxStakeAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(
            Double::class.java, emptySet(), "mbZeroMaxStake"
        )

    private val cashierDeprecationAdapter: JsonAdapter<AppRemoteConfig.CashierDeprecation> =
        moshi.adapter<AppRemoteConfig.CashierDeprecation>(
            AppRemoteConfig.CashierDeprecation::class.java, emptySet(),
            "cashierDeprecation"
        )

    private val appDeprecationAdapter: JsonAdapter<AppRemoteConfig.AppDeprecation> =
        moshi.adapter<AppRemoteConfig.AppDeprecation>(
            AppRemoteConfig.AppDeprecation::class.java, emptySet(),
            "appDeprecation"
        )

    /**
     * Declared as List<String> through the same parameterized-type route, so each array element
     * must decode as a string.
     */
    private val geolocAllowedCountriesIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(), "geolocAllowedCountriesIds"
        )

    private val togglableFeaturesAdapter: JsonAdapter<AppRemoteConfig.TogglableFeatures> =
        moshi.adapter<AppRemoteConfig.TogglableFeatures>(
            AppRemoteConfig.TogglableFeatures::class.java, emptySet(),
            "togglableFeatures"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppRemoteConfig)"
    }

    override fun fromJson(reader: JsonReader): AppRemoteConfig {
        // Primitive-typed locals start at false, 0 or 0.0 because newInstance unboxes each
        // argument into a primitive parameter and rejects null. While a key is missing, its mask
        // bit stays set and the constructor uses its declared default, not this value.
        var androidSafeField: Boolean? = false
        var siteDomain: AppRemoteConfig.SiteDomain? = null
        var playStoreCountries: List<AppRemoteConfig.PlayStoreCountry>? = null
        var usOddsDecimalPlaces: Int? = 0
        var mbZeroMaxStake: Double? = 0.0
        var mbZeroMaxProfit: Double? = 0.0
        var casinoWidgetPosition: Int? = 0
        var cashierDeprecation: AppRemoteConfig.CashierDeprecation? = null
        var appDeprecation: AppRemoteConfig.AppDeprecation? = null
        var geolocAllowedCountriesIds: List<String>? = null
        var togglableFeatures: AppRemoteConfig.TogglableFeatures? = null
        // Stays null unless its key appears, which lets the steps after construction tell an
        // absent key from an explicit value.
        var isUpdatable: Boolean? = null
        // All bits start set, and each tracked key found clears its own bit. With all eleven keys
        // present the result is -1 and ~2047 = -2048. If only site-domain is missing, bit 1 stays
        // set and the mask is -2046.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the next name in options, or -1 for a name it
            // does not know.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are consumed so
                    // the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with JSON null throws the JsonDataException from
                    // unexpectedNull rather than falling back to the default. A duplicate key
                    // overwrites the earlier value and clears the same bit again.
                    androidSafeField = this.androidSafeFieldAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("androidSafeField", "android-safe-field", reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    siteDomain = this.siteDomainAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("siteDomain", "site-domain", reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    playStoreCountries = this.playStoreCountriesAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("playStoreCountries", "play-store-countries", reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    usOddsDecimalPlaces = this.usOddsDecimalPlacesAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "usOddsDecimalPlaces",
                            "us-odds-decimal-places", reader
                        )

                    mask = mask and 8.inv()
                }

                4 -> {
                    mbZeroMaxStake = this.mbZeroMaxStakeAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("mbZeroMaxStake", "mb-zero-max-stake", reader)

                    mask = mask and 16.inv()
                }

                5 -> {
                    // Reuses the Double adapter, but the null error still names mbZeroMaxProfit
                    // and its own key.
                    mbZeroMaxProfit = this.mbZeroMaxStakeAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("mbZeroMaxProfit", "mb-zero-max-profit", reader)

                    mask = mask and 32.inv()
                }

                6 -> {
                    // Reuses the Int adapter, but the null error still names casinoWidgetPosition
                    // and its own key.
                    casinoWidgetPosition = this.usOddsDecimalPlacesAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "casinoWidgetPosition",
                            "mb-home-casino-widget-position", reader
                        )

                    mask = mask and 64.inv()
                }

                7 -> {
                    cashierDeprecation = this.cashierDeprecationAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "cashierDeprecation",
                            "cashier-deprecation-android-V2", reader
                        )

                    mask = mask and 128.inv()
                }

                8 -> {
                    appDeprecation = this.appDeprecationAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("appDeprecation", "app-deprecation", reader)

                    mask = mask and 256.inv()
                }

                9 -> {
                    geolocAllowedCountriesIds =
                        this.geolocAllowedCountriesIdsAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "geolocAllowedCountriesIds",
                                "geoloc-allowed-countries-ids-android",
                                reader
                            )

                    mask = mask and 512.inv()
                }

                10 -> {
                    togglableFeatures = this.togglableFeaturesAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("togglableFeatures", "togglable-features", reader)

                    mask = mask and 1024.inv()
                }

                // Clears no mask bit because isUpdatable is not a constructor parameter; it is
                // stored and applied after construction.
                11 -> isUpdatable = this.androidSafeFieldAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isUpdatable", "isUpdatable", reader)
            }
        }
        reader.endObject()
        // -2048 means bits 0..10 are all clear. Every !! below therefore applies to a variable
        // that was assigned a non-null value.
        if (mask == -2048) {
            val result = AppRemoteConfig(
                androidSafeField!!,
                siteDomain!!,
                playStoreCountries!!,
                usOddsDecimalPlaces!!,
                mbZeroMaxStake!!,
                mbZeroMaxProfit!!,
                casinoWidgetPosition!!,
                cashierDeprecation!!,
                appDeprecation!!,
                geolocAllowedCountriesIds!!,
                togglableFeatures!!
            )

            // An absent isUpdatable key keeps whatever value the constructed object already holds.
            result.isUpdatable = isUpdatable ?: result.isUpdatable
            return result
        } else {
            // Some properties were absent: the synthetic constructor fills their defaults from the mask
            val constructorRef = this.constructorRef
                ?: AppRemoteConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    AppRemoteConfig.SiteDomain::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    AppRemoteConfig.CashierDeprecation::class.java,
                    AppRemoteConfig.AppDeprecation::class.java,
                    MutableList::class.java,
                    AppRemoteConfig.TogglableFeatures::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stores the lookup so later reads with missing keys skip reflection. The
                    // parameter list is the eleven properties, the Int mask and the marker type,
                    // with both lists matched as java.util.List.
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter. Bits still set in mask tell the
            // constructor to use the default for those arguments; for example, bit 1 in -2046
            // replaces the null siteDomain.
            val localInstance = constructorRef.newInstance(
                androidSafeField,
                siteDomain,
                playStoreCountries,
                usOddsDecimalPlaces,
                mbZeroMaxStake,
                mbZeroMaxProfit,
                casinoWidgetPosition,
                cashierDeprecation,
                appDeprecation,
                geolocAllowedCountriesIds,
                togglableFeatures,
                mask,
                null
            )

            // Applies the same isUpdatable rule as the path where every key is present.
            localInstance.isUpdatable = isUpdatable ?: localInstance.isUpdatable
            return localInstance
        }
    }

    /**
     * Writes all twelve keys in option order, isUpdatable included, so reading the output back
     * takes the -2048 path. A null value throws, so callers wanting JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AppRemoteConfig?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("android-safe-field")
        this.androidSafeFieldAdapter.toJson(writer, value.androidSafeField)
        writer.name("site-domain")
        this.siteDomainAdapter.toJson(writer, value.siteDomain)
        writer.name("play-store-countries")
        this.playStoreCountriesAdapter.toJson(writer, value.playStoreCountries)
        writer.name("us-odds-decimal-places")
        this.usOddsDecimalPlacesAdapter.toJson(writer, value.usOddsDecimalPlaces)
        writer.name("mb-zero-max-stake")
        this.mbZeroMaxStakeAdapter.toJson(writer, value.mbZeroMaxStake)
        writer.name("mb-zero-max-profit")
        this.mbZeroMaxStakeAdapter.toJson(writer, value.mbZeroMaxProfit)
        writer.name("mb-home-casino-widget-position")
        this.usOddsDecimalPlacesAdapter.toJson(writer, value.casinoWidgetPosition)
        writer.name("cashier-deprecation-android-V2")
        this.cashierDeprecationAdapter.toJson(writer, value.cashierDeprecation)
        writer.name("app-deprecation")
        this.appDeprecationAdapter.toJson(writer, value.appDeprecation)
        writer.name("geoloc-allowed-countries-ids-android")
        this.geolocAllowedCountriesIdsAdapter.toJson(writer, value.geolocAllowedCountriesIds)
        writer.name("togglable-features")
        this.togglableFeaturesAdapter.toJson(writer, value.togglableFeatures)
        writer.name("isUpdatable")
        this.androidSafeFieldAdapter.toJson(writer, value.isUpdatable)
        writer.endObject()
    }
}
