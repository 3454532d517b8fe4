/*
 * Builds the entries for the A–Z index strip: a fixed list of 26 letters plus "#", each flagged by
 * whether it occurs in the given alphabet.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.common

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoAzLetter

class EmCasinoUtils {

    companion object {

        /**
         * Matching is done in lower case, so alphabet must hold entries like "a" and "#"; an
         * upper-case "A" matches nothing. Example: ["a", "#"] flags A and # as found and the other
         * 25 as not found. The result always has 27 entries, even for an empty alphabet. The third
         * argument is always false, and the fourth is true only for "A" at index 0.
         */
        fun buildAzLetters(alphabet: List<String>): List<UICasinoAzLetter> {
            val defaultAlphabet: List<String> = listOf(
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
                "Y", "Z", "#"
            )

            val finalList = ArrayList<UICasinoAzLetter>()
            for ((i, it) in defaultAlphabet.withIndex()) {
                if (alphabet.contains(it.lowercase())) {
                    finalList.add(UICasinoAzLetter(it, true, false, i == 0))
                } else {
                    finalList.add(UICasinoAzLetter(it, false, false, i == 0))
                }
            }

            return finalList
        }

    }

}
