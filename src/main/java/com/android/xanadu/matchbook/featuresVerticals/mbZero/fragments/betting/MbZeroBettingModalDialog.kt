/*
 * Bottom-sheet bet slip for one runner: the user enters a stake or a target profit, the other
 * value is recomputed from the current odds, and the bet goes through MbZeroBettingViewModel.
 * Prices reach applyRunnerPrice by two routes: WssDialogEvent messages on EventBus after a market
 * subscription, and a ten-second Timer poll whose eventResult observer also applies open,
 * suspended and closed states. onCreateDialog registers the observers, onViewCreated seeds the
 * default stake and binds listeners, onStart fills labels and starts updates, and onDismiss stops
 * them. Input watchers write validation errors into amountLabel, and confirm is enabled for an
 * open market only while amountLabel is empty.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getColorStateList
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import com.android.sdk.event.WssDialogEvent
import com.android.sdk.model.Offers
import com.android.sdk.model.Price
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.BuildConfig
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.DialogMbZeroBettingModalBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroBettingViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.DecimalDigitsInputFilter
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.NumberFormat
import java.text.ParseException
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor context is kept as appContext for resources, preferences and colours, and the
 * error snackbar in recalculateValues casts it to AppCompatActivity, so an activity context is
 * expected. run is copied rather than stored, dOdds and openSide seed the mutable odds and side,
 * initialOdds is the text shown before the first live price, isFirstPrice only reaches tracking,
 * placeNew decides whether onCreateDialog calls viewModel.initReferences, and editTap is only
 * forwarded to the response dialog.
 */
class MbZeroBettingModalDialog(
    context: Context,
    run: Runner,
    private val initialOdds: String,
    dOdds: Double,
    openSide: String,
    private val isFirstPrice: String,
    private val placeNew: Boolean,
    private val editTap: Int
) : BottomSheetDialogFragment() {

    private val viewModel by viewModels<MbZeroBettingViewModel>()
    private val appContext: Context = context
    /**
     * Non-null only between onCreateView and onDestroyView; a binding!! access outside that window
     * throws, and several callers wrap their view work in try blocks that catch it.
     */
    private var binding: DialogMbZeroBettingModalBinding? = null
    /**
     * Only used to compute the remaining-limit text for the snackbar shown when a placed bet
     * returns no offers.
     */
    private var maxLimit: Double = 99999.0
    private var refreshTimer: Timer? = null
    /**
     * Odds text shown before the latest price update; compared with the new text to decide whether
     * to show the price-change prompt, and set to "---" when the dialog opens without a price.
     */
    private var previousOdds = ""
    /**
     * Set in onViewCreated from the DEFAULTBET preference or "20"; onStart reads it, so
     * onViewCreated must have run with its guard passing first.
     */
    private lateinit var defaultBet: String
    /**
     * Last non-empty stake text, with commas removed when captured on focus. recalculateValues
     * falls back on it while the stake field is cleared for typing, and throws into its catch if
     * it is null or not a number.
     */
    private var stakeInput: String? = null
    /**
     * Stashed in the same way as stakeInput when the profit field gains or loses focus.
     */
    private var profitInput: String? = null
    /**
     * Current decimal odds as a number; 0.0 means no usable price, which also blocks the
     * price-change prompt.
     */
    private var odds: Double = dOdds
    /**
     * Compared against "back"; any other value is handled as the lay side. Changed by the back and
     * lay buttons.
     */
    private var openSide: String = openSide
    private lateinit var sportName: String
    /**
     * A private copy, so applying polled prices to this runner does not reassign the prices list
     * on the caller's Runner object; event and market are still shared references.
     */
    private val runner: Runner = copyRunner(run)
    /**
     * Last profit derived from the stake, or read from the profit field when the user edits
     * profit.
     */
    private var calculatedProfit: Double = 0.0

    /**
     * Read when placing and tracking bets; when true, bindInputListeners and updateTypeColors take
     * the greyed bonus path.
     */
    private var bonusUsed: Boolean = false
    private var keepInPlay: Boolean = false

    // Set once the user has accepted a changed price, so further price moves are shown directly
    private var oddsChangeAccepted = false

    /**
     * Watchers currently attached to the stake and profit fields, kept so bindInputListeners can
     * remove them before adding new ones. It runs again on every polled status update, and without
     * removal the watchers would stack up and each edit would be handled several times.
     */
    private var stakeWatcher: TextWatcher? = null
    private var profitWatcher: TextWatcher? = null

    /**
     * Builds the analytics property map for a place-offer attempt from the offer plus dialog
     * state; the source is fixed to "zero" and the new-betslip flag to true. Any exception,
     * including one from MbTrackingBasics.requireInstance, is swallowed, so tracking failures do
     * not interrupt the betting flow.
     */
    private fun trackPlaceOffer(offer: Offers.Offer, sportName: String, inRunning: String, keepInPLay: Boolean, isBonusBeingUsed: Boolean, success: Boolean) {
        try {
            val properties = HashMap<MbTrackingBasics.EventFieldsNames, Any?>()
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SOURCE] = "zero"
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SUCCESS] = success
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_CURRENCY] = offer.currency
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SPORT] = sportName
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_VALUE] = offer.stake
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_ODDS] = offer.odds
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_ODDS_TYPE] = offer.oddsType
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SIDE] = offer.side
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_STATE] = offer.status
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_IS_FIRST_PRICE] = this.isFirstPrice
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_IN_RUNNING] = inRunning
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_KEEP_IN_PLAY] = keepInPLay
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_USE_BONUS] = isBonusBeingUsed
            properties[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_USE_NEW_BETSLIP] = true

            MbTrackingBasics.requireInstance().sendEvent(MbTrackingBasics.EventNames.PLACE_OFFER, properties)
        } catch (_: Exception) {
        }
    }

    /**
     * Applies a market status to the buttons. For "open" it rebinds the confirm action and enables
     * confirm only when the odds are not "---" and amountLabel is empty, so an empty amountLabel
     * acts as the no-error signal written by the input watchers. "suspended" and "closed" relabel
     * and disable confirm, and any other string only refreshes colours. Both buttons are then
     * tinted by state: side colour when enabled, the disabled background otherwise.
     */
    private fun updateButtonsForStatus(status: String) {
        try {
            if (status == "open") {
                binding!!.confirmButton.setOnClickListener {
                    // With the REVIEWBET preference on (its default), the first tap only switches
                    // to the locked confirmation view; the bet is then sent from secondaryButton,
                    // set up in disableInputs.
                    if (isReviewBetEnabled()) {
                        disableInputs()
                    } else {
                        // Disabled before sending so further taps do not submit the same bet again
                        // while the request runs; the profit field's amount is passed as the last
                        // placeBet argument.
                        binding!!.confirmButton.isEnabled = false
                        placeBet(
                            odds,
                            parseAmountField(binding!!.etStakeValue),
                            runner.id,
                            openSide,
                            keepInPlay,
                            bonusUsed,
                            parseAmountField(binding!!.etProfitValue)
                        )
                    }
                }
                // The "---" odds text marks a zero price: the error text replaces the profit field
                // and confirm stays off.
                if (binding!!.etOddsValue.text.toString() == "---") {
                    binding!!.amountErrorText.visibility = View.VISIBLE
                    binding!!.etProfitValue.visibility = View.GONE
                    binding!!.confirmButton.isEnabled = false
                } else {
                    binding!!.amountErrorText.visibility = View.GONE
                    binding!!.etProfitValue.visibility = View.VISIBLE
                    binding!!.confirmButton.isEnabled = binding!!.amountLabel.text.toString() == ""
                }
            }
            if (status == "suspended") {
                binding!!.confirmButton.text = getString(R.string.suspended)
                binding!!.confirmButton.isEnabled = false
            }
            if (status == "closed") {
                binding!!.confirmButton.text = getString(R.string.closed)
                binding!!.confirmButton.isEnabled = false
            }

            // The tint follows the enabled state decided just above, so this must run after the
            // status branches.
            if (binding!!.confirmButton.isEnabled) {
                if (openSide == "back") {
                    binding!!.confirmButton.backgroundTintList = getColorStateList(appContext, R.color.back_primary)
                } else {
                    binding!!.confirmButton.backgroundTintList = getColorStateList(appContext, R.color.lay_primary)
                }
            } else {
                binding!!.confirmButton.backgroundTintList = getColorStateList(appContext, R.color.bet_disable_bg)
            }

            if (binding!!.secondaryButton.isEnabled) {
                if (openSide == "back") {
                    binding!!.secondaryButton.backgroundTintList = getColorStateList(appContext, R.color.back_primary)
                } else {
                    binding!!.secondaryButton.backgroundTintList = getColorStateList(appContext, R.color.lay_primary)
                }
            } else {
                binding!!.secondaryButton.backgroundTintList = getColorStateList(appContext, R.color.bet_disable_bg)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wraps applyRunnerPrice so that a failure, for example from a null binding when an update
     * arrives after the view is destroyed, is dropped instead of crashing.
     */
    private fun applyRunnerUpdate(runner: Runner, userHasChangedSide: Boolean) {
        try {
            applyRunnerPrice(runner, userHasChangedSide)
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps stake and profit in step at the current odds. With isStakeBeingEdited the profit is
     * computed from the stake field, or from stakeInput when the field is empty, and written to
     * the profit field unless that field has focus; forceUpdate writes it anyway. Otherwise the
     * profit field is read, the stake is derived with Odds.calculateStake and written back only
     * when updateStakeValue is true. Any parse error, including a null stakeInput, ends in the
     * generic error snackbar.
     */
    private fun recalculateValues(isStakeBeingEdited: Boolean, updateStakeValue: Boolean, forceUpdate: Boolean) {
        try {
            if (isStakeBeingEdited) {
                // Computed from stakeInput first, so there is a value while the stake field is
                // cleared for typing; replaced below when the field holds text.
                var profit = Odds.calculateProfit(odds, stakeInput!!.toDouble())
                if (binding!!.etStakeValue.text.toString() != "") {
                    profit = Odds.calculateProfit(odds, parseAmountField(binding!!.etStakeValue))
                }
                if (!forceUpdate) {
                    // Skipping the write while profit has focus keeps an in-progress profit entry
                    // from being overwritten. Because the profit watcher only recalculates when
                    // its own field is focused, this write does not bounce back into another
                    // recalculation.
                    if (!binding!!.etProfitValue.hasFocus()) {
                        binding!!.etProfitValue.setText(FormatUtils.formatEditableDecimal(profit))
                    }
                } else {
                    binding!!.etProfitValue.setText(FormatUtils.formatEditableDecimal(profit))
                }
                calculatedProfit = profit
                return
            }
            var stake = stakeInput!!.toDouble()
            if (binding!!.etProfitValue.text.toString() != "") {
                // A leading dot gets a zero in front, so ".5" is read as 0.5.
                val profit = if (binding!!.etProfitValue.text.toString().startsWith(".")) {
                    ("0" + binding!!.etProfitValue.text).toDouble()
                } else {
                    binding!!.etProfitValue.text.toString().toDouble()
                }
                calculatedProfit = profit
                // When the profit field is empty the stake stays at the stakeInput value.
                stake = Odds.calculateStake(odds, profit)
            }
            if (updateStakeValue) {
                // Writing the stake fires the stake watcher, which does not recalculate because
                // the stake field is not focused while profit is being edited, but it does rerun
                // stake validation.
                binding!!.etStakeValue.setText(FormatUtils.formatAmount(stake))
                return
            }
        } catch (e: Exception) {
            // The cast needs the constructor context to be an AppCompatActivity; the message text
            // comes from string resources.
            UiUtils.showSnackbar(
                appContext as AppCompatActivity,
                (appContext as AppCompatActivity).findViewById<View>(android.R.id.content),
                appContext.getString(R.string.error_title),
                getString(R.string.generic_error_message),
                "red"
            ).show()
        }
    }

    /**
     * Field-by-field copy of the runner. prices goes into a new LinkedList, so adding to or
     * removing from one list does not affect the other, although both hold the same Price objects;
     * event and market stay shared references.
     */
    private fun copyRunner(source: Runner): Runner {
        val r = Runner()
        r.asianHandicap = source.asianHandicap
        r.eventId = source.eventId
        r.eventParticipantId = source.eventParticipantId
        r.handicap = source.handicap
        r.id = source.id
        r.marketId = source.marketId
        r.name = source.name
        r.prices = LinkedList(source.prices)
        r.status = source.status
        r.volume = source.volume
        r.withdrawn = source.withdrawn

        r.event = source.event
        r.market = source.market

        return r
    }

    /**
     * Reads an amount field as a number: empty text counts as 0, one leading "+" is stripped ("+5"
     * gives 5.0), and parsing uses NumberFormat for BuildConfig.ENGLISH. NumberFormat.parse reads
     * the longest valid prefix, so "12.5abc" gives 12.5, while text with no numeric prefix throws
     * ParseException and yields 0.0. A null EditText throws from et!! and is not caught here.
     */
    private fun parseAmountField(et: EditText?): Double {
        return try {
            var text = et!!.text.toString()
            if (text == "") text = "0"
            if (text.startsWith("+")) {
                text = text.substring(1)
            }
            val format = NumberFormat.getInstance(BuildConfig.ENGLISH)
            val number = format.parse(text)
            return number.toDouble()
        } catch (_: ParseException) {
            0.0
        }
    }

    /**
     * Same parsing as parseAmountField for plain text, without the empty or "+" handling; used for
     * the default stake string, where unparsable text gives 0.0.
     */
    private fun parseAmountText(et: String): Double {
        return try {
            val format = NumberFormat.getInstance(BuildConfig.ENGLISH)
            val number = format.parse(et)
            number?.toDouble()!!
        } catch (_: ParseException) {
            0.0
        }
    }

    /**
     * Chooses the price to display for the current side and stores it in odds and the odds field.
     * Prices labelled "AVG-ODDS" or "FAKE" are removed first; if that filter throws, the
     * unfiltered list is used. Lay takes the first price whose side is "lay", back looks only at
     * the first price. A zero price shows as "---" and no usable price shows the no-offers text
     * with odds 0.0. Afterwards it may raise the price-change prompt and refresh the profit.
     */
    private fun applyRunnerPrice(runner: Runner, userHasChangedSide: Boolean) {
        var prices: List<Price> = runner.prices
        try {
            prices = runner.prices.filter { it.runner.priceLabel != "AVG-ODDS" && it.runner.priceLabel != "FAKE" }
        } catch (_: Exception) {
        }
        if (openSide != "back") {
            val idx = prices.indexOfFirst { it.side == "lay" }
            if (idx != -1) {
                try {
                    if (prices.isNotEmpty() && prices[idx].side == "lay") {
                        // Captured before overwriting, so the change check below can compare the
                        // old and new text.
                        previousOdds = binding!!.etOddsValue.text.toString()
                        binding!!.etOddsValue.setText(if (prices[idx].odds == 0.0) "---" else Odds.formatOdds(prices[idx].odds, 2))
                        odds = prices[idx].odds
                    } else {
                        binding!!.etOddsValue.setText(getString(R.string.mb_zero_no_offers))
                        previousOdds = getString(R.string.mb_zero_no_offers)
                        odds = 0.0
                    }
                } catch (_: Exception) {
                }
            } else {
                binding!!.etOddsValue.setText(getString(R.string.mb_zero_no_offers))
                odds = 0.0
            }
        } else {
            // Only index 0 is checked: if the list does not start with a back price, the back side
            // shows no offers even when a back price appears later in the list.
            if (prices.isNotEmpty() && prices[0].side == "back") {
                previousOdds = binding!!.etOddsValue.text.toString()
                binding!!.etOddsValue.setText(if (prices[0].odds == 0.0) "---" else Odds.formatOdds(prices[0].odds, 2))
                odds = prices[0].odds
            } else {
                binding!!.etOddsValue.setText(getString(R.string.mb_zero_no_offers))
                previousOdds = getString(R.string.mb_zero_no_offers)
                odds = 0.0
            }
        }

        // The prompt is skipped when the user just switched side or has already accepted a change.
        // Otherwise it shows when both old and new text are real prices (not "---"), odds is
        // non-zero and the text differs. Example: "2.10" replaced by "2.20" shows "2.10 >> 2.20"
        // with confirm hidden until the accept button is tapped.
        if (!userHasChangedSide && !oddsChangeAccepted) {
            val cur = binding!!.etOddsValue.text.toString()
            if (cur != "---" && previousOdds != "---" && odds != 0.0 && previousOdds != cur) {
                // A price move also leaves the confirmation step: its controls are hidden, the
                // side buttons unlock, and the amounts are greyed until the new price is accepted.
                binding!!.inputLayout.visibility = View.GONE
                binding!!.layButton.isEnabled = true
                binding!!.backButton.isEnabled = true
                binding!!.etStakeValue.setTextColor(getColor(appContext, R.color.text_disabled))
                binding!!.etProfitValue.setTextColor(getColor(appContext, R.color.text_disabled))
                updateSideUi()
                binding!!.etOddsValue.visibility = View.GONE
                binding!!.amountHintText.visibility = View.VISIBLE
                binding!!.amountHintText.text = buildOddsChangeText(previousOdds, cur)
                binding!!.contentLayout.visibility = View.VISIBLE
                binding!!.confirmButton.visibility = View.GONE
                // Accepting restores the normal view and forces the profit to be recomputed at the
                // new odds even if the profit field has focus; later moves are then applied
                // without a prompt.
                binding!!.acceptOddsButton.setOnClickListener {
                    oddsChangeAccepted = true
                    binding!!.etOddsValue.visibility = View.VISIBLE
                    binding!!.amountHintText.visibility = View.GONE
                    binding!!.confirmButton.visibility = View.VISIBLE
                    binding!!.contentLayout.visibility = View.GONE
                    recalculateValues(true, false, true)
                }
            }
        }

        // With a profit already shown, it is recalculated from the stake at the new odds; the
        // write is skipped while the profit field has focus.
        if (binding!!.etProfitValue.text.toString() != "") {
            recalculateValues(true, false, false)
        }
    }

    /**
     * A missing preference counts as enabled, so the confirmation step is on by default.
     */
    private fun isReviewBetEnabled(): Boolean {
        return appContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("REVIEWBET", true)
    }

    /**
     * The odds type is always "DECIMAL" here; the result comes back through
     * viewModel.placeBetResult, handled in observeViewModel.
     */
    private fun placeBet(odds: Double, stake: Double, runnerId: String, side: String, keepInPLay: Boolean, isBonusBeingUsed: Boolean, bonusAmount: Double) {
        viewModel.placeBet("DECIMAL", odds, stake, runnerId, side, keepInPLay, isBonusBeingUsed, bonusAmount)
    }

    /**
     * Builds "old >> new" and colours only the old part, from index 0 to the length of
     * initialOdds; for "2.10 >> 2.20" that is the first four characters.
     */
    private fun buildOddsChangeText(initialOdds: String, currentOdds: String): Spannable {
        val fullText = String.format("%s >> %s", initialOdds, currentOdds)
        val spannable = SpannableString(fullText)
        val color = getColor(appContext, R.color.text_lower_contrast)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            initialOdds.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Restyles the slip for openSide. Clearing the column tint lists first removes the grey tint
     * that disableInputs applies, so the side drawables show their own colours. Currency icons are
     * matched case-insensitively: EUR gives the euro icon, GBP the pound icon, and any other
     * currency the dollar icon.
     */
    private fun updateSideUi() {
        binding!!.stakeColumn.backgroundTintList = null
        binding!!.profitColumn.backgroundTintList = null

        if (openSide == "back") {
            binding!!.noteText.setTextColor(getColor(appContext, R.color.back_primary))
            binding!!.confirmButton.text = getString(R.string.bet_side_back)
            binding!!.confirmButton.backgroundTintList = getColorStateList(appContext, R.color.back_primary)
            binding!!.stakeColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_back)
            binding!!.profitColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_back)
        } else {
            binding!!.noteText.setTextColor(getColor(appContext, R.color.lay_primary))
            binding!!.confirmButton.text = getString(R.string.bet_side_lay)
            binding!!.confirmButton.backgroundTintList = getColorStateList(appContext, R.color.lay_primary)
            binding!!.stakeColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_lay)
            binding!!.profitColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_lay)
        }

        if (SessionManager.getInstance().getCurrency().equals("EUR", ignoreCase = true)) {
            binding!!.rightIcon.setImageDrawable(getDrawable(appContext, R.drawable.ic_euro_sign_grey_24dp))
            binding!!.leftIcon.setImageDrawable(getDrawable(appContext, R.drawable.ic_euro_sign_grey_24dp))
        } else if (SessionManager.getInstance().getCurrency().equals("GBP", ignoreCase = true)) {
            binding!!.rightIcon.setImageDrawable(getDrawable(appContext, R.drawable.ic_pound_sign_grey_24dp))
            binding!!.leftIcon.setImageDrawable(getDrawable(appContext, R.drawable.ic_pound_sign_grey_24dp))
        } else {
            binding!!.rightIcon.setImageDrawable(getDrawable(appContext, R.drawable.ic_dollar_sign_grey_24dp))
            binding!!.leftIcon.setImageDrawable(getDrawable(appContext, R.drawable.ic_dollar_sign_grey_24dp))
        }

        // The icon tint is applied after the drawables are set above, so it colours the newly set
        // icons.
        if (openSide.equals("back", ignoreCase = true)) {
            DrawableCompat.setTint(
                binding!!.rightIcon.drawable,
                getColor(appContext, R.color.back_icon)
            )
            DrawableCompat.setTint(
                binding!!.leftIcon.drawable,
                getColor(appContext, R.color.back_icon)
            )
            binding!!.infoText.setTextColor(getColor(appContext, R.color.back_primary))
            binding!!.zeroBetHintText.setTextColor(getColor(appContext, R.color.back_primary))
            binding!!.zeroBetText.setTextColor(getColor(appContext, R.color.back_primary))
            binding!!.zeroBetHintText.setText(R.string.more_info_zero_bet_not_using_z_back)
            binding!!.zeroBetText.setText(R.string.more_info_zero_bet_using_z_title)
        } else {
            DrawableCompat.setTint(
                binding!!.rightIcon.drawable,
                getColor(appContext, R.color.lay_tertiary_text)
            )
            DrawableCompat.setTint(
                binding!!.leftIcon.drawable,
                getColor(appContext, R.color.lay_tertiary_text)
            )
            binding!!.infoText.setTextColor(getColor(appContext, R.color.lay_primary))
            binding!!.zeroBetHintText.setTextColor(getColor(appContext, R.color.lay_primary))
            binding!!.zeroBetText.setTextColor(getColor(appContext, R.color.lay_primary))
            binding!!.zeroBetHintText.setText(R.string.more_info_zero_bet_not_using_z_lay)
            binding!!.zeroBetText.setText(R.string.more_info_zero_bet_using_z_lay)
        }
    }

    /**
     * Registers both view-model observers with the fragment as lifecycle owner; onCreateDialog
     * calls this once per dialog.
     */
    private fun observeViewModel() {
        viewModel.eventResult.observe(this) { either ->
            either!!.fold(
                { error ->
                    UiErrorUtils.showError(requireActivity(), error)
                },
                {
                    // Only the first event after filtering is used. Its status is applied first
                    // and then the matching market's status, so the market status wins: an open
                    // event with a suspended market ends suspended. Each status call rebinds the
                    // listeners with isFirst false, which replaces the watchers rather than adding
                    // more.
                    val res = DataUtils.filterSportEvents(it, false)
                    if (res.events.isNotEmpty()) {
                        val event = res.events[0]
                        if (event.status == "suspended") {
                            updateButtonsForStatus("suspended")
                            bindInputListeners("suspended", false)
                        }
                        if (event.status == "closed") {
                            updateButtonsForStatus("closed")
                            bindInputListeners("closed", false)
                        }
                        if (event.status == "open") {
                            updateButtonsForStatus("open")
                            bindInputListeners("open", false)
                        }
                        // Only the first market whose id matches the runner's market is handled;
                        // the matching runner's prices and the fresh event are copied into
                        // this.runner before they are applied. If no market matches, prices are
                        // not refreshed.
                        for (m in event.markets) {
                            if (m.id == runner.market.id) {
                                if (m.status == "suspended") {
                                    updateButtonsForStatus("suspended")
                                    bindInputListeners("suspended", false)
                                }
                                if (m.status == "closed") {
                                    updateButtonsForStatus("closed")
                                    bindInputListeners("closed", false)
                                }
                                if (m.status == "open") {
                                    updateButtonsForStatus("open")
                                    bindInputListeners("open", false)
                                }
                                for (runner in m.runners) {
                                    if (runner.id == this.runner.id) {
                                        this.runner.event = event
                                        this.runner.prices = runner.prices
                                    }
                                }
                                applyRunnerUpdate(this.runner, false)
                                break
                            }
                        }
                    } else {
                        // No event left after filtering is treated as a closed market.
                        updateButtonsForStatus("closed")
                        bindInputListeners("closed", false)
                    }
                }
            )
        }

        // Handles the bet result. On error it shows the error, dismisses, and records a failed
        // attempt with a placeholder offer (id "-1L", odds 0.0, stake from the field), then logs
        // the network error. On success the first returned offer is tracked and shown in the
        // response dialog; an empty offer list instead shows a snackbar with the remaining limit.
        // The slip is dismissed in both cases.
        viewModel.placeBetResult.observe(this) { either ->
            either!!.fold(
                { error ->
                    UiErrorUtils.showError(
                        requireActivity(),
                        error
                    )
                    dismiss()
                    try {
                        val blankOffer = Offers.Offer()
                        blankOffer.id = "-1L"
                        blankOffer.side = openSide
                        blankOffer.currency = SessionManager.getInstance().getCurrency()
                        blankOffer.stake = parseAmountField(binding!!.etStakeValue)
                        blankOffer.odds = 0.0
                        blankOffer.oddsType = "DECIMAL"
                        blankOffer.inPlay = runner.event.inRunningFlag

                        trackPlaceOffer(
                            offer = blankOffer,
                            sportName = sportName,
                            inRunning = runner.event.inRunningFlag.toString(),
                            keepInPLay = keepInPlay,
                            isBonusBeingUsed = bonusUsed,
                            success = false
                        )

                        if (appContext != null) {
                            UiErrorUtils.trackError(appContext, error)
                            MbAnalytics.logNetworkErrorWhileBetting(
                                appContext,
                                UiErrorUtils.getErrorMessage(error)
                            )
                        }
                    } catch (_: Exception) {
                    }
                    dismiss()
                },
                { response ->
                    val limit =
                        FormatUtils.formatCurrency(
                            response.currency,
                            (maxLimit - FormatUtils.reformatStake(
                                binding!!.etStakeValue.text.toString()
                            ).toDouble())
                        )

                    // limit is maxLimit minus the entered stake after FormatUtils.reformatStake,
                    // formatted in the response currency; with the 99999 cap and a stake read as
                    // 20 it is 99979. It only appears in the snackbar below, for an empty offer
                    // list.
                    if (response.offers.isNotEmpty()) {
                        val offer = response.offers[0]
                        trackPlaceOffer(
                            offer = offer,
                            sportName = sportName,
                            inRunning = runner.event.inRunningFlag.toString(),
                            keepInPLay = keepInPlay,
                            isBonusBeingUsed = bonusUsed,
                            success = true
                        )

                        if (offer.hasMatchedBets) {
                            // The response dialog receives the first offer, the editTap value
                            // given to this slip and the bonus flag; it is attached to the
                            // activity's fragment manager, so it stays up after this sheet
                            // dismisses below.
                            val fragment = MbZeroBetResponseDialogFragment(
                                requireContext(),
                                offer,
                                null,
                                editTap,
                                bonusUsed
                            )
                            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
                        } else {
                            val fragment = MbZeroBetResponseDialogFragment(
                                requireContext(),
                                offer,
                                null,
                                editTap,
                                bonusUsed
                            )
                            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
                        }
                    } else {
                        try {
                            // this.activity can be null once the fragment is detached; the cast
                            // then throws into the catch and no snackbar is shown.
                            UiUtils.showSnackbar(
                                this.activity as AppCompatActivity,
                                null,
                                requireContext().resources.getString(
                                    R.string.mb_zero_response_title,
                                    limit
                                ),
                                "",
                                "gray"
                            ).show()
                        } catch (_: Exception) {
                        }
                    }
                    dismiss()
                }
            )
        }
    }

    /**
     * Switches to the confirmation step: confirm is hidden, the layout holding secondaryButton and
     * reviewCancelButton is shown, and side switching and both amount fields are locked and
     * greyed. Cancel dismisses the whole slip; secondaryButton places the bet with the same
     * arguments as the direct confirm path.
     */
    private fun disableInputs() {
        binding!!.confirmButton.visibility = View.GONE
        binding!!.inputLayout.visibility = View.VISIBLE
        binding!!.layButton.isEnabled = false
        binding!!.backButton.isEnabled = false
        binding!!.stakeColumn.setBackgroundResource(R.drawable.bg_bet_column_review)
        binding!!.stakeColumn.backgroundTintList = getColorStateList(appContext, R.color.grey_background)
        binding!!.etStakeValue.setTextColor(getColor(appContext, R.color.white))
        binding!!.etStakeValue.isEnabled = false
        binding!!.profitColumn.setBackgroundResource(R.drawable.bg_bet_column_review)
        binding!!.profitColumn.backgroundTintList = getColorStateList(appContext, R.color.grey_background)
        binding!!.etProfitValue.setTextColor(getColor(appContext, R.color.white))
        binding!!.etProfitValue.isEnabled = false
        DrawableCompat.setTint(
            binding!!.rightIcon.drawable,
            getColor(appContext, R.color.grey_background)
        )
        DrawableCompat.setTint(
            binding!!.leftIcon.drawable,
            getColor(appContext, R.color.grey_background)
        )
        if (openSide == "back") {
            binding!!.secondaryButton.text = getString(R.string.confirm_back_bet)
            binding!!.secondaryButton.backgroundTintList = getColorStateList(appContext, R.color.back_primary)
        } else {
            binding!!.secondaryButton.text = getString(R.string.confirm_lay_bet)
            binding!!.secondaryButton.backgroundTintList = getColorStateList(appContext, R.color.lay_primary)
        }
        binding!!.reviewCancelButton.setOnClickListener { dismiss() }
        binding!!.secondaryButton.setOnClickListener {
            binding!!.secondaryButton.isEnabled = false
            placeBet(
                odds,
                parseAmountField(binding!!.etStakeValue),
                runner.id,
                openSide,
                keepInPlay,
                bonusUsed,
                parseAmountField(binding!!.etProfitValue)
            )
        }
    }

    /**
     * Highlights the column matching type ("stake", "profit" or "odds") in the side's colours.
     * With bonusUsed both columns and icons are greyed whatever type is passed; with bonus off,
     * any other type changes nothing. "odds" only tints the icons and leaves the column
     * backgrounds as they are.
     */
    private fun updateTypeColors(type: String) {
        if (bonusUsed) {
            binding!!.stakeColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_disabled)
            binding!!.profitColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_disabled)
            DrawableCompat.setTint(
                binding!!.rightIcon.drawable,
                getColor(appContext, R.color.bet_disable_bg)
            )
            DrawableCompat.setTint(
                binding!!.leftIcon.drawable,
                getColor(appContext, R.color.bet_disable_bg)
            )
        } else {
            if (type == "stake") {
                if (openSide.equals("back", ignoreCase = true)){
                    DrawableCompat.setTint(
                        binding!!.rightIcon.drawable,
                        getColor(appContext, R.color.back_icon)
                    )
                    DrawableCompat.setTint(
                        binding!!.leftIcon.drawable,
                        getColor(appContext, R.color.back_icon)
                    )
                    binding!!.stakeColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_back_selected)
                    binding!!.profitColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_back)
                } else {
                    DrawableCompat.setTint(
                        binding!!.rightIcon.drawable,
                        getColor(appContext, R.color.lay_tertiary_text)
                    )
                    DrawableCompat.setTint(
                        binding!!.leftIcon.drawable,
                        getColor(appContext, R.color.lay_tertiary_text)
                    )
                    binding!!.stakeColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_lay_selected)
                    binding!!.profitColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_lay)
                }
            }
            if (type == "profit") {
                if (openSide.equals("back", ignoreCase = true)) {
                    DrawableCompat.setTint(
                        binding!!.rightIcon.drawable,
                        getColor(appContext, R.color.back_icon)
                    )
                    DrawableCompat.setTint(
                        binding!!.leftIcon.drawable,
                        getColor(appContext, R.color.back_icon)
                    )
                    binding!!.stakeColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_back)
                    binding!!.profitColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_back_selected)
                } else {
                    DrawableCompat.setTint(
                        binding!!.rightIcon.drawable,
                        getColor(appContext, R.color.lay_tertiary_text)
                    )
                    DrawableCompat.setTint(
                        binding!!.leftIcon.drawable,
                        getColor(appContext, R.color.lay_tertiary_text)
                    )
                    binding!!.stakeColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_lay)
                    binding!!.profitColumn.background = getDrawable(appContext, R.drawable.bg_bet_column_lay_selected)
                }
            }
            if (type == "odds") {
                if (openSide.equals("back", ignoreCase = true)) {
                    DrawableCompat.setTint(
                        binding!!.rightIcon.drawable,
                        getColor(appContext, R.color.back_icon)
                    )
                    DrawableCompat.setTint(
                        binding!!.leftIcon.drawable,
                        getColor(appContext, R.color.back_icon)
                    )
                } else {
                    DrawableCompat.setTint(
                        binding!!.rightIcon.drawable,
                        getColor(appContext, R.color.lay_tertiary_text)
                    )
                    DrawableCompat.setTint(
                        binding!!.leftIcon.drawable,
                        getColor(appContext, R.color.lay_tertiary_text)
                    )
                }
            }
        }
    }

    /**
     * Wires focus, click and text listeners for the stake and profit fields. b is the market
     * status that every text change passes back to updateButtonsForStatus, so validation results
     * and status are combined each time. isFirst is true only from onViewCreated; the stake column
     * is then clicked at the end to focus the stake field without clearing the default stake.
     */
    private fun bindInputListeners(b: String, isFirst: Boolean) {
        // In bonus mode the keyboard targets the odds field and the amounts are greyed; the stake
        // is derived from the profit and written back only on the lay side.
        if (bonusUsed) {
            binding!!.keyboard.attachEditText(binding!!.etOddsValue, false, false)
            updateTypeColors("bonus")
            recalculateValues(false, !openSide.equals("back", ignoreCase = true), false)
        }

        binding!!.etStakeValue.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding!!.keyboard.attachEditText(binding!!.etStakeValue, true, false)
                updateTypeColors("stake")

                // When the field gains focus its text is stashed and cleared, so the user types a
                // fresh amount and recalculation falls back on stakeInput; "1,250.00" is stored as
                // "1250.00". On the first, programmatic focus the listeners are instead rebound
                // with isFirst false, which keeps the default stake visible and makes later focus
                // changes clear as usual.
                if (!isFirst) {
                    if (binding!!.etStakeValue.text!!.length > 0) {
                        stakeInput = binding!!.etStakeValue.text.toString().replace(",", "")
                        binding!!.etStakeValue.text!!.clear()
                    }
                } else {
                    bindInputListeners(b, false)
                }
            } else {
                // On losing focus the typed stake becomes the new fallback; an empty field leaves
                // the previous stakeInput unchanged.
                if (binding!!.etStakeValue.text.toString() != "") {
                    stakeInput = binding!!.etStakeValue.text.toString().replace(",", "")
                }
            }
        }

        binding!!.etProfitValue.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding!!.keyboard.attachEditText(binding!!.etProfitValue, true, false)
                updateTypeColors("profit")

                if (binding!!.etProfitValue.text!!.length > 0) {
                    profitInput = binding!!.etProfitValue.text.toString().replace(",", "")
                    binding!!.etProfitValue.text!!.clear()
                }
            } else {
                if (binding!!.etProfitValue.text.toString() != "") {
                    profitInput = binding!!.etProfitValue.text.toString().replace(",", "")
                }
            }
        }

        // Tapping a column moves focus to its field, which runs the focus listener above.
        binding!!.stakeColumn.setOnClickListener { binding!!.etStakeValue.requestFocus() }
        binding!!.profitColumn.setOnClickListener { binding!!.etProfitValue.requestFocus() }

        // The earlier watcher is removed first, since this method runs again on every status
        // update.
        stakeWatcher?.let { binding!!.etStakeValue.removeTextChangedListener(it) }
        binding!!.etStakeValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (editable.length > 0) {
                    binding!!.etStakeValue.hint = ""
                }
                // Only user typing (field focused) recalculates, so programmatic writes from
                // recalculateValues do not loop between the two watchers. A comma is turned into a
                // dot by setting the text again, which reenters this watcher once more with no
                // comma: "12,5" becomes "12.5".
                if (binding!!.etStakeValue.hasFocus()) {
                    if (editable.toString().contains(",")) {
                        binding!!.etStakeValue.setText(editable.toString().replace(",", "."))
                        binding!!.etStakeValue.setSelection(editable.length)
                    }
                    recalculateValues(true, true, false)
                }

                try {
                    if (binding!!.etStakeValue.text.toString() == "") {
                        binding!!.amountLabel.text = getString(R.string.mb_zero_error)
                        binding!!.confirmButton.isEnabled = false
                    } else {
                        if (binding!!.etStakeValue.text.toString().toDouble() >= AppConfigAndConst.remoteConfig.mbZeroMaxStake) {
                            binding!!.amountLabel.text = getString(R.string.mb_zero_error)
                            binding!!.amountLabel.append(
                                UiUtils.colorText(
                                    appContext,
                                    String.format(
                                        "Sampleco Lite has a maximum stake of %s -\nWant a bigger stake? ",
                                        FormatUtils.formatCurrency(
                                            SessionManager.getInstance().getCurrency(),
                                            AppConfigAndConst.remoteConfig.mbZeroMaxStake
                                        )
                                    ),
                                    "white"
                                )
                            )
                            binding!!.amountLabel.append(
                                UiUtils.colorText(
                                    appContext, "Visit Sampleco Market", "blue"
                                )
                            )
                            // The link opens the event page of VerticalExchangeActivity in a new,
                            // cleared task and closes this slip.
                            binding!!.amountLabel.setOnClickListener {
                                val intent = Intent(requireActivity(), VerticalExchangeActivity::class.java)
                                intent.data =
                                    Uri.parse("/events/" + runner.eventId)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                dismiss()
                            }
                            binding!!.confirmButton.isEnabled = false
                        } else {
                            binding!!.amountLabel.text = ""
                            binding!!.amountLabel.setOnClickListener(null)
                            binding!!.confirmButton.isEnabled = true
                        }
                    }
                } catch (_: Exception) {
                }
                updateButtonsForStatus(b)
            }
        }.also { stakeWatcher = it })

        profitWatcher?.let { binding!!.etProfitValue.removeTextChangedListener(it) }
        binding!!.etProfitValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (editable.length > 0) {
                    binding!!.etProfitValue.hint = ""
                }
                // Typing a profit derives the stake and writes it to the stake field; the stake
                // watcher then only revalidates, because that field is not focused.
                if (binding!!.etProfitValue.hasFocus()) {
                    if (editable.toString().contains(",")) {
                        binding!!.etProfitValue.setText(editable.toString().replace(",", "."))
                        binding!!.etProfitValue.setSelection(editable.length)
                    }
                    recalculateValues(false, true, false)
                }
                try {
                    // Passes only when the odds are real, a profit is present, the profit does not
                    // exceed the maximum profit and the stake does not exceed the maximum stake;
                    // equality with either limit passes here. Passing also enables secondaryButton
                    // for the confirmation step.
                    if (binding!!.etOddsValue.text.toString() == "---") {
                        binding!!.amountLabel.text = getString(R.string.mb_zero_error)
                        binding!!.confirmButton.isEnabled = false
                    } else {
                        val profitText = binding!!.etProfitValue.text.toString()
                        if (profitText == "") {
                            binding!!.amountLabel.text = getString(R.string.mb_zero_error)
                            binding!!.confirmButton.isEnabled = false
                        } else if (!(profitText.toDouble() > AppConfigAndConst.remoteConfig.mbZeroMaxProfit)
                            && !(binding!!.etStakeValue.text.toString()
                                .toDouble() > AppConfigAndConst.remoteConfig.mbZeroMaxStake)
                        ) {
                            binding!!.amountLabel.text = ""
                            binding!!.amountLabel.setOnClickListener(null)
                            binding!!.confirmButton.isEnabled = true
                            binding!!.secondaryButton.isEnabled = true
                        } else {
                            // The suggested maximum is the smaller of the stake that reaches the
                            // maximum profit at current odds and the maximum stake; if
                            // Odds.calculateStake gives 50 and the maximum stake is 100, 50 is
                            // shown.
                            val maxPayout = Math.min(
                                Odds.calculateStake(
                                    odds,
                                    AppConfigAndConst.remoteConfig.mbZeroMaxProfit
                                ),
                                AppConfigAndConst.remoteConfig.mbZeroMaxStake
                            )
                            binding!!.amountLabel.text = getString(R.string.mb_zero_error)
                            binding!!.amountLabel.append(
                                UiUtils.colorText(
                                    appContext,
                                    String.format(
                                        "The current maximum stake for this bet is %s\n ",
                                        FormatUtils.formatCurrency(
                                            SessionManager.getInstance().getCurrency(),
                                            maxPayout
                                        )
                                    ),
                                    "red"
                                )
                            )
                            binding!!.amountLabel.append(
                                UiUtils.colorText(
                                    appContext,
                                    "Want a bigger bet? ",
                                    "white"
                                )
                            )
                            binding!!.amountLabel.append(
                                UiUtils.colorText(
                                    appContext,
                                    "Visit Sampleco Market", "blue"
                                )
                            )
                            binding!!.amountLabel.setOnClickListener {
                                val intent = Intent(requireActivity(), VerticalExchangeActivity::class.java)
                                intent.data =
                                    Uri.parse("/events/" + runner.eventId)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                dismiss()
                            }
                            binding!!.confirmButton.isEnabled = false
                            binding!!.secondaryButton.isEnabled = false
                        }
                    }
                } catch (_: Exception) {
                }
                updateButtonsForStatus(b)
            }
        }.also { profitWatcher = it })

        // A tap on an already focused field does not change focus, so the same stash-and-clear is
        // repeated here; unlike the focus path, commas are not stripped from the stashed text.
        binding!!.etStakeValue.setOnClickListener {
            val current = binding!!.etStakeValue.text
            if (current!!.length > 0) {
                stakeInput = binding!!.etStakeValue.text!!.toString()
                binding!!.etStakeValue.text!!.clear()
            }
        }

        binding!!.etProfitValue.setOnClickListener {
            val current = binding!!.etProfitValue.text
            if (current!!.length > 0) {
                profitInput = binding!!.etProfitValue.text.toString()
                binding!!.etProfitValue.text!!.clear()
            }
        }

        // Focuses the stake field on the first bind; the isFirst branch of the stake focus
        // listener then rebinds everything.
        if (isFirst) {
            binding!!.stakeColumn.callOnClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and kept until onDestroyView.
        binding = DialogMbZeroBettingModalBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * After this, any view work throws on binding!!, which callers such as applyRunnerUpdate
     * catch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after onViewCreated, so defaultBet and the listeners are already set. Soft input is
     * disabled on all three fields, so only the in-layout keyboard edits them.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null && appContext != null) {
            UiUtils.disableSoftInput(binding!!.etOddsValue)
            UiUtils.disableSoftInput(binding!!.etStakeValue)
            UiUtils.disableSoftInput(binding!!.etProfitValue)

            // If the sport id cannot be turned into a url name, the sport name used for tracking
            // falls back to "horse-racing".
            sportName = try {
                PagesUtils.getSportUrlName(runner.event.sportId).lowercase(Locale.getDefault())
            } catch (_: Exception) {
                "horse-racing"
            }

            binding!!.marketNameText.text = runner.market.name
            binding!!.runnerNameText.text = runner.name
            binding!!.eventNameText.text = runner.event.name

            // The initial profit comes from the stake field, or from defaultBet when the field is
            // empty.
            calculatedProfit = if (binding!!.etStakeValue.text.toString() == "") {
                Odds.calculateProfit(
                    odds,
                    parseAmountText(defaultBet)
                )
            } else {
                Odds.calculateProfit(odds, parseAmountField(binding!!.etStakeValue))
            }

            binding!!.etProfitValue.setText(FormatUtils.formatAmount(calculatedProfit))
            // Subscribes to live market updates for this dialog; they come back as WssDialogEvent
            // on EventBus and are handled in onEvent. The first applyRunnerPrice uses the prices
            // copied from the constructor runner.
            val evt = WssDialogEvent(runner, appContext, null)
            BaseApplication.wssManager.subscribeMarketWithDialog(runner.market, evt)

            applyRunnerPrice(runner, false)

            // Created only once, so onStart running again does not add timers. Polls start after
            // 50 ms and repeat every 10000 ms on the timer's thread, with results arriving through
            // viewModel.eventResult; no poll is made while the runner or event id is empty.
            if (refreshTimer == null) {
                refreshTimer = Timer()
                refreshTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        if (runner.id != "" && runner.eventId != "") {
                            viewModel
                                .getEventByIdPolling(runner.eventId, "ZERO")
                        }
                    }
                }, 50, 10000)
            }

            dialog!!.setOnCancelListener { onDialogCancel() }

            // EventBus throws when a subscriber registers twice; the catch lets a repeated onStart
            // continue.
            try {
                EventBus.getDefault().register(this)
            } catch (_: Exception) {
            }

            binding!!.backButton.setOnClickListener { onBackSideSelected() }
            binding!!.layButton.setOnClickListener { onLaySideSelected() }

            dialog!!.show()
        }
    }

    /**
     * Expands the sheet fully and prepares the fields. The default stake is written before
     * bindInputListeners attaches the text watchers, so that first write does not trigger
     * validation or recalculation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (dialog != null && appContext != null) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

            val sharedPreferences =
                appContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            binding!!.keyboard.setSideAndMultiples("back", false)

            binding!!.etStakeValue.filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(10, 2)
            )
            binding!!.etProfitValue.filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(10, 2)
            )

            updateSideUi()

            // The DEFAULTBET preference wins when present and non-empty; otherwise the stake
            // starts at "20". stakeInput gets the same value, so recalculation has a fallback
            // before any typing.
            defaultBet = if (sharedPreferences.getString("DEFAULTBET", "") != "") {
                sharedPreferences.getString("DEFAULTBET", "")!!
            } else {
                "20"
            }
            binding!!.etStakeValue.setText(defaultBet)
            stakeInput = defaultBet

            bindInputListeners("open", true)

            // Initial odds of "0" or "0.0" count as no price: the no-offers text is shown and
            // previousOdds becomes "---", which keeps the price-change prompt from comparing
            // against it.
            if (initialOdds != "0" && initialOdds != "0.0") {
                previousOdds = initialOdds
                binding!!.etOddsValue.setText(initialOdds)
            } else {
                previousOdds = "---"
                binding!!.etOddsValue.setText(getString(R.string.mb_zero_no_offers))
            }
        }
    }

    /**
     * Runs before the view exists, so the observers are registered once per dialog here; placeNew
     * decides whether the view model's references are reset first. The bottom-sheet container is
     * made transparent on show, so only the inflated layout's own background is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (placeNew) {
            viewModel.initReferences()
        }
        observeViewModel()
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }

        return dialog
    }

    /**
     * Stops polling, clears the dialog's live-update registration and unregisters from EventBus;
     * errors are ignored so the dismissal still completes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            if (refreshTimer != null) {
                refreshTimer!!.purge()
                refreshTimer!!.cancel()
                refreshTimer = null
            }
            BaseApplication.wssManager.clearDialogEvent()
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Prices are taken from
     * the event's runner; unlike the polling path, the dialog's own runner copy is not updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: WssDialogEvent?) {
        if (e != null) {
            applyRunnerUpdate(e.runner, false)
        }
    }

    /**
     * Both this and onDismiss reset refreshTimer to null, so whichever runs second skips the
     * timer.
     */
    private fun onDialogCancel() {
        if (refreshTimer != null) {
            refreshTimer!!.purge()
            refreshTimer!!.cancel()
            refreshTimer = null
        }
    }

    /**
     * Switching side restyles the slip and reapplies the runner's prices with userHasChangedSide
     * true, so the jump to the other side's price does not raise the price-change prompt.
     */
    private fun onLaySideSelected() {
        binding!!.backButton.backgroundTintList = getColorStateList(appContext, R.color.grey_background)
        binding!!.backButton.setTextColor(getColor(appContext, R.color.text_lower_contrast))
        binding!!.layButton.backgroundTintList = getColorStateList(appContext, R.color.lay_primary)
        binding!!.layButton.setTextColor(getColor(appContext, R.color.white))
        openSide = "lay"
        updateSideUi()
        applyRunnerUpdate(runner, true)
    }

    /**
     * Mirror of onLaySideSelected for the back side, with the colours swapped.
     */
    private fun onBackSideSelected() {
        binding!!.backButton.backgroundTintList = getColorStateList(appContext, R.color.back_primary)
        binding!!.backButton.setTextColor(getColor(appContext, R.color.white))
        binding!!.layButton.backgroundTintList = getColorStateList(appContext, R.color.grey_background)
        binding!!.layButton.setTextColor(getColor(appContext, R.color.text_lower_contrast))
        openSide = "back"
        updateSideUi()
        applyRunnerUpdate(runner, true)
    }
}
