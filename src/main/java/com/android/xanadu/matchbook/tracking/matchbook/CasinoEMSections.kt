/*
 * Names the two casino sections that decide which screen class a lobby view is tracked under.
 */
package com.android.xanadu.matchbook.tracking.matchbook

enum class CasinoEMSections {
    VEGAS, VEGAS_LIVE
}
