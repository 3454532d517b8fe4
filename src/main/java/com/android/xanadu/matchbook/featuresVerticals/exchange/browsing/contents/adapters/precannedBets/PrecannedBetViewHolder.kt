/*
 * Shows one ready-made multi-leg bet: the event name and start time, up to five leg descriptions
 * drawn as a connected list, and the bet's odds. A tap on the event area deep-links to the event.
 * A tap on the odds opens BetBuilderBettingModalDialog for this bet, or the sign-in dialog when
 * the user is logged out. Both listeners are created once per holder and read precannedBet only
 * when clicked, so bind must set that property before any click.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.precannedBets

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.RowPrecannedBetBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderBettingModalDialog
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderBettingModalDialogCommon
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils

class PrecannedBetViewHolder(
        val context: Context,
        private val binding: RowPrecannedBetBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Indexes into the five leg text views, so POSITION_LAST 4 is the last one, and legs after the
     * fifth are never shown.
     */
    companion object {
        const val POSITION_FIRST = 0
        const val POSITION_LAST = 4
    }

    /**
     * This property is set only in bind, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var precannedBet: PrecannedBetSlip

    private val betClickListener = View.OnClickListener {
        // A logged-out user gets only the login dialog, and no bet dialog is built.
        if (SessionManager.getInstance().isLoggedIn().not()) {
            SignInUtils.getInstance().showLoginDialog(context)
            return@OnClickListener
        }

        val eventId = precannedBet.eventData.id
        val precannedId = precannedBet.id
        val legsDescriptions = precannedBet.legs.map { it.description }
        // The odds are passed twice: once as the string form of odds and once as decimalOdds. The
        // origin marks the dialog as opened from a precanned bet.
        val betBuilderBettingModalDialog = BetBuilderBettingModalDialog(
            eventId,
            precannedBet.odds.toString(),
            precannedBet.decimalOdds,
            legsDescriptions,
            precannedId,
            origin = BetBuilderBettingModalDialogCommon.Origin.PRECANNED
        )

        // The context must be a FragmentActivity to reach its supportFragmentManager.
        betBuilderBettingModalDialog.show((context as FragmentActivity).supportFragmentManager, betBuilderBettingModalDialog.tag)
    }

    private val eventClickListener = View.OnClickListener {
        LinksManager(context as FragmentActivity).handleDeepLink("/events/${precannedBet.eventData.id}")
    }

    fun bind(precannedBet: PrecannedBetSlip, maxLegsNumber: Int, isFirst: Boolean) {
        // The first row in the list hides its divider.
        if (isFirst) {
            binding.divider.visibility = View.GONE
        }
        this.precannedBet = precannedBet
        with(binding) {
            // With an empty event name, the whole event area is hidden and its listener is
            // removed, so only the legs and odds remain.
            if (precannedBet.eventData.name.isEmpty()) {
                oddsContainer.setOnClickListener(null)
                oddsContainer.visibility = View.GONE
            } else {
                marketName.text = precannedBet.eventData.name
                eventName.text = FormatUtils.formatEventTime(context, precannedBet.eventData.startAt, false, false, false)
                oddsContainer.setOnClickListener(eventClickListener)
                oddsContainer.visibility = View.VISIBLE
            }
            // These five views, in this order, hold legs 0 to 4, whatever their names suggest.
            val items = listOf(selectionName, oddsText, stakeText, returnsText, statusText)

            // Rows beyond this bet's legs stay invisible up to the longest bet, so rows line up
            for (i in 0..POSITION_LAST) {
                val item = items[i]
                if (i < precannedBet.legs.size) {
                    item.text = precannedBet.legs[i].description
                    // POSITION_FIRST is matched first, so a one-leg bet gets only the top angle. A
                    // three-leg bet gets top, line and bottom.
                    when (i) {
                        POSITION_FIRST ->
                            item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_precanned_bet_angle_top, 0, 0, 0)
                        precannedBet.legs.size - 1 ->
                            item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_precanned_bet_angle_bottom, 0, 0, 0)
                        else ->
                            item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_precanned_bet_line, 0, 0, 0)
                    }
                    item.visibility = View.VISIBLE
                } else if (i >= precannedBet.legs.size && i < maxLegsNumber) {
                    item.visibility = View.INVISIBLE
                } else {
                    item.visibility = View.GONE
                }
            }
            timeText.apply {
                // The odds are formatted as a back price in the odds type chosen in the session.
                text = Odds.formatOdds(AppConfigAndConst.remoteConfig, precannedBet.odds, SessionManager.getInstance().getOddsType(), "back")
                setOnClickListener(null)
                setOnClickListener(betClickListener)
            }
        }
    }
}
