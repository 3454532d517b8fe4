/*
 * Handles a pick in the transaction type dialog. It stores the chosen type, shows its name in
 * totals, then rebuilds the date range from the title text left by the period dialogs. For the
 * default type it uses relative tokens and rewires the filters button to open a period dialog
 * backed by PeriodDateRangeDialogListener. For any other type it uses concrete dates and calls
 * initDefaultDateRangeSelector. Both paths end with one fetch using the resulting fields, and any
 * exception inside becomes a red error snackbar.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.annotation.SuppressLint
import android.view.View

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class TransactionsContentFragmentOnStartPeriodDialogClosure1x1(
    private val fragment: TransactionsContentFragment
) : BottomUpSpinnerDialog.OnDialogClickListener {
    /**
     * Nothing runs unless the activity and all three bindings exist. If the guard fails, no type
     * is stored and no fetch starts.
     */
    @SuppressLint("SetTextI18n")
    override fun onItemSelected(position: Int) {

        try {
            if (fragment.activity != null && fragment.fragmentBinding != null
                && fragment.headerBinding != null && fragment.footerBinding != null
            ) {
                // The position indexes a freshly built type list, so buildTypeItems must return
                // the same order the dialog showed. An out-of-range position throws and is caught
                // below.
                fragment.selectedItem = fragment.buildTypeItems()[position]
                fragment.fragmentBinding!!.totals.text = fragment.selectedItem!!.getDisplayName()
                // The default type is recognised by comparing its display name with the
                // title_DEFAULT string.
                if (fragment.selectedItem!!.getDisplayName() == fragment.getString(R.string.title_DEFAULT)) {
                    // The current period is read back from the title text. If the title matches
                    // none of the five strings, fromDateString and toDateString keep their earlier
                    // values for the fetch.
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
                        fragment.updateFromDate(fragment.fromDate, false)
                        fragment.updateToDate(fragment.toDate, false)
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_YESTERDAY)) {
                        fragment.fromDateString = "1-day"
                        fragment.toDateString = ""
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
                        fragment.fromDateString = "week"
                        fragment.toDateString = ""
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
                        fragment.fromDateString = "month"
                        fragment.toDateString = ""
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
                        fragment.fromDateString = "3-month"
                        fragment.toDateString = ""
                    }


                    // The order sets the index each entry reports. For example, the month entry is
                    // position 2, and that index is saved in periodIndex and preselected next
                    // time.
                    val list = ArrayList<String>()
                    list.add(fragment.getString(R.string.filters_periodTitle_YESTERDAY))
                    list.add(fragment.getString(R.string.filters_periodTitle_WEEK_AGO))
                    list.add(fragment.getString(R.string.filters_periodTitle_MONTH_AGO))
                    list.add(fragment.getString(R.string.filters_periodTitle_QUARTER_AGO))
                    list.add(fragment.getString(R.string.filters_periodTitle_PERIOD))
                    // Each pick of the default type replaces the filters click listener, so the
                    // period dialog built from this list stays the one shown until something else
                    // resets it.
                    fragment.fragmentBinding!!.filters.setOnClickListener {
                        showDateSelectorDialog(fragment, list, it)
                    }
                } else {
                    // This mirrors the default branch but passes true and computes real dates,
                    // matching what the other period listener produces for non-default types.
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_PERIOD)) {
                        fragment.updateFromDate(fragment.fromDate, true)
                        fragment.updateToDate(fragment.toDate, true)
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_YESTERDAY)) {
                        fragment.fromDateString = fragment.getYesterdayDate()
                        fragment.toDateString = fragment.getTodayDate()
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_WEEK_AGO)) {
                        fragment.fromDateString = fragment.getWeekAgoDate()
                        fragment.toDateString = fragment.getTodayDate()
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_MONTH_AGO)) {
                        fragment.fromDateString = fragment.getMonthAgoDate()
                        fragment.toDateString = fragment.getTodayDate()
                    }
                    if (fragment.fragmentBinding!!.title.text.toString() == fragment.getString(R.string.filters_periodTitle_QUARTER_AGO)) {
                        fragment.fromDateString = fragment.getQuarterAgoDate()
                        fragment.toDateString = fragment.getTodayDate()
                    }
                    // Only this branch calls it, and only after the date fields have been updated.
                    fragment.initDefaultDateRangeSelector()
                }
                // The fetch reads the fields after either branch has run, so it uses whatever
                // range that branch left.
                fragment.viewModel.fetchTransactions(
                    fragment.fromDateString, fragment.toDateString,
                    fragment.selectedItem!!
                )
            }
        } catch (e: Exception) {
            // Every exception in the block, including a bad position, ends here. It shows
            // verify_error_message in red with an empty action text.
            UiUtils.showSnackbar(
                fragment.requireActivity(),
                fragment.fragmentBinding!!.divider,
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
        // The fragment's periodIndex preselects the last chosen period. The dialog is shown
        // through the hosting activity's support fragment manager.
        val context = fragment.requireContext()
        val dialog = BottomUpSpinnerDialog(
            context,
            PeriodDateRangeDialogListener(fragment, items),
            fragment.getString(R.string.periods),
            items,
            null,
            fragment.periodIndex
        )
        dialog.show(fragment.activity!!.supportFragmentManager, dialog.tag)
    }
}
