/*
 * Runs a two-step bottom-sheet flow for choosing a four-digit PIN. A step-0 sheet waits for four
 * characters, opens a step-1 sheet carrying them and dismisses itself. The step-1 sheet compares
 * the next four characters with the carried PIN. On a match it sends a success event, saves the
 * PIN through AccountUtils and shows a confirmation sheet whose OK button sets the given label to
 * enabled. On a mismatch it opens another step-1 sheet with a mismatch message and the same first
 * PIN, while the Done button ends the flow at any step with an unsuccessful event.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.dialogs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresCommon.account.AccountUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.google.android.material.button.MaterialButton

class PinSetDialog : BottomSheetFragment {
    /**
     * Lets the flow create step-1 sheets with a chosen step; outside callers start at step 0
     * through the public constructor.
     */
    private constructor(
        step: Int,
        message: String,
        pinSwitch: TextView?,
        firstPinCodeEntered: String,
        anchorView: View
    ) :
            super(false, R.layout.fragment_generate_pin_dialog_layout) {
        this.step = step
        this.message = message
        this.pinSwitch = pinSwitch
        this.firstPinCode = firstPinCodeEntered
        this.anchorView = anchorView
    }

    private lateinit var message: String
    /**
     * Set in init, so each sheet measures elapsed time from its own creation, not from the start
     * of the whole flow.
     */
    private var startTime: Long = 0
    private var step: Int = 0
    private lateinit var anchorView: View
    private var pinSwitch: TextView? = null
    private var errorCount: Int = 0
    /**
     * Kept so that onStart can detach the previous watcher before it adds a new one.
     */
    private var pinWatcher: TextWatcher? = null
    private lateinit var firstPinCode: String

    /**
     * At step 0 the stored first PIN is never read; that sheet passes the characters just entered
     * to the next sheet instead.
     */
    constructor (
        message: String,
        pinSwitch: TextView?,
        firstPinCodeEntered: String,
        anchorView: View
    ) :
            this(0, message, pinSwitch, firstPinCodeEntered, anchorView)

    /**
     * The property initializers and this block run before a constructor body assigns step and the
     * other fields, so the defaults declared above do not overwrite those assignments.
     */
    init {
        startTime = System.currentTimeMillis()
    }



    private fun showConfirmDialog(mySwitch: TextView?, pinCode: String, context: Context) {
        // The PIN is saved before the confirmation sheet appears, so it is stored even if OK is
        // never tapped.
        AccountUtils.savePinCode(context, pinCode)
        BottomSheetFragment(
            false,
            getString(R.string.security_alert_text),
            getString(R.string.pin_added_message),
            "",
            "",
            getString(R.string.ok_text),
            "DISABLED",
            "DISABLED",
            -1,
            object :
                BottomSheetFragment.OnDialogClickListener {
                override fun onDismiss() {
                }

                override fun onSecondButtonClick() {
                }

                // Only the OK button changes the label; the other callbacks leave it as it was.
                override fun onFirstButtonClick() {
                    mySwitch?.text = context.getString(R.string.enabled)
                }

                override fun onThirdButtonClick() {

                }

            }


        ).also {
            it.show(
                (context as AppCompatActivity).supportFragmentManager,
                it.tag
            )
        }
    }

    /**
     * The views are looked up on the dialog rather than through a binding, and onStart can run
     * more than once, so every step below must tolerate being repeated.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        dialog?.let {

            context?.let { activity ->
                isCancelable = false
                dialog.findViewById<TextView>(R.id.textSetupPinMessage).text = message

                val pinCodeField = dialog.findViewById<EditText>(R.id.pinCodeInput)
                // Focus is requested in a posted runnable so it runs after the field is attached
                // and laid out, and only the first step does this.
                if (step == 0)
                    pinCodeField.post {
                        focusEditText(pinCodeField)
                    }

                // Without this removal a repeated onStart would stack watchers, and each fourth
                // character would be handled more than once, opening duplicate sheets.
                pinWatcher?.let { pinCodeField.removeTextChangedListener(it) }
                pinCodeField.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(lastPincodeEntered: Editable) {
                        if (lastPincodeEntered.length == 4) {
                            if (step == 0) {
                                PinSetDialog(
                                    1,
                                    getString(R.string.confirm_pin_code),
                                    pinSwitch,
                                    lastPincodeEntered.toString(),
                                    anchorView
                                ).also {
                                    it.show(
                                        (activity as AppCompatActivity).supportFragmentManager,
                                        it.tag
                                    )
                                }
                                // This instance keeps step 0, so the step-1 block below does not
                                // run for it.
                                dismiss()
                            }

                            if (step == 1) {
                                // For example, with a first PIN of 1234, entering 1234 takes the
                                // success branch, while entering 1243 opens a new step-1 sheet
                                // showing the mismatch message and still carrying 1234.
                                if (firstPinCode == lastPincodeEntered.toString()) {
                                    trackPinSetupEvent(true)
                                    showConfirmDialog(pinSwitch, firstPinCode, activity)
                                } else {
                                    PinSetDialog(
                                        1,
                                        getString(R.string.alert_pin_code_does_not_match),
                                        pinSwitch,
                                        firstPinCode,
                                        anchorView
                                    ).also {
                                        it.show(
                                            (activity as AppCompatActivity).supportFragmentManager,
                                            it.tag
                                        )
                                    }
                                    errorCount += 1
                                }

                                dismiss()
                            }


                        }
                    }

                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }
                }.also { pinWatcher = it })

                // Done sends an unsuccessful setup event, hides the keyboard using the sheet's
                // root view and closes without saving anything.
                dialog.findViewById<MaterialButton>(R.id.btnDone).setOnClickListener {
                    trackPinSetupEvent(false)
                    UiUtils.hideKeyboardFromView(activity, it.rootView)
                    dismiss()
                }
            }
        }


    }

    private fun trackPinSetupEvent(success: Boolean) {
        MbTrackingBasics.requireInstance().sendEvent(
            MbTrackingBasics.EventNames.PINCODE_SETUP,
            HashMap<MbTrackingBasics.EventFieldsNames, Any?>().apply {
                //time is tracked in seconds
                val time = (System.currentTimeMillis() - startTime)/1000
                // For example, if 12,500 ms have passed since this instance was built, the event
                // carries a time of 12, because integer division drops the fraction.
                put(MbTrackingBasics.EventFieldsNames.PINCODE_SETUP_TIME, time)
                put(MbTrackingBasics.EventFieldsNames.PINCODE_SETUP_PINCODE_ERRORS, errorCount)
                put(MbTrackingBasics.EventFieldsNames.PINCODE_SETUP_SUCCESS, success)
            }
        )
    }


}

/**
 * Being top-level and private, this helper is visible only within this file.
 */
private fun focusEditText(editTextField: EditText) {
    editTextField.requestFocus()
}
