/*
 * Counts down a live bet dialog, writing the remaining whole seconds into a TextView once a
 * second. When time runs out while the fragment's dialog is still showing, it cancels the offer if
 * no offer response has arrived, or else loads the edited offer if no edit response has arrived.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import android.os.CountDownTimer
import android.widget.TextView
import com.android.sdk.model.Offers
import java.util.Locale

class BetResponseDialogFragmentShowLiveBetDialogClosure internal constructor(
    private val view: TextView,
    private val fragment: BetResponseDialogFragment,
    private val offer: Offers.Offer,
    duration: Long
) : CountDownTimer(duration, 1000){

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms shows as 4.
        view.text = String.format(Locale.getDefault(), "%d", millisUntilFinished/1000)
    }

    override fun onFinish() {
        fragment.run {
            if (dialog?.isShowing == true) {
                if (offerResponse == null) {
                    viewModel.cancelOffer(listOf(offer.id))
                }
                else if (editResponse == null) {
                    viewModel.loadEditedOffer(offer.id, offer.offerEdit.id)
                }
            }
        }
    }
}
