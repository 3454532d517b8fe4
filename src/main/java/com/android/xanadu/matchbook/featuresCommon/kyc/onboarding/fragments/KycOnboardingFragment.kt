/*
 * Collects a UK user's occupation and salary band before identity document upload, then routes to
 * the right uploader screen. onViewCreated first sends Mexican users with no job title to a
 * separate Mexico onboarding screen; otherwise it builds the form, observes two view-model results
 * and starts an account load. The loaded account decides whether the form is shown or skipped, and
 * submitting saves job and salary through the view model. The saved result either finishes the
 * activity, when the intent asked only for this check, or moves on through navigateNext, which
 * reads intent extras and session document statuses.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentKycOnboardingBinding
import com.android.xanadu.matchbook.featuresCommon.kyc.UploaderFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.HooyuKYCUploaderUtils
import com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.viewmodels.KycOnboardingViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils

class KycOnboardingFragment : UploaderFragment() {

    override val isRootScreen: Boolean = true

    /**
     * Holds the view binding between onCreateView and onDestroyView; null outside that window, so
     * most uses go through safe calls.
     */
    private var binding: FragmentKycOnboardingBinding? = null
    private val viewModel: KycOnboardingViewModel by viewModels()

    /**
     * Job picked in the dialog and its position in jobs; -1 means no pick yet and is passed to the
     * dialog as the selected index.
     */
    private var selectedJob: String? = null
    private var selectedJobIndex: Int = -1

    /**
     * Bounds copied from salaryRanges for the picked band; salaryMax stays null for the open-ended
     * top band.
     */
    private var salaryMin: Int? = null
    private var salaryMax: Int? = null
    private var salaryIndex: Int = -1

    /**
     * Filled in onViewCreated only when the Mexico redirect does not happen, so showJobDialog
     * relies on that branch having run.
     */
    private lateinit var jobs: List<String>

    /**
     * Read from the intent in onCreateView; when true, the button uses the skip label and a
     * successful save finishes the activity instead of navigating.
     */
    private var onlySalaryAndOccupationCheck = false
    /**
     * True for Mexican accounts with no job title; checked in onViewCreated before any UI setup.
     */
    private var skipToNext = false

    companion object {
        /**
         * Nine bands, whose indexes match the positions in the salary dialog; the last band has no
         * upper bound.
         */
        private val salaryRanges = listOf(
            0 to 750,
            751 to 1500,
            1501 to 2250,
            2251 to 3000,
            3001 to 3750,
            3751 to 4500,
            4501 to 5250,
            5250 to 6000,
            6000 to null
        )

        /**
         * Formats each band in the session currency, for example index 0 gives the formatted 0 and
         * 750 joined by "to", and the last band gives the formatted 6000 followed by "+".
         */
        private fun buildSalaryLabels(): List<String> {
            return salaryRanges.map { (min, max) ->
                val minText = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), min)
                val maxText = max?.let { FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), it) }
                if (maxText != null) "$minText to $maxText" else "$minText+"
            }
        }
    }

    // Update button enabled state
    private fun updateSubmitButton() {
        binding?.actionButton?.isEnabled = isFormValid()
    }

    // Observe ViewModel after layout inflated
    private fun observeViewModel() {

        // accountDataData carries the initial account load, while jobAndSalaryData carries the
        // result of setJobAndSalary; both deliver Either values folded by the handlers below.
        viewModel.accountDataData.observe(viewLifecycleOwner) { result ->
            onDetailsResult(result)
        }

        viewModel.jobAndSalaryData.observe(viewLifecycleOwner) { result ->
            onAccountResult(result)
        }

        // Load initial data
        viewModel.loadAccountData()
    }

    private fun onAccountResult(result: Either<MBError, UserSession.UserAccount>) {
        result.fold(
            fnLeft = {
                onAccountError(it)
            },
            fnRight = {
                onAccountLoaded(it)
            }
        )
    }

    /**
     * Runs after a successful save.
     */
    private fun onAccountLoaded(account: UserSession.UserAccount) {
        binding?.progressBar?.visibility = View.GONE

        if (onlySalaryAndOccupationCheck) {
            // Only salary check so close activity
            activity?.finish()
        } else {
            // Proceed to next flow
            navigateNext()
        }
    }

    /**
     * Reports a failed save both through showError and as a dialog, and hides the spinner, leaving
     * the form on screen.
     */
    private fun onAccountError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        binding?.progressBar?.visibility = View.GONE
        UiErrorUtils.showErrorDialog(requireActivity(), error)
    }

    private fun onDetailsResult(result: Either<MBError, UserSession.UserAccount>) {
        result.fold(
            fnLeft = {
                onDetailsError(it)
            },
            fnRight = {
                onDetailsLoaded(it)
            }
        )
    }

    private fun onDetailsError(error: MBError) {
        binding?.progressBar?.visibility = View.GONE

        UiErrorUtils.showError(requireActivity(), error)
        UiErrorUtils.showErrorDialog(requireActivity(), error)
    }

    /**
     * The scroll view stays hidden unless this method shows it, so the form appears only for UK
     * accounts that lack either a job title or a minimum salary.
     */
    private fun onDetailsLoaded(accountData: UserSession.UserAccount) {
        binding?.progressBar?.visibility = View.GONE

        val country = accountData.address.country

        if (country.isUnitedKingdom) {

            // Together with the check below, this requires a job title and a non-null minimum; an
            // account with only a maximum salary still sees the form.
            val jobFilled =
                accountData.jobTitle != null &&
                        (accountData.salaryRangeMin != null || accountData.salaryRangeMax != null)

            if (jobFilled && accountData.salaryRangeMin != null) {
                navigateNext()
            } else {
                binding?.scrollView?.visibility = View.VISIBLE
            }
        } else {
            // Accounts outside the UK never see the form and go straight on to navigateNext.
            navigateNext()
        }
    }

    private fun setupUi() {

        // Set screen title
        setTitle(screenTitle)
        // Returns early if the view has already been destroyed.
        val binding = binding ?: return

        // Starts in a loading state with the form hidden and the button disabled until a pick
        // calls updateSubmitButton.
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.actionButton.isEnabled = false

        applyLinkSpans(requireContext(), binding.msgWhy, getString(R.string.kyc_onboarding_title))

        binding.descriptionText.setOnClickListener {
            showJobDialog(it)
        }

        binding.detailText.setOnClickListener {
            showSalaryDialog(it)
        }

        val userAccount = SessionManager.getInstance().getUserAccount()
        // Shows the salary picker and its footnote only when the session account has no minimum
        // salary.
        binding.footnoteText.visibility = when (userAccount?.salaryRangeMin) {
            null -> View.VISIBLE
            else -> View.GONE
        }

        binding.detailText.visibility = binding.footnoteText.visibility

        val userAccount2 = SessionManager.getInstance().getUserAccount()
        // Likewise, shows the job picker and its subtitle only when the session account has no job
        // title.
        binding.subtitleText.visibility = when(userAccount2?.jobTitle) {
            null -> View.VISIBLE
            else -> View.GONE
        }

        binding.descriptionText.visibility = binding.subtitleText.visibility

        if (onlySalaryAndOccupationCheck) {
            binding.actionButton.text = resources.getText(R.string.sign_up_manual_upload_button_skip)
        } else {
            binding.actionButton.text = resources.getText(R.string.sign_up_manual_upload_button)
        }

        binding.actionButton.setOnClickListener {
            submitOnboarding(it)
        }
    }

    private fun showJobDialog(view: View) {
        val bottomUpSpinnerDialog = BottomUpSpinnerDialog(
            requireActivity(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                // Stores both the index and the text, so reopening the dialog preselects the last
                // pick and submit can send the text.
                override fun onItemSelected(position: Int) {
                    selectedJobIndex = position
                    selectedJob = jobs[position]
                    binding!!.descriptionText.text = jobs[position]
                    updateSubmitButton()
                }
            },
            getString(R.string.kyc_onboarding_select_job_title),
            jobs,
            null,
            selectedJobIndex
        )

        bottomUpSpinnerDialog.show(
            requireActivity().supportFragmentManager,
            bottomUpSpinnerDialog.tag
        )
    }

    // ------------------------ SALARY DIALOG ------------------------
    private fun showSalaryDialog(view: View) {
        val bottomUpSpinnerDialog = BottomUpSpinnerDialog(
            requireContext(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(position: Int) {
                    salaryIndex = position
                    // For example, position 2 sets salaryMin to 1501 and salaryMax to 2250.
                    salaryMin = salaryRanges[position].first
                    salaryMax = salaryRanges[position].second
                    // Rebuilds all labels only to read the one at this position.
                    binding!!.detailText.text = buildSalaryLabels()[position]
                    updateSubmitButton()
                }
            },
            getString(R.string.kyc_onboarding_select_salary_title),
            buildSalaryLabels(),
            null,
            salaryIndex
        )

        bottomUpSpinnerDialog.show(
            requireActivity().supportFragmentManager,
            bottomUpSpinnerDialog.tag
        )
    }

    // ------------------------ SUBMIT ------------------------
    private fun submitOnboarding(view: View) {

        // Does nothing without a session account or while isFormValid is false.
        val userAccount = SessionManager.getInstance().getUserAccount()

        if (userAccount == null) {
            return
        }

        if (!isFormValid()) {
            return
        }

        // Fill main fields updating the model
        val finalJob = selectedJob ?: userAccount.jobTitle!!
        val finalSalaryMin = salaryMin ?: userAccount.salaryRangeMin!!.toInt()
        // The maximum may stay null, either for the top band or when the account has none.
        val finalSalaryMax = salaryMax ?: userAccount.salaryRangeMax?.toInt()

        viewModel.setJobAndSalary(finalJob, finalSalaryMin, finalSalaryMax)
    }

    // ------------------------ VALIDATION ------------------------
    private fun isFormValid(): Boolean {
        // A field counts as filled whether it came from a dialog pick or from the session account;
        // with no session account the form is never valid.
        val userAccount = SessionManager.getInstance().getUserAccount() ?: return false

        val jobOk = selectedJob != null || userAccount.jobTitle != null
        val salaryOk = salaryMin != null || userAccount.salaryRangeMin != null

        return jobOk && salaryOk
    }

    // ------------------------ NAVIGATION ------------------------
    private fun navigateNext() {

        // Exits quietly if the fragment is detached from its activity.
        val fragmentActivity = activity ?: return

        val uploadManual = fragmentActivity.intent.extras?.getBoolean("manualUploader")

        // The manualUploader intent extra forces the manual uploader screen, whatever the document
        // statuses are.
        if (uploadManual == true) {
            navigateToUploaderMain()
            return
        }

        // Missing identity or address statuses are passed as "NOT_AVAILABLE"; only the result
        // "hooyu" leads to the Hooyu uploader, and every other result goes to the main uploader.
        val uploader = HooyuKYCUploaderUtils.resolveUploader(
            SessionManager.getInstance().getUserAccount()?.proofOfIdentityStatusOrDefault ?: "NOT_AVAILABLE",
            SessionManager.getInstance().getUserAccount()?.proofOfAddressStatusOrDefault ?: "NOT_AVAILABLE"
        )

        if (uploader == "hooyu") {
            navigateToHooyuUploader()
        } else {
            navigateToUploaderMain()
        }
    }

    private fun navigateToHooyuUploader() {
        val action = KycOnboardingFragmentDirections.actionKycOnboardingFragmentToHooyuKYCUploaderFragment()
        findNavController().navigate(action)
    }

    private fun navigateToUploaderMain() {
        val action = KycOnboardingFragmentDirections.actionKycOnboardingFragmentToUploaderMainFragment()
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKycOnboardingBinding.inflate(inflater, container, false)

        // The intent flag is read here, before onViewCreated, so setupUi can choose the button
        // label from it.
        onlySalaryAndOccupationCheck = activity?.intent?.getBooleanExtra("onlySalaryAndOccupationCheck", false) ?: false
        skipToNext = SessionManager.getInstance().getUserAccount()?.address?.country?.isMexico == true &&
                SessionManager.getInstance().getUserAccount()?.jobTitle == null

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so later callbacks see null instead of a detached view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (skipToNext) {
            // Returns before jobs is set and before any observers exist, so none of this
            // fragment's form logic runs for these users.
            val action = KycOnboardingFragmentDirections.actionKycOnboardingFragmentToMexicoKycOnboardingFragment()
            findNavController().navigate(action)
            return
        }

        // Load options from values
        jobs = resources.getStringArray(R.array.kyc_onboarding_job_titles_array).toList()

        // setupUi must run before observeViewModel, because the load result hides the progress bar
        // and may show the scroll view that setupUi has just set up.
        setupUi()
        observeViewModel()
    }

    /**
     * Used by setupUi to set the title, and as the override required by the base class.
     */
    override val screenTitle: String get() {
        return getString(R.string.kyc_title_generic_upload_page)
    }
}
