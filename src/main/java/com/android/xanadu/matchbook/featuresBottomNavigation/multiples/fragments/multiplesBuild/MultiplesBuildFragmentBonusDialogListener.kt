/*
 * Relays bonus picker events to the build fragment: a picked row applies the bonus at that index,
 * and cancelling unticks the accept checkbox.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.google.android.material.checkbox.MaterialCheckBox

class MultiplesBuildFragmentBonusDialogListener(
    private val fragment: MultiplesBuildFragment,
    private val bonuses: List<BettingModalUIBonus>
) : BottomUpSpinnerDialog.OnDialogClickListener {

    override fun onItemSelected(index: Int) {
        // The index must be valid for bonuses, the same list the dialog's rows come from.
        fragment.updateBonusUi(bonuses[index])
    }

    override fun onCancel() {
        fragment.contentBinding?.acceptCheckBox?.isChecked = false
    }
}
