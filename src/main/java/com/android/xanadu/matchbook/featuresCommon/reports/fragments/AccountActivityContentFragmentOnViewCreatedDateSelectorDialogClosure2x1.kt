package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

// Picks the period chosen in the date selector and rebinds the exchange, casino and cashier sections for it
class AccountActivityContentFragmentOnViewCreatedDateSelectorDialogClosure2x1 internal constructor(private val fragment: AccountActivityContentFragment,
                                 private val dates: List<String>) :
    BottomUpSpinnerDialog.OnDialogClickListener {
    override fun onItemClick(pos: Int) {
        with(fragment.binding!!) {
            activeReportsAccountActivityDateFilterText.text = dates[pos]

            when (dates[pos]) {
                fragment.getString(R.string.last_30_days) -> {
                    if (fragment.getHistory()!!.exchange != null && fragment.getHistory()!!.exchange!!.previous30Days != null)
                        fragment.bindExchangeAction(fragment.getHistory()!!.exchange!!.previous30Days!!)
                    else
                        fragment.resetExchangeAction()

                    if (fragment.getHistory()!!.casino != null && fragment.getHistory()!!.casino!!.previous30Days != null)
                        fragment.bindCasinoAction(fragment.getHistory()!!.casino!!.previous30Days!!)
                    else
                        fragment.resetCasinoAction()

                    if (fragment.getHistory()!!.cashier != null && fragment.getHistory()!!.cashier!!.previous30Days != null)
                        fragment.bindCashierAction(fragment.getHistory()!!.cashier!!.previous30Days!!)
                    else
                        fragment.resetCashierAction()

                    fragment.showPeriodLabelsAction(dates[pos])
                }
                fragment.getString(R.string.last_7_days) -> {
                    if (fragment.getHistory()!!.exchange != null && fragment.getHistory()!!.exchange!!.previous7Days != null)
                        fragment.bindExchangeAction(fragment.getHistory()!!.exchange!!.previous7Days!!)
                    else
                        fragment.resetExchangeAction()

                    if (fragment.getHistory()!!.casino != null && fragment.getHistory()!!.casino!!.previous7Days != null)
                        fragment.bindCasinoAction(fragment.getHistory()!!.casino!!.previous7Days!!)
                    else
                        fragment.resetCasinoAction()

                    if (fragment.getHistory()!!.cashier != null && fragment.getHistory()!!.cashier!!.previous7Days != null)
                        fragment.bindCashierAction(fragment.getHistory()!!.cashier!!.previous7Days!!)
                    else
                        fragment.resetCashierAction()

                    fragment.showPeriodLabelsAction(dates[pos])
                }
                fragment.getString(R.string.yesterday) -> {
                    if (fragment.getHistory()!!.exchange != null && fragment.getHistory()!!.exchange!!.yesterday != null)
                        fragment.bindExchangeAction(fragment.getHistory()!!.exchange!!.yesterday!!)
                    else
                        fragment.resetExchangeAction()

                    if (fragment.getHistory()!!.casino != null && fragment.getHistory()!!.casino!!.yesterday != null)
                        fragment.bindCasinoAction(fragment.getHistory()!!.casino!!.yesterday!!)
                    else
                        fragment.resetCasinoAction()

                    if (fragment.getHistory()!!.cashier != null && fragment.getHistory()!!.cashier!!.yesterday != null)
                        fragment.bindCashierAction(fragment.getHistory()!!.cashier!!.yesterday!!)
                    else
                        fragment.resetCashierAction()

                    fragment.showPeriodLabelsAction(dates[pos])
                }
            }
        }
    }
}
