/*
 * Converts CasinoBonus to and from a JSON object whose fifteen hyphenated keys map one to one onto
 * its properties. fromJson walks the object, matches each key by its index in options, decodes the
 * value with one of six nested adapters and records in a bit mask which properties were seen. A
 * required value that arrives as JSON null raises an error naming the property and the reader
 * path. When every key was seen, the primary constructor is called; otherwise the Kotlin
 * default-arguments constructor is found by reflection, cached, and given the mask so that absent
 * properties take their declared defaults.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class CasinoBonusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CasinoBonus>() {
    /**
     * This order fixes the index that selectName returns for each key, and with it the branch and
     * mask bit: index n clears bit n, from bonus-id at bit 0 to registration-bonus-code at bit 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bonus-id",
        "bonus-code",
        "type",
        "expiry",
        "status",
        "display-name",
        "terms-and-conditions-url",
        "description",
        "img-url",
        "min-buy-in",
        "max-buy-in",
        "unlockable-amount",
        "wallet",
        "interaction-status",
        "registration-bonus-code",
    )

    /**
     * One String adapter serves all nine non-null text properties. Its fromJson can still return
     * null for a JSON null, which fromJson below checks for after each read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bonusId",
        )

    /**
     * The Date adapter supplied by Moshi decides the text form of expiry, both when reading and
     * when writing.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "expiry",
        )

    /**
     * Uses the primitive double type for the two non-null buy-in amounts, while
     * nullableDoubleAdapter uses the boxed type so that unlockable-amount can hold null.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "minBuyIn",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "unlockableAmount",
        )

    private val walletAdapter: JsonAdapter<EmCasinoBonusWallet?> =
        moshi.adapter(
            EmCasinoBonusWallet::class.java,
            emptySet(),
            "wallet",
        )

    /**
     * Kept separate from stringAdapter because interaction-status may be null, so its value is
     * stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "interactionStatus",
    )

    /**
     * Holds the reflective default-arguments constructor after the first lookup. It is volatile so
     * that a value stored by one thread is seen by the others.
     */
    @Volatile private var constructor: Constructor<CasinoBonus>? = null

    override fun fromJson(reader: JsonReader): CasinoBonus? {
        var bonusId: String? = null
        var bonusCode: String? = null
        var type: String? = null
        var expiry: Date? = null
        var status: String? = null
        var displayName: String? = null
        var tsAndCsUrl: String? = null
        var description: String? = null
        var imgUrl: String? = null
        // These two start at 0.0 rather than null because newInstance cannot pass null to a
        // primitive double parameter. When the key is absent, the set mask bit makes the
        // constructor ignore this value and use its own default.
        var minBuyIn: Double? = 0.0
        var maxBuyIn: Double? = 0.0
        var unlockableAmount: Double? = null
        var wallet: EmCasinoBonusWallet? = null
        var interactionStatus: String? = null
        var registrationBonusCode: String? = null
        // -1 has every bit set, so each property starts out marked as absent until its key is
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bonusId = this.stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property throws instead of falling back to the
                    // default, so an explicit null bonus-id fails while a missing one becomes
                    // empty text. The same check repeats for every required key below.
                    if (bonusId == null) {
                        throw Util.unexpectedNull(
                            "bonusId",
                            "bonus-id",
                            reader,
                        )
                    } else {
                        // 1u.inv().toInt() is all ones except bit 0, so the and clears just that
                        // bit. A repeated key clears the bit again, and its later value replaces
                        // the earlier one.
                        mask = mask and (1u.inv().toInt())
                    }
                }
                1 -> {
                    bonusCode = this.stringAdapter.fromJson(reader)
                    if (bonusCode == null) {
                        throw Util.unexpectedNull(
                            "bonusCode",
                            "bonus-code",
                            reader,
                        )
                    } else {
                        mask = mask and (2u.inv().toInt())
                    }
                }
                2 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    } else {
                        mask = mask and (4u.inv().toInt())
                    }
                }
                3 -> {
                    expiry = this.dateAdapter.fromJson(reader)
                    if (expiry == null) {
                        throw Util.unexpectedNull(
                            "expiry",
                            "expiry",
                            reader,
                        )
                    } else {
                        mask = mask and (8u.inv().toInt())
                    }
                }
                4 -> {
                    status = this.stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                    } else {
                        mask = mask and (16u.inv().toInt())
                    }
                }
                5 -> {
                    displayName = this.stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull(
                            "displayName",
                            "display-name",
                            reader,
                        )
                    } else {
                        mask = mask and (32u.inv().toInt())
                    }
                }
                6 -> {
                    tsAndCsUrl = this.stringAdapter.fromJson(reader)
                    if (tsAndCsUrl == null) {
                        throw Util.unexpectedNull(
                            "tsAndCsUrl",
                            "terms-and-conditions-url",
                            reader,
                        )
                    } else {
                        mask = mask and (64u.inv().toInt())
                    }
                }
                7 -> {
                    description = this.stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                    } else {
                        mask = mask and (128u.inv().toInt())
                    }
                }
                8 -> {
                    imgUrl = this.stringAdapter.fromJson(reader)
                    if (imgUrl == null) {
                        throw Util.unexpectedNull(
                            "imgUrl",
                            "img-url",
                            reader,
                        )
                    } else {
                        mask = mask and (256u.inv().toInt())
                    }
                }
                9 -> {
                    minBuyIn = this.doubleAdapter.fromJson(reader)
                    if (minBuyIn == null) {
                        throw Util.unexpectedNull(
                            "minBuyIn",
                            "min-buy-in",
                            reader,
                        )
                    } else {
                        mask = mask and (512u.inv().toInt())
                    }
                }
                10 -> {
                    maxBuyIn = this.doubleAdapter.fromJson(reader)
                    if (maxBuyIn == null) {
                        throw Util.unexpectedNull(
                            "maxBuyIn",
                            "max-buy-in",
                            reader,
                        )
                    } else {
                        mask = mask and (1024u.inv().toInt())
                    }
                }
                11 -> {
                    // The three nullable properties accept a JSON null with no check and still
                    // clear their bit, so null reaches the constructor as a real value.
                    unlockableAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (2048u.inv().toInt())
                }
                12 -> {
                    wallet = this.walletAdapter.fromJson(reader)
                    mask = mask and (4096u.inv().toInt())
                }
                13 -> {
                    interactionStatus = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (8192u.inv().toInt())
                }
                14 -> {
                    registrationBonusCode = this.stringAdapter.fromJson(reader)
                    if (registrationBonusCode == null) {
                        throw Util.unexpectedNull(
                            "registrationBonusCode",
                            "registration-bonus-code",
                            reader,
                        )
                    } else {
                        mask = mask and (16384u.inv().toInt())
                    }
                }
                -1 -> {
                    // Keys that are not in options give -1; the name and its whole value, nested
                    // objects included, are skipped, so reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with the fifteen low bits cleared, so every key was present. A response
        // lacking only wallet leaves bit 12 set, which gives -28672 and takes the else branch.
        return if (mask == -32768) {
            // In this branch each required key was read and null-checked, so these casts cannot
            // fail; they let the values pass as non-null String and Date, and the !! on the
            // buy-ins holds for the same reason.
            bonusId as String
            bonusCode as String
            type as String
            expiry as Date
            status as String
            displayName as String
            tsAndCsUrl as String
            description as String
            imgUrl as String
            registrationBonusCode as String
            CasinoBonus(
                bonusId,
                bonusCode,
                type,
                expiry,
                status,
                displayName,
                tsAndCsUrl,
                description,
                imgUrl,
                minBuyIn!!,
                maxBuyIn!!,
                unlockableAmount,
                wallet,
                interactionStatus,
                registrationBonusCode,
            )
        } else {
            // The lookup matches the Kotlin default-arguments constructor: the fifteen property
            // types with a boxed Double for the nullable amount, then an int mask and the marker
            // type.
            val localConstructor: Constructor<CasinoBonus> = this.constructor ?: CasinoBonus::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaObjectType,
                EmCasinoBonusWallet::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructor = it }
            // Absent keys reach this call as null, or as 0.0 for the buy-ins, and are replaced by
            // the defaults that their set mask bits select. The final null fills the marker
            // parameter.
            localConstructor.newInstance(
                bonusId,
                bonusCode,
                type,
                expiry,
                status,
                displayName,
                tsAndCsUrl,
                description,
                imgUrl,
                minBuyIn,
                maxBuyIn,
                unlockableAmount,
                wallet,
                interactionStatus,
                registrationBonusCode,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CasinoBonus?) {
        // Writing a null CasinoBonus is refused; callers who need null output must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All fifteen names are written in options order whatever their values. Whether the null
        // wallet, unlockable-amount or interaction-status entries appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("bonus-id")
        this.stringAdapter.toJson(writer, value.bonusId)
        writer.name("bonus-code")
        this.stringAdapter.toJson(writer, value.bonusCode)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("expiry")
        this.dateAdapter.toJson(writer, value.expiry)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("display-name")
        this.stringAdapter.toJson(writer, value.displayName)
        writer.name("terms-and-conditions-url")
        this.stringAdapter.toJson(writer, value.tsAndCsUrl)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("img-url")
        this.stringAdapter.toJson(writer, value.imgUrl)
        writer.name("min-buy-in")
        this.doubleAdapter.toJson(writer, value.minBuyIn)
        writer.name("max-buy-in")
        this.doubleAdapter.toJson(writer, value.maxBuyIn)
        writer.name("unlockable-amount")
        this.nullableDoubleAdapter.toJson(writer, value.unlockableAmount)
        writer.name("wallet")
        this.walletAdapter.toJson(writer, value.wallet)
        writer.name("interaction-status")
        this.nullableStringAdapter.toJson(writer, value.interactionStatus)
        writer.name("registration-bonus-code")
        this.stringAdapter.toJson(writer, value.registrationBonusCode)
        writer.endObject()
    }

    override fun toString(): String {
        // The initial capacity of 33 equals the length of the returned text.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("CasinoBonus")
            append(')')
        }
    }
}
