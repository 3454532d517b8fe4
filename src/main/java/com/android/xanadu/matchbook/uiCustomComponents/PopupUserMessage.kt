/*
 * Shows a fixed bottom-sheet message whose title, text and button label come from string
 * resources, set each time the fragment starts. The button just closes the sheet.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.google.android.material.button.MaterialButton

class PopupUserMessage : BottomSheetFragment(false, R.layout.popup_user_message) {

    override fun onStart(): Unit {
        super.onStart()

        // Views are looked up on the dialog, not on a fragment view, and only when a dialog
        // exists; without one nothing is filled.
        val dialog = this.dialog
        if (dialog != null) {
            val title = dialog.findViewById<TextView>(R.id.popupUserMessageTitle)
            val message = dialog.findViewById<TextView>(R.id.popupUserMessageText)
            val button = dialog.findViewById<MaterialButton>(R.id.popupUserMessageButton)

            title.setText(getString(R.string.message_confirmation_account_public_title))
            message.setText(getString(R.string.message_confirmation_account_public_description))
            button.setText(getString(R.string.message_confirmation_account_ok))

            button.setOnClickListener {
                val currentDialog = this.dialog
                currentDialog?.dismiss()
            }
        }
    }
}
