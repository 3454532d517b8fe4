package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.annotation.SuppressLint
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class PeriodDateRangeDialogListener(
    private val fragment: TransactionsContentFragment,
    private val items: List<String>
) : BottomUpSpinnerDialog.OnDialogClickListener {
    @SuppressLint("SetTextI18n")
    override fun onDialogPositiveClick(position: Int) {
        //set selected period
        fragment.setPeriodIndex(position)

        // update date range title
        val selectedItem = items[position]
        if (selectedItem == fragment.getString(R.string.filters_periodTitle_YESTERDAY)) {
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_YESTERDAY)
            fragment.setFromDateString("1-day")
            fragment.setToDateString("")
            fragment.getReportsViewModel().fetchTransactions(
                "1-day", "",
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_WEEK_AGO)
            fragment.setFromDateString("week")
            fragment.setToDateString("")
            fragment.getReportsViewModel().fetchTransactions(
                "week", "",
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_MONTH_AGO)
            fragment.setFromDateString("month")
            fragment.setToDateString("")
            fragment.getReportsViewModel().fetchTransactions(
                "month", "",
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_QUARTER_AGO)
            fragment.setFromDateString("3-month")
            fragment.setToDateString("")
            fragment.getReportsViewModel().fetchTransactions(
                "3-month", "",
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
            fragment.openFromDatePicker(false)
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_PERIOD)
        }
    }
}
