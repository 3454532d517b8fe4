/*
 * Reacts to a pick in a bottom-up spinner by writing the chosen period's label into the
 * non-editable limit field and storing a one-letter period code on limit through detail.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import com.android.sdk.model.DepositLimit
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentGrossDepositLimitContentBinding
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class GrossDepositLimitRgDetailManageDepositLimitFieldsPeriodDialogClosure2x1(
    private val detail: GrossDepositLimitRgDetail,
    private val limit: DepositLimit
) : BottomUpSpinnerDialog.OnDialogClickListener {

    override fun onItemSelected(position: Int) {
        val binding: FragmentGrossDepositLimitContentBinding = detail.binding!!
        // Takes the label at the same position in rg_deposit_limit_periods; a position past the
        // array's end throws here before any period is set.
        binding.userCurrentLimitTextNonEditable.setInputTextViewText(
            detail.getResources()
                .getStringArray(R.array.rg_deposit_limit_periods)
                .toList()[position]
        )

        // Positions 0, 1 and 2 map to the codes D, W and M; any other position the array holds
        // changes only the label and leaves the period as it was.
        when (position) {
            0 -> detail.setPeriod(limit, "D")
            1 -> detail.setPeriod(limit, "W")
            2 -> detail.setPeriod(limit, "M")
            else -> {}
        }
    }
}
