/*
 * Handles the buttons of a self-exclusion confirmation sheet shown by a SelfExclusionRgDetail. The
 * first button submits the exclusion with the detail's period, reason text and until date, then
 * logs the day count with "true". The second button only logs it with "false". The third button
 * and dismiss do nothing.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import java.util.Calendar

class SelfExclusionRgDetailManageSelfExclusionSelfExclusionDialogClosure2x1 internal constructor(
    private val detail: SelfExclusionRgDetail,
) : BottomSheetFragment.OnDialogClickListener {
    override fun onThirdButtonClick() {
    }

    override fun onDismiss() {
    }

    override fun onFirstButtonClick() {
        // These reads throw if the period, unit or binding is unset, before anything is submitted
        // and outside the try below.
        val periodAmount = detail.periodAmount!!
        val periodUnit = detail.periodUnit!!
        val detailBinding = detail.binding!!
        detail.submitSelfExclusion(
            timeOutAmount = periodAmount,
            timeOutPeriod = periodUnit,
            reason = detailBinding.editField.getInputText(),
            untilDate = detail.untilDateText,
        )
        // Any exception here, including a null untilCalendar, is caught and ignored, so logging
        // cannot throw out of the click once submission has run.
        try {
            // Whole days from now to the until date, narrowed to Int.
            val daysBetween = detail.computeDaysBetween(
                Calendar.getInstance().time,
                detail.untilCalendar!!.time,
            ).toInt()
            MbAnalytics.logSelfExclusion(
                detail.requireContext(),
                daysBetween,
                "true",
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Submits nothing.
     */
    override fun onSecondButtonClick() {
        try {
            val daysBetween = detail.computeDaysBetween(
                Calendar.getInstance().time,
                detail.untilCalendar!!.time,
            ).toInt()
            MbAnalytics.logSelfExclusion(
                detail.requireContext(),
                daysBetween,
                "false",
            )
        } catch (e: Exception) {
        }
    }
}
