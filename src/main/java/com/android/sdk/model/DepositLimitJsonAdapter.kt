/*
 * Reads and writes DepositLimit as a JSON object with hyphenated keys, with oldValueFromRequest
 * nested as another DepositLimit. fromJson tracks the five identity and limit keys in an int
 * bitmask, rejects JSON null for them, and accepts a null or missing nested value. With all five
 * present it calls the primary constructor. Otherwise it reflects into the Kotlin defaults
 * constructor, cached for later calls, so absent keys take the class defaults: empty strings and
 * -1.00 limits. toJson writes all six names every time.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class DepositLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositLimit>() {
    /**
     * A name's position here is its when branch in fromJson and, for indices 0 to 4, the mask bit
     * it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user-id", "user-name", "daily-freq-limits", "weekly-freq-limits", "monthly-freq-limits", "oldValueFromRequest")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_userId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "dailyFreqLimits")

    /**
     * This adapter is requested for DepositLimit itself, so a nested value is parsed to whatever
     * depth the JSON nests.
     */
    private val depositLimitAdapter: JsonAdapter<DepositLimit?> = moshi.adapter(DepositLimit::class.java, emptySet(), "oldValueFromRequest")

    /**
     * Filled on the first read that lacks any tracked key, then reused.
     */
    @Volatile
    private var constructorCache: Constructor<DepositLimit>? = null

    /**
     * 34 is the exact output length: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("DepositLimit").append(')')
    }


    override fun fromJson(reader: JsonReader): DepositLimit? {
        var _userId: String? = null
        var userName: String? = null
        var dailyFreqLimits: Double? = 0.0
        var weeklyFreqLimits: Double? = 0.0
        var monthlyFreqLimits: Double? = 0.0
        var oldValueFromRequest: DepositLimit? = null
        // All bits start set and keys 0 to 4 each clear their own bit, so a bit left set marks an
        // absent key.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _userId = stringAdapter.fromJson(reader)
                    if (_userId == null) {
                        throw JsonUtil.unexpectedNull("_userId", "user-id", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw JsonUtil.unexpectedNull("userName", "user-name", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    dailyFreqLimits = doubleAdapter.fromJson(reader)
                    if (dailyFreqLimits == null) {
                        throw JsonUtil.unexpectedNull("dailyFreqLimits", "daily-freq-limits", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    weeklyFreqLimits = doubleAdapter.fromJson(reader)
                    if (weeklyFreqLimits == null) {
                        throw JsonUtil.unexpectedNull("weeklyFreqLimits", "weekly-freq-limits", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    monthlyFreqLimits = doubleAdapter.fromJson(reader)
                    if (monthlyFreqLimits == null) {
                        throw JsonUtil.unexpectedNull("monthlyFreqLimits", "monthly-freq-limits", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // No bit is cleared and null is kept. The parameter has no default, so the
                    // value read, or null when the key is absent, is passed as is.
                    oldValueFromRequest = depositLimitAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared. Example: JSON with only user-id and user-name gives
        // -4, so the reflective branch runs and all three limits become -1.00.
        if (mask == (-32).toInt()) {
            return DepositLimit(_userId as String, userName as String, dailyFreqLimits as Double, weeklyFreqLimits as Double, monthlyFreqLimits as Double, oldValueFromRequest as? DepositLimit)
        } else {
            val constructorValue = constructorCache
            val localConstructor: Constructor<DepositLimit>
            if (constructorValue == null) {
                // The parameter list must mirror the constructor's order and types, then the int
                // mask and the marker type, or the lookup throws NoSuchMethodException.
                localConstructor = DepositLimit::class.java.getDeclaredConstructor(
                    String::class.java, // 0._userId
                    String::class.java, // 1.userName
                    java.lang.Double.TYPE, // 2.dailyFreqLimits
                    java.lang.Double.TYPE, // 3.weeklyFreqLimits
                    java.lang.Double.TYPE, // 4.monthlyFreqLimits
                    DepositLimit::class.java, // 5.oldValueFromRequest
                    Integer.TYPE, // 6.mask
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER // 7.DefaultConstructorMarker
                )
                this.constructorCache = localConstructor
            } else {
                localConstructor = constructorValue
            }
            return localConstructor.newInstance(
                _userId,
                userName,
                dailyFreqLimits,
                weeklyFreqLimits,
                monthlyFreqLimits,
                oldValueFromRequest,
                mask,
                null as? JsonUtil
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepositLimit?) {
        val it: DepositLimit = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name(/* name = */ "user-id")
        // Writes the raw _userId, not the stripped userId, so a trailing ".0" survives a round
        // trip.
        stringAdapter.toJson(writer, it._userId)
        writer.name(/* name = */ "user-name")
        stringAdapter.toJson(writer, it.userName)
        writer.name(/* name = */ "daily-freq-limits")
        doubleAdapter.toJson(writer, it.dailyFreqLimits)
        writer.name(/* name = */ "weekly-freq-limits")
        doubleAdapter.toJson(writer, it.weeklyFreqLimits)
        writer.name(/* name = */ "monthly-freq-limits")
        doubleAdapter.toJson(writer, it.monthlyFreqLimits)
        writer.name(/* name = */ "oldValueFromRequest")
        depositLimitAdapter.toJson(writer, it.oldValueFromRequest)
        writer.endObject()
    }
}
