/*
 * Binds a MaterialButton to a bottom-up picker dialog. setupSpinner shows the current value as the
 * button text, and each click opens a BottomUpSpinnerDialog over the list with the current value
 * preselected. Picking an item writes it to the button and hands it to setNewValue. The list and
 * the current value come in as lambdas, so they are read again each time the dialog opens.
 */
package com.android.xanadu.matchbook.misc.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.google.android.material.button.MaterialButton

object SpinnerUtils {

    private fun showSpinnerDialog(
        activity: FragmentActivity,
        title: String,
        getList: () -> List<String>,
        getCurrentValue: () -> String,
        spinner: MaterialButton,
        setNewValue: (String) -> Unit,
        view: View
    ) {

        val dialog = BottomUpSpinnerDialog(
            activity,
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(position: Int) {
                    // The position is looked up in a fresh getList() result, so it only names the
                    // shown item if the list has not changed since the dialog opened.
                    val value = getList()[position]
                    spinner.text = value
                    setNewValue(value)
                }
            },
            title,
            getList(),
            null,
            getList().indexOf(getCurrentValue())
        )

        dialog.show(activity.supportFragmentManager, dialog.tag)
    }


    fun setupSpinner(
        spinner: MaterialButton,
        title: String,
        getList: () -> List<String>,
        getCurrentValue: () -> String,
        setNewValue: (String) -> Unit,
        activity: FragmentActivity
    ){

        spinner.text = getCurrentValue()
        spinner.setOnClickListener {
           showSpinnerDialog(activity, title, getList, getCurrentValue, spinner, setNewValue, it)
        }
    }
}
