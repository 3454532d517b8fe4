/*
 * Handles a pick in the period dialog that the default-type branch wires to the filters button. It
 * stores the picked index on the fragment, sets the title, and for each preset period writes a
 * relative token into fromDateString with an empty toDateString before asking the view model to
 * fetch transactions for the current selectedItem. Picking the custom period opens the from-date
 * picker with false and sets the title, with no fetch here.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.annotation.SuppressLint
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class PeriodDateRangeDialogListener(
    private val fragment: TransactionsContentFragment,
    private val items: List<String>
) : BottomUpSpinnerDialog.OnDialogClickListener {
    /**
     * Items are matched by their localized text, not by position, so an item equal to none of the
     * five strings only changes periodIndex. A position outside items throws
     * IndexOutOfBoundsException.
     */
    @SuppressLint("SetTextI18n")
    override fun onItemSelected(position: Int) {
        //set selected period
        fragment.periodIndex = position

        // update date range title
        val selectedItem = items[position]
        // Example: with the list built in the type dialog, position 0 is the yesterday string, so
        // periodIndex becomes 0, the title shows yesterday and the fetch gets "1-day" and "".
        if (selectedItem == fragment.getString(R.string.filters_periodTitle_YESTERDAY)) {
            // fragmentBinding and selectedItem are asserted non-null, so a pick after the view is
            // gone or before a type is chosen throws.
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_YESTERDAY)
            fragment.fromDateString = "1-day"
            fragment.toDateString = ""
            fragment.viewModel.fetchTransactions(
                "1-day", "",
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_WEEK_AGO)
            fragment.fromDateString = "week"
            fragment.toDateString = ""
            fragment.viewModel.fetchTransactions(
                "week", "",
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_MONTH_AGO)
            fragment.fromDateString = "month"
            fragment.toDateString = ""
            fragment.viewModel.fetchTransactions(
                "month", "",
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_QUARTER_AGO)
            fragment.fromDateString = "3-month"
            fragment.toDateString = ""
            fragment.viewModel.fetchTransactions(
                "3-month", "",
                fragment.selectedItem!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
            // Unlike the other branches, this one starts no fetch and leaves fromDateString and
            // toDateString as they were.
            fragment.showFromDatePicker(false)
            fragment.fragmentBinding!!.title.setText(R.string.filters_periodTitle_PERIOD)
        }
    }
}
