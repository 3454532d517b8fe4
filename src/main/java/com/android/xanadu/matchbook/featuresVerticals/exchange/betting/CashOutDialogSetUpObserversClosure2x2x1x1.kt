/*
 * Runs a countdown on a cash-out dialog that writes the whole seconds left into the total-value
 * text each second. When it finishes, it reloads cash-out info for the dialog's cashOutId, hides
 * the footer and shows the cancel and cash-out buttons.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import android.os.CountDownTimer
import android.view.View
import java.util.Locale

class CashOutDialogSetUpObserversClosure2x2x1x1 internal constructor(private val dialog: CashOutDialog, millisInFuture: Long): CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the value, so 4999 ms remaining shows as 4.
        dialog.binding!!.totalValueText.text = String.format(Locale.getDefault(), "%d", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        try {
            dialog.viewModel.loadCashoutInfo(dialog.cashOutId.toString())
            dialog.binding!!.footerLayout.visibility = View.GONE
            dialog.binding!!.cancelButton.visibility = View.VISIBLE
            dialog.binding!!.cashOutButton.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

}
