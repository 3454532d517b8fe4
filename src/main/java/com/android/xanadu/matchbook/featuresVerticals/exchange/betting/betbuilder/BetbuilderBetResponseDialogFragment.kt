/*
 * Shows a full-screen, title-less dialog that confirms a bet builder stake, formatted in the
 * session's currency. The stake is passed through fragment arguments. onCreateDialog inflates the
 * layout and sets up three ways to close it: tapping the close area, swiping, or waiting for a
 * 2.5-second timer. It also styles the window. Any exception during setup is logged, and the
 * dialog is still returned without its content.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.SwipeDismissTouchListener
import com.android.xanadu.matchbook.utils.FormatUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BetbuilderBetResponseDialogFragment(): DialogFragment() {
    /**
     * Stores the stake in arguments rather than a field, because the framework rebuilds fragments
     * through the empty constructor and restores their arguments.
     */
    constructor(stake: Double) : this() { arguments = Bundle().apply { putDouble("stake", stake) } }
    /**
     * Throws if no arguments were set, as with the empty constructor; a missing key reads as 0.0.
     */
    private val stake get() = requireArguments().getDouble("stake")

    companion object {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = View.inflate(requireContext(), R.layout.dialog_betbuilder_bet_response, null)

            with (view) {
                findViewById<TextView>(R.id.stakeTextView).text =
                    "%s".format(FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), stake))
                // The timer starts while the view is built, before the dialog is shown.
                scheduleAutoDismiss()
                findViewById<ConstraintLayout>(R.id.closeLayout).setOnClickListener {
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.whole_container).apply {
                    setOnTouchListener(
                        SwipeDismissTouchListener(
                            this,
                            null,
                            { view, token -> dismiss() }
                        )
                    )
                }

            }
            dialog.setContentView(view)
            // Outside taps do nothing, so the dialog closes only by the close area, a swipe or the
            // timer.
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
            )
            dialog.window!!.attributes.windowAnimations = R.style.BetbuilderBetResponseDialogAnimations
        } catch (e: Exception) {
            Log.d("BetbuilderBetRespDialog", "error occurred: ${e.localizedMessage}")
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BetbuilderBetResponseDialogFullscreen
    }

    private fun scheduleAutoDismiss() {
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the fragment is destroyed during the 2500
            // ms wait.
            delay(2500)
            // Catches a failing dismiss, for example after the user already closed the dialog, and
            // logs it instead of crashing.
            try {
                this@BetbuilderBetResponseDialogFragment.dismiss()
            } catch (e: Exception) {
                Log.d("BetResponseDialog", "Dialog already dismissed", e)
            }
        }
    }
}
