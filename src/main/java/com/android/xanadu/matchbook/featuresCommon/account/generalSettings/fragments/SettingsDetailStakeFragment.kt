/*
 * Lets the user set a default stake: the entered amount is saved in the "MyPrefs" shared
 * preferences under "DEFAULTBET", and the screen then navigates back. When the view is created,
 * the field's hint is built from the currency prefix and the stored value. A text watcher toggles
 * the save button and the field's error state. The save handler parses the amount, stores it only
 * if it is at least 0.1, and otherwise shows a red snackbar.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSettingsDetailStakeBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.DecimalDigitsInputFilter
import com.android.xanadu.matchbook.utils.FormatUtils

class SettingsDetailStakeFragment : ToolbarFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not kept alive after it is
     * destroyed; every `!!` use is valid only between those two calls.
     */
    private var binding: FragmentSettingsDetailStakeBinding? = null
    /**
     * Assigned in onViewCreated; onSaveClick relies on it already being set.
     */
    private lateinit var sharedPreferences: SharedPreferences
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsDetailStakeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setUpToolbar(
            (requireActivity() as AccountActivity).toolbar,
            getString(R.string.text_default_stake),
            false,
            true, null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // If no stake has been saved yet, the "" default leaves only the currency prefix as the
        // hint.
        binding!!.inputField.editText.hint = FormatUtils.getCurrencyPrefix(SessionManager.getInstance().getCurrency())+
                sharedPreferences.getString("DEFAULTBET", "")
        // Assigning a new array replaces any filters the field already had with this single
        // filter.
        binding!!.inputField.editText.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(10, 2))
        binding!!.inputField.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Reacts only while the field has focus, so text changes without focus leave the
                // button and error state untouched.
                if (binding!!.inputField.editText.hasFocus()) {
                    // Clearing the field disables save and shows the "enter amount" error; any
                    // non-empty text clears the error and enables save.
                    if (s.isEmpty()) {
                        binding!!.secondaryButton.isEnabled = false
                        binding!!.inputField.hasError = true
                        binding!!.inputField.setInputHintOrError(getString(R.string.you_should_enter_amount))
                    } else {
                        binding!!.secondaryButton.isEnabled = true
                        binding!!.inputField.hasError = false
                        binding!!.inputField.setInputHintOrError("")
                    }

                }
            }
        })

        // The secondary button saves and the primary button goes back.
        binding!!.secondaryButton.setOnClickListener { view -> this.onSaveClick(view) }
        binding!!.primaryButton.setOnClickListener { view -> this.onBackClick(view) }
    }

   private fun onSaveClick(view: View){

       try {
           if(binding!!.inputField.getInputText().toDouble()>=0.1) {
               val editor = sharedPreferences.edit()
               editor.putString(
                   "DEFAULTBET",
                   FormatUtils.formatAmount(binding!!.inputField.getInputText().toDouble())
               )
               // apply() updates the in-memory preferences at once and writes to disk in the
               // background, so the hint is correct when this screen is shown again.
               editor.apply()
               NavHostFragment.findNavController(this@SettingsDetailStakeFragment).navigateUp()
           }else {
               UiUtils.showSnackbar(
                   requireActivity(), binding!!.overlayView,
                   getString(R.string.amount_error_0_1), "", "red"
               ).show()
           }
       }catch (e: Exception){
           UiUtils.showSnackbar(
               requireActivity(), binding!!.overlayView,
               getString(R.string.you_should_enter_amount), "", "red"
           ).show()
       }
    }
    private fun onBackClick(view: View){
        NavHostFragment.findNavController(this).navigateUp()
    }
}
