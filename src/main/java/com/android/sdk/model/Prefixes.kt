/*
 * Holds a list of dialling prefixes and derives parallel lists from it in the same order: labels,
 * prefix strings and lowercase codes. These three are computed once, when the object is
 * constructed. Flag drawable ids are looked up on demand through each Prefix. minLength and
 * maxLength read each prefix's numberLengths.
 */
package com.android.sdk.model

import androidx.fragment.app.FragmentActivity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prefixes(
    val prefixes: List<Prefix> = emptyList()
) {
    /**
     * Prefix "+1" with country "Canada" gives "+1 - Canada".
     */
    val labels: List<String> = prefixes.map { "${it.prefix} - ${it.country}" }
    val prefixValues: List<String> = prefixes.map { it.prefix }

    // Lowercase country codes
    val lowerCodes: List<String> = prefixes.map { it.code.lowercase() }

    // Flag drawable resource ids, one per prefix
    fun getFlagIds(activity: FragmentActivity): List<Int> =
        prefixes.map { flag -> flag.getFlagResId(activity) }


    @JsonClass(generateAdapter = true)
    data class Prefix(
        val code: String = "",
        val country: String = "",
        val prefix: String = "",
        val numberLengths: List<Int> = emptyList()
    ) {
        fun getFlagResId(activity: FragmentActivity): Int {
            // For code "FR" this looks up "drawable/ic_flag_fr", and getIdentifier returns 0 when
            // no drawable has that name.
            return activity.resources.getIdentifier(
                "drawable/ic_flag_${code.lowercase()}",
                "drawable",
                activity.packageName
            )
        }

        /**
         * An empty numberLengths throws IndexOutOfBoundsException here.
         */
        val minLength: Int
            get() = numberLengths[0]

        /**
         * [9] gives 10, and [8, 10] gives 11. Entries after the second are ignored.
         */
        val maxLength: Int
            get() = if (numberLengths.size == 1) {
                minLength + 1
            } else {
                numberLengths[1] + 1
            }
    }
}
