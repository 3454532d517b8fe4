/*
 * Reads and writes one Promotions.Promotion as a JSON object, following the same plan as the page
 * adapter but across thirteen fields. Child adapters are shared by type: one each for Long, Date
 * and the four booleans, one for all six non-null strings, and a separate nullable string adapter
 * for the bonus code. fromJson records each key it sees in a 13-bit mask. It uses the primary
 * constructor only when every key arrived and otherwise passes the mask to the defaults
 * constructor, found once through reflection and cached. toJson always emits all thirteen keys in
 * declaration order.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Date

@Suppress("RedundantVisibilityModifier", "ClassName")
public class Promotions_PromotionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Promotions.Promotion>() {
    /**
     * Each name's index is the branch number in fromJson and also the mask bit it clears, so name
     * 0 clears bit 0 and name 12 clears bit 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "promo-info",
        "terms-and-cons",
        "image-link",
        "opt-in-from",
        "opt-in-to",
        "must-opt-in",
        "opt-in-active",
        "claimed",
        "eligible",
        "registration-bonus-code"
    )

    /**
     * Serves only id, which is the sole Long field.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * Despite the name given here, this adapter serves all six non-null String fields. A null
     * result is turned into an error by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * The text format of opt-in-to is decided by whichever Date adapter the Moshi instance
     * provides.
     */
    private val optInToAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(),
        "optInTo"
    )

    /**
     * Shared by all four booleans: must-opt-in, opt-in-active, claimed and eligible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "mustOptIn"
    )

    /**
     * Same String type as stringAdapter but typed as nullable, so fromJson can accept a null bonus
     * code without raising an error.
     */
    private val registrationBonusCodeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "registrationBonusCode"
    )

    /**
     * Holds the defaults constructor after the first fallback parse. The volatile write publishes
     * it to other threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<Promotions.Promotion>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Promotions.Promotion").append(')')
    }

    override fun fromJson(reader: JsonReader): Promotions.Promotion {
        var id: Long? = 0L
        var name: String? = null
        var description: String? = null
        var promoInfo: String? = null
        var termsAndCons: String? = null
        var imageLink: String? = null
        var optInFrom: String? = null
        var optInTo: Date? = null
        var mustOptIn: Boolean? = false
        var optInActive: Boolean? = false
        var claimed: Boolean? = false
        var eligible: Boolean? = false
        var registrationBonusCode: String? = null
        // Starts with every bit set. Each field read clears its own bit, so after the loop the set
        // bits among 0 to 12 mark exactly the absent keys.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any non-nullable field throws here, whereas an
                    // absent key leaves the field to its declared default.
                    id = idAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "description", "description",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    promoInfo = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("promoInfo",
                            "promo-info", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    termsAndCons = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("termsAndCons",
                            "terms-and-cons", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    imageLink = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("imageLink",
                            "image-link", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    optInFrom = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("optInFrom",
                            "opt-in-from", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // If opt-in-to is absent, the default Date() is created at construction time,
                    // so optInTo holds the moment of parsing rather than a value from the payload.
                    optInTo = optInToAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("optInTo",
                            "opt-in-to", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mustOptIn = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("mustOptIn",
                            "must-opt-in", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    optInActive = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("optInActive",
                            "opt-in-active", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    claimed = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("claimed",
                            "claimed", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    eligible = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eligible",
                            "eligible", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // There is no null check here, because null is a valid bonus code. An explicit
                    // null still clears bit 12, so the key counts as present.
                    registrationBonusCode = registrationBonusCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 means all thirteen low bits were cleared. If only registration-bonus-code is
        // missing, the mask stays at 0xfffff000, so the reflective path runs even though the
        // default would also be null.
        return if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Promotions.Promotion(
                id = id!!,
                name = name!!,
                description = description!!,
                promoInfo = promoInfo!!,
                termsAndCons = termsAndCons!!,
                imageLink = imageLink!!,
                optInFrom = optInFrom!!,
                optInTo = optInTo!!,
                mustOptIn = mustOptIn!!,
                optInActive = optInActive!!,
                claimed = claimed!!,
                eligible = eligible!!,
                registrationBonusCode = registrationBonusCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Promotions.Promotion> = constructorCache ?: Promotions.Promotion::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // Placeholders for absent fields, such as a null name or a false boolean, are replaced
            // by the declared defaults because their mask bits are still set. A single Int mask
            // covers all thirteen parameters.
            localConstructor.newInstance(
                id,
                name,
                description,
                promoInfo,
                termsAndCons,
                imageLink,
                optInFrom,
                optInTo,
                mustOptIn,
                optInActive,
                claimed,
                eligible,
                registrationBonusCode,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null. Callers needing nullable output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Promotions.Promotion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("promo-info")
        stringAdapter.toJson(writer, value.promoInfo)
        writer.name("terms-and-cons")
        stringAdapter.toJson(writer, value.termsAndCons)
        writer.name("image-link")
        stringAdapter.toJson(writer, value.imageLink)
        writer.name("opt-in-from")
        stringAdapter.toJson(writer, value.optInFrom)
        writer.name("opt-in-to")
        optInToAdapter.toJson(writer, value.optInTo)
        writer.name("must-opt-in")
        booleanAdapter.toJson(writer, value.mustOptIn)
        writer.name("opt-in-active")
        booleanAdapter.toJson(writer, value.optInActive)
        writer.name("claimed")
        booleanAdapter.toJson(writer, value.claimed)
        writer.name("eligible")
        booleanAdapter.toJson(writer, value.eligible)
        writer.name("registration-bonus-code")
        // Whether a null bonus code appears as a JSON null or is dropped depends on the writer's
        // null-serialization setting.
        registrationBonusCodeAdapter.toJson(writer, value.registrationBonusCode)
        writer.endObject()
    }
}
