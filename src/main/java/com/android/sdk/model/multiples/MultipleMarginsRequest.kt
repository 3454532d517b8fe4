package com.android.sdk.model.multiples

import com.squareup.moshi.JsonClass

/**
 * Data class representing the request payload for multiple margins.
 *
 * This class contains a list of selections and the permutation type.
 */

@JsonClass(generateAdapter = true)
data class MultipleMarginsRequest(
    var selections: List<Selection> = emptyList(),
    var permutationType: String = ""
) {
    /**
     * Represents a single selection in the multiple margins request.
     *
     * @property runnerId The ID of the runner or selection.
     */

    @JsonClass(generateAdapter = true)
    class Selection {
        /**
         * Stays empty when the JSON has no "runner-id". The adapter builds Selection with no
         * arguments and assigns this afterwards.
         */
        var runnerId: String = ""
    }
}
