/*
 * Builds the responsible-gambling account screen: it shows CMS help texts, deposit limits, a
 * monthly net-deposit summary and the reality-check setting, and routes the user to detail screens
 * or outside help pages. RgViewModel owns the requests and exposes each result as LiveData of
 * Either, which this fragment observes with viewLifecycleOwner. A left branch shows an error and a
 * right branch fills the views. The view binding is only valid between onCreateView and
 * onDestroyView, so each callback goes through it with non-null assertions. Reality-check data is
 * only requested for active accounts and is requested again when a pushed dialog reports success.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.ContentletList
import com.android.sdk.model.DepositLimit
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserPaymentLimitSummary
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckData
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FooterRgColoredBinding
import com.android.xanadu.matchbook.databinding.FragmentResponsibleGamblingBinding
import com.android.xanadu.matchbook.featuresCommon.account.fragments.MyAccountContainerFragmentDirections
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel.RgViewModel
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.utils.FormatUtils

class ResponsibleGamblingFragment : Fragment() {

    /**
     * Scoped to this fragment, so the LiveData values it holds survive configuration changes and
     * are delivered again when a new view observes them.
     */
    private val viewModel : RgViewModel by viewModels()
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * hold on to a destroyed view hierarchy.
     */
    private var binding: FragmentResponsibleGamblingBinding? = null
    private var footerBinding: FooterRgColoredBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResponsibleGamblingBinding.inflate(inflater, container, false)
        // The footer binding is taken from the included layout, so its lifetime matches that of
        // the main binding.
        footerBinding = binding!!.footer
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are nulled after super so that later LiveData or click callbacks cannot
        // touch stale views; the observers stop with viewLifecycleOwner.
        binding = null
        footerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records a screen view each time the view is created, so returning from a detail screen
        // counts again.
        MbTrackingBasics.getInstance().trackScreen(MbTrackingBasics.ScreenClass.ACCOUNT, MbTrackingBasics.ScreenName.ACCOUNT_MISC_RESP_GAMBLING)

        // The text request is started before observing. This works because LiveData hands the
        // latest value to an observer that registers afterwards.
        viewModel.getSaferGamblingTexts()
        observeRgTexts()
        setupFooterClickListeners()
        setupClickListeners()
        // Both deposit observers are registered before loadRgData shows the spinner and fires the
        // two requests.
        observeDepositLimits()
        loadRgData()

        // For an inactive account the reality-check panel is hidden and its data is never fetched,
        // so the second button keeps no listener.
        if (SessionManager.getInstance().isAccountActive()) {
            binding!!.leftLayout.visibility = View.VISIBLE
            observeRealityCheck()
            viewModel.getUserRealityCheckData()
        } else binding!!.leftLayout.visibility = View.GONE

        // Registered for every account state, but it only refreshes reality-check data, which is
        // used by the observer that is added for active accounts.
        observeRcSuccessResult()
    }

    /**
     * Listens for a Boolean stored under "RC_SUCCESS" on this back-stack entry's saved state
     * handle, which is the result channel a returning destination can write to.
     */
    private fun observeRcSuccessResult() {
        // The safe calls make this a no-op when there is no current entry or handle; the LiveData
        // re-emits when this screen becomes visible again after the key is set.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("RC_SUCCESS")
            ?.observe(viewLifecycleOwner) { success ->
                if (success == true) {
                    viewModel.getUserRealityCheckData() // Refresh RC data
                }
            }
    }

    /**
     * Each footer image opens a fixed external page in the browser, except the first, which opens
     * an in-app CMS page.
     */
    private fun setupFooterClickListeners() {
        footerBinding!!.thirdImage.setOnClickListener { openGamstop(this, it) }
        footerBinding!!.fourthImage.setOnClickListener { openGamblingCommission(this, it) }
        footerBinding!!.secondImage.setOnClickListener { openGamblingControl(this, it) }
        footerBinding!!.sixthImage.setOnClickListener { openTakeTimeToThink(this, it) }
        footerBinding!!.fifthImage.setOnClickListener { openGamCare(this, it) }
        footerBinding!!.firstImage.setOnClickListener { openUnderageGambling(this, it) }
    }

    /**
     * Builds an ACTION_VIEW intent, which lets the system pick a browser; startActivity throws if
     * no app can handle it.
     */
    private fun openGamstop(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamstop.co.uk/")))
    }

    private fun openGamblingCommission(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.gamblingcommission.gov.uk/public-register/business/detail/39504")
            )
        )
    }

    private fun openGamblingControl(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamblingcontrol.org/")))
    }

    private fun openTakeTimeToThink(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.taketimetothink.co.uk/")
            )
        )
    }

    private fun openGamCare(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.gamcare.org.uk/")))
    }

    /**
     * Opens CmsSupportActivity rather than a browser, passing the contentlet URL name through the
     * "contentletUrlName" extra for that activity to read.
     */
    private fun openUnderageGambling(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.startActivity(
            Intent(fragment.requireActivity(), CmsSupportActivity::class.java)
                .putExtra("contentletUrlName", "underagegambling")
        )
    }

    /**
     * A failed text load only shows an error; the text views keep their layout defaults.
     */
    private fun observeRgTexts() {
        viewModel.saferGamblingTextsLive.observe(viewLifecycleOwner) { either ->
            either.fold({
                showRgTextsError(this, it)
            }) {
                applyRgTextLinks(this, it)
            }
        }
    }

    private fun showRgTextsError(fragment: ResponsibleGamblingFragment, error: MBError) {
        UiErrorUtils.showError(fragment.requireActivity(), error)
    }

    /**
     * Matches each contentlet to a text view by its urlTitle and renders the body with clickable
     * link spans.
     */
    private fun applyRgTextLinks(fragment: ResponsibleGamblingFragment, rgTexts: ContentletList) {
        // Titles that match none of the five keys are skipped. If two contentlets share a title,
        // the later one overwrites the earlier one in the same view.
        for (i in rgTexts.contentlets.indices) {
            with(rgTexts) {
                if(contentlets[i].urlTitle == "responsible-gambling-details") {
                    applyLinkSpans(
                        fragment.requireContext(),
                        fragment.binding!!.responsibleGamblingText,
                        contentlets[i].body
                    )
                }

                if(contentlets[i].urlTitle == "responsible-gambling-net-deposit-limits") {
                    applyLinkSpans(
                        fragment.requireContext(),
                        fragment.binding!!.netDepositLimitText,
                        contentlets[i].body
                    )
                }

                if(contentlets[i].urlTitle == "responsible-gambling-deposit-limits") {
                    applyLinkSpans(
                        fragment.requireContext(),
                        fragment.binding!!.grossDepositLimitText,
                        contentlets[i].body
                    )
                }

                if(contentlets[i].urlTitle == "responsible-gambling-timeout") {
                    applyLinkSpans(
                        fragment.requireContext(),
                        fragment.binding!!.timeOutText,
                        contentlets[i].body
                    )
                }

                if(contentlets[i].urlTitle == "responsible-gambling-self-exclusion") {
                    applyLinkSpans(
                        fragment.requireContext(),
                        fragment.binding!!.selfExclusionText,
                        contentlets[i].body
                    )
                }
            }
        }
    }

    /**
     * Both deposit results hide the shared spinner. Whichever result arrives first removes it,
     * even if the other request is still pending.
     */
    private fun observeDepositLimits() {
        viewModel.grossDepositDataLive.observe(viewLifecycleOwner) { either ->
            either.fold({
                showDepositLimitError(this, it)
            }) {
                showDepositLimit(this, it)
            }
        }

        // This summary feeds the net-deposit grid; the gross limits come from the observer above.
        viewModel.paymentLimitSummaryLive.observe(viewLifecycleOwner) { either ->
            either.fold({
                showLimitSummaryError(this, it)
            }) {
                showLimitSummary(this, it)
            }
        }
    }

    /**
     * On failure the summary grid and its header are hidden and ninthText is shown. This is the
     * same layout as a successful response that lacks net figures.
     */
    private fun showLimitSummaryError(fragment: ResponsibleGamblingFragment, error: MBError) {
        UiErrorUtils.showError(fragment.requireActivity(), error)
        fragment.binding!!.eleventhText.visibility = View.GONE
        fragment.binding!!.gridLayout.visibility = View.GONE
        fragment.binding!!.ninthText.visibility = View.VISIBLE
        fragment.hideProgress()
    }

    /**
     * Guards against the view being gone, because callbacks can run after detach or after
     * onDestroyView.
     */
    private fun hideProgress() {
        if (context != null && binding != null) {
            binding!!.progressBar.visibility = View.GONE
        }
    }

    /**
     * Only the error dialog and the spinner are handled here; the limit texts and the fourth
     * button listener stay unset.
     */
    private fun showDepositLimitError(fragment: ResponsibleGamblingFragment, error: MBError) {
        UiErrorUtils.showError(fragment.requireActivity(), error)

        hideProgress()
    }

    /**
     * Fills the four currency cells in the session currency when the summary holds net figures,
     * and otherwise shows the fallback text.
     */
    private fun showLimitSummary(
        fragment: ResponsibleGamblingFragment,
        userPaymentLimitSummary: UserPaymentLimitSummary
    ) {
        // Both nullable net fields must be present, and that is what makes the non-null assertions
        // below hold. For example, remainingNetDeposit 120.0 with netMonthlyDeposit null takes the
        // else branch.
        if (userPaymentLimitSummary.datum.remainingNetDeposit != null &&
            userPaymentLimitSummary.datum.netMonthlyDeposit != null
        ) {
            fragment.binding!!.eleventhText.visibility = View.VISIBLE
            fragment.binding!!.gridLayout.visibility = View.VISIBLE
            fragment.binding!!.ninthText.visibility = View.GONE

            fragment.hideProgress()

            // All four amounts are formatted with the currency read from SessionManager at display
            // time, not with a currency carried in the response.
            fragment.binding!!.headerText.text = FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(),
                userPaymentLimitSummary.datum.remainingNetDeposit!!
            )
            fragment.binding!!.secondText.text = FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(),
                userPaymentLimitSummary.datum.totalMonthlyDeposits
            )
            fragment.binding!!.seventeenthText.text = FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(),
                userPaymentLimitSummary.datum.totalMonthlyWithdrawals
            )
            fragment.binding!!.twelfthText.text = FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(),
                userPaymentLimitSummary.datum.netMonthlyDeposit!!
            )
        } else {
            fragment.binding!!.eleventhText.visibility = View.GONE
            fragment.binding!!.gridLayout.visibility = View.GONE
            fragment.binding!!.ninthText.visibility = View.VISIBLE

            fragment.hideProgress()
        }
    }

    /**
     * The spinner is hidden before rendering, so a later failure of the summary request cannot
     * leave it spinning.
     */
    private fun showDepositLimit(
        fragment: ResponsibleGamblingFragment,
        depositLimit: DepositLimit
    ) {
        fragment.hideProgress()
        fragment.updateLimits(depositLimit)
    }

    /**
     * The three buttons open the net-deposit, time-out and self-exclusion detail screens, despite
     * the names of the helper methods.
     */
    private fun setupClickListeners() {
        binding!!.fifthButton.setOnClickListener { openDepositLimitDetail(this, it) }
        binding!!.sixthButton.setOnClickListener { openSessionLimitDetail(this, it) }
        binding!!.thirdButton.setOnClickListener { openLossLimitDetail(this, it) }
    }

    private fun openDepositLimitDetail(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.findNavController().navigate(
            MyAccountContainerFragmentDirections.actionResponsibleGamblingFragmentToNetDepositLimitRgDetailFragment()
        )
    }

    private fun openSessionLimitDetail(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.findNavController().navigate(
            MyAccountContainerFragmentDirections.actionResponsibleGamblingFragmentToTimeOutRgDetailFragment()
        )
    }

    private fun openLossLimitDetail(fragment: ResponsibleGamblingFragment, view: View) {
        fragment.findNavController().navigate(
            MyAccountContainerFragmentDirections.actionResponsibleGamblingFragmentToSelfExclusionRgDetailFragment()
        )
    }

    /**
     * Registered only for active accounts, before the request is made in onViewCreated.
     */
    private fun observeRealityCheck() {
        viewModel.realityCheckLive.observe(viewLifecycleOwner) { either ->
            onRealityCheckEither(this, either)
        }
    }

    private fun onRealityCheckEither(
        fragment: ResponsibleGamblingFragment,
        either: Either<MBError, EmRealityCheckData>
    ) {
        either.fold(
            { showRealityCheckError(fragment, it) },
            { showRealityCheckData(fragment, it) }
        )
    }

    /**
     * An error is treated as "no reality check set": the inactive text is shown and the button
     * opens the dialog in create mode.
     */
    private fun showRealityCheckError(fragment: ResponsibleGamblingFragment, it: MBError) {
        fragment.binding!!.sixthText.text = fragment.getString(R.string.response_rc_inactive_error)
        fragment.binding!!.secondButton.setOnClickListener {
            openRealityCheckCreate(fragment, it)
        }
    }

    /**
     * Passes "POST" as the dialog's method argument, which matches the zero-minutes branch of
     * showRealityCheckData.
     */
    private fun openRealityCheckCreate(fragment: ResponsibleGamblingFragment, it: View) {
        fragment.findNavController().navigate(
            MyAccountContainerFragmentDirections.actionResponsibleGamblingFragmentToEmRealityCheckDialogFragment(
                "POST"
            )
        )
    }

    /**
     * Chooses the dialog mode from the stored interval. A value of 0 minutes means none is set, so
     * the dialog creates one with "POST". Any other value, for example 30, shows the success text
     * formatted with 30 and edits the setting with "PUT".
     */
    private fun showRealityCheckData(
        fragment: ResponsibleGamblingFragment,
        rcData: EmRealityCheckData
    ) {
        val method : String
        if (rcData.realityCheckMinutes == 0) {
            fragment.binding!!.sixthText.text = fragment.getString(R.string.response_rc_inactive_error)
            method = "POST"
        } else {
            fragment.binding!!.sixthText.text = fragment.getString(
                R.string.response_rc_success,
                rcData.realityCheckMinutes
            )
            method = "PUT"
        }

        // The listener is replaced on every emission, so the button always uses the method from
        // the latest data.
        fragment.binding!!.secondButton.setOnClickListener {
            openRealityCheckDialog(method, fragment, it)
        }
    }

    private fun openRealityCheckDialog(
        method: String,
        fragment: ResponsibleGamblingFragment,
        it: View
    ) {
        fragment.findNavController().navigate(
            // this MyAccountContainerFragmentDirections is a reference to the Container and not to the RG fragment
            MyAccountContainerFragmentDirections.actionResponsibleGamblingFragmentToEmRealityCheckDialogFragment(
                method
            )
        )
    }

    /**
     * Three cases are handled. If all three limits are -1.0, every cell shows 0 in the session
     * currency. If only some are -1.0, those cells show 0 and the others show their values. The
     * setup button is wired only after a successful load.
     */
    private fun updateLimits(depositLimit: DepositLimit) {
        if (context != null && binding != null) {
            if (!isNoLimitSet(depositLimit)) showDepositLimits(depositLimit)
            else showDefaultLimits()

            binding!!.fourthButton.setOnClickListener {
                openDepositLimitSetup(this, it)
            }
        }
    }

    private fun openDepositLimitSetup(fragment: ResponsibleGamblingFragment, it: View) {
        fragment.findNavController().navigate(
            MyAccountContainerFragmentDirections.actionResponsibleGamblingFragmentToGrossDepositLimitRgDetailFragment()
        )
    }

    /**
     * Shows the spinner before firing both requests; it is hidden when the first of the two
     * results arrives.
     */
    private fun loadRgData() {
        binding!!.progressBar.visibility = View.VISIBLE
        viewModel.getGrossDepositData()
        viewModel.getUserPaymentLimitSummary()
    }

    /**
     * -1.0 is the per-period marker checked by isNoLimitSet and is shown as zero. For example,
     * daily -1.0, weekly 50.0 and monthly -1.0 render as 0, 50 and 0 in the session currency.
     */
    private fun showDepositLimits(depositLimit: DepositLimit) {
        if (depositLimit.dailyFreqLimits == -1.0) {
            binding!!.firstText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 0.0)
        } else {
            binding!!.firstText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), depositLimit.dailyFreqLimits)
        }

        if (depositLimit.weeklyFreqLimits == -1.0) {
            binding!!.sixteenthText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 0.0)
        } else {
            binding!!.sixteenthText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), depositLimit.weeklyFreqLimits)
        }

        if (depositLimit.monthlyFreqLimits == -1.0) {
            binding!!.eighthText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 0.0)
        } else {
            binding!!.eighthText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), depositLimit.monthlyFreqLimits)
        }
    }

    /**
     * Produces the same zero display that showDepositLimits would give for three -1.0 values.
     */
    private fun showDefaultLimits() {
        binding!!.firstText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 0.0)
        binding!!.sixteenthText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 0.0)
        binding!!.eighthText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 0.0)
    }

    /**
     * True only when all three periods are exactly -1.0; one real limit is enough to make it
     * false.
     */
    private fun isNoLimitSet(depositLimit: DepositLimit): Boolean {
        return depositLimit.dailyFreqLimits == -1.0 &&
                depositLimit.weeklyFreqLimits == -1.0 &&
                depositLimit.monthlyFreqLimits == -1.0
    }
}
