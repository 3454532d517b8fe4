/*
 * Reacts to a pick in the bottom-up date spinner by clearing the fragment's sport selection and
 * then reloading settled bets for that period. The text at the chosen position is compared with
 * each localized label in turn, and the first match runs its branch and returns. Each preset calls
 * loadBets with its label and a start date. The custom range entry only clears the dates and opens
 * the from-date picker.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class SettledBetsContentFragmentOnViewCreatedDateSelectorDialogClosure1x1 (private val fragment: SettledBetsContentFragment, private val dates: List<String>)
    : BottomUpSpinnerDialog.OnDialogClickListener{

    override fun onItemSelected(position: Int) {
        // The sport selection is reset before branching, so it is cleared even when no label
        // matches and nothing is loaded.
        fragment.selectedDateRange = position
        fragment.sportId = null
        fragment.selectedSportIndex = 0
        //request data for the chosen date range
        val ended = fragment.getString(R.string.ended)
        // Ended starts from the start of today, not from a number of days back.
        if(dates.get(position) == ended){
            fragment.loadBets(ended, fragment.startOfToday)
            return
        }
        val yesterday = fragment.getString(R.string.last_24_hours)
        if(dates.get(position) == yesterday){
            fragment.loadBets(yesterday, fragment.getDateDaysAgo(1))
            return
        }
        val sevenDays = fragment.getString(R.string.last_7_days)
        if(dates.get(position) == sevenDays){
            fragment.loadBets(sevenDays, fragment.getDateDaysAgo(7))
            return
        }
        val thirtyDays = fragment.getString(R.string.last_30_days)
        if(dates.get(position) == thirtyDays){
            fragment.loadBets(thirtyDays, fragment.getDateDaysAgo(30))
            return
        }
        val threeMonths = fragment.getString(R.string.last_90_days)
        if(dates.get(position) == threeMonths){
            // The 90-day label goes back 89 days, not 90.
            fragment.loadBets(threeMonths, fragment.getDateDaysAgo(89))
            return
        }
        val plSettlementNETEQT = fragment.getString(R.string.specify_date_range)
        // No load happens here; both dates are blanked and the pickers are expected to fill them.
        if(dates.get(position) == plSettlementNETEQT){
            fragment.fromDate = ""
            fragment.toDate = ""
            fragment.showFromDatePicker()
            fragment.binding!!.title.setText(R.string.open_the_pl_settlement_netteq)
            return
        }
    }
}
