/*
 * One reality-check period choice; label adds " min" to value, so "30" shows as "30 min", and
 * isSelected can be toggled in place.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs.uiModel

data class UiRealityCheckPeriod(val value: String, var isSelected: Boolean) {
    val label: String
        get() = "$value min"
}
