/*
 * Bottom sheet about a net deposit limit, built on the dialog_communication_w_icons layout. On
 * each start it looks up its title, body, footer and two buttons, fills the text from limit and
 * remaining, and wires each button to notify the supplied listener and then dismiss the sheet. A
 * remaining amount of exactly zero selects the last-deposit wording, and anything else selects the
 * standard wording.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.button.MaterialButton

class NetDepositDialog constructor(
    private val context: Context,
    private val limit: Double,
    private val remaining: Double,
    private val myListener: BottomSheetFragment.OnDialogClickListener
) : BottomSheetFragment(
    false,
    layout = R.layout.dialog_communication_w_icons
) {
    /**
     * These stay null until bindViews runs in onStart. The !! uses below throw if the layout lacks
     * any of the ids.
     */
    private var titleText: TextView? = null
    private var messageText: TextView? = null
    private var footerText: TextView? = null
    private var primaryButton: MaterialButton? = null
    private var secondaryButton: MaterialButton? = null

    override fun onStart() {
        super.onStart()
        if (dialog != null && context != null) {
            // Binding must come before the listeners and text are set, because every later step
            // dereferences these fields.
            bindViews()
            secondaryButton!!.setOnClickListener { view ->
                handleCancelClick(this, view)
            }
            primaryButton!!.setOnClickListener { view ->
                handleDepositClick(this, view)
            }
            // The comparison is exact: 0.0 gives the last-deposit text, while a leftover such as
            // 0.01 still gives the standard text.
            if (remaining == 0.0) {
                titleText!!.setText(getString(R.string.net_deposit_dialog_title_last_deposit))
                messageText!!.setText(
                    java.lang.String.format(
                        getString(R.string.net_deposit_dialog_body_last_deposit),
                        FormatUtils.formatCurrency(
                            SessionManager.getInstance().getCurrency(),
                            limit,
                        )
                    )
                )
                footerText!!.setText(getString(R.string.net_deposit_dialog_footer_last_deposit))
            } else {
                titleText!!.setText(getString(R.string.net_deposit_dialog_title))
                // The standard body gets two amounts in order, both in the session currency:
                // remaining, then a fixed 10.0. For example, remaining 40.0 is formatted first.
                messageText!!.setText(
                    java.lang.String.format(
                        getString(R.string.net_deposit_dialog_body),
                        FormatUtils.formatCurrency(
                            SessionManager.getInstance().getCurrency(),
                            remaining,
                        ),
                        FormatUtils.formatCurrency(
                            SessionManager.getInstance().getCurrency(),
                            10.toDouble()
                        )
                    )
                )
                footerText!!.setText(getString(R.string.net_deposit_dialog_footer))
            }
        }
    }

    private fun bindViews() {
        if (dialog != null) {
            titleText = dialog!!.findViewById(R.id.title)
            messageText = dialog!!.findViewById(R.id.text)
            footerText = dialog!!.findViewById(R.id.footer)
            primaryButton = dialog!!.findViewById(R.id.positive_button)
            secondaryButton = dialog!!.findViewById(R.id.neutral_button)
        }
    }

    private fun handleCancelClick(dialog: NetDepositDialog, view: View) {
        // The listener hears the click before the sheet is dismissed, and the neutral button maps
        // to the listener's second button.
        myListener.onSecondButtonClick()
        dialog.dismiss()
    }

    private fun handleDepositClick(dialog: NetDepositDialog, view: View) {
        // The positive button maps to the listener's first button.
        myListener.onFirstButtonClick()
        dialog.dismiss()
    }
}
