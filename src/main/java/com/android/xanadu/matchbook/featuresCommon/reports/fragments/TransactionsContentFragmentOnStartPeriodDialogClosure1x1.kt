package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.annotation.SuppressLint
import android.view.View

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class TransactionsContentFragmentOnStartPeriodDialogClosure1x1(
    private val fragment: TransactionsContentFragment
) : BottomUpSpinnerDialog.OnDialogClickListener {
    @SuppressLint("SetTextI18n")
    override fun onDialogPositiveClick(position: Int) {

        try {
            if (fragment.activity != null && fragment.getBinding() != null
                && fragment.getHeaderBinding() != null && fragment.getFooterBinding() != null
            ) {
                fragment.setSelectedItem(fragment.getTypeItems()[position])
                fragment.getBinding()!!.totals.text = fragment.getSelectedItem()!!.getDisplayName()
                if (fragment.getSelectedItem()!!.getDisplayName() == fragment.getString(R.string.title_DEFAULT)) {
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
                        fragment.setFromDate(fragment.getFromDate(), false)
                        fragment.setToDate(fragment.getToDate(), false)
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_YESTERDAY)) {
                        fragment.setFromDateString("1-day")
                        fragment.setToDateString("")
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
                        fragment.setFromDateString("week")
                        fragment.setToDateString("")
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
                        fragment.setFromDateString("month")
                        fragment.setToDateString("")
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
                        fragment.setFromDateString("3-month")
                        fragment.setToDateString("")
                    }


                    val list = ArrayList<String>()
                    list.add(fragment.getString(R.string.filters_periodTitle_YESTERDAY))
                    list.add(fragment.getString(R.string.filters_periodTitle_WEEK_AGO))
                    list.add(fragment.getString(R.string.filters_periodTitle_MONTH_AGO))
                    list.add(fragment.getString(R.string.filters_periodTitle_QUARTER_AGO))
                    list.add(fragment.getString(R.string.filters_periodTitle_PERIOD))
                    fragment.getBinding()!!.filters.setOnClickListener {
                        showDateSelectorDialog(fragment, list, it)
                    }
                } else {
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
                        fragment.setFromDate(fragment.getFromDate(), true)
                        fragment.setToDate(fragment.getToDate(), true)
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_YESTERDAY)) {
                        fragment.setFromDateString(fragment.getYesterdayDateString())
                        fragment.setToDateString(fragment.getTodayDateString())
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
                        fragment.setFromDateString(fragment.getWeekAgoDateString())
                        fragment.setToDateString(fragment.getTodayDateString())
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
                        fragment.setFromDateString(fragment.getMonthAgoDateString())
                        fragment.setToDateString(fragment.getTodayDateString())
                    }
                    if (fragment.getBinding()!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
                        fragment.setFromDateString(fragment.getQuarterAgoDateString())
                        fragment.setToDateString(fragment.getTodayDateString())
                    }
                    fragment.reloadDateRangeSelector()
                }
                fragment.getReportsViewModel().fetchTransactions(
                    fragment.getFromDateString(), fragment.getToDateString(),
                    fragment.getSelectedItem()!!
                )
            }
        } catch (e: Exception) {
            UiUtils.showSnackbar(
                fragment.requireActivity(),
                fragment.getBinding()!!.divider,
                fragment.getString(R.string.verify_error_message),
                "",
                "red"
            ).show()
        }
    }

    /**
     * This method shows the period filters in a dialog.
     */
    private fun showDateSelectorDialog(
        fragment: TransactionsContentFragment,
        items: List<String>,
        view: View
    ) {
        val context = fragment.requireContext()
        val dialog = BottomUpSpinnerDialog(
            context,
            PeriodDateRangeDialogListener(fragment, items),
            fragment.getString(R.string.periods),
            items,
            null,
            fragment.getPeriodIndex()
        )
        dialog.show(fragment.activity!!.supportFragmentManager, dialog.tag)
    }
}
