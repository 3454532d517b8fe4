/*
 * A Runnable form of the jackpot ticker for CasinoVerticalPageAdapter game items. Each run raises
 * a nonzero jackpot by 0.11 to 0.47, writes the formatted amount into the item's badge text, and
 * then reposts itself on the item's handler. Once posted, it keeps running until the callbacks are
 * removed from that handler.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters

import com.android.sdk.model.everyMatrixCasino.EmJackpot
import com.android.xanadu.matchbook.utils.FormatUtils
import kotlin.random.Random

class CasinoVerticalPageAdapterViewHolderGameItemStartJackpotUpdateClosure (
    private val jackpot: EmJackpot,
    private val item: CasinoVerticalPageAdapter.ViewHolderGameItem
) : Runnable {

    override fun run () {
        // Random delay (3-7 seconds)
        val delay = Random.nextInt(3, 8) * 1000L

        // Simulate some random amount being added each update
        if (jackpot.amount != .0) {
            val randomIncrement = Random.nextInt(11, 48)
            // Changes the jackpot object itself; e.g. 50.00 with an increment of 11 becomes 50.11.
            jackpot.amount += (randomIncrement / 100.0)
            item.binding.badgeText.text = FormatUtils.formatCurrency(jackpot.currency, jackpot.amount)
        }

        // Calls event handler every 3-7 seconds
        item.handler.postDelayed(this, delay)
    }

}
