/*
 * Handles the bonus spinner dialog: a chosen position is looked up in bonuses and applied to the
 * betting modal, and cancelling unchecks the bonus checkbox.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class BettingModalCommonDialogSetListenerForBonusCheckboxDialogClosure1x1 internal constructor(
    private val dialog: BettingModalCommonDialog,
    private val bonuses : List<BettingModalUIBonus>
): BottomUpSpinnerDialog.OnDialogClickListener {

    override fun onItemSelected(position: Int) {
        // Position must be a valid index into bonuses, or this throws IndexOutOfBoundsException.
        val bonus = bonuses[position]
        dialog.applyBonus(bonus)
    }

    override fun onCancel() {
       dialog.binding!!.checkBox.isChecked = false
    }

}
