/*
 * Shows the outcome of a placed offer in a dialog that closes itself after a short delay. The
 * secondary constructor packs the offer, its optional edit and the bonus flag into the fragment
 * arguments. The getters read them back on every access, so the values are never held in fields.
 * onCreateDialog fills the dialog_bet_response layout from them and then starts the auto-dismiss
 * timer. The user can also close it through the close row or a tap outside.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.android.sdk.model.Offers
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tells the result of an offer placed from the MB Zero betting modal (matched or placed), then closes itself.
 */
class MbZeroBetResponseDialogFragment() : DialogFragment() {
    constructor(
        ctx: Context,
        offer: Offers.Offer,
        offerEdit: Offers.Offer.OfferEdit?,
        editTimes: Int,
        bonusApplied: Boolean
    ) : this() {
        // The arguments bundle is restored when the framework recreates the fragment through the
        // no-arg constructor, so the dialog can still read its offer after recreation.
        arguments = bundleOf("offer" to offer, "offerEdit" to offerEdit, "editTimes" to editTimes, "bonusApplied" to bonusApplied)
    }
    private val ctx get() = requireContext()
    private val offer get() = requireArguments().getSerializable("offer") as Offers.Offer
    /**
     * Null when no edit was passed, hence the nullable cast.
     */
    private val offerEdit get() = requireArguments().getSerializable("offerEdit") as Offers.Offer.OfferEdit?
    private val bonusApplied get() = requireArguments().getBoolean("bonusApplied")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If building the view fails, the error is logged and the plain dialog from super is still
        // returned; a failure before scheduleAutoDismiss also leaves it without the timer.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = View.inflate(ctx, R.layout.dialog_bet_response, null)
            view.findViewById<TextView>(R.id.runnerText)!!.text = offer.runnerName
            view.findViewById<TextView>(R.id.marketText)!!.text = offer.marketName
            view.findViewById<TextView>(R.id.stakeText)!!.text =
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), offer.stake)
            view.findViewById<TextView>(R.id.oddsText)!!.text = "%s".format(offer.odds)
            view.findViewById<TextView>(R.id.bonusText)!!.apply {
                setText(R.string.bonus_applied)
                visibility = if (bonusApplied) View.VISIBLE else View.GONE
            }
            view.findViewById<View>(R.id.countdownText)!!.visibility = View.GONE
            // Any matched bet gives the matched title; an empty list gives the placed title.
            view.findViewById<TextView>(R.id.titleText)!!.setText(
                if (offer.matchedBets.isNotEmpty()) R.string.bet_response_matched else R.string.bet_response_placed
            )
            // An edit's status takes precedence over the offer's own status.
            view.findViewById<TextView>(R.id.statusText)!!.text = offerEdit?.status ?: offer.status
            view.findViewById<View>(R.id.closeLayout)!!.setOnClickListener { dismiss() }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(ctx, R.color.transparent))
            )
            scheduleAutoDismiss()
        } catch (e: Exception) {
            Log.d("MbZeroBetResponseDialog", "error occurred: ${e.localizedMessage}")
        }
        return dialog
    }

    private fun scheduleAutoDismiss() {
        // lifecycleScope cancels this coroutine when the fragment is destroyed, so the delayed
        // dismiss does not run after that.
        lifecycleScope.launch {
            delay(AUTO_DISMISS_DELAY)
            try {
                this@MbZeroBetResponseDialogFragment.dismiss()
            } catch (e: Exception) {
                Log.d("MbZeroBetResponseDialog", "Dialog already dismissed", e)
            }
        }
    }

    companion object {
        /**
         * In milliseconds, as taken by delay.
         */
        private const val AUTO_DISMISS_DELAY = 2500L
    }
}
