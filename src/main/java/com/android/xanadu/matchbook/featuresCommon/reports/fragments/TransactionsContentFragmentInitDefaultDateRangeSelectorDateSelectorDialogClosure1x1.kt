package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.annotation.SuppressLint
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class TransactionsContentFragmentInitDefaultDateRangeSelectorDateSelectorDialogClosure1x1(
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
            fragment.setFromDateString(fragment.getYesterdayDateString())
            fragment.setToDateString(fragment.getTodayDateString())
            fragment.getReportsViewModel().fetchTransactions(
                fragment.getFromDateString(), fragment.getToDateString(),
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_WEEK_AGO)
            fragment.setFromDateString(fragment.getWeekAgoDateString())
            fragment.setToDateString(fragment.getTodayDateString())
            fragment.getReportsViewModel().fetchTransactions(
                fragment.getFromDateString(), fragment.getToDateString(),
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_MONTH_AGO)
            fragment.setFromDateString(fragment.getMonthAgoDateString())
            fragment.setToDateString(fragment.getTodayDateString())
            fragment.getReportsViewModel().fetchTransactions(
                fragment.getFromDateString(), fragment.getToDateString(),
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_QUARTER_AGO)
            fragment.setFromDateString(fragment.getQuarterAgoDateString())
            fragment.setToDateString(fragment.getTodayDateString())
            fragment.getReportsViewModel().fetchTransactions(
                fragment.getFromDateString(), fragment.getToDateString(),
                fragment.getSelectedItem()!!
            )
        } else if (selectedItem == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
            fragment.openFromDatePicker(true)
            fragment.getBinding()!!.title.setText(R.string.filters_periodTitle_PERIOD)
        }
    }
}
