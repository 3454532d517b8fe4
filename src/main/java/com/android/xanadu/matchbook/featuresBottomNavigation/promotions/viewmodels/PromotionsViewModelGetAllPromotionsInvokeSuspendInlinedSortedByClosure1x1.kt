/*
 * Orders mixed promotion rows by date, earliest first. Exchange rows are compared by opt-in end
 * date and casino rows by expiry, so both kinds sort on one timeline.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels

import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiPromoRow

class PromotionsViewModelGetAllPromotionsInvokeSuspendInlinedSortedByClosure1x1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Any row that is not an exchange row is cast to a casino row, which relies on the sealed
        // base.
        val row1 = o1 as UiPromoRow?
        val date1 = when (row1) {
            is UiExchangePromoRow -> row1.toDate
            else -> (row1 as UiCasinoPromoRow).expiry
        }
        val row2 = o2 as UiPromoRow?
        val date2 = when (row2) {
            is UiExchangePromoRow -> row2.toDate
            else -> (row2 as UiCasinoPromoRow).expiry
        }

        return compareValues(date1, date2)
    }
}
