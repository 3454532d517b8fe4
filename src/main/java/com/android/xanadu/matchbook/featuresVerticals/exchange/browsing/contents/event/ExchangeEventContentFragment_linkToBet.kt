/*
 * Opens the betting dialog for the runner named by the fragment's pending deep-link fields, then
 * clears those fields. For a signed-out session it also shows a prompt whose buttons start sign-in
 * or sign-up. A runner whose market has a handicap line also becomes the preselected group and
 * line.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BettingModalDialog
import com.android.xanadu.matchbook.featuresVerticals.shared.positions.PositionsManager
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

/**
 * Deep link to bet on given runner, if exists for the market selection page right
 *
 * @receiver parent fragment
 */
internal fun ExchangeEventContentFragment.linkToBet() {
    // Nothing happens if the pending runner id is null, the event is null, or findRunner yields
    // null for that id.
    val runner = runnerIdForBet?.let { runnerId -> event?.findRunner(runnerId) }

    runner?.let {
        applyRunnerSelection(runner)
        // Any value other than exactly "lay", null included, falls back to back; for example "LAY"
        // gives back.
        val side = if (sideForBet == "lay") "lay" else "back"
        // Without a price on that side, 1.01 is used, and the dialog gets its string form. The
        // dialog needs a non-null context hosted by an AppCompatActivity, because context!! and
        // the cast throw otherwise. Positions go in with string keys, or as an empty map when none
        // are loaded.
        val priceStr = runner.findPrice(side)?.decimalOdds ?: 1.01
        // show bet betting modal dialog
        BettingModalDialog(
            context!!,
            runner,
            "$priceStr", PositionsManager.getInstance().getPositions().value?.mapKeys { it.key.toString() } ?: hashMapOf(),
            side, "true", null, true, 0,
            stakeForBet?.toDouble()
        ).let { dialog ->
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                dialog.tag
            )
        }
        // Clear for the next possible bet action
        runnerIdForBet = null
        sideForBet = null
        stakeForBet = null
        // This check runs after the bet dialog is shown, so signed-out users get this prompt in
        // addition to the dialog.
        if (!SessionManager.getInstance().isLoggedIn()) {
            BottomSheetFragment(
                false,
                requireActivity().getString(R.string.withdraw_title),
                requireActivity().getString(R.string.deep_link_login),
                "", "",
                requireActivity().getString(R.string.deposit_login_continue),
                requireActivity().getString(R.string.cancel_loss_limit),
                "DISABLED", -1,
                object : BottomSheetFragment.OnDialogClickListener{
                    override fun onFirstButtonClick() {
                        // requireActivity throws if the fragment has detached before the button is
                        // pressed.
                        SignInUtils.getInstance().startLogin(this@linkToBet.requireActivity())

                    }
                    override fun onSecondButtonClick() {}
                    override fun onDismiss() {}
                    override fun onThirdButtonClick() {
                       Intent(this@linkToBet.context, SignUpActivity::class.java).apply {
                            putExtra("VERTICAL", AppConfigAndConst.Verticals.EXCHANGE)
                            this@linkToBet.requireActivity().startActivity(this)
                        }
                    }
                }
            ).let { bottomSheet ->
                bottomSheet.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    bottomSheet.tag
                )
            }
        }
    }
}

/**
 * An empty fullHandicap leaves both preselection fields unchanged.
 */
private fun ExchangeEventContentFragment.applyRunnerSelection(runner: Runner) {
    runner.market.fullHandicap.takeIf { it.isNotEmpty() }?.let {
        preselectedGroupName = runner.market.name
        preselectedGroupLine = it
    }
}
