/*
 * Runs the onboarding step that comes before the deposit or withdrawal cashier. It checks the
 * cashier status, then moves on to the cashier, shows a warning screen, or asks for a gross
 * deposit limit. On view creation it picks the flow type from the activity's "ACTION" extra,
 * requests CMS warning texts, wires the period buttons and the amount carousel, and observes five
 * view-model streams. Each `onResume` asks for the cashier status again; success or a saved limit
 * leads to `checkAccountAndNavigate`. Error callbacks either start KYC, show a CMS warning with a
 * retry, or show a generic error. The `warningLevels` map is filled asynchronously, so it may
 * still be empty when an error arrives.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.android.sdk.model.ContentletList
import com.android.sdk.model.MBError
import com.android.sdk.model.NuveiCashierDataUrl
import com.android.sdk.model.UserPaymentLimit
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.rgAndKyc.OnboardingGrossDepositLimitRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentCashierOnboardingBinding
import com.android.xanadu.matchbook.featuresCommon.cashier.RecyclerDepLimitAmountAdapter
import com.android.xanadu.matchbook.featuresCommon.cashier.viewmodels.CashierViewModel
import com.android.xanadu.matchbook.featuresCommon.kyc.KycActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.button.MaterialButton

class OnboardingCashierFragment : Fragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so the `!!` uses below assume a live
     * view.
     */
    private var binding: FragmentCashierOnboardingBinding? = null
    /**
     * Internal rather than private, so other code in this module can reach it; null until
     * `setUpAmountRecyclerView` runs, and `submitGrossDepositLimit` does nothing while it is null.
     */
    internal var adapter: RecyclerDepLimitAmountAdapter? = null
    /**
     * Must be assigned in `onViewCreated` before `onResume` reads it; reading it earlier throws.
     */
    private lateinit var type: String

    private val viewModel: CashierViewModel by viewModels()
    /**
     * Holds CMS text keyed by "warning-level-low/medium/high", filled by `storeWarningLevels` and
     * read by `handleDepositError`.
     */
    private var warningLevels: Map<String, String> = emptyMap()

    /**
     * Drawables and colours are resolved once and captured by all four click listeners, so every
     * button gets the same selected and unselected instances.
     */
    private fun setupButtons() {
        val colorSelected = ContextCompat.getColor(requireContext(), R.color.blue)
        val backgroundSelected = ContextCompat.getDrawable(requireContext(), R.drawable.bg_cashier_btn_amount_selected)!!
        val colorUnselected = ContextCompat.getColor(requireContext(), R.color.light_grey)
        val backgroundUnselected = ContextCompat.getDrawable(requireContext(), R.drawable.bg_cashier_btn_amount_unselected)!!

        val binding = this.binding ?: return

        binding.fifthButton.setOnClickListener { submitGrossDepositLimit() }
        // Submit stays disabled until `selectLimitButton` runs, so a limit is never sent without a
        // chosen period.
        binding.fifthButton.isEnabled = false

        binding.bottomContainer.visibility = View.VISIBLE
        binding.loadingContainer.visibility = View.GONE

        this.setUpAmountRecyclerView()

        // The four period buttons behave as one radio group: each click clears all four, then
        // marks only the clicked one.
        binding.buttonDaily.setOnClickListener {
            selectLimitButton(
                colorSelected,
                backgroundSelected,
                colorUnselected,
                backgroundUnselected,
                binding.buttonDaily
            )
        }
        binding.buttonWeekly.setOnClickListener {
            selectLimitButton(
                colorSelected,
                backgroundSelected,
                colorUnselected,
                backgroundUnselected,
                binding.buttonWeekly
            )
        }
        binding.buttonMonthly.setOnClickListener {
            selectLimitButton(
                colorSelected,
                backgroundSelected,
                colorUnselected,
                backgroundUnselected,
                binding.buttonMonthly
            )
        }
        binding.buttonNoGrossLimits.setOnClickListener {
            selectLimitButton(
                colorSelected,
                backgroundSelected,
                colorUnselected,
                backgroundUnselected,
                binding.buttonNoGrossLimits
            )
        }
        binding.imageView.visibility = View.GONE
    }

    /**
     * Resets all four buttons to unselected before selecting `buttonSelected`, so only one
     * `isSelected` flag is true at any time, which `submitGrossDepositLimit` relies on.
     */
    private fun selectLimitButton(color: Int, colorBackground: Drawable, colorUnselected: Int, unselectedBackground: Drawable, buttonSelected: MaterialButton) {
        val binding = this.binding ?: return

        binding.loadingContainer.visibility = View.GONE
        binding.buttonDaily.isSelected = false
        binding.buttonWeekly.isSelected = false
        binding.buttonMonthly.isSelected = false
        binding.buttonNoGrossLimits.isSelected = false

        binding.buttonDaily.setTextColor(colorUnselected)
        binding.buttonDaily.background = unselectedBackground

        binding.buttonWeekly.setTextColor(colorUnselected)
        binding.buttonWeekly.background = unselectedBackground

        binding.buttonMonthly.setTextColor(colorUnselected)
        binding.buttonMonthly.background = unselectedBackground

        binding.buttonNoGrossLimits.setTextColor(colorUnselected)
        binding.buttonNoGrossLimits.background = unselectedBackground

        buttonSelected.isSelected = true
        buttonSelected.setTextColor(color)
        buttonSelected.background = colorBackground

        binding.loadingContainer.visibility = View.VISIBLE
        binding.fifthButton.isEnabled = true
    }

    /**
     * Turns the single selected button into a request. For example, Daily with the default
     * carousel position 8 sends ("DAILY", 3000.0, null). "No limit" sends (null, null, true). The
     * adapter's amount is read only when a period string was set.
     */
    private fun submitGrossDepositLimit() {
        adapter?.let {
            var limitSelectedString: String? = null
            if (binding!!.buttonDaily.isSelected) {
                limitSelectedString = "DAILY"
            } else if (binding!!.buttonWeekly.isSelected) {
                limitSelectedString = "WEEKLY"
            } else if (binding!!.buttonMonthly.isSelected) {
                limitSelectedString = "MONTHLY"
            } else if (binding!!.buttonNoGrossLimits.isSelected) {
                // the no-limit option sends no limit type
            }
            var amountSelected: Double? = null
            if (limitSelectedString != null) {
                amountSelected = it.getAmount(it.selectedPosition)
            }
            var isNoLimit: Boolean? = null
            if (binding!!.buttonNoGrossLimits.isSelected) {
                isNoLimit = true
            }
            // The result comes back through `grossDepositLimitLiveData`: success re-runs the
            // account check, and failure finishes the activity.
            viewModel.updateUserGrossDepositLimits(
                OnboardingGrossDepositLimitRequest(
                    SessionManager.getInstance().getUserAccount()!!.username,
                    SessionManager.getInstance().getUserId(),
                    limitSelectedString,
                    amountSelected,
                    isNoLimit
                )
            )
        }
    }

    /**
     * Observing with `viewLifecycleOwner` ties every callback to the current view, so `binding` is
     * non-null while they run. Each `fold` sends the error to the first handler and the value to
     * the second.
     */
    private fun observeViewModel() {
        viewModel.nuveiStatusLiveData.observe(viewLifecycleOwner) {
            it!!.fold(::onNuveiUrlError, ::onNuveiUrlLoaded)
        }
        viewModel.remoteCmsTextsLiveData.observe(viewLifecycleOwner) {
            it!!.fold(::showWarningsError, ::storeWarningLevels)
        }
        viewModel.grossDepositLimitLiveData.observe(viewLifecycleOwner) {
            it!!.fold(::finishOnLimitError, ::onLimitRequestSuccess)
        }
        viewModel.acceptUkTermsLiveData.observe(viewLifecycleOwner) {
            it!!.fold(::showUserAccountError, ::onUserAccountLoaded)
        }
        viewModel.netDepositLimitLiveData.observe(viewLifecycleOwner) {
            it!!.fold(::showPaymentLimitError, ::showPaymentLimit)
        }
    }

    /**
     * A null `affordabilityInfoProvided` is treated like true and goes straight to the cashier.
     * Only an explicit false shows the limit screen and loads net deposit limits. A null account
     * does nothing.
     */
    private fun checkAccountAndNavigate() {
        val account = SessionManager.getInstance().getUserAccount()

        account?.let {
            if (it.affordabilityInfoProvided == null || it.affordabilityInfoProvided == true) {
                navigateToNuveiCashier()
            } else {
                binding!!.contentLayout.visibility = View.GONE
                binding!!.scrollView.visibility = View.VISIBLE
                viewModel.getUserNetDepositLimits()
            }
        }

    }

    private fun navigateToNuveiCashier() {
        // Passes the "deposit"/"withdraw" type on to the cashier destination.
        val directions = OnboardingCashierFragmentDirections.actionCashierOnboardingFragmentToNuveiCashierFragment(type)
        NavHostFragment.findNavController(this).navigate(directions)
    }

    private fun onNuveiUrlLoaded(it: NuveiCashierDataUrl) {
        checkAccountAndNavigate()
    }

    /**
     * Hides the spinner before `handleDepositError` picks KYC, a warning screen or a generic
     * error.
     */
    private fun onNuveiUrlError(it: MBError) {
        UiErrorUtils.trackError(requireActivity(), it)
        binding!!.progressBar.visibility = View.GONE
        handleDepositError(it)
    }

    /**
     * Reached after the retry call to accept terms succeeds; goes to the cashier without
     * re-checking the account.
     */
    private fun onUserAccountLoaded(it: Void?) {
        navigateToNuveiCashier()
    }

    private fun showUserAccountError(it: MBError) {
        UiErrorUtils.trackError(requireActivity(), it)
        UiErrorUtils.showError(requireActivity(), it)
    }

    /**
     * Fills the subtitle template with the monthly net deposit amount, formatted in the session
     * currency.
     */
    private fun showPaymentLimit(it: UserPaymentLimit) {
        binding!!.progressBar.visibility = View.GONE
        binding!!.paymentLimitContainer.visibility = View.VISIBLE
        binding!!.subtitleText.text = String.format(
            getString(R.string.onboarding_cashier_subtitle_amount),
            FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), it.datum.netMonthlyDeposit)
        )
    }

    /**
     * Keeps the screen visible but swaps the limit section for a generic message.
     */
    private fun showPaymentLimitError(it: MBError) {
        UiErrorUtils.trackError(requireContext(), it)

        binding!!.paymentLimitContainer.visibility = View.GONE
        binding!!.messageText.text = getString(R.string.onboarding_cashier_generic_error)
    }

    /**
     * Only the first API error entry is checked. The codes "deposit_error_2" and
     * "withdrawal_error_1" start `KycActivity` with the current vertical and stop here.
     */
    private fun handleDepositError(error: MBError) {
        if (error.apiError != null && error.apiError!!.data.isNotEmpty()) {
            if (error.apiError!!.data[0].code == "deposit_error_2" || error.apiError!!.data[0].code == "withdrawal_error_1") {
                Log.d("MX", "Redirect")
                val intent = Intent(context, KycActivity::class.java)
                intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
                startActivity(intent)
                return
            }
        }

        val veiwModelError = UiErrorUtils.getErrorMessage(error)

        var message = ""

        // Tags are tested in the order LOW, MEDIUM, HIGH, so a message holding several tags
        // matches the first found. A tag whose CMS text has not been stored leaves `message`
        // empty.
        if (veiwModelError.contains("(LOW)")) {
            if (warningLevels["warning-level-low"] != null) {
                message = warningLevels["warning-level-low"]!!
            }
        } else if (veiwModelError.contains("(MEDIUM)")) {
            if (warningLevels["warning-level-medium"] != null) {
                message = warningLevels["warning-level-medium"]!!
            }
        } else if (veiwModelError.contains("(HIGH)")) {
            if (warningLevels["warning-level-high"] != null) {
                message = warningLevels["warning-level-high"]!!
            }
        }

        // A matched warning replaces the limit screen with the linkified CMS text and a retry
        // button. Otherwise the raw error is shown.
        if (message != "") {
            binding!!.scrollView.visibility = View.GONE
            binding!!.contentLayout.visibility = View.VISIBLE
            applyLinkSpans(requireContext(), binding!!.firstDepositPlaceholder, message)
            binding!!.actionButton.setOnClickListener(::onRetryClicked)
            return
        }

        UiErrorUtils.showError(requireContext(), error)
    }

    /**
     * Keeps only the three warning titles and ignores others. If a title repeats, the later body
     * replaces the earlier one, because `+` on a map overwrites the key.
     */
    private fun storeWarningLevels(contentletList: ContentletList) {
        contentletList.contentlets.forEach {
            if (it.urlTitle == "warning-level-high") {
                warningLevels = warningLevels + ("warning-level-high" to it.body)
            }
            if (it.urlTitle == "warning-level-medium") {
                warningLevels = warningLevels + ("warning-level-medium" to it.body)
            }
            if (it.urlTitle == "warning-level-low") {
                warningLevels = warningLevels + ("warning-level-low" to it.body)
            }
        }
    }

    /**
     * A failed CMS fetch is only tracked, so later deposit errors fall back to `showError`.
     */
    private fun showWarningsError(it: MBError) {
        UiErrorUtils.trackError(requireActivity(), it)
    }

    /**
     * A failed limit update closes the whole host activity, not just this fragment.
     */
    private fun finishOnLimitError(it: MBError) {
        UiErrorUtils.trackError(requireActivity(), it)
        requireActivity().finish()
    }

    private fun onLimitRequestSuccess(it: UserSession.UserAccount?) {
        checkAccountAndNavigate()
    }

    /**
     * Accepting the terms reports back through `acceptUkTermsLiveData`, whose success handler
     * opens the cashier.
     */
    private fun onRetryClicked(view: View) {
        viewModel.acceptUkTermsAndConditionFirstDeposit()
    }

    /**
     * Indexes 2 to 10 hold the real amounts, so index 8 is 3000.0, the preselected default. The
     * two padding entries at each end let the first and last amounts scroll to the centre.
     */
    private fun setUpAmountRecyclerView() {
        // the -1.0 entries pad both ends of the list
        val dataList = listOf(
            -1.0,
            -1.0,
            50.0,
            100.0,
            200.0,
            500.0,
            750.0,
            1500.0,
            3000.0,
            5000.0,
            10000.0,
            -1.0,
            -1.0
        )

        val mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.recyclerView.layoutManager = mLayoutManager
        binding!!.recyclerView.setHasFixedSize(true)
        adapter = RecyclerDepLimitAmountAdapter(requireActivity(), dataList)
        binding!!.recyclerView.adapter = adapter
        adapter!!.setClickListener(
            OnboardingCashierFragmentSetUpValuesForAmountRecyclerViewClosure(
                dataList,
                this,
                mLayoutManager
            )
        )
        // Uses the no-view branch of `centerItem` because no item has been laid out yet, then
        // marks the same position as selected in the adapter.
        centerItem(mLayoutManager, null, 8)
        adapter!!.selectedPosition = 8

        // The snap helper makes flings settle with one item centred; the scroll listener gets the
        // helper and layout manager so it can react to the settled item.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding!!.recyclerView)
        binding!!.recyclerView.onFlingListener = snapHelper
        binding!!.recyclerView.addOnScrollListener(
            OnboardingCashierFragmentSetUpValuesForAmountRecyclerViewClosure2(
                snapHelper,
                mLayoutManager,
                this
            )
        )
    }

    /**
     * Puts the item's centre on the list's centre with offset = parent/2 - item/2. For example, a
     * 1080 px list and a 270 px item give 540 - 135 = 405. With no view it uses the screen width
     * and a 90 dp item width instead.
     */
    internal fun centerItem(mLayoutManager: LinearLayoutManager, v: View?, position: Int) {
        if (v == null) {
            val display = UiUtils.getScreenWidth()
            val targetWidth = UiUtils.dpToPx(requireContext(), 90f).toInt()
            mLayoutManager.scrollToPositionWithOffset(position, display / 2 - targetWidth / 2)
            return
        }

        val itemWidth = v.width
        val parentWidth = binding!!.recyclerView.width
        val offset = parentWidth / 2 - itemWidth / 2

        mLayoutManager.scrollToPositionWithOffset(position, offset)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCashierOnboardingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views between `onDestroyView` and a new
        // `onCreateView`.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from `KycActivity`, so the status check and the
        // navigation that follows are repeated.
        viewModel.getNuveiStatus(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any case of "withdraw" selects withdraw; a missing or other value falls back to
        // "deposit".
        type = if ("withdraw".equals(requireActivity().intent.getStringExtra("ACTION"), true)) {
            "withdraw"
        } else {
            "deposit"
        }

        // The CMS request goes out before observers are attached. The result is kept in the view
        // model's LiveData and is delivered when `observeViewModel` subscribes.
        viewModel.getRemoteCmsTexts()
        setupButtons()
        observeViewModel()
    }
}
