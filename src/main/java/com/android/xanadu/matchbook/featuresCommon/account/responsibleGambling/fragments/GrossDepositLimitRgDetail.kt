/*
 * Shows and changes the user's gross deposit limit for a daily, weekly or monthly period.
 * onViewCreated registers the observers and then fetches the current limits.
 * manageDepositLimitFields wires the period picker and the raise button to the fetched
 * DepositLimit. The raise button builds a request with the typed amount for the chosen period and
 * the existing limits for the others, then asks for confirmation in a bottom sheet.
 * setDepositLimit or updateDepositLimit sends it, and the matching observer shows a saved dialog.
 * The period field is shared by the display, the picker and request building.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.android.sdk.model.DepositLimit
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.rgAndKyc.RgGrossDepositLimitRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentGrossDepositLimitContentBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel.RgViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils

class GrossDepositLimitRgDetail : ToolbarFragment() {

    var binding: FragmentGrossDepositLimitContentBinding? = null
    private val viewModel: RgViewModel by viewModels()
    /**
     * Must be one of the PERIODS codes, since every label lookup uses PERIODS.indexOf; starts as
     * daily.
     */
    private var period: String = "D"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGrossDepositLimitContentBinding.inflate(inflater, container, false)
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
            getString(R.string.responsible_gambling_gross_deposit_limit),
            false,
            true,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On success each observer hides the progress bar itself; on failure showError hides it.
        viewModel.grossDepositDataLive.observe(viewLifecycleOwner) { either ->
            either.fold({ showError(it) }) {
                hideProgress()
                manageDepositLimitFields(it)
            }
        }
        viewModel.grossDepositLimitSetLive.observe(viewLifecycleOwner) { either ->
            either.fold({ showError(it) }) {
                hideProgress()
                showResultDialog(GrossDepositLimitRgDetailOnViewCreatedDepositLimitSetDialogClosure2x2x1(this))
            }
        }
        viewModel.grossDepositLimitUpdateLive.observe(viewLifecycleOwner) { either ->
            either.fold({ showError(it) }) {
                hideProgress()
                showResultDialog(GrossDepositLimitRgDetailOnViewCreatedDepositLimitUpdateDialogClosure3x2x1(this))
            }
        }

        refreshDepositLimit()
    }

    fun refreshDepositLimit() {
        binding!!.userLimitsProgressBarKYC.visibility = View.VISIBLE
        viewModel.getGrossDepositData()
    }

    private fun manageDepositLimitFields(limit: DepositLimit) {
        // Shows the current period, daily at first, against the freshly fetched limit.
        setPeriod(limit, period)
        binding!!.userCurrentLimitTextNonEditable.setOnClickListener {
            val dialog = BottomUpSpinnerDialog(
                requireContext(),
                GrossDepositLimitRgDetailManageDepositLimitFieldsPeriodDialogClosure2x1(this, limit),
                getString(R.string.period),
                resources.getStringArray(R.array.rg_deposit_limit_periods).toList(),
                null,
                PERIODS.indexOf(period)
            )
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        }
        // Both listeners capture this fetch's limit; a later fetch rewires them with the new one.
        binding!!.raiseBtn.setOnClickListener { handleDepositLimitResponse(limit) }
    }

    fun setPeriod(limit: DepositLimit, period: String) {
        this.period = period
        // The period is stored even if the view is already gone, so the next request still uses
        // it.
        val b = binding ?: return
        b.userCurrentLimitTextNonEditable.setInputTextViewText(
            resources.getStringArray(R.array.rg_deposit_limit_periods)[PERIODS.indexOf(period)]
        )
        val current = limitFor(limit, period)
        // A negative stored limit means none is set and shows as blank; a weekly limit of 500
        // shows as 500 in the session currency.
        b.userCurrentLimitTextWarning.text =
            if (current < 0) "" else FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), current)
    }

    /**
     * True when any of the three period limits is zero or higher, that is, when at least one is
     * set.
     */
    fun isDepositLimitChanged(limit: DepositLimit): Boolean =
        limit.dailyFreqLimits >= 0 || limit.weeklyFreqLimits >= 0 || limit.monthlyFreqLimits >= 0

    private fun handleDepositLimitResponse(limit: DepositLimit) {
        // A comma is read as the decimal point, so "12,5" becomes 12.5; "1,000.5" becomes
        // "1.000.5", does not parse, and the method returns with no dialog or request.
        val amount = binding!!.grossAmountField.getInputText().replace(",", ".").toDoubleOrNull() ?: return
        // Example: with period "W", amount 200, daily 50 and monthly -1, the request carries
        // "50.0", "200.0" and null.
        val request = RgGrossDepositLimitRequest(
            limit.userName,
            limit.userId,
            valueFor(limit, "D", amount),
            valueFor(limit, "W", amount),
            valueFor(limit, "M", amount)
        )
        binding!!.userLimitsProgressBarKYC.visibility = View.VISIBLE
        val dialog = BottomSheetFragment(
            false,
            getString(R.string.responsible_gambling_gross_deposit_limit),
            "${binding!!.userCurrentLimitTextNonEditable.getTextViewText()} " +
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), amount),
            "",
            "",
            getString(R.string.submit),
            getString(R.string.cancel),
            "DISABLED",
            -1,
            GrossDepositLimitRgDetailHandleDepositLimitResponseDepositLimitUpdateDialogClosure1x1(this, limit, request)
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    fun setDepositLimit(request: RgGrossDepositLimitRequest, limit: DepositLimit) {
        binding!!.userLimitsProgressBarKYC.visibility = View.VISIBLE
        viewModel.setGrossDepositLimits(request, limit)
    }

    fun updateDepositLimit(request: RgGrossDepositLimitRequest, limit: DepositLimit) {
        binding!!.userLimitsProgressBarKYC.visibility = View.VISIBLE
        viewModel.updateGrossDepositLimits(request, limit)
    }

    private fun showResultDialog(listener: BottomSheetFragment.OnDialogClickListener) {
        val dialog = BottomSheetFragment(
            false,
            getString(R.string.responsible_gambling_gross_deposit_limit),
            getString(R.string.responsible_gambling_gross_deposit_limit_saved),
            "",
            "",
            getString(R.string.okay),
            "DISABLED",
            "DISABLED",
            -1,
            listener
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun showError(error: MBError) {
        hideProgress()
        UiErrorUtils.trackError(requireContext(), error)
        UiErrorUtils.showError(requireContext(), error)
    }

    private fun hideProgress() {
        binding?.userLimitsProgressBarKYC?.visibility = View.GONE
    }

    /**
     * Any code other than "W" or "M" reads the daily limit.
     */
    private fun limitFor(limit: DepositLimit, period: String): Double = when (period) {
        "W" -> limit.weeklyFreqLimits
        "M" -> limit.monthlyFreqLimits
        else -> limit.dailyFreqLimits
    }

    private fun valueFor(limit: DepositLimit, period: String, amount: Double): String? {
        // Only the currently chosen period receives the new amount; the others keep their existing
        // value, or null when none is set.
        if (period == this.period) return amount.toString()
        val existing = limitFor(limit, period)
        return if (existing < 0) null else existing.toString()
    }

    companion object {
        private val PERIODS = listOf("D", "W", "M")
    }
}
