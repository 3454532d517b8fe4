/*
 * Binds a phone-prefix input field to a bottom-up picker. The field first shows the prefix value
 * and flag at the given position. Tapping it opens a BottomUpSpinnerDialog listing labels and
 * flags with that position preselected. The choice goes to the caller's listener.
 */
package com.android.xanadu.matchbook.misc.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.sdk.model.Prefixes
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit

class PhonePrefixUtils {

    companion object
    {
        // Builds the picker with its title from resources and shows it on the activity's
        // supportFragmentManager.
        private fun showPrefixSpinner(
            activity: FragmentActivity,
            listener: BottomUpSpinnerDialog.OnDialogClickListener,
            labels: List<String>,
            flagIds: List<Int>,
            previousPosition: Int,
            TV_spin: View) {
            val bottomSheetFragment3: BottomUpSpinnerDialog = BottomUpSpinnerDialog(
                activity,
                listener,
                activity.getString(R.string.select_prefix),
                labels,
                flagIds,
                previousPosition,
            )
            bottomSheetFragment3.show(activity.supportFragmentManager,bottomSheetFragment3.tag)
        }

        fun bindPrefixField(field: InputFieldNoEdit,
                             prefixesData: Prefixes,
                             prevPosition:Int,
                             activity: FragmentActivity,
                             onPrefixChoice: BottomUpSpinnerDialog.OnDialogClickListener
        ) {
            val opts2 = prefixesData.prefixValues
            val optsLabels = prefixesData.labels
            val optsIcons = prefixesData.getFlagIds(activity)

            // prevPosition must be a valid index into both prefixValues and the flag ids, or this
            // throws IndexOutOfBoundsException.
            field.setInputTextViewText(opts2[prevPosition])
            field.textView.setCompoundDrawablesWithIntrinsicBounds(optsIcons[prevPosition], 0, 0, 0)

                    // The picker always reopens at the prevPosition captured here. This method
                    // does not update the field after a pick; onPrefixChoice receives the choice.
                    field.setOnClickListener(View.OnClickListener { view: View ->
                        showPrefixSpinner(activity, onPrefixChoice,
                            optsLabels, optsIcons, prevPosition, view)
                    })

            }
    }
}
