/*
 * Binds one back or lay price cell of a runner row and sets its colours, text, lock icon and click
 * handling. The cell takes one of three states. An empty runner id or a fake market gives a
 * disabled "suspended" text. A suspended or closed event or market hides the texts and shows the
 * lock. Otherwise the cell shows the odds and the stake and opens BettingModalDialog on tap. Tints
 * come from the side: "back" gets the blue pair and any other side string gets the pink pair.
 */
@file:JvmName("BettingUtilsKt")
package com.android.xanadu.matchbook.featuresVerticals.exchange.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.Positions
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BettingModalDialog
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils

fun bindRunnerView(
    side: String,
    runnerIdTo2Position: Map<String, Positions.Position>,
    context: Context,
    runner: Runner,
    odds: String,
    cash: Double?,
    rlRunner: RelativeLayout,
    textViewRunnerOdds: TextView,
    textViewRunnerCash: TextView,
    lock: ImageView,
    position: Int,
    pageType: BrowsingPageLevels
) {
    // For "back", positions 0 and 1 give true; for any other side, positions 4 and up give true.
    // So back at 1 is true and at 2 is false, and lay at 3 is false and at 4 is true.
    val noAction = if (side == "back") position < 2 else position > 3
    // Despite its name, this is true when odds holds a real price: "2.5" gives true, while "0",
    // "0.0" or "-0.0" give false and lead to the no-match display.
    val noMatch = !odds.equals("0", ignoreCase = true) && !odds.equals("0.0", ignoreCase = true) && !odds.equals("-0.0", ignoreCase = true)

    val (bgTintId,oddsTextTintId) = if (side == "back") listOf(R.color.bc_sports_clash_blue_a, R.color.bc_sports_clash_blue_b) else listOf(R.color.bc_sports_clash_pink_a, R.color.bc_sports_clash_pink_b)
    val (bgTintState, oddsTextTint) = listOf(
        ContextCompat.getColorStateList(context, bgTintId),
        ContextCompat.getColorStateList(context, oddsTextTintId)
    )

    // The runner id is set as the tag before any branch runs, so every state keeps it.
    rlRunner.tag = runner.id

    if (runner.id.isEmpty() || runner.market.isFake) {
        // Nothing to do here, just set the view as disabled if runner is fake
        rlRunner.setOnClickListener(null)
        rlRunner.backgroundTintList = bgTintState
        UiUtils.setBackgroundTint(context, rlRunner, bgTintId)
        textViewRunnerCash.visibility = View.GONE
        textViewRunnerOdds.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) // set font size
        textViewRunnerOdds.setTextColor(ContextCompat.getColor(context, R.color.bc_dark_grey))
        textViewRunnerOdds.maxLines = 2
        textViewRunnerOdds.visibility = View.VISIBLE
        textViewRunnerOdds.text = context.getString(R.string.event_suspended)
    } else if (runner.event.status.equals("suspended") || runner.event.status.equals("closed") || runner.market.status.equals("suspended") || runner.market.status.equals("closed")){
        rlRunner.setOnClickListener(null)
        rlRunner.backgroundTintList = bgTintState
        textViewRunnerOdds.visibility = View.GONE
        textViewRunnerCash.visibility = View.GONE
        lock.visibility = View.VISIBLE
    }
    else {
        if (noAction) {
            val sportEventLevelsInstance = PagesUtils
            val sportUrlName = sportEventLevelsInstance.getSportUrlName(runner.event.sportId)
            // isFootball is true when PagesUtils maps the sport's URL name to the market type
            // "outright".
            val isFootball = sportEventLevelsInstance.getMarketType(sportUrlName) == "outright"
            // Cells where noAction is true get the lighter tint only for outright or specials
            // content; other cells get the second colour of the pair.
            if (isFootball || pageType.isOutrightPage() || pageType.isSpecialsPage() || runner.market.marketType.contains("outright")) {
                rlRunner.backgroundTintList = bgTintState
                // Set background tint color for the runner layout
                UiUtils.setBackgroundTint(context, rlRunner, bgTintId)
            } else {
                rlRunner.backgroundTintList = oddsTextTint
                // Set background tint color for the runner layout
                UiUtils.setBackgroundTint(context, rlRunner, oddsTextTintId)
            }
        } else {
            rlRunner.backgroundTintList = oddsTextTint
            // Set background tint color for the runner layout
            UiUtils.setBackgroundTint(context, rlRunner, oddsTextTintId)
        }

        // Show the odds and the available amount in the user's currency
        if (noMatch) {
            textViewRunnerOdds.text = odds
            textViewRunnerOdds.maxLines = 1
            textViewRunnerOdds.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) // set font size
            textViewRunnerOdds.setTextColor(ContextCompat.getColor(context, R.color.matchbook_theme))
            val currency = SessionManager.getInstance().getCurrency()
            // cash must be non-null whenever the odds are non-zero, or !! throws a
            // NullPointerException.
            textViewRunnerCash.text = FormatUtils.formatCurrency(currency, cash!!)
            textViewRunnerCash.visibility = View.VISIBLE
        } else {
            // This overrides the tint chosen above, so a cell with no price always shows the first
            // colour of the pair.
            rlRunner.backgroundTintList = bgTintState
            // Odds are not available at the market
            textViewRunnerCash.visibility = View.GONE
            textViewRunnerOdds.setText(R.string.no_match)
            textViewRunnerOdds.maxLines = 2
            textViewRunnerOdds.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) // set font size
            textViewRunnerOdds.setTextColor(oddsTextTint)
            textViewRunnerCash.text = context.getString(R.string.no_value)
        }

        // The suspended branch hides the odds and shows the lock, so binding the same view again
        // to an open runner has to undo both.
        textViewRunnerOdds.visibility = View.VISIBLE
        lock.visibility = View.GONE

        // Click listener for the runner layout
        rlRunner.setOnClickListener { view ->
            val dialogFragment = BettingModalDialog(context, runner, odds, runnerIdTo2Position, side, "true", null, true, 0, null)
            (context as AppCompatActivity).supportFragmentManager.let {
                // context must be an AppCompatActivity, or the cast throws. The dialog gets the
                // odds string as it was when the cell was bound.
                dialogFragment.show(it, dialogFragment.tag)
            }
        }
    }
}
