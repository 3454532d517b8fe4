/*
 * Listens to a bottom sheet shown after a deposit limit update: only the first button acts, asking
 * detail to refresh the deposit limit.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

class GrossDepositLimitRgDetailOnViewCreatedDepositLimitUpdateDialogClosure3x2x1(
    private val detail: GrossDepositLimitRgDetail
) : BottomSheetFragment.OnDialogClickListener {

    override fun onFirstButtonClick() { detail.refreshDepositLimit() }

    override fun onThirdButtonClick() {
        // Do nothing
    }

    override fun onSecondButtonClick() {
        // Do nothing
    }

    /**
     * Dismissing the sheet triggers no refresh, so the limit shown stays as it was.
     */
    override fun onDismiss() {
        // Do nothing
    }
}
