package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel

import com.android.sdk.model.Offers
import com.android.sdk.model.sportEventsData.Runner

internal data class UIDataEvent(
    val r: Runner,
    val o: Offers.Offer,
    val posMap: Map<Int, Double>,
    val reqAction: String
) {
    val selectedRunner: Runner = r
    val selectedOffer: Offers.Offer = o
    val selectedPositionMap: Map<Int, Double> = posMap
    val selectedRequestAction: String = reqAction
}
