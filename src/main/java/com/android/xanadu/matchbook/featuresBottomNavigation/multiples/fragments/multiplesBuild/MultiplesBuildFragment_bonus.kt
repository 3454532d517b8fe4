/*
 * Runs the bonus section of the multiples build screen. refreshBonusSelection reads the view
 * model's applicable bonuses and hides the section when none fit. Otherwise it re-applies the
 * bonus that matches the view model's bonusId. updateBonusUi applies or clears a bonus: it passes
 * it to the view model, locks or unlocks stake entry and restyles the checkbox. Checkbox clicks
 * either apply a lone bonus or open a picker whose listener calls back into updateBonusUi.
 * observeBonuses reruns the refresh on each list change.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * A non-null bonus fixes the stake at its amount and blocks typing; null restores free entry.
 * Nothing, not even the view model, is updated while the binding is null.
 */
fun MultiplesBuildFragment.updateBonusUi(bonusToBeApplied: BettingModalUIBonus?) {
    contentBinding?.apply {
        /** Setup Stake*/
        keyboardView.attachEditText(
                inputField,
                true,
                bonusToBeApplied == null)
        // Input is enabled only when no bonus is applied, like the flag given to attachEditText.
        keyboardView.setInputEnabled(bonusToBeApplied == null)
        viewModel.setBonus(bonusToBeApplied)
        if (bonusToBeApplied != null) {

            val purpleColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.color_wink)
            acceptCheckBox.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.color_block)
            acceptCheckBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_wink))
            acceptCheckBox.buttonTintList = purpleColor
            acceptCheckBox.text = String.format(
                    getString(R.string.bonus_applied),
                    FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonusToBeApplied.amount)
            )
            inputField.isEnabled = false
            rightContainer.isEnabled = false
            rightContainer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_border_purple)
            DrawableCompat.setTint(removeIcon.drawable, ContextCompat.getColor(requireContext(), R.color.color_selected))
            // The stake shows the amount's plain toString, unlike the currency-formatted checkbox
            // label.
            inputField.setText(String.format("%s", bonusToBeApplied.amount.toString()))
            setKeyboardVisible(false)


        } else {

            val whiteLabel = ContextCompat.getColor(requireContext(), R.color.color_text_light)
            DrawableCompat.setTint(removeIcon.drawable, whiteLabel)
            DrawableCompat.setTint(infoIcon.drawable, ContextCompat.getColor(requireContext(), R.color.color_reddit))
            inputField.isEnabled = true
            rightContainer.isEnabled = true
            rightContainer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_border_harbor)
            acceptCheckBox.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.color_selected)
            acceptCheckBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_running))
            acceptCheckBox.buttonTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.color_safari)
            acceptCheckBox.isChecked = false
        }
    }
}

/**
 * Needs contentBinding set, else the !! throws.
 */
fun MultiplesBuildFragment.setListenerForBonusCheckbox() {
    contentBinding!!.apply {
        acceptCheckBox.setOnClickListener(View.OnClickListener { v ->
            onBonusCheckboxClicked(v)
        })
    }
}

/**
 * The click has already toggled the box, so isChecked is the new state. Ticking with exactly one
 * bonus applies it at once; otherwise a picker lists each bonus as its formatted amount and name.
 * Unticking clears the bonus and reruns the refresh.
 */
private
fun MultiplesBuildFragment.onBonusCheckboxClicked(v: View) {
    val isChecked = (v as MaterialCheckBox).isChecked
    if (isChecked) {
        val bonuses = viewModel.applicableBonusesResult.value?.toList() ?: emptyList()
        if (bonuses.size == 1) {
            updateBonusUi(bonuses[0])
        } else {
            val dialog = BottomUpSpinnerDialog(
                    requireContext(),
                    MultiplesBuildFragmentBonusDialogListener(this, bonuses),
                    getString(R.string.bonus),
                    bonuses.map {
                        String.format(
                                getString(R.string.amount_name_format),
                                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), it.amount),
                                it.name
                        )
                    },
                    null,
                    0,
                    true
            )
            dialog.show(
                    requireActivity().supportFragmentManager,
                    dialog.tag
            )
        }
    } else {
        updateBonusUi(null)
        refreshBonusSelection()
    }
}

fun MultiplesBuildFragment.observeBonuses() {
    // Bound to viewLifecycleOwner, so no refresh runs after the fragment's view is destroyed.
    viewModel.applicableBonusesResult.observe(viewLifecycleOwner, { refreshBonusSelection() })
}


fun MultiplesBuildFragment.refreshBonusSelection() {
    contentBinding?.apply {
        val bonuses = viewModel.applicableBonusesResult.value?.toList() ?: emptyList()
        // && binds tighter than ||, so the section hides when there are no bonuses, or when a
        // permutation is set whose combinations is not 1. For example, combinations 3 hides it,
        // and a null permutation does not.
        if (bonuses.isEmpty() || permutation != null && permutation?.combinations != 1) {
            bottomLayout.visibility = View.GONE
            // An applied bonus is cleared when its section is hidden, unlocking the stake.
            if (viewModel.bonusId != null) updateBonusUi(null)
            return
        } else if (bonuses.size == 1) {
            acceptCheckBox.text = String.format(
                    getString(R.string.bonus_applied),
                    FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonuses.first().amount)
            )
        } else {
            acceptCheckBox.text = getString(R.string.bonus)
        }
        // No id match, for example after the chosen bonus leaves the list, gives null and clears
        // the bonus UI.
        val selectedBonus = bonuses.firstOrNull { it.id == viewModel.bonusId }
        updateBonusUi(selectedBonus)
        bottomLayout.visibility = View.VISIBLE
    }
}
