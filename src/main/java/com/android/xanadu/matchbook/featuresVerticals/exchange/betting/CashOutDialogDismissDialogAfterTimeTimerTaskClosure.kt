/*
 * When a java.util.Timer fires this task, run executes on that timer's thread and dismisses the
 * given dialog.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import android.app.Dialog
import java.util.TimerTask

class CashOutDialogDismissDialogAfterTimeTimerTaskClosure internal constructor(private val dialog: Dialog): TimerTask() {

    override fun run() {
        dialog.dismiss()
    }

}
