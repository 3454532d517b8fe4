/*
 * Shows a dialog for placing or editing one back or lay bet on a single runner, built on
 * BettingModalCommonDialog, which supplies binding, viewModel, runner, refreshTimer, keepInPLay
 * and the bet placement calls. onStart fills the labels, subscribes the runner's market over the
 * websocket, draws a first bet summary, starts a timer that polls the event every ten seconds and
 * registers with EventBus. Poll results reach the event observer in initObservers, which copies
 * fresh prices into runner, recomputes the summary and calls trackScreenEvent to restyle the
 * dialog and to enable or disable the submit row. A websocket offer response that matches the
 * edited offer closes this dialog and opens a BetResponseDialogFragment, while side2 picks the
 * back or lay colour set throughout.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.android.sdk.event.EventUtils
import com.android.sdk.event.WssDialogEvent
import com.android.sdk.event.WssOfferResponseEvent
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.DialogBettingModalBinding
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class BettingModalDialog(
    ctx: Context,
    runner: Runner,
    odds: String,
    runnerIdToPosition: Map<String, Positions.Position>,
    side: String,
    isFirstPrice: String,
    offer: Offers.Offer?,
    placeNew: Boolean,
    editTimes: Int,
    initialStake: Double? = null
) :
    BettingModalCommonDialog(
        ctx,
        runner,
        odds,
        runnerIdToPosition,
        side,
        isFirstPrice,
        offer,
        placeNew,
        editTimes,
        initialStake
    ) {

    /**
     * Constructor parameters are copied into properties because plain constructor parameters are
     * only visible during construction, and the callbacks and overrides below need them later.
     */
    private val context2 = ctx
    private val runnerIdToPosition2 = runnerIdToPosition
    private val side2 = side
    /**
     * A non-null offer2 hides the keep-in-play icon and is the only case in which
     * onEvent(WssOfferResponseEvent) acts.
     */
    private val offer2 = offer
    private val editTimes2 = editTimes

    /**
     * Shows the keep-in-play icon only when there is no offer, the market allows live betting and
     * it is not yet in running; otherwise it is hidden. Tapping the icon flips keepInPLay and
     * hintLabel together.
     */
    private fun updateActionButtonVisibility() {
        // Show or hide the keep-in-play toggle based on the conditions
        if (offer2 == null && runner.market.allowLiveBetting && !runner.market.inRunningFlag) {
            binding!!.infoIcon.visibility = View.VISIBLE
            binding!!.infoIcon.setOnClickListener {
                // Toggle keep in play depending on whether tvKeepInPlay is hidden
                if (binding!!.hintLabel.visibility == View.GONE) {
                    keepInPLay = true
                    binding!!.hintLabel.visibility = View.VISIBLE
                } else {
                    keepInPLay = false
                    binding!!.hintLabel.visibility = View.GONE
                }
            }
        } else {
            // Hiding the icon leaves keepInPLay at whatever value it already had.
            binding!!.infoIcon.visibility = View.GONE
        }
    }

    /**
     * Puts the dialog into review mode by disabling both labels, all three inputs and the keypad.
     * It shows firstRow as the way back to editing and hides fourthRow. The two listeners set here
     * share inReview, and they decide whether the next tap on sixthRow reviews again or places the
     * bet.
     */
    override fun reviewBet(
        binding: DialogBettingModalBinding,
        odds: Double,
        stake: Double,
        runnerId: String,
        side: String,
        keepInPLay: Boolean
    ) {

        // Local flag captured by both listeners. Trace: enter review, tap sixthRow, inReview is
        // true, placeBet runs. Tap firstRow first and then sixthRow: inReview is false, so with
        // review enabled reviewBet runs again and starts with a fresh true flag.
        var inReview = true

        (binding.summaryLayout.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
        binding.firstRow.visibility = View.VISIBLE
        binding.fourthRow.visibility = View.GONE

        binding.balanceLabel.setText(R.string.balance_label)
        binding.infoIcon.visibility = View.GONE
        binding.amountLabel.isEnabled = false
        binding.titleText.isEnabled = false
        binding.amountInput.isEnabled = false
        binding.stakeInput.isEnabled = false
        binding.oddsInput.isEnabled = false
        binding.keyboard.setInputEnabled(false)

        // Leaving review re-enables the inputs and keypad and re-evaluates the keep-in-play icon.
        // fourthRow returns only for the exact side "back". For any other side the summary weight
        // grows to 2 to fill the space.
        binding.firstRow.setOnClickListener {
            inReview = false
            binding.amountLabel.isEnabled = true
            binding.titleText.isEnabled = true
            binding.amountInput.isEnabled = true
            binding.stakeInput.isEnabled = true
            binding.oddsInput.isEnabled = true
            binding.keyboard.setInputEnabled(true)

            binding.balanceLabel.setText(R.string.bonus_balance_label)
            binding.firstRow.visibility = View.GONE
            updateActionButtonVisibility()
            if (side == "back") {
                binding.fourthRow.visibility = View.VISIBLE
            } else {
                binding.fourthRow.visibility = View.GONE
                (binding.summaryLayout.layoutParams as LinearLayout.LayoutParams).weight = 2.0f
            }
        }

        // This replaces any earlier sixthRow listener. A later trackScreenEvent("open") puts its
        // own submitBet listener back in place of this one.
        binding.sixthRow.setOnClickListener {
            // With review disabled, or after the user has left review, only the second case in the
            // table differs: review disabled always places the bet.
            if (isReviewBetEnabled() && !inReview) {
                reviewBet(binding, odds, stake, runnerId, side, keepInPLay)
            } else {
                placeBet(binding, odds, stake, runnerId, side, keepInPLay)
            }
        }


    }

    /**
     * Picks the help and close icon drawables from the session currency, compared
     * case-insensitively: EUR, GBP, or a generic icon for any other currency. The icons must be
     * set before resetBonusUi, because that method tints the drawables currently held by helpIcon
     * and closeIcon.
     */
    override fun initView() {
        if (SessionManager.getInstance().getCurrency().equals(
                "EUR",
                ignoreCase = true
            )
        ) {
            binding!!.helpIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_currency_eur))
            binding!!.closeIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_currency_eur))
        } else if (SessionManager.getInstance().getCurrency().equals(
                "GBP",
                ignoreCase = true
            )
        ) {
            binding!!.helpIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_help_icon_sterling))
            binding!!.closeIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_help_icon_sterling))
        } else {
            binding!!.helpIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_help_icon))
            binding!!.closeIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_help_icon))
        }

        resetBonusUi()

        // This compare ignores case, but reviewBet and trackScreenEvent compare with "back"
        // exactly. So "Back" gets back texts here and lay colours there.
        if (side2.equals("back", ignoreCase = true)) {
            binding!!.subtitleText.setText(R.string.back_subtitle)
            binding!!.oddsLabel.setText(R.string.back_odds_label)
            binding!!.totalLabel.setText(R.string.back_profit_label)
        } else {
            binding!!.subtitleText.setText(R.string.lay_subtitle)
            binding!!.oddsLabel.setText(R.string.lay_odds_label)
            binding!!.totalLabel.setText(R.string.lay_liability_label)
        }
    }

    /**
     * Both observers are tied to this dialog's lifecycle, and any error result goes to
     * UiErrorUtils.showError. For a non-null event, bonuses are fetched again, the event status
     * and then the market status restyle the dialog, and the runner's prices are refreshed before
     * the summary is recomputed.
     */
    override fun initObservers() {

        val eventLiveData = viewModel.getEventResult()
        eventLiveData.observe(
            this,
            BettingModalDialogSamAndroidxLifecycleObserverClosure0 { response ->
                response!!.fold(
                    { UiErrorUtils.showError(requireActivity(), it) }, // Error
                    { event: Event? ->
                        if (event != null) {
                            // The bonus fetch is triggered on every successful poll, so about
                            // every ten seconds while the timer runs.
                            viewModel.fetchApplicableBonuses()
                            when (event.status) {
                                "open", "suspended", "closed" -> {
                                    // Only these three statuses restyle the dialog. Any other
                                    // value keeps the current styling.
                                    trackScreenEvent(event.status)
                                }
                            }

                            // The market is found by the runner's market id. If it is absent from
                            // the event, nothing further is updated.
                            event.markets.firstOrNull { market -> market.id == runner.market.id }?.let { market ->

                                when (market.status) {
                                    "open", "suspended", "closed" -> {
                                        // Market status is applied after event status, so it wins.
                                        // Example: event "open" and market "suspended" leave the
                                        // dialog suspended with sixthRow not clickable.
                                        trackScreenEvent(market.status)
                                    }
                                }

                                // The shared runner object is updated in place. Only its event
                                // reference and prices change, and only from the entry with the
                                // same id.
                                market.runners.forEach { toUpdateRunner ->
                                    if (toUpdateRunner.id == runner.id) {
                                        runner.event = event
                                        runner.prices = toUpdateRunner.prices
                                    }
                                }
                                // Any exception from the summary update is swallowed, which leaves
                                // the previously shown summary on screen.
                                try {
                                    updateBetSummary(runnerIdToPosition2, runner, side2)
                                } catch (_: Exception) {
                                }


                            }
                        } else {
                            // A successful response carrying no event is styled as a closed
                            // market.
                            trackScreenEvent("closed")
                        }

                    }
                )
            })

        // A successful, non-null cancel result asks the bet slip to reload and then closes this
        // dialog.
        val offersLiveData = viewModel.getCancelOfferResult()
        offersLiveData.observe(
            this,
            BettingModalDialogSamAndroidxLifecycleObserverClosure0 { response ->
                response!!.fold(
                    { UiErrorUtils.showError(requireActivity(), it) }, // Error
                    { response ->
                        if (response != null) {
                            EventUtils.postBetSlipReloadEvent()
                            dismiss()
                        }
                    }
                )
            })
    }

    /**
     * Runs its setup only while the DialogFragment has a dialog. The order matters: labels first,
     * then the websocket subscription, the first summary and the timer, then EventBus
     * registration, and only then show.
     */
    override fun onStart(): Unit {
        super.onStart()

        if (dialog != null) {
            // Soft input is turned off on all three fields, so typing goes through
            // binding.keyboard, the keypad that reviewBet enables and disables.
            UiUtils.disableSoftInput(binding!!.amountInput)
            UiUtils.disableSoftInput(binding!!.stakeInput)
            UiUtils.disableSoftInput(binding!!.oddsInput)

            // Any failure to resolve the sport name falls back to "horse-racing".
            val sportName = try {
                PagesUtils.getSportUrlName(runner.event.sportId)
                    .lowercase(Locale.getDefault())
            } catch (e: Exception) {
                "horse-racing"
            }


            this.sportName = sportName



            // The market name goes into errorLabel and the runner name into footerLabel; the views
            // are used under these names as they stand.
            binding!!.errorLabel.text = runner.market.name
            binding!!.footerLabel.text = runner.name

            updateActionButtonVisibility()

            setupMultiplesButton()


            // Wss subscribe for market update
            val event = WssDialogEvent(
                runner,
                context2,
                runnerIdToPosition2
            )
            // The subscription carries a WssDialogEvent, the same type that
            // onEvent(WssDialogEvent) below handles.
            BaseApplication.wssManager.subscribeMarketWithDialog(runner.market, event)

            updateBetSummary(
                runnerIdToPosition2,
                runner, side2
            )


            // Refresh the event every 10 seconds
            if (refreshTimer == null) {
                // The null check means a repeated onStart reuses the running timer. The task runs
                // on the Timer's own background thread, not the main thread: first after 50 ms,
                // then every 10000 ms.
                refreshTimer = Timer()
                refreshTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // Polling is skipped while either the runner id or the event id is empty.
                        if (runner.id != "" && runner.eventId != "") {
                            viewModel.pollEventById(runner.eventId, "EXCHANGE")
                        }
                    }
                }, 50L, 10000L)
            }


            // Cancelling the dialog stops the timer and clears the field, so a later onStart can
            // create a new one.
            dialog!!.setOnCancelListener {
                if (refreshTimer != null) {
                    refreshTimer!!.purge()
                    refreshTimer!!.cancel()
                    refreshTimer = null
                }
            }

            try {
                // EventBus throws when the same subscriber registers twice, so a repeated onStart
                // ends in this empty catch.
                EventBus.getDefault().register(this)
            } catch (_: Exception) {
            }



            dialog!!.show()

        }

    }


    /**
     * Does nothing when binding is null, and treats a missing bonus list as empty. An empty list
     * hides the bonus controls and removes any applied bonus. One bonus shows its amount in the
     * session currency; two or more show a generic text.
     */
    override fun refreshBonusUi() {
        binding?.let { binding ->
            val bonuses = viewModel.getApplicableBonuses().value ?: emptyList()
            if (bonuses.isEmpty()) {
                binding.containerLayout.visibility = View.GONE
                binding.checkBox.visibility = View.GONE

                // Remove the bonus if one was applied.
                val appliedBonus = viewModel.getModalBonus()
                // applyBonus(null) clears the applied bonus. The early return skips the text and
                // visibility setup below.
                if (appliedBonus != null) applyBonus(null)
                return
            }

            if (bonuses.size == 1) {
                val bonus = bonuses[0]
                val message = String.format(
                    getString(R.string.OFFER_MODAL_FREE_BONUS),
                    FormatUtils.formatCurrency(
                        SessionManager.getInstance().getCurrency(),
                        bonus.amount
                    )
                )
                binding.checkBox.text = message
            } else {
                binding.checkBox.text = getString(R.string.OFFER_MODAL_MANY_BONUSES)
            }

            binding.containerLayout.visibility = View.VISIBLE
            binding.checkBox.visibility = View.VISIBLE

            // Reapplies the bonus already chosen in the view model, matched by id. Example: modal
            // bonus id "b2" with list [b1, b2] applies b2 again. If no id matches, nothing changes
            // here.
            bonuses.firstOrNull { it.id == viewModel.getModalBonus()?.id }?.let { applyBonus(it) }
        }

    }

    /**
     * Styles the summary, the info icon and the submit row by status. "open" uses the side's
     * colour and makes sixthRow submit. "suspended" and "closed" grey the dialog and make sixthRow
     * not clickable; only "suspended" adds summary_tint. Exceptions, for example when binding is
     * null, are swallowed.
     */
    override fun trackScreenEvent(status: String) {
        try {
            when (status) {
                "open" -> {

                    if (side2 == "back") {
                        binding!!.summaryLayout.backgroundTintList =
                            ContextCompat.getColorStateList(context2, R.color.colorGreyDark)
                        binding!!.infoIcon.setBackgroundColor(
                            ContextCompat.getColor(context2, R.color.colorGreyDark)
                        )
                    } else {
                        binding!!.summaryLayout.backgroundTintList =
                            ContextCompat.getColorStateList(context2, R.color.colorBlueDark)
                        binding!!.infoIcon.setBackgroundColor(
                            ContextCompat.getColor(context2, R.color.colorBlueDark)
                        )
                    }

                    // Each "open" status installs this listener again, replacing whatever listener
                    // reviewBet had set.
                    binding!!.sixthRow.setOnClickListener {
                        // Clearing clickable before submitBet blocks a second tap until a later
                        // "open" status sets it back to true.
                        binding!!.sixthRow.isClickable = false
                        submitBet()
                    }
                    binding!!.sixthRow.isClickable = true
                }

                "suspended" -> {
                    binding!!.infoIcon.setBackgroundColor(
                        ContextCompat.getColor(context2, R.color.colorGrey)
                    )
                    binding!!.summaryLayout.backgroundTintList =
                        ContextCompat.getColorStateList(context2, R.color.colorOfferBackground)
                    UiUtils.setBackgroundTint(context2, binding!!.summaryLayout, R.color.summary_tint)
                    binding!!.sixthRow.isClickable = false
                }

                "closed" -> {
                    binding!!.infoIcon.setBackgroundColor(
                        ContextCompat.getColor(context2, R.color.colorGrey)
                    )
                    binding!!.summaryLayout.backgroundTintList =
                        ContextCompat.getColorStateList(context2, R.color.colorOfferBackground)
                    binding!!.sixthRow.isClickable = false
                }
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Handles offer responses on the main thread, but only when this dialog edits an offer. The
     * first offer in the response must have the same id as offer2. An empty data list throws on
     * offers[0], and the catch below logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: WssOfferResponseEvent) {

        try {
            if (offer2 != null ) {

                val offers = response.response.data
                if (dialog != null && response.response != null && offers[0].id.compareTo(offer2.id) == 0) {
                    // This dialog is dismissed before the response dialog opens. The local val
                    // dialog below shadows the dialog property.
                    dialog!!.dismiss()
                    // Show the bet response dialog.
                    val dialog = BetResponseDialogFragment(
                        context2, offers[0], false, editTimes2, 0,
                        isBonusApplied(), true
                    )
                    // requireActivity throws when the fragment is detached; that exception ends in
                    // the log line below.
                    dialog.show(requireActivity().supportFragmentManager, dialog.tag)

                }

            }
        } catch (e: Exception) {
            Log.d("BettingModalDialog", "onEvent: ${e.localizedMessage}")
        }
    }

    /**
     * Recomputes the summary from the runner and positions carried by the event, not from this
     * dialog's runner field. side2 still decides back or lay. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: WssDialogEvent?) {
        if (response != null) {
            updateBetSummary(
                @Suppress("UNCHECKED_CAST")
                (response.runnerIdToPosition as Map<String, Positions.Position>?),
                response.runner, side2
            )
        }

    }

    /**
     * An applied bonus overrides all focus styling through setBonusStyles. Otherwise the side
     * picks the blue or pink drawables. Of firstFrame, secondFrame and fifthRow, the one not tied
     * to the focused field gets the frame drawable and the other two get the outer drawable. Any
     * type other than the three below changes nothing.
     */
    override fun onInputFocus(type: String) {
        if (isBonusApplied()) {
            setBonusStyles()
        } else {
            // For stake, secondFrame gets the frame drawable, and helpIcon takes the primary tint
            // while closeIcon takes the secondary one.
            if (type == "stake") {
                if (side2.equals("back", ignoreCase = true)) {
                    binding!!.fifthRow.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_blue)
                    binding!!.firstFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_blue)
                    DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_primary))
                    DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_secondary))
                    binding!!.secondFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_frame_blue)

                } else {
                    binding!!.fifthRow.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_pink)
                    binding!!.firstFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_pink)
                    DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_primary))
                    DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_secondary))
                    binding!!.secondFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_frame_pink)
                }
            }
            // For profit, firstFrame gets the frame drawable, and the tints swap so that closeIcon
            // takes the primary colour.
            if (type == "profit") {
                if (side2.equals("back", ignoreCase = true)) {
                    binding!!.fifthRow.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_blue)
                    binding!!.secondFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_blue)
                    DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_secondary))
                    DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_primary))
                    binding!!.firstFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_frame_blue)

                } else {
                    binding!!.fifthRow.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_pink)
                    binding!!.secondFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_pink)
                    DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_secondary))
                    DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_primary))
                    binding!!.firstFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_frame_pink)
                }
            }
            // For odds, fifthRow gets the frame drawable, and both icons take the secondary tint.
            if (type == "odds") {
                if (side2.equals("back", ignoreCase = true)) {
                    binding!!.secondFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_blue)
                    binding!!.firstFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_blue)
                    DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_secondary))
                    DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_secondary))
                    binding!!.fifthRow.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_frame_blue)

                } else {
                    binding!!.secondFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_pink)
                    binding!!.firstFrame.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_pink)
                    DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_secondary))
                    DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_secondary))
                    binding!!.fifthRow.background =
                        ContextCompat.getDrawable(context2, R.drawable.via_bonus_frame_pink)
                }
            }
        }
    }

    /**
     * Restores the styling used without a bonus. Back uses colorGreyDark and the blue outer
     * drawable; any other side uses colorBlueDark and the pink one. Both icons take the side's
     * secondary tint. firstFrame and fifthRow are left as they were.
     */
    override fun resetBonusUi() {
        if (side2.equals("back", ignoreCase = true)) {
            binding!!.amountLabel.backgroundTintList =
                ContextCompat.getColorStateList(context2, R.color.colorGreyDark)
            binding!!.titleText.backgroundTintList =
                ContextCompat.getColorStateList(context2, R.color.colorGreyDark)
            binding!!.secondFrame.background =
                ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_blue)
            DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_secondary))
            DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.back_icon_secondary))
            binding!!.subtitleText.setTextColor(
                ContextCompat.getColor(context2, R.color.colorGreyDark)
            )
            binding!!.oddsLabel.setTextColor(
                ContextCompat.getColor(context2, R.color.colorGreyDark)
            )
            binding!!.totalLabel.setTextColor(
                ContextCompat.getColor(context2, R.color.colorGreyDark)
            )
        } else {
            binding!!.amountLabel.backgroundTintList =
                ContextCompat.getColorStateList(context2, R.color.colorBlueDark)
            binding!!.titleText.backgroundTintList =
                ContextCompat.getColorStateList(context2, R.color.colorBlueDark)
            binding!!.secondFrame.background =
                ContextCompat.getDrawable(context2, R.drawable.via_bonus_outer_pink)
            DrawableCompat.setTint(binding!!.helpIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_secondary))
            DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(context2, R.color.lay_icon_secondary))
            binding!!.subtitleText.setTextColor(
                ContextCompat.getColor(context2, R.color.colorBlueDark)
            )
            binding!!.oddsLabel.setTextColor(
                ContextCompat.getColor(context2, R.color.colorBlueDark)
            )
            binding!!.totalLabel.setTextColor(
                ContextCompat.getColor(context2, R.color.colorBlueDark)
            )
        }
    }
}
