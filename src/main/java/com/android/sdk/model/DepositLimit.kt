/*
 * Holds a user's daily, weekly and monthly limit values plus an optional earlier DepositLimit,
 * with a Moshi adapter generated for it. Equality and hashing cover all six constructor
 * properties, the nested earlier value included.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DepositLimit(
    val _userId: String = "",
    val userName: String = "",
    val dailyFreqLimits: Double = -1.00,
    val weeklyFreqLimits: Double = -1.00,
    val monthlyFreqLimits: Double = -1.00,
    var oldValueFromRequest: DepositLimit?) {

    /**
     * Strips one trailing ".0", e.g. "42.0" becomes "42" and "4.0.0" becomes "4.0"; equals,
     * hashCode and the adapter use the raw _userId.
     */
    val userId: String get() = _userId.removeSuffix(suffix = ".0")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositLimit) return false

        if (_userId != other._userId) return false
        if (userName != other.userName) return false
        // compareTo makes NaN equal NaN and 0.0 differ from -0.0, consistent with Double.hashCode
        // below.
        if (dailyFreqLimits.compareTo(other.dailyFreqLimits) != 0) return false
        if (weeklyFreqLimits.compareTo(other.weeklyFreqLimits) != 0) return false
        if (monthlyFreqLimits.compareTo(other.monthlyFreqLimits) != 0) return false
        // oldValueFromRequest is a var, so reassigning it changes the equality and hash code of an
        // object already stored in a hash-based collection.
        return oldValueFromRequest == other.oldValueFromRequest
    }

    override fun hashCode(): Int {
        var result = _userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + dailyFreqLimits.hashCode()
        result = 31 * result + weeklyFreqLimits.hashCode()
        result = 31 * result + monthlyFreqLimits.hashCode()
        result = 31 * result + (oldValueFromRequest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DepositLimit(_userId=$_userId," +
            " userName=$userName," +
            " dailyFreqLimits=$dailyFreqLimits," +
            " weeklyFreqLimits=$weeklyFreqLimits," +
            " monthlyFreqLimits=$monthlyFreqLimits," +
            " oldValueFromRequest=$oldValueFromRequest)"

}
