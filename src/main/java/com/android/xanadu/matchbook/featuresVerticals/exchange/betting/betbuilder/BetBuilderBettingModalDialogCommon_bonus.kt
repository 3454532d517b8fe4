/*
 * Extension functions on the bet builder betting dialog that drive the optional bonus row from the
 * view model's bonus list. observeBonuses and bindBonusCheckbox do the wiring: every change of the
 * bonus list runs refreshBonusState, and checking the box either applies the only bonus or opens a
 * picker. refreshBonusState hides or labels the row and re-applies the bonus whose id matches
 * viewModel.selectedBonusId. applyBonus is where a choice is passed to viewModel.selectBonus and
 * where the stake input and checkbox switch between bonus mode and normal mode. Clearing a bonus
 * calls resetBetState and then refreshBonusState, so the row label is rebuilt after every clear.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.checkbox.MaterialCheckBox

fun BetBuilderBettingModalDialogCommon.refreshBonusState() {
    // Returns quietly when the view binding is gone, so it can be called after the view is
    // destroyed; a null bonus list is treated as empty.
    val binding = binding ?: return
    val bonuses = viewModel.bonuses.value.orEmpty()

    val hasBonuses = bonuses.isNotEmpty()
    if (!hasBonuses) {
        binding.thirdRowLayout.visibility= View.GONE
        if (viewModel.selectedBonusId != null) {
            // The selected bonus is no longer available
            applyBonus(null)
        }
        return
    } else {
        // With exactly one bonus the label is the bonus_apply format filled with its amount
        // formatted in the session currency; with several it shows a generic prompt, and the
        // amount is picked later in the dialog.
        if (bonuses.size == 1) {
            with(binding) {
                val bonus = bonuses[0]
                binding.checkBox.text = getString(R.string.bonus_apply).format(
                    FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonus.amount)
                )
            }
        } else {
            binding.checkBox.text = getString(R.string.bonus_select_title)
        }
       binding.thirdRowLayout.visibility = View.VISIBLE
    }

    // The stored id is matched against the current list; if the id is null or no longer in the
    // list, nothing is re-applied.
    val selectedBonusId = viewModel.selectedBonusId
    val selectedBonus = bonuses.firstOrNull { it.id == selectedBonusId }
    selectedBonus?.let { applyBonus(it) }
}

fun BetBuilderBettingModalDialogCommon.bindBonusCheckbox() {
    // Needs binding to be set already because of binding!!; the listener also fires when isChecked
    // is changed in code, as in the cancel path below.
    binding!!.checkBox.setOnCheckedChangeListener { _, isChecked ->
        onBonusCheckedChanged(isChecked)
    }
}

private fun BetBuilderBettingModalDialogCommon.onBonusCheckedChanged(isChecked: Boolean) {
    if (isChecked) {
        val bonuses = viewModel.bonuses.value.orEmpty()
        if (bonuses.size == 1) {
            // Only one option, no need to choose
            applyBonus(bonuses[0])
        } else {
            // Show a selection dialog
            val dialog = BottomUpSpinnerDialog(
                requireContext(),
                object : BottomUpSpinnerDialog.OnDialogClickListener {
                    override fun onItemSelected(position: Int) {
                        // position indexes the list captured when the dialog opened, which is the
                        // same order as the labels built below.
                        applyBonus(bonuses[position])
                    }
                    override fun onCancel() {
                        binding!!.checkBox.isChecked = false // re-uncheck if cancelled
                    }
                },
                getString(R.string.bonus_select_title),
                bonuses.map {
                    getString(R.string.bonus_select_item_format).format(
                        FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), it.amount),
                        it.name
                    )
                },
                null, 0, true
            )
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        }
    } else {
        // Unchecking clears the bonus, and the row is then refreshed once more after the refresh
        // inside applyBonus.
        applyBonus(null)
        refreshBonusState()
    }
}

fun  BetBuilderBettingModalDialogCommon.observeBonuses() {
    // The dialog is the lifecycle owner, so updates stop when it is destroyed, and the latest list
    // is delivered when it becomes active.
    viewModel.bonuses.observe(this) { bonuses ->
        onBonusesChanged(bonuses)
    }
}

private fun BetBuilderBettingModalDialogCommon.onBonusesChanged(bonuses: List<BettingModalUIBonus>?) {
    // Refresh the bonus UI whenever the available bonuses change
    refreshBonusState()
}

/**
 * A null argument turns bonus mode off. The keypad accepts input only when there is no bonus, and
 * bonusEnabled mirrors that choice. selectBonus runs before the null branch's refreshBonusState,
 * so that refresh reads the view model after it has been told.
 */
fun BetBuilderBettingModalDialogCommon.applyBonus(bonusToBeApplied: BettingModalUIBonus?) {
    with(binding!!) {
        keypad.attachEditText(stakeInput, true, bonusToBeApplied == null, true)
        binding!!.keypad.setInputEnabled(bonusToBeApplied == null)
        bonusEnabled = bonusToBeApplied != null
        viewModel.selectBonus(bonusToBeApplied)
        bonusToBeApplied?.let {
            binding!!.checkBox.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.button_positive)
            binding!!.checkBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding!!.checkBox.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
            binding!!.checkBox.text = getString(R.string.bonus_apply).format(
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonusToBeApplied.amount)
            )

            // In bonus mode the stake is fixed to the bonus amount. The field is disabled and
            // filled with amount.toString(), so a bonus of 5.0 shows "5.0", not a formatted
            // currency string.
            binding!!.stakeInput.isEnabled = false

            binding!!.firstRowLayout.background =  ContextCompat.getDrawable(requireContext(), R.drawable.bg_edittext_green)
            DrawableCompat.setTint(binding!!.rightIcon.drawable, ContextCompat.getColor(requireContext(), R.color.tertiary_layer_z1))
            binding!!.stakeInput.setText("%s".format(it.amount.toString()))
        } ?: run {
            // resetBetState runs before the checkbox is restyled to neutral colours, and
            // refreshBonusState then relabels the row from the current list.
            resetBetState()
            binding!!.checkBox.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.tertiary_layer_z1)
            binding!!.checkBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryText))
            binding!!.checkBox.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.tertiary_layer_desc)
            refreshBonusState()
        }

    }
}
