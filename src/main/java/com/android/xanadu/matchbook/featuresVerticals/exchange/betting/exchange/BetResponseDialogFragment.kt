/*
 * Shows the outcome of an exchange offer in a dialog whose inputs live in the arguments bundle.
 * For an in-play offer without fromWss, it starts a countdown and asks the view model each second
 * for the offer, or for its edit when editTimes is above 0. The live data replies are turned into
 * BetResponse values and handled by onBetResponse: a reply whose status is no longer "delayed" is
 * stored and shown, stops the countdown and schedules dismissal, while errors show the first API
 * message and polling goes on. Other offers are shown at once and dismissed after 2.5 seconds.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.BettingViewModel
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tells the result of a placed (or edited) exchange offer. An in-play offer waits the market's delay,
 * counting down, and is checked with the exchange until it is accepted.
 */
class BetResponseDialogFragment() : DialogFragment() {
    /**
     * Everything goes into the arguments bundle, which survives recreation; the getters below read
     * it back each time they are used.
     */
    constructor(
        ctx: Context,
        offer: Offers.Offer,
        isLive: Boolean,
        editTimes: Int,
        position: Int,
        bonusApplied: Boolean,
        fromWss: Boolean = false
    ) : this() {
        arguments = bundleOf(
            "offer" to offer, "isLive" to isLive, "editTimes" to editTimes, "position" to position,
            "bonusApplied" to bonusApplied, "fromWss" to fromWss
        )
    }
    private val ctx get() = requireContext()
    /**
     * Needs Offers.Offer to be Serializable, as bundleOf stores it that way.
     */
    private val offer get() = requireArguments().getSerializable("offer") as Offers.Offer
    private val isLive get() = requireArguments().getBoolean("isLive")
    private val editTimes get() = requireArguments().getInt("editTimes")
    private val bonusApplied get() = requireArguments().getBoolean("bonusApplied")
    private val fromWss get() = requireArguments().getBoolean("fromWss")

    val viewModel: BettingViewModel by viewModels()

    /**
     * Set once a final offer is known; together with editResponse it is the stop condition of
     * pollUntilAnswered.
     */
    var offerResponse: Offers.Offer? = null
    var editResponse: Offers.Offer.OfferEdit? = null

    /**
     * Kept so that finish and onDestroy can cancel it.
     */
    private var countdown: BetResponseDialogFragmentShowLiveBetDialogClosure? = null
    private var titleText: TextView? = null
    private var statusText: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Any failure while building the view is logged, and the dialog is still returned.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = View.inflate(ctx, R.layout.dialog_bet_response, null)
            titleText = view.findViewById(R.id.titleText)
            statusText = view.findViewById(R.id.statusText)
            view.findViewById<TextView>(R.id.runnerText)!!.text = offer.runnerName
            view.findViewById<TextView>(R.id.marketText)!!.text = offer.marketName
            view.findViewById<TextView>(R.id.stakeText)!!.text =
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), offer.stake)
            view.findViewById<TextView>(R.id.oddsText)!!.text = "%s".format(offer.odds)
            view.findViewById<TextView>(R.id.bonusText)!!.apply {
                setText(R.string.bonus_applied)
                visibility = if (bonusApplied) View.VISIBLE else View.GONE
            }
            view.findViewById<View>(R.id.closeLayout)!!.setOnClickListener { dismiss() }
            val countdownText = view.findViewById<TextView>(R.id.countdownText)!!

            // Registered with the fragment as lifecycle owner, before any load request is made.
            observeResponses()
            if (isLive && !fromWss) {
                countdownText.visibility = View.VISIBLE
                titleText?.setText(R.string.bet_response_pending)
                // The duration is (offer.delay + 1) * 1000: a delay of 5 gives 6000, one unit more
                // than the market's delay.
                countdown = BetResponseDialogFragmentShowLiveBetDialogClosure(
                    countdownText, this, offer, (offer.delay + 1) * 1000L
                ).also { it.start() }
                pollUntilAnswered()
            } else {
                countdownText.visibility = View.GONE
                offerResponse = offer
                showOffer(offer)
                scheduleAutoDismiss()
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(ctx, R.color.transparent))
            )
        } catch (e: Exception) {
            Log.d("BetResponseDialog", "error occurred: ${e.localizedMessage}")
        }
        return dialog
    }

    override fun onDestroy() {
        countdown?.cancel()
        super.onDestroy()
    }

    private fun observeResponses() {
        viewModel.getOfferResult().observe(this) { result ->
            toBetResponse(result) { BetResponse.ofOffer(it as Offers.Offer?) }?.let(::onBetResponse)
        }
        viewModel.getEditedOfferResult().observe(this) { result ->
            toBetResponse(result) { BetResponse.ofEdit(it as Offers.Offer.OfferEdit?) }?.let(::onBetResponse)
        }
    }

    /**
     * Folds an Either into a BetResponse: the left side becomes an error response and the right
     * side goes to ofValue; a null result yields null, which onBetResponse ignores.
     */
    private fun toBetResponse(result: Either<MBError, Any?>?, ofValue: (Any?) -> BetResponse): BetResponse? {
        var response: BetResponse? = null
        result?.fold({ response = BetResponse.ofError(it) }, { response = ofValue(it) })
        return response
    }

    private fun onBetResponse(betResponse: BetResponse?) {
        // Replies that arrive after the dialog stopped showing are dropped.
        if (betResponse == null || dialog?.isShowing != true) return
        when {
            // An error updates the text but sets neither response field, so polling keeps going.
            betResponse.isError -> statusText?.text = betResponse.error?.apiError?.errors?.firstOrNull()?.message
            // Edits are checked before offers; a "delayed" status matches no branch and waits for
            // a later poll.
            betResponse.edit != null && betResponse.edit.status != STATUS_DELAYED -> {
                editResponse = betResponse.edit
                statusText?.text = betResponse.edit.status
                finish()
            }
            betResponse.offer != null && betResponse.offer.status != STATUS_DELAYED -> {
                offerResponse = betResponse.offer
                showOffer(betResponse.offer)
                finish()
            }
        }
    }

    private fun showOffer(offer: Offers.Offer) {
        titleText?.setText(
            if (offer.matchedBets.isNotEmpty()) R.string.bet_response_matched else R.string.bet_response_placed
        )
        statusText?.text = offer.status
    }

    /**
     * Stops the countdown and closes the dialog after AUTO_DISMISS_DELAY.
     */
    private fun finish() {
        countdown?.cancel()
        scheduleAutoDismiss()
    }

    // Asks the exchange for the offer (or its edit) every second until it is no longer delayed
    private fun pollUntilAnswered() {
        // Runs in lifecycleScope, so it ends when the fragment is destroyed even if no final reply
        // came. editTimes above 0 means an edited offer, polled through its edit id.
        lifecycleScope.launch {
            while (offerResponse == null && editResponse == null) {
                if (editTimes > 0) viewModel.loadEditedOffer(offer.id, offer.offerEdit.id)
                else viewModel.loadOffer(offer.id)
                delay(POLL_PERIOD)
            }
        }
    }

    private fun scheduleAutoDismiss() {
        lifecycleScope.launch {
            delay(AUTO_DISMISS_DELAY)
            try {
                // dismiss can throw when the dialog is already gone or the state has been saved;
                // the exception is only logged.
                this@BetResponseDialogFragment.dismiss()
            } catch (e: Exception) {
                Log.d("BetResponseDialog", "Dialog already dismissed", e)
            }
        }
    }

    companion object {
        private const val STATUS_DELAYED = "delayed"
        /**
         * Milliseconds, the unit delay takes.
         */
        private const val POLL_PERIOD = 1000L
        private const val AUTO_DISMISS_DELAY = 2500L
    }
}
