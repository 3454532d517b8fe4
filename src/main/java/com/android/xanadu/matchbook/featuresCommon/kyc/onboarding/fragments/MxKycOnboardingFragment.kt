/*
 * Lets a logged-in user with no job title pick one from a string-array resource, then submits it
 * through KycOnboardingViewModel. The returned account is stored in SessionManager, and the
 * fragment navigates to one of two uploader destinations based on the account's proof statuses.
 * onViewCreated loads the job list and wires the listeners. The dialog listener fills selectedJob,
 * submit sends it, and the LiveData observer restores the buttons and folds the result. Every
 * binding access assumes the view exists, between onCreateView and onDestroyView.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentMxKycOnboardingBinding
import com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.HooyuKYCUploaderUtils
import com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.viewmodels.KycOnboardingViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

internal class MxKycOnboardingFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! call must run
     * inside that window.
     */
    private var binding: FragmentMxKycOnboardingBinding? = null

    private val viewModel: KycOnboardingViewModel by viewModels()

    /**
     * Assigned in onViewCreated before any listener that reads it is set, so earlier access would
     * throw.
     */
    private lateinit var jobs: List<String>
    /**
     * -1 means nothing is chosen yet. Each opening of the dialog is given this value, so a
     * reopened dialog receives the last chosen position.
     */
    private var selectedJobIndex: Int = -1
    /**
     * While this is null, onSubmitClicked does nothing.
     */
    private var selectedJob: String? = null

    private fun routeAfterSessionCheck() {
        activity?.apply {
            // Go directly to manual upload when requested via intent extra.
            val isManualKyc = intent.extras?.getBoolean("manualUploader") == true
            // The manualUploader extra skips the status check entirely.
            if (isManualKyc) {
                navigateToUploaderMain()
            } else {
                // With no account loaded, both statuses default to "NOT_AVAILABLE" before they are
                // resolved.
                val idStatus = SessionManager.getInstance().getUserAccount()?.proofOfIdentityStatusOrDefault ?: "NOT_AVAILABLE"
                val addressStatus = SessionManager.getInstance().getUserAccount()?.proofOfAddressStatusOrDefault ?: "NOT_AVAILABLE"
                // Only the result "hooyu" leads to step one, and every other value leads to step
                // two.
                when (HooyuKYCUploaderUtils.resolveUploader(idStatus, addressStatus)) {
                    // Route to Hooyu uploader
                    "hooyu" -> navigateToHooyuUploader()
                    // Route to manual uploader default
                    else -> navigateToUploaderMain()
                }
            }
        }
    }

    private fun navigateToHooyuUploader() {
        NavHostFragment.findNavController(this).navigate(MxKycOnboardingFragmentDirections.openStepOne())
    }

    private fun navigateToUploaderMain() {
        NavHostFragment.findNavController(this).navigate(MxKycOnboardingFragmentDirections.openStepTwo())
    }

    private fun showJobDialog(view: View) {
        val listener =
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(position: Int) {
                    selectedJobIndex = position
                    // Setting selectedJob here is what lets a later submit send a request.
                    selectedJob = jobs[position]
                    binding!!.subtitleText.text = jobs[position]
                    binding!!.secondaryButton.isEnabled = true
                }
            }
        val dialog = BottomUpSpinnerDialog(requireActivity(), listener, getString(R.string.kyc_onboarding_mx_title), jobs, null, selectedJobIndex)
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun onSubmitClicked(view: View) {
        selectedJob?.also { jobTitle ->
            binding!!.progressBar.visibility = View.VISIBLE
            // Both buttons stay disabled until onEitherReceived runs, so a second request can't be
            // sent meanwhile.
            binding!!.secondaryButton.isEnabled = false
            binding!!.primaryButton.isEnabled = false
            // Only the job title is sent, and both salary arguments are null.
            viewModel.setJobAndSalary(jobTitle, null, null)
        }
    }

    private fun onCancelClicked(view: View) {
        requireActivity().finish()
    }

    private fun observeViewModel() {
        // The observer is bound to viewLifecycleOwner, which ties delivery to the view's lifetime
        // that the binding!! calls in onEitherReceived depend on.
        viewModel.jobAndSalaryData.observe(viewLifecycleOwner) {
            onEitherReceived(it)
        }
    }

    private fun onEitherReceived(either: Either<MBError, UserSession.UserAccount>) {
        binding!!.progressBar.visibility = View.GONE
        binding!!.secondaryButton.isEnabled = true
        binding!!.primaryButton.isEnabled = true
        // The buttons are re-enabled before the fold. The fold then calls showError for an error
        // and onAccountReceived for an account.
        either.fold(::showError, ::onAccountReceived)
    }

    private fun showError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)
        UiErrorUtils.showError(requireActivity(), it)
    }

    private fun onAccountReceived(it: UserSession.UserAccount) {
        // The account is stored before routing, because routeAfterSessionCheck reads the statuses
        // back from SessionManager.
        SessionManager.getInstance().setUserAccount(it)
        routeAfterSessionCheck()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMxKycOnboardingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jobs = resources.getStringArray(R.array.kyc_job_titles).toList()
        // When the user is not logged in, the form is not shown and only the cancel listener is
        // wired.
        if (SessionManager.getInstance().isLoggedIn()) {
            // A user who already has a job title skips the form and is routed at once.
            if (SessionManager.getInstance().getUserAccount()?.jobTitle != null) {
                // Has job title - proceed directly to uploader.
                routeAfterSessionCheck()
            } else {
                with(binding!!) {
                    contentLayout.visibility = View.VISIBLE
                    // Submit stays disabled until a job is picked in the dialog.
                    secondaryButton.isEnabled = false
                    subtitleText.setOnClickListener { showJobDialog(it) }
                    secondaryButton.setOnClickListener { onSubmitClicked(it) }
                }
            }
        }
        // The cancel listener is set in every branch, and it finishes the host activity.
        binding!!.primaryButton.setOnClickListener { onCancelClicked(it) }

        // The observer is registered on every path, including the immediate-routing one.
        observeViewModel()
    }
}
