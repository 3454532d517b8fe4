/*
 * Converts a bet's JSON object to and from CurrentBets.Market.Selection.Bet with Moshi, matching
 * 15 named keys to properties. fromJson accepts the keys in any order, reads each through a
 * per-type adapter built once in the constructor, and records the keys it saw in an int bitmask.
 * It rejects JSON null for every property except thirdPartyClientId. When every key appeared it
 * calls the primary constructor; otherwise it calls the Kotlin defaults constructor through cached
 * reflection, so absent properties take their declared defaults. toJson writes the properties back
 * under the same key names.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Each property adapter is resolved from the given Moshi once, here, and reused for every read and
 * write.
 */
class CurrentBets_Market_Selection_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentBets.Market.Selection.Bet>() {
    /**
     * A name's position in this list is both its branch number in fromJson's when and the mask bit
     * it clears, so reordering names means renumbering both; matching is exact, hyphens included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adjusted", "id", "in-play", "liability", "odds", "offer-id", "potential-profit", "stake", "use-bonus", "third-party-client-id", "selection", "hasHeader", "hasSubHeader", "hasFooter", "isVisible")

    /**
     * This one primitive adapter serves all seven boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "adjusted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "liability")

    /**
     * Only third-party-client-id goes through this adapter, and it is the one key whose JSON null
     * is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thirdPartyClientId")

    private val selectionAdapter: JsonAdapter<CurrentBets.Market.Selection> = moshi.adapter(CurrentBets.Market.Selection::class.java, emptySet(), "selection")

    @Volatile
    private var constructorCache: Constructor<CurrentBets.Market.Selection.Bet>? = null

    /**
     * 54 is the exact output length: 21 + 32 + 1 characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CurrentBets.Market.Selection.Bet").append(')')
    }


    override fun fromJson(reader: JsonReader): CurrentBets.Market.Selection.Bet? {
        // These starting values are placeholders; the direct path runs only after every key has
        // overwritten them, and the reflective path substitutes defaults according to the bits
        // still set.
        var adjusted: Boolean? = false
        var id: String? = null
        var inPlay: Boolean? = false
        var liability: Double? = 0.0
        var odds: Double? = 0.0
        var offerId: String? = null
        var potentialProfit: Double? = 0.0
        var stake: Double? = 0.0
        var useBonus: Boolean? = false
        var thirdPartyClientId: String? = null
        var selection: CurrentBets.Market.Selection? = null
        var hasHeader: Boolean? = false
        var hasSubHeader: Boolean? = false
        var hasFooter: Boolean? = false
        var isVisible: Boolean? = false
        // All 32 bits start set and reading key i clears bit i, so any set bit among the low 15
        // marks a key absent from the JSON.
        var mask: Int = -1
        reader.beginObject()
        // A repeated key is simply read again: the last value wins and its bit stays cleared.
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown name, which is
            // skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here, as for every key except third-party-client-id, throws an
                    // error naming both the Kotlin property and the JSON key.
                    adjusted = booleanAdapter.fromJson(reader)
                    if (adjusted == null) {
                        throw JsonUtil.unexpectedNull("adjusted", "adjusted", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    inPlay = booleanAdapter.fromJson(reader)
                    if (inPlay == null) {
                        throw JsonUtil.unexpectedNull("inPlay", "in-play", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    liability = doubleAdapter.fromJson(reader)
                    if (liability == null) {
                        throw JsonUtil.unexpectedNull("liability", "liability", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    odds = doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    offerId = stringAdapter.fromJson(reader)
                    if (offerId == null) {
                        throw JsonUtil.unexpectedNull("offerId", "offer-id", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    potentialProfit = doubleAdapter.fromJson(reader)
                    if (potentialProfit == null) {
                        throw JsonUtil.unexpectedNull("potentialProfit", "potential-profit", reader)
                    }
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    stake = doubleAdapter.fromJson(reader)
                    if (stake == null) {
                        throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    }
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    useBonus = booleanAdapter.fromJson(reader)
                    if (useBonus == null) {
                        throw JsonUtil.unexpectedNull("useBonus", "use-bonus", reader)
                    }
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    thirdPartyClientId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    selection = selectionAdapter.fromJson(reader)
                    if (selection == null) {
                        throw JsonUtil.unexpectedNull("selection", "selection", reader)
                    }
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    hasHeader = booleanAdapter.fromJson(reader)
                    if (hasHeader == null) {
                        throw JsonUtil.unexpectedNull("hasHeader", "hasHeader", reader)
                    }
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    hasSubHeader = booleanAdapter.fromJson(reader)
                    if (hasSubHeader == null) {
                        throw JsonUtil.unexpectedNull("hasSubHeader", "hasSubHeader", reader)
                    }
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    hasFooter = booleanAdapter.fromJson(reader)
                    if (hasFooter == null) {
                        throw JsonUtil.unexpectedNull("hasFooter", "hasFooter", reader)
                    }
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                    if (isVisible == null) {
                        throw JsonUtil.unexpectedNull("isVisible", "isVisible", reader)
                    }
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with bits 0 to 14 cleared, meaning all 15 keys were read. Example: JSON
        // lacking only isVisible leaves bit 14 set, so mask is -16384 and the reflective branch
        // runs instead.
        if (mask == (-32768).toInt()) {
            // as? keeps thirdPartyClientId nullable; every other cast holds because its null check
            // above has already run.
            return CurrentBets.Market.Selection.Bet(adjusted as Boolean, id as String, inPlay as Boolean, liability as Double, odds as Double, offerId as String, potentialProfit as Double, stake as Double, useBonus as Boolean, thirdPartyClientId as? String, selection as CurrentBets.Market.Selection, hasHeader as Boolean, hasSubHeader as Boolean, hasFooter as Boolean, isVisible as Boolean)
        } else {
            val constructorValue = constructorCache
            val localConstructor: Constructor<CurrentBets.Market.Selection.Bet>
            if (constructorValue == null) {
                // The parameter list must mirror Bet's constructor exactly, the 15 property types
                // in order and then the int mask and the marker type, or getDeclaredConstructor
                // throws NoSuchMethodException.
                localConstructor = CurrentBets.Market.Selection.Bet::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE, // 0.adjusted
                    String::class.java, // 1.id
                    java.lang.Boolean.TYPE, // 2.inPlay
                    java.lang.Double.TYPE, // 3.liability
                    java.lang.Double.TYPE, // 4.odds
                    String::class.java, // 5.offerId
                    java.lang.Double.TYPE, // 6.potentialProfit
                    java.lang.Double.TYPE, // 7.stake
                    java.lang.Boolean.TYPE, // 8.useBonus
                    String::class.java, // 9.thirdPartyClientId
                    CurrentBets.Market.Selection::class.java, // 10.selection
                    java.lang.Boolean.TYPE, // 11.hasHeader
                    java.lang.Boolean.TYPE, // 12.hasSubHeader
                    java.lang.Boolean.TYPE, // 13.hasFooter
                    java.lang.Boolean.TYPE, // 14.isVisible
                    Integer.TYPE, // 15.mask
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER // 16.DefaultConstructorMarker
                )
                this.constructorCache = localConstructor
            } else {
                localConstructor = constructorValue
            }
            // mask tells the constructor which slots to fill with declared defaults, overriding
            // the placeholders passed in them; the marker slot gets null.
            return localConstructor.newInstance(
                adjusted,
                id,
                inPlay,
                liability,
                odds,
                offerId,
                potentialProfit,
                stake,
                useBonus,
                thirdPartyClientId,
                selection,
                hasHeader,
                hasSubHeader,
                hasFooter,
                isVisible,
                mask,
                null as? JsonUtil
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CurrentBets.Market.Selection.Bet?) {
        // A null value throws instead of producing JSON null; nullSafe() handles null before this
        // method is reached.
        val it: CurrentBets.Market.Selection.Bet = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name(/* name = */ "adjusted")
        booleanAdapter.toJson(writer, it.adjusted)
        writer.name(/* name = */ "id")
        stringAdapter.toJson(writer, it.id)
        writer.name(/* name = */ "in-play")
        booleanAdapter.toJson(writer, it.inPlay)
        writer.name(/* name = */ "liability")
        doubleAdapter.toJson(writer, it.liability)
        writer.name(/* name = */ "odds")
        doubleAdapter.toJson(writer, it.odds)
        writer.name(/* name = */ "offer-id")
        stringAdapter.toJson(writer, it.offerId)
        writer.name(/* name = */ "potential-profit")
        doubleAdapter.toJson(writer, it.potentialProfit)
        writer.name(/* name = */ "stake")
        doubleAdapter.toJson(writer, it.stake)
        writer.name(/* name = */ "use-bonus")
        booleanAdapter.toJson(writer, it.useBonus)
        writer.name(/* name = */ "third-party-client-id")
        // The nullable adapter passes a null thirdPartyClientId to the writer instead of failing.
        nullableStringAdapter.toJson(writer, it.thirdPartyClientId)
        writer.name(/* name = */ "selection")
        selectionAdapter.toJson(writer, it.selection)
        writer.name(/* name = */ "hasHeader")
        booleanAdapter.toJson(writer, it.hasHeader)
        writer.name(/* name = */ "hasSubHeader")
        this.booleanAdapter.toJson(writer, it.hasSubHeader)
        writer.name(/* name = */ "hasFooter")
        this.booleanAdapter.toJson(writer, it.hasFooter)
        writer.name(/* name = */ "isVisible")
        this.booleanAdapter.toJson(writer, it.isVisible)
        writer.endObject()
    }
}
