/*
 * Converts JSON objects to and from Offers.Offer.MatchedBet, mapping fifteen hyphenated keys to
 * camel-case properties. These include a list of Offers.Offer.Adjustment values and a nested
 * Offers.Offer, each handled by its own delegate adapter obtained from Moshi. Writing emits every
 * property in a fixed order. Reading records in a bit mask which keys were seen. When all fifteen
 * appear, it calls the primary constructor directly; otherwise it calls Kotlin's default-argument
 * constructor reflectively, so absent properties get their declared defaults. That constructor is
 * looked up once and cached in a field shared across calls and threads.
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
 * Moshi generated Adapter class for
 * [Offers.Offer.MatchedBet]
 */
public class Offers_Offer_MatchedBetJsonAdapter(moshi: Moshi) : JsonAdapter < Offers.Offer.MatchedBet > () {

    @Volatile
    private var constructorRef: Constructor < Offers.Offer.MatchedBet >? = null

    /**
     * Each index here is used twice: as the when branch in fromJson and as a bit position in mask0
     * (index n clears bit 1 shl n). Reordering or inserting a key therefore means changing the
     * list, the branches and the mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commission", "created-at", "currency", "decimal-odds", "id", "in-play", "odds", "odds-type", "offer-id", "potential-profit", "potential-liability", "stake", "status", "adjustments", "offer")

    private val doubleAdapter : JsonAdapter < Double > = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "commission")
    private val stringAdapter : JsonAdapter < String > = moshi.adapter(String::class.java, emptySet(), "createdAt")
    private val booleanAdapter : JsonAdapter < Boolean > = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "inPlay")
    /**
     * Types.newParameterizedType describes List<Offers.Offer.Adjustment>, so Moshi builds a list
     * adapter whose elements are read and written by the adapter Moshi has for
     * Offers.Offer.Adjustment.
     */
    private val adjustmentListAdapter : JsonAdapter < List < Offers.Offer.Adjustment >> = moshi.adapter(Types.newParameterizedType(List::class.java, Offers.Offer.Adjustment::class.java), emptySet(), "adjustments")
    private val offerAdapter : JsonAdapter < Offers.Offer > = moshi.adapter(Offers.Offer::class.java, emptySet(), "offer")

    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("Offers.Offer.MatchedBet").append(')') }

    /**
     * Rejects a null value as the Adjustment adapter does; otherwise it writes all fifteen keys in
     * the same order as the options table.
     */
    public override fun toJson(writer: JsonWriter, value_: Offers.Offer.MatchedBet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commission")
        doubleAdapter.toJson(writer, value_.commission)
        writer.name("created-at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("decimal-odds")
        doubleAdapter.toJson(writer, value_.decimalOdds)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("in-play")
        booleanAdapter.toJson(writer, value_.inPlay)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("odds-type")
        stringAdapter.toJson(writer, value_.oddsType)
        writer.name("offer-id")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value_.potentialProfit)
        writer.name("potential-liability")
        doubleAdapter.toJson(writer, value_.potentialLiability)
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("adjustments")
        adjustmentListAdapter.toJson(writer, value_.adjustments)
        writer.name("offer")
        offerAdapter.toJson(writer, value_.offer)
        writer.endObject()
    }

    /**
     * Unlike the Adjustment adapter, keys may be absent here, because absence falls back to
     * constructor defaults. An explicit JSON null still fails for every property except
     * adjustments, which accepts null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public override fun fromJson(reader: JsonReader): Offers.Offer.MatchedBet {
        var commission : Double?
        var createdAt : String? = null
        var currency : String? = null
        var decimalOdds: Double? = 0.0
        var id: String? = null
        var inPlay: Boolean? = false
        var odds: Double? = 0.0
        var oddsType : String? = null
        var offerId: String? = null
        var potentialProfit: Double? = 0.0
        var potentialLiability : Double? = 0.0
        var stake: Double? = 0.0
        var status: String? = null
        var adjustments: List < Offers.Offer.Adjustment >? = null
        var offer: Offers.Offer? = null
        // All 32 bits start set, and reading a key clears its own bit. Any bit still set among the
        // low fifteen therefore marks a property that was absent.
        var mask0 = -1
        commission = 0.0
        inPlay = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commission = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("commission", "commission", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("createdAt", "created-at", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency", "currency", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    decimalOdds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("decimalOdds", "decimal-odds", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    inPlay = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("inPlay", "in-play", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    oddsType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsType", "odds-type", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    offerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offerId", "offer-id", reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    potentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit", "potential-profit", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    potentialLiability = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialLiability", "potential-liability", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    stake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    // There is no null check here: a JSON null stores null and still clears bit
                    // 13. The constructor then receives an explicit null for adjustments rather
                    // than its default.
                    adjustments = adjustmentListAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    offer = offerAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offer", "offer", reader)
                    mask0 = mask0 and (16384.inv())
                }
                -1 -> {
                    // Skips the name and the entire value of an unrecognised key, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with only the low fifteen bits cleared, which means every key was present.
        // In that case every !! below is satisfied, and only adjustments may be null.
        if (mask0 == -32768) {
            return Offers.Offer.MatchedBet(commission!!, createdAt!!, currency!!, decimalOdds!!, id!!, inPlay!!, odds!!, oddsType!!, offerId!!, potentialProfit!!, potentialLiability!!, stake!!, status!!, adjustments, offer!!)
        } else {
            // The parameter types mirror the primary constructor, followed by an Int mask and the
            // marker class. If a property's type changes, this list must change with it, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor < Offers.Offer.MatchedBet > = this.constructorRef ?: Offers.Offer.MatchedBet::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, String::class.java, String::class.java, Double::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, List::class.java, Offers.Offer::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@Offers_Offer_MatchedBetJsonAdapter.constructorRef = this
            }
            // The constructor applies the declared default to each parameter whose mask bit is
            // set. For example, JSON lacking only adjustments leaves mask0 at -32768 + 8192 =
            // -24576, so adjustments is defaulted and the other fourteen values are used as read.
            // The trailing null fills the marker parameter. Exceptions thrown inside the
            // constructor arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(commission, createdAt, currency, decimalOdds, id, inPlay, odds, oddsType, offerId, potentialProfit, potentialLiability, stake, status, adjustments, offer, mask0, null)


        }
    }
}
