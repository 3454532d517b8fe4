/*
 * Supplies the concrete colors and drawables for the bet-builder betting dialog and styles it for
 * two alert states: insufficient funds and changed odds. setupColors fills the base fields and
 * this class's own error fields from resources. setInsufficientFunds and showNewOdds then read
 * those fields, so setupColors must run before either; an unset notNull or lateinit field throws
 * when it is read. A tap on firstFrameContainer dismisses the dialog. Every binding-based method
 * does nothing while binding is null.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.android.xanadu.matchbook.R

import kotlin.properties.Delegates

class BetBuilderBettingModalDialog constructor(
    eventId: String,
    odds: String,
    decimalOdds: Double,
    legs: List<String>,
    identifier: String,
    betslipUID: String? = null,
    origin: BetBuilderBettingModalDialogCommon.Origin,
) : BetBuilderBettingModalDialogCommon(
    eventId,
    odds,
    decimalOdds,
    legs,
    identifier,
    betslipUID,
    origin,
) {

    /**
     * These error-state values stay unset until setupColors assigns them.
     */
    private var stakeContainerCurrencyColorError: Int by Delegates.notNull()
    private var stakeContainerTextColorError: Int by Delegates.notNull()
    private lateinit var stakeContainerBackgroundError: Drawable
    private lateinit var headerError: ColorStateList
    private lateinit var headerErrorOddsChange: ColorStateList
    /**
     * Public, but only set in setupColors; showNewOdds uses it to color tenthLabel.
     */
    var newOddsColor: Int by Delegates.notNull()

    override fun setupColors() {
        // Each `!!` turns a null resource lookup into a NullPointerException at setup time, not
        // later at first use.
        placeBetColorContainerEnabled = ContextCompat.getColorStateList(requireContext(), R.color.betBuilderBettingModal_defaultTextColor)!!
        placeBetColorTextEnabled = ContextCompat.getColorStateList(requireContext(), R.color.betBuilderBettingModal_confirm_colorTextEnabled)!!

        confirmBetColorContainerEnabled = ContextCompat.getColorStateList(requireContext(), R.color.betBuilderBettingModal_confirmed_colorContainerEnabled)!!
        confirmBetColorTextEnabled = ContextCompat.getColorStateList(requireContext(), R.color.betBuilderBettingModal_confirm_colorTextEnabled)!!

        // The place-bet and confirm-bet disabled states use the same container and text resources.
        placeBetColorContainerDisabled = ContextCompat.getColorStateList(requireContext(), R.color.betBuilderBettingModal_confirm_colorContainerDisabled)!!
        placeBetColorTextDisabled = ContextCompat.getColorStateList(requireContext(), R.color.variant_key1)!!

        confirmBetColorContainerDisabled = ContextCompat.getColorStateList(requireContext(), R.color.betBuilderBettingModal_confirm_colorContainerDisabled)!!
        confirmBetColorTextDisabled = ContextCompat.getColorStateList(requireContext(), R.color.variant_key1)!!

        stakeContainerCurrencyColorEnabled = ContextCompat.getColor(requireContext(), R.color.neutral_background_default)
        stakeContainerTextColorEnabled = ContextCompat.getColor(requireContext(), R.color.betBuilderBettingModal_defaultTextColor)
        stakeContainerBackgroundEnabled = ContextCompat.getDrawable(requireContext(), R.drawable.cyb_edittext_betting_modal_background_default)!!

        stakeProfitContainerCurrencyColorDisabled = ContextCompat.getColor(requireContext(), R.color.variant_key5)
        stakeProfitContainerTextColorDisabled = ContextCompat.getColor(requireContext(), R.color.betBuilderBettingModal_defaultTextColor)
        stakeProfitContainerBackgroundDisabled = ContextCompat.getDrawable(requireContext(), R.drawable.cyb_edittext_bet_profit_background_disabled)!!

        // Currency and text use the same error color, so both turn that color together when funds
        // are short.
        stakeContainerCurrencyColorError = ContextCompat.getColor(requireContext(), R.color.inline_error)
        stakeContainerTextColorError = ContextCompat.getColor(requireContext(), R.color.inline_error)
        stakeContainerBackgroundError = ContextCompat.getDrawable(requireContext(), R.drawable.cyb_edittext_betting_modal_background_error)!!

        // Both tints go on fourthLabel: headerError for insufficient funds and
        // headerErrorOddsChange for changed odds.
        headerError = ContextCompat.getColorStateList(requireContext(), R.color.inline_error)!!
        headerErrorOddsChange = ContextCompat.getColorStateList(requireContext(), R.color.core_info)!!

        // oldOddsColor is declared outside this class; showNewOdds applies it to titleText.
        oldOddsColor = ContextCompat.getColor(requireContext(), R.color.variant_key1)
        newOddsColor = ContextCompat.getColor(requireContext(), R.color.core_info)
    }

    override fun setupButtonListeners() {
        super.setupButtonListeners()

        binding?.firstFrameContainer?.setOnClickListener {
            // Turning off clickability first stops further taps on the container from reaching
            // this listener while the dialog closes.
            it.isClickable = false
            dismiss()
        }
    }

    /**
     * The two branches set the same views in opposite ways, so calling this with true and then
     * false restores the normal stake row; fourthLabel keeps its error text and tint but is
     * hidden.
     */
    override fun setInsufficientFunds(insufficient: Boolean) {
        binding?.apply {
            // With insufficient funds, the fourthLabel banner replaces firstLabel, the stake row
            // takes the error background and colors, and eleventhRowLayout is shown.
            if (insufficient) {
                firstLabel.visibility = View.GONE
                fourthLabel.visibility = View.VISIBLE
                fourthLabel.backgroundTintList = headerError
                fourthLabel.text = requireContext().resources.getString(R.string.bettingslip_tooltip_message_insufficient_funds)
                firstRowLayout.background = stakeContainerBackgroundError
                DrawableCompat.setTint(rightIcon.drawable, stakeContainerCurrencyColorError)
                // imageAlpha runs from 0 to 255, so this lowers the icon's opacity; the else
                // branch sets it back to 255, which is fully opaque.
                rightIcon.imageAlpha = 53
                firstLabel.setTextColor(stakeContainerTextColorError)
                eleventhRowLayout.visibility = View.VISIBLE
            } else {
                firstLabel.visibility = View.VISIBLE
                fourthLabel.visibility = View.GONE
                eleventhRowLayout.visibility = View.GONE
                firstRowLayout.background =  stakeContainerBackgroundEnabled
                DrawableCompat.setTint(rightIcon.drawable, stakeContainerCurrencyColorEnabled)
                rightIcon.imageAlpha = 255
                firstLabel.setTextColor( stakeContainerTextColorEnabled)
            }


        }

    }

    /**
     * Shares fourthLabel with setInsufficientFunds, so the last call sets its text and tint, and
     * setInsufficientFunds(false) hides it again. Nothing here hides footerLayout or resets the
     * title color.
     */
    override fun showNewOdds(newOdds: String) {
        binding?.apply {
            fourthLabel.visibility = View.VISIBLE
            fourthLabel.backgroundTintList = headerErrorOddsChange
            fourthLabel.text = requireContext().resources.getString(R.string.bettingslip_tooltip_message_odds_changed)
            // These views are nullable in the binding, so each step is skipped when its view is
            // null.
            titleText?.setTextColor(oldOddsColor)
            ninthLabel?.text = newOdds
            tenthLabel?.setTextColor(newOddsColor)
            footerLayout?.visibility = View.VISIBLE
        }
    }

}
