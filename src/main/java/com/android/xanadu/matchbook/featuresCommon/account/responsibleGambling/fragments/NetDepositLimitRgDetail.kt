/*
 * Shows a form for setting a monthly net deposit limit and sends it to RgViewModel. onViewCreated
 * registers three LiveData observers and then asks for the user's current limit. If that fetch
 * succeeds, the input is set up in "PUT" mode with the fetched netMonthlyDeposit as its ceiling.
 * If it fails, geo payment limits are requested instead, and their success sets up the input in
 * "POST" mode. The text watcher keeps the confirm button's state in step with the typed amount,
 * and values from netDepositLimitSubmitLive either pop the back stack or show an error.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserPaymentLimit
import com.android.sdk.model.fold
import com.android.sdk.model.rgAndKyc.NetDepositLimitRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentNetDepositLimitContentBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel.RgViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.DecimalDigitsInputFilter
import com.android.xanadu.matchbook.utils.FormatUtils
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors

class NetDepositLimitRgDetail : ToolbarFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below assumes the
     * view is still alive.
     */
    private var binding: FragmentNetDepositLimitContentBinding? = null
    /**
     * Kept as the Lazy delegate, so the fragment-scoped RgViewModel is created on the first .value
     * access.
     */
    private val rgViewModelDelegate = viewModels<RgViewModel>()

    /**
     * Uses safe calls, so it does nothing when the view is gone. Clearing focus makes the
     * focus-gated part of the text watcher skip later programmatic edits.
     */
    private fun clearInput()
    {
        binding?.amountField?.setInputEditTextText("")
        binding?.amountField?.editText?.clearFocus()
    }

    /**
     * Writes the formatted ceiling into limitText using the session currency, not the typed
     * amount.
     */
    private fun showAmount(value :Double) {
        val currency = SessionManager.getInstance().getCurrency()
        val formatted = FormatUtils.formatCurrency(currency,value)
        binding!!.limitText.text = formatted
    }

    private fun createLimit(request: NetDepositLimitRequest) {
        binding!!.progressBar.visibility = View.VISIBLE
        rgViewModelDelegate.value.postUserNetDepositLimits(request)
    }

    private fun updateLimit(request: NetDepositLimitRequest) {
        binding!!.progressBar.visibility = View.VISIBLE
        rgViewModelDelegate.value.putUserNetDepositLimits(request)
    }

    private fun validate(text: String): Boolean {
        return try {
            text.toDouble()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the result so the caller wires the confirm listener only for parseable input.
     */
    private fun updateSubmitState(text: String) :Boolean{
        val isValidInput = validate(text)
        binding!!.confirmButton.isEnabled = isValidInput
        return isValidInput
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNetDepositLimitContentBinding.inflate(inflater, container, false)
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
            getString(R.string.responsible_gambling_net_deposit_limit),
            false,
            true,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.ACCOUNT,
            MbTrackingBasics.ScreenName.ACCOUNT_MISC_RESP_GAMBLING)
        // Stays disabled until the text watcher sees a valid amount within the limit.
        binding!!.confirmButton.isEnabled = false
        binding!!.cancelButton.setOnClickListener { backToFragment(it)}

        //observers
        rgViewModelDelegate.value.netDepositLimitsLive.observe(viewLifecycleOwner,::onLimitFetched)
        // Values from netDepositLimitSubmitLive are routed to onUpdateResult.
        rgViewModelDelegate.value.netDepositLimitSubmitLive.observe(viewLifecycleOwner,::onUpdateResult)
        // geoPaymentLimitsLive is the fallback source used when fetching the existing limit fails.
        rgViewModelDelegate.value.geoPaymentLimitsLive.observe(viewLifecycleOwner,::onCreateResult)

        // The progress bar stays visible until one of the fetch paths calls hideProgress; 0.0 is
        // shown as the ceiling until then.
        loadLimits()
        showAmount(0.0)
    }

    /**
     * mode is captured by the confirm listener and decides POST or PUT in submitLimit. limit is
     * the ceiling that typed amounts are checked against.
     */
    private fun setupAmountInput(mode: String, limit: Double) {
        showAmount(limit)
        // Falls back to black if the theme attribute cannot be resolved.
        val defaultColor = MaterialColors.getColor(requireContext(),R.attr.colorPrimaryDark,Color.BLACK)
        // Assigning the array replaces any filters already on the field.
        binding!!.amountField.editText.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(10,2))
        binding!!.amountField.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // The focus check keeps programmatic changes, such as clearInput's reset, from
                // running the normalization below.
                if (binding!!.amountField.editText.hasFocus()) {
                    binding!!.confirmButton.isEnabled = (editable.isNotEmpty())
                    // accept a decimal comma by turning it into a point
                    if (",".toRegex().containsMatchIn(editable.toString())) {
                        // Setting the text runs afterTextChanged again with the new value. For
                        // example, "12,5" becomes "12.5", and the second pass finds no comma and
                        // stops.
                        binding!!.amountField.setInputEditTextText(
                            editable.toString().replace(",", ".")
                        )
                        binding!!.amountField.editText.setSelection(editable.length)
                    }

                    // a lone leading point becomes "0."
                    if (editable.length == 1) {
                        if (editable.startsWith(".")) {
                            // The insert also runs the watcher again. "." becomes "0.", which has
                            // length 2 and is left alone.
                            editable.insert(0, "0")
                        }
                    }
                }

                // Runs whether or not the field has focus, so the limit check also covers
                // programmatic text.
                if(editable.isNotEmpty())
                {
                    // amounts above the allowed limit cannot be submitted
                    if(binding!!.amountField.getInputText().toDouble() > limit)
                    {
                        binding!!.limitText.setTextColor(ContextCompat.getColor(requireContext(),R.color.brickRed))
                        binding!!.confirmButton.isEnabled = false
                        binding!!.errorText.visibility = View.VISIBLE
                        applyLinkSpans(requireContext(), binding!!.errorText ,getString(R.string.responsible_gambling_net_deposit_limits_alert_message))
                    }
                    else {
                        binding!!.limitText.setTextColor(defaultColor)
                        binding!!.errorText.visibility = View.GONE
                        if(updateSubmitState(binding!!.amountField.getInputText()))
                        {
                            // setOnClickListener already replaces the old listener, so exactly one
                            // submit handler is ever attached.
                            binding!!.confirmButton.setOnClickListener(null)
                            binding!!.confirmButton.setOnClickListener {
                                submitLimit(mode,it)
                            }
                        }
                    }
                }

            }
        })
    }

    private fun submitLimit(mode: String, it: View?) {
        // The amount is read and parsed at click time, not when the listener was attached.
        val amount = binding!!.amountField.getInputText().toDouble()
        val data = NetDepositLimitRequest.Data(amount)
        val request = NetDepositLimitRequest(data)
        // "POST" creates a new limit, otherwise the existing one is replaced
        if (mode == "POST") {
            createLimit(request)
        } else {
            updateLimit(request)
        }
    }


    /**
     * The result arrives through netDepositLimitsLive and is handled by onLimitFetched.
     */
    private fun loadLimits() {
        binding!!.progressBar.visibility = View.VISIBLE
        rgViewModelDelegate.value.getUserNetDepositLimits()
    }

    private fun backToFragment(v: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Checking view first avoids touching the binding after onDestroyView.
     */
    private fun hideProgress() {
        this.view?.let {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * In fold, the left branch is the error and the right branch is success. either!! assumes the
     * LiveData never emits null.
     */
    private fun onLimitFetched(either: Either<MBError, UserPaymentLimit>?) {
        either!!.fold(
            { onFetchFailed(it) },
            { onLimitUpdated(it) }
        )
    }

    /**
     * A failed fetch is treated as having no existing limit, so creation data is loaded instead.
     * The progress bar stays up until onCreateResult runs.
     */
    private fun onFetchFailed(e: MBError) {
        rgViewModelDelegate.value.getUserGeoPaymentLimits()
    }

    /**
     * An existing limit means later submits replace it, with its netMonthlyDeposit as the ceiling.
     */
    private fun onLimitUpdated(userPaymentLimit: UserPaymentLimit) {
        hideProgress()
        clearInput()
        setupAmountInput("PUT",userPaymentLimit.datum.netMonthlyDeposit)
    }

    private fun onUpdateResult(either: Either<MBError, UserPaymentLimit>?) {
        either!!.fold(
            { showUpdateError(it) },
            { navigateBackAfterUpdate(it) }
        )
    }

    /**
     * Reports the failure and leaves the form as it is, so the user can retry.
     */
    private fun showUpdateError(e: MBError) {
        UiErrorUtils.trackError(requireContext(), e)
        UiErrorUtils.showError(requireContext(), e)
    }

    /**
     * A successful submit closes the screen, whether it was a create or an update.
     */
    private fun navigateBackAfterUpdate(userPaymentLimit: UserPaymentLimit) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Handles the geo payment limits response requested after a failed fetch.
     */
    private fun onCreateResult(either: Either<MBError, UserPaymentLimit>?) {
        either!!.fold(
            { showCreateError(it) },
            { onLimitCreated(it) }
        )
    }

    private fun showCreateError(e: MBError) {
        hideProgress()
        UiErrorUtils.trackError(requireContext(), e)
        UiErrorUtils.showError(requireContext(), e)
    }

    /**
     * The geo netMonthlyDeposit becomes the ceiling, and confirming will create a new limit.
     */
    private fun onLimitCreated(userPaymentLimit: UserPaymentLimit) {
        hideProgress()
        clearInput()
        setupAmountInput("POST",userPaymentLimit.datum.netMonthlyDeposit)
    }
}
