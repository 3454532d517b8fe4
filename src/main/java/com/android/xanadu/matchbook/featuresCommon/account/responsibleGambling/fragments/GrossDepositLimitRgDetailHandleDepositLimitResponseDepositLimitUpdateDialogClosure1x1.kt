/*
 * Handles the buttons of a bottom sheet about a deposit limit change. The first button sends
 * request and limit back to detail, calling updateDepositLimit when isDepositLimitChanged(limit)
 * is true and setDepositLimit otherwise. The second and third buttons have no effect.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import android.view.View

import com.android.sdk.model.DepositLimit
import com.android.sdk.model.rgAndKyc.RgGrossDepositLimitRequest
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

class GrossDepositLimitRgDetailHandleDepositLimitResponseDepositLimitUpdateDialogClosure1x1(
    private val detail: GrossDepositLimitRgDetail,
    private val limit: DepositLimit,
    private val request: RgGrossDepositLimitRequest
) : BottomSheetFragment.OnDialogClickListener {

    override fun onFirstButtonClick() {
        if (detail.isDepositLimitChanged(limit))
            detail.updateDepositLimit(request, limit)
        else detail.setDepositLimit(request, limit)
    }

    override fun onThirdButtonClick() {
        // Do nothing
    }

    override fun onSecondButtonClick() {
        // Do nothing
    }

    override fun onDismiss() {
        // Dismissal hides the KYC progress bar; binding must still be non-null at that point, or
        // the !! throws.
        detail.binding!!.userLimitsProgressBarKYC.setVisibility(View.GONE)
    }
}
