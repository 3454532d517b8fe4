package com.android.sdk.model.multiples

import com.squareup.moshi.JsonClass

/**
 * Data class representing a multiple permutation.
 *
 * This class contains the number of combinations, a permutation name, and a permutation type.
 *
 * @property combinations Number of combinations for the permutation.
 * @property permutationName Name of the permutation.
 * @property permutationType Type of the permutation.
 */
@JsonClass(generateAdapter = true)
data class MultiplePermutation(
    val combinations: Int = 0,
    val permutationName: String = "",
    val permutationType: String = "",
)
