/*
 * Handles a selection in the period dialog by writing the chosen text into the period selector,
 * then comparing that text with three localized period strings to choose which slice of the
 * fragment's history to show. For each of the exchange, casino and cashier sections, it binds the
 * matching period's result. It resets that section's views when either the section or the period
 * is null. It then refreshes the period labels. The fragment's binding and history must both be
 * non-null when a selection arrives, because both are dereferenced with !!.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

// Picks the period chosen in the date selector and rebinds the exchange, casino and cashier sections for it
class AccountActivityContentFragmentOnViewCreatedDateSelectorDialogClosure2x1 internal constructor(private val fragment: AccountActivityContentFragment,
                                 private val dates: List<String>) :
    BottomUpSpinnerDialog.OnDialogClickListener {
    /**
     * pos indexes dates directly, so it must lie within the list; the same string drives both the
     * label and the match below.
     */
    override fun onItemSelected(pos: Int) {
        with(fragment.binding!!) {
            tvPeriodSelector.text = dates[pos]

            // Matching is by displayed text, so a dates entry equal to none of the three strings
            // updates only tvPeriodSelector and leaves the sections and labels as they were.
            when (dates[pos]) {
                fragment.getString(R.string.last_30_days) -> {
                    // A section is bound only when both it and its period exist; for example,
                    // exchange present with previous30Days null resets the exchange views instead.
                    if (fragment.history!!.exchange != null && fragment.history!!.exchange!!.previous30Days != null)
                        fragment.bindExchangeResult(fragment.history!!.exchange!!.previous30Days!!)
                    else
                        fragment.resetExchangeViews()

                    if (fragment.history!!.casino != null && fragment.history!!.casino!!.previous30Days != null)
                        fragment.bindCasinoResult(fragment.history!!.casino!!.previous30Days!!)
                    else
                        fragment.resetCasinoViews()

                    if (fragment.history!!.cashier != null && fragment.history!!.cashier!!.previous30Days != null)
                        fragment.bindCashierResult(fragment.history!!.cashier!!.previous30Days!!)
                    else
                        fragment.resetCashierViews()

                    // Labels are refreshed only after all three sections have been bound or reset.
                    fragment.showPeriodLabels(dates[pos])
                }
                fragment.getString(R.string.last_7_days) -> {
                    if (fragment.history!!.exchange != null && fragment.history!!.exchange!!.previous7Days != null)
                        fragment.bindExchangeResult(fragment.history!!.exchange!!.previous7Days!!)
                    else
                        fragment.resetExchangeViews()

                    if (fragment.history!!.casino != null && fragment.history!!.casino!!.previous7Days != null)
                        fragment.bindCasinoResult(fragment.history!!.casino!!.previous7Days!!)
                    else
                        fragment.resetCasinoViews()

                    if (fragment.history!!.cashier != null && fragment.history!!.cashier!!.previous7Days != null)
                        fragment.bindCashierResult(fragment.history!!.cashier!!.previous7Days!!)
                    else
                        fragment.resetCashierViews()

                    fragment.showPeriodLabels(dates[pos])
                }
                fragment.getString(R.string.yesterday) -> {
                    if (fragment.history!!.exchange != null && fragment.history!!.exchange!!.yesterday != null)
                        fragment.bindExchangeResult(fragment.history!!.exchange!!.yesterday!!)
                    else
                        fragment.resetExchangeViews()

                    if (fragment.history!!.casino != null && fragment.history!!.casino!!.yesterday != null)
                        fragment.bindCasinoResult(fragment.history!!.casino!!.yesterday!!)
                    else
                        fragment.resetCasinoViews()

                    if (fragment.history!!.cashier != null && fragment.history!!.cashier!!.yesterday != null)
                        fragment.bindCashierResult(fragment.history!!.cashier!!.yesterday!!)
                    else
                        fragment.resetCashierViews()

                    fragment.showPeriodLabels(dates[pos])
                }
            }
        }
    }
}
