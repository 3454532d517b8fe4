/*
 * Converts Offers.Offer to and from JSON objects through Moshi, mapping each Kotlin property to a
 * hyphenated JSON key. The Moshi instance passed to the constructor supplies the sub-adapters
 * once, and both directions reuse them. Writing emits every property in one fixed order. Reading
 * walks the object's keys against a single options table, keeps each value in a local, and records
 * which properties appeared in two bit masks. When every property appeared, the Offer constructor
 * is called directly. Otherwise a reflectively found constructor fills the missing properties with
 * their Kotlin defaults, and that constructor is cached in a volatile field for later reads.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Every sub-adapter is looked up from the given Moshi while this instance is being constructed.
 * After that, toJson and fromJson only read shared fields, apart from the constructor cache.
 */
class Offers_OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offers.Offer>() {
    /**
     * Starts null and is filled on the first read that lacks a property. Volatile makes a
     * constructor stored by one thread visible to others. Two threads that both find it null each
     * perform the same lookup and store an equivalent constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<Offers.Offer>? = null

    /**
     * Delegates to writeOffer, which is also public, so both entry points have the same null rule
     * and key order.
     */
    override fun toJson(writer: JsonWriter, value: Offers.Offer?) = writeOffer(writer, value)

    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches and mask bits are keyed to those indices. For example, "ids" is at index 10, goes
     * to branch 10 and clears mask0 bit 0x400. There are 43 names, indices 0 to 42. Inserting a
     * name anywhere but the end shifts every later branch and bit, so all of them would need
     * renumbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptor-commission-rate", "commission-reserve",
            "commission-type", "created-at", "currency", "decimal-odds", "event-id", "event-name",
            "exchange-type", "id", "ids", "in-play", "keep-in-play", "market-id", "market-name",
            "market-type", "matched-bets", "unmatched", "odds", "odds-type",
            "originator-commission-rate", "potential-profit", "potential-liability", "remaining",
            "remaining-potential-profit", "remaining-potential-liability", "runner-id",
            "runner-name", "side", "stake", "status", "temp-id", "failure-reason", "delay",
            "offer-edit", "errors", "offers", "sport-id", "use-bonus", "third-party-client-id",
            "product", "source", "legs")

    /**
     * One adapter serves every Double property. The third argument only labels the lookup, not the
     * fields it is later used for.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "acceptorCommissionRate")

    /**
     * Shared by every non-null String property. In fromJson a null result from it is turned into
     * an error by the caller, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commissionType")

    /**
     * Built for MutableList of String and reused for both the "ids" and the "legs" keys.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "aggregatedOffersIds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "inPlay")

    /**
     * Element adapters for MatchedBet, UnmatchedBet, ApiError.Error and nested Offer come from the
     * same Moshi instance, so any adapters registered there for those types apply.
     */
    private val matchedBetsListAdapter: JsonAdapter<List<Offers.Offer.MatchedBet>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Offers.Offer.MatchedBet::class.java), emptySet(), "matchedBets")

    private val unmatchedBetsListAdapter: JsonAdapter<List<Offers.Offer.UnmatchedBet>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Offers.Offer.UnmatchedBet::class.java), emptySet(), "unmatchedBets")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "delay")

    private val offerEditAdapter: JsonAdapter<Offers.Offer.OfferEdit> = moshi.adapter(Offers.Offer.OfferEdit::class.java, emptySet(), "offerEdit")

    private val errorsListAdapter: JsonAdapter<List<ApiError.Error>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiError.Error::class.java), emptySet(), "errors")

    /**
     * Nested offers under "offers" are read and written through whatever adapter Moshi returns for
     * Offers.Offer, so the same key mapping applies at every depth.
     */
    private val offersListAdapter: JsonAdapter<List<Offers.Offer>> = moshi.adapter(Types.newParameterizedType(List::class.java, Offers.Offer::class.java),
            emptySet(), "offers")

    /**
     * Has the same String type as stringAdapter. The difference is only in how its result is used:
     * branch 39 of fromJson stores a null result instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thirdPartyClientId")

    /**
     * Writes keys in the same order as the options table, always including all 43 keys. The JSON
     * names differ from the property names in places, for example aggregatedOffersIds goes out as
     * "ids" and unmatchedBets as "unmatched".
     */
    fun writeOffer(writer: JsonWriter, value_: Offers.Offer?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written as JSON null. Callers that
            // need null must wrap this adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptor-commission-rate")
        doubleAdapter.toJson(writer, value_.acceptorCommissionRate)
        writer.name("commission-reserve")
        doubleAdapter.toJson(writer, value_.commissionReserve)
        writer.name("commission-type")
        stringAdapter.toJson(writer, value_.commissionType)
        writer.name("created-at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("decimal-odds")
        doubleAdapter.toJson(writer, value_.decimalOdds)
        writer.name("event-id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("event-name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("exchange-type")
        stringAdapter.toJson(writer, value_.exchangeType)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ids")
        // The property name and key differ here. fromJson maps "ids" back to aggregatedOffersIds
        // in branch 10.
        listOfStringAdapter.toJson(writer, value_.aggregatedOffersIds)
        writer.name("in-play")
        booleanAdapter.toJson(writer, value_.inPlay)
        writer.name("keep-in-play")
        booleanAdapter.toJson(writer, value_.keepInPlay)
        writer.name("market-id")
        stringAdapter.toJson(writer, value_.marketId)
        writer.name("market-name")
        stringAdapter.toJson(writer, value_.marketName)
        writer.name("market-type")
        stringAdapter.toJson(writer, value_.marketType)
        writer.name("matched-bets")
        matchedBetsListAdapter.toJson(writer, value_.matchedBets)
        writer.name("unmatched")
        // Written under "unmatched", not "unmatched-bets". Reading relies on the same spelling at
        // options index 17.
        unmatchedBetsListAdapter.toJson(writer, value_.unmatchedBets)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("odds-type")
        stringAdapter.toJson(writer, value_.oddsType)
        writer.name("originator-commission-rate")
        doubleAdapter.toJson(writer, value_.originatorCommissionRate)
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value_.potentialProfit)
        writer.name("potential-liability")
        doubleAdapter.toJson(writer, value_.potentialLiability)
        writer.name("remaining")
        doubleAdapter.toJson(writer, value_.remaining)
        writer.name("remaining-potential-profit")
        doubleAdapter.toJson(writer, value_.remainingPotentialProfit)
        writer.name("remaining-potential-liability")
        doubleAdapter.toJson(writer, value_.remainingPotentialLiability)
        writer.name("runner-id")
        stringAdapter.toJson(writer, value_.runnerId)
        writer.name("runner-name")
        stringAdapter.toJson(writer, value_.runnerName)
        writer.name("side")
        stringAdapter.toJson(writer, value_.side)
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("temp-id")
        stringAdapter.toJson(writer, value_.tempId)
        writer.name("failure-reason")
        stringAdapter.toJson(writer, value_.failureReason)
        writer.name("delay")
        intAdapter.toJson(writer, value_.delay)
        writer.name("offer-edit")
        offerEditAdapter.toJson(writer, value_.offerEdit)
        writer.name("errors")
        errorsListAdapter.toJson(writer, value_.errors)
        writer.name("offers")
        // Each nested Offer in the list is written recursively with its own full set of keys.
        offersListAdapter.toJson(writer, value_.offers)
        writer.name("sport-id")
        stringAdapter.toJson(writer, value_.sportId)
        writer.name("use-bonus")
        booleanAdapter.toJson(writer, value_.useBonus)
        writer.name("third-party-client-id")
        // The only property passed through the nullable adapter. How a null here appears in the
        // output depends on that adapter and the writer's null settings.
        nullableStringAdapter.toJson(writer, value_.thirdPartyClientId)
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("legs")
        listOfStringAdapter.toJson(writer, value_.legs)
        // Closes the object opened at the start. An exception from any sub-adapter before this
        // point leaves the writer inside an unfinished object.
        writer.endObject()
    }

    /**
     * Reads one JSON object in a single pass. Keys may come in any order. A key that appears twice
     * keeps its last value, and its mask bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): Offers.Offer? {
        // The Double, Boolean and Int locals start at 0.0, false and 0 rather than null because
        // their constructor parameters are primitive. Passing null for a primitive through
        // reflection fails, even when a mask bit tells the constructor to ignore the value. These
        // placeholders are never used as real values: a missing property takes the constructor's
        // own default instead.
        var acceptorCommissionRate: Double? = 0.0
        var commissionReserve: Double? = 0.0
        var commissionType: String? = null
        var createdAt: String? = null
        var currency: String? = null
        var decimalOdds: Double? = 0.0
        var eventId: String? = null
        var eventName: String? = null
        var exchangeType: String? = null
        var id: String? = null
        var aggregatedOffersIds: List<String>? = null
        var inPlay: Boolean? = false
        var keepInPlay: Boolean? = false
        var marketId: String? = null
        var marketName: String? = null
        var marketType: String? = null
        var matchedBets: List<Offers.Offer.MatchedBet>? = null
        var unmatchedBets: List<Offers.Offer.UnmatchedBet>? = null
        var odds: Double? = 0.0
        var oddsType: String? = null
        var originatorCommissionRate: Double? = 0.0
        var potentialProfit: Double? = 0.0
        var potentialLiability: Double? = 0.0
        var remaining: Double? = 0.0
        var remainingPotentialProfit: Double? = 0.0
        var remainingPotentialLiability: Double? = 0.0
        var runnerId: String? = null
        var runnerName: String? = null
        var side: String? = null
        var stake: Double? = 0.0
        var status: String? = null
        var tempId: String? = null
        var failureReason: String? = null
        var delay: Int? = 0
        var offerEdit: Offers.Offer.OfferEdit? = null
        var errors: List<ApiError.Error>? = null
        var offers: List<Offers.Offer>? = null
        var sportId: String? = null
        var useBonus: Boolean? = false
        var thirdPartyClientId: String? = null
        var product: String? = null
        var source: String? = null
        var legs: List<String>? = null
        // A set bit means "property not seen, use the default". Starting at -1 sets all 32 bits.
        // Index n below 32 clears mask0 bit n, and index n from 32 upward clears mask1 bit n-32.
        // For example, "delay" is index 33, so it clears mask1 bit 1, value 0x2.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        // Loops until the object has no more names. Each pass must consume exactly one name and
        // one value, or the reader loses its place.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key not in options without consuming it, so both
                    // the name and its whole value, even a nested object, are skipped. Unknown
                    // keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws the exception built by
                    // unexpectedNull, naming both the Kotlin property and the JSON key. The mask
                    // bit is cleared only after a successful non-null read.
                    acceptorCommissionRate = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("acceptorCommissionRate",
                            "acceptor-commission-rate", reader)
                    // and-ing with the inverted bit clears only bit 0 and leaves the other 31 bits
                    // untouched.
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    commissionReserve = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("commissionReserve",
                            "commission-reserve", reader)
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    commissionType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("commissionType", "commission-type",
                            reader)
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("createdAt", "created-at", reader)
                    mask0 = mask0 and 0x000008.inv()
                }
                4 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency", "currency", reader)
                    mask0 = mask0 and 0x000010.inv()
                }
                5 -> {
                    decimalOdds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("decimalOdds", "decimal-odds", reader)
                    mask0 = mask0 and 0x000020.inv()
                }
                6 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "event-id", reader)
                    mask0 = mask0 and 0x000040.inv()
                }
                7 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventName", "event-name", reader)
                    mask0 = mask0 and 0x000080.inv()
                }
                8 -> {
                    exchangeType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("exchangeType", "exchange-type", reader)
                    mask0 = mask0 and 0x000100.inv()
                }
                9 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x000200.inv()
                }
                10 -> {
                    // The JSON key is "ids", but the value is stored as aggregatedOffersIds,
                    // matching the name used by writeOffer.
                    aggregatedOffersIds = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("aggregatedOffersIds",
                            "ids", reader)
                    mask0 = mask0 and 0x000400.inv()
                }
                11 -> {
                    inPlay = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("inPlay", "in-play", reader)
                    mask0 = mask0 and 0x000800.inv()
                }
                12 -> {
                    keepInPlay = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("keepInPlay", "keep-in-play", reader)
                    mask0 = mask0 and 0x001000.inv()
                }
                13 -> {
                    marketId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("marketId", "market-id", reader)
                    mask0 = mask0 and 0x002000.inv()
                }
                14 -> {
                    marketName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("marketName", "market-name", reader)
                    mask0 = mask0 and 0x004000.inv()
                }
                15 -> {
                    marketType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("marketType", "market-type", reader)
                    mask0 = mask0 and 0x008000.inv()
                }
                16 -> {
                    matchedBets = matchedBetsListAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("matchedBets", "matched-bets",
                            reader)
                    mask0 = mask0 and 0x010000.inv()
                }
                17 -> {
                    unmatchedBets = unmatchedBetsListAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("unmatchedBets", "unmatched",
                            reader)
                    mask0 = mask0 and 0x020000.inv()
                }
                18 -> {
                    odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    mask0 = mask0 and 0x040000.inv()
                }
                19 -> {
                    oddsType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsType", "odds-type", reader)
                    mask0 = mask0 and 0x080000.inv()
                }
                20 -> {
                    originatorCommissionRate = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("originatorCommissionRate",
                            "originator-commission-rate", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    potentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit", "potential-profit",
                            reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    potentialLiability = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialLiability",
                            "potential-liability", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    remaining = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("remaining", "remaining", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    remainingPotentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("remainingPotentialProfit",
                            "remaining-potential-profit", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    remainingPotentialLiability = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("remainingPotentialLiability",
                            "remaining-potential-liability", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    runnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId", "runner-id", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    runnerName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerName", "runner-name", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    side = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("side", "side", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    stake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    tempId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("tempId", "temp-id", reader)
                    // 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types it as a Long. toInt()
                    // turns it into Int.MIN_VALUE, the sign bit, which is bit 31. The inverted
                    // value is 0x7fffffff, which clears only that bit.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    failureReason = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("failureReason", "failure-reason",
                            reader)
                    // Index 32 is the first index past mask0's 32 bits, so counting restarts at
                    // bit 0 of mask1.
                    mask1 = mask1 and 0x000001.inv()
                }
                33 -> {
                    delay = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("delay", "delay", reader)
                    mask1 = mask1 and 0x000002.inv()
                }
                34 -> {
                    offerEdit = offerEditAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offerEdit", "offer-edit", reader)
                    mask1 = mask1 and 0x000004.inv()
                }
                35 -> {
                    errors = errorsListAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("errors", "errors", reader)
                    mask1 = mask1 and 0x000008.inv()
                }
                36 -> {
                    offers = offersListAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offers", "offers", reader)
                    mask1 = mask1 and 0x000010.inv()
                }
                37 -> {
                    sportId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sportId", "sport-id", reader)
                    mask1 = mask1 and 0x000020.inv()
                }
                38 -> {
                    useBonus = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("useBonus", "use-bonus", reader)
                    mask1 = mask1 and 0x000040.inv()
                }
                39 -> {
                    // No null check: an explicit JSON null is stored as null. Clearing the bit
                    // still marks the property as present, so an explicit null overrides any
                    // default that thirdPartyClientId has.
                    thirdPartyClientId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x000080.inv()
                }
                40 -> {
                    product = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("product", "product", reader)
                    mask1 = mask1 and 0x000100.inv()
                }
                41 -> {
                    source = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("source", "source", reader)
                    mask1 = mask1 and 0x000200.inv()
                }
                42 -> {
                    // Index 42, the last entry, clears mask1 bit 10, value 0x400. With indices 32
                    // to 42 that makes 11 bits in mask1 that any key can clear.
                    legs = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("legs", "legs", reader)
                    mask1 = mask1 and 0x000400.inv()
                }
            }
        }
        // Consumes the closing brace. It runs only after the loop ends, so a malformed or
        // truncated object fails here or earlier, before any Offer is built.
        reader.endObject()
        // Every property was present in the JSON; call the primary constructor directly.
        if (mask0 == 0 && mask1 == 0xfffff800.toInt()) {
            // Reached only when mask0 is 0, so all 32 of its bits are cleared, and mask1 equals
            // 0xfffff800, which is ~0x7ff: low 11 bits cleared, upper 21 never touched. Every
            // non-null local was then set by a read that would have thrown on null, so no !! can
            // fail. thirdPartyClientId goes through unchanged because it may legitimately be null.
            return Offers.Offer(
                    acceptorCommissionRate = acceptorCommissionRate!!,
                    commissionReserve = commissionReserve!!,
                    commissionType = commissionType!!,
                    createdAt = createdAt!!,
                    currency = currency!!,
                    decimalOdds = decimalOdds!!,
                    eventId = eventId!!,
                    eventName = eventName!!,
                    exchangeType = exchangeType!!,
                    id = id!!,
                    aggregatedOffersIds = aggregatedOffersIds!!,
                    inPlay = inPlay!!,
                    keepInPlay = keepInPlay!!,
                    marketId = marketId!!,
                    marketName = marketName!!,
                    marketType = marketType!!,
                    matchedBets = matchedBets!!,
                    unmatchedBets = unmatchedBets!!,
                    odds = odds!!,
                    oddsType = oddsType!!,
                    originatorCommissionRate = originatorCommissionRate!!,
                    potentialProfit = potentialProfit!!,
                    potentialLiability = potentialLiability!!,
                    remaining = remaining!!,
                    remainingPotentialProfit = remainingPotentialProfit!!,
                    remainingPotentialLiability = remainingPotentialLiability!!,
                    runnerId = runnerId!!,
                    runnerName = runnerName!!,
                    side = side!!,
                    stake = stake!!,
                    status = status!!,
                    tempId = tempId!!,
                    failureReason = failureReason!!,
                    delay = delay!!,
                    offerEdit = offerEdit!!,
                    errors = errors!!,
                    offers = offers!!,
                    sportId = sportId!!,
                    useBonus = useBonus!!,
                    thirdPartyClientId = thirdPartyClientId,
                    product = product!!,
                    source = source!!,
                    legs = legs!!
            )
        } else {
            // Some properties were missing; the synthetic constructor fills them with defaults using the masks.
            val localConstructor: Constructor<Offers.Offer>? = this.cachedConstructor
            // The lookup must match Offer's constructor parameter types exactly. The types are
            // listed in property order, 43 in all, then two Int parameters for the masks and the
            // marker type last. aggregatedOffersIds uses MutableList::class.java and the other
            // lists use List::class.java, but both name java.util.List. Double, Boolean and Int
            // here are the primitive classes.
            val constructor = localConstructor ?: Offers.Offer::class.java.getDeclaredConstructor(Double::class.java,
                    Double::class.java, String::class.java, String::class.java, String::class.java,
                    Double::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, MutableList::class.java, Boolean::class.java,
                    Boolean::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, Double::class.java,
                    String::class.java,
                    Double::class.java, Double::class.java, Double::class.java, Double::class.java,
                    Double::class.java, Double::class.java, String::class.java, String::class.java,
                    String::class.java, Double::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.java, Offers.Offer.OfferEdit::class.java, List::class.java,
                    List::class.java, String::class.java, Boolean::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.java,
                    Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            // Stored on every pass through this branch. After the first, the value stored is the
            // one just read from the field.
            this.cachedConstructor = constructor
            // Arguments follow the same order as the lookup. mask0 and mask1 tell the constructor
            // which values to replace with defaults, and the trailing null fills the marker
            // parameter. Present properties, including an explicit null for thirdPartyClientId,
            // are passed through as read.
            return constructor.newInstance(
                    acceptorCommissionRate,
                    commissionReserve,
                    commissionType,
                    createdAt,
                    currency,
                    decimalOdds,
                    eventId,
                    eventName,
                    exchangeType,
                    id,
                    aggregatedOffersIds,
                    inPlay,
                    keepInPlay,
                    marketId,
                    marketName,
                    marketType,
                    matchedBets,
                    unmatchedBets,
                    odds,
                    oddsType,
                    originatorCommissionRate,
                    potentialProfit,
                    potentialLiability,
                    remaining,
                    remainingPotentialProfit,
                    remainingPotentialLiability,
                    runnerId,
                    runnerName,
                    side,
                    stake,
                    status,
                    tempId,
                    failureReason,
                    delay,
                    offerEdit,
                    errors,
                    offers,
                    sportId,
                    useBonus,
                    thirdPartyClientId,
                    product,
                    source,
                    legs,
                    mask0,
                    mask1,
                    null
            )
        }
    }

    /**
     * The initial capacity of 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "Offers.Offer" and 1 for ")".
     */
    override fun toString(): String {
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("Offers.Offer").append(')')
        return sb.toString()
    }
}
