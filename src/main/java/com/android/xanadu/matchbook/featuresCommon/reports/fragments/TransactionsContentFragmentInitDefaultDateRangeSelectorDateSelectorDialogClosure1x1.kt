/*
 * Handles a pick in a period dialog the same way as the relative-token listener, but sends
 * concrete dates. Each preset period sets the title, stores a start date from the fragment's date
 * helpers and today's date as the end, then fetches transactions for the current selectedItem with
 * those two fields. The custom period opens the from-date picker with true and sets the title
 * instead.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.annotation.SuppressLint
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class TransactionsContentFragmentInitDefaultDateRangeSelectorDateSelectorDialogClosure1x1(
    private val fragment: TransactionsContentFragment,
    private val items: List<String>
) : BottomUpSpinnerDialog.OnDialogClickListener {
    /**
     * Matching is by the localized text of items[position], so the order of items only affects
     * which periodIndex is stored.
     */
    @SuppressLint("SetTextI18n")
    override fun onItemSelected(position: Int) {
        //set selected period
        fragment.periodIndex = position

        // update date range title
        val selectedItem = items[position]
        if (selectedItem == fragment.getString(R.string.filters_periodTitle_YESTERDAY)) {
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_YESTERDAY)
            // Both fields are assigned before the fetch, which reads them back, so the stored
            // range and the requested range are always the same.
            fragment.fromDateString = fragment.getYesterdayDate()
            fragment.toDateString = fragment.getTodayDate()
            fragment.viewModel.fetchTransactions(
                fragment.fromDateString, fragment.toDateString,
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_WEEK_AGO)
            fragment.fromDateString = fragment.getWeekAgoDate()
            fragment.toDateString = fragment.getTodayDate()
            fragment.viewModel.fetchTransactions(
                fragment.fromDateString, fragment.toDateString,
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_MONTH_AGO)
            fragment.fromDateString = fragment.getMonthAgoDate()
            fragment.toDateString = fragment.getTodayDate()
            fragment.viewModel.fetchTransactions(
                fragment.fromDateString, fragment.toDateString,
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_QUARTER_AGO)
            fragment.fromDateString = fragment.getQuarterAgoDate()
            fragment.toDateString = fragment.getTodayDate()
            fragment.viewModel.fetchTransactions(
                fragment.fromDateString, fragment.toDateString,
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
            // The true flag is the only difference from the relative-token listener, which passes
            // false here. It is the same flag the type handler passes to updateFromDate and
            // updateToDate for non-default types.
            fragment.showFromDatePicker(true)
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_PERIOD)
        }
    }
}
