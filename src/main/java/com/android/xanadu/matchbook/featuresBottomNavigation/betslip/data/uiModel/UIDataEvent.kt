/*
 * Groups a runner, an offer, a position map and a request action. Each selected property points to
 * the matching constructor value.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel

import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.sportEventsData.Runner

data class UIDataEvent(
    val r: Runner,
    val o: Offers.Offer,
    val posMap: Map<String, Positions.Position>,
    val reqAction: String
) {
    val selectedRunner: Runner = r
    val selectedOffer: Offers.Offer = o
    val selectedPositionMap: Map<String, Positions.Position> = posMap
    val selectedRequestAction: String = reqAction
}
