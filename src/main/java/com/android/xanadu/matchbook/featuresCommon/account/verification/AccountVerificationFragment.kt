/*
 * Shows the user's proof-of-identity and proof-of-address verification statuses and offers buttons
 * that open KycActivity to supply documents. Each time the fragment resumes, the view model
 * reloads the account. The LiveData observer registered in onViewCreated passes every result to
 * onAccountResult, which either reports an error and leaves the screen or updates the headers,
 * texts and button visibility. The binding exists only between onCreateView and onDestroyView. The
 * click listeners are attached only after an account has loaded successfully.
 */
package com.android.xanadu.matchbook.featuresCommon.account.verification

import android.content.Intent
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
import com.android.xanadu.matchbook.databinding.FragmentAccountVerificationBinding
import com.android.xanadu.matchbook.featuresCommon.account.viewmodels.AccountViewModel
import com.android.xanadu.matchbook.featuresCommon.kyc.KycActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics

class AccountVerificationFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below depends on being
     * called inside that window.
     */
    private var binding: FragmentAccountVerificationBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so the account LiveData survives configuration
     * changes.
     */
    private val viewModel: AccountViewModel by viewModels()

    /**
     * Sends the left side (MBError) to the error path and the right side (the loaded account) to
     * the UI update.
     */
    private fun onAccountResult(either: Either<MBError, UserSession.UserAccount>) {
        either.fold(
                fnLeft = { onAccountError(it) },
                fnRight = { onAccountLoaded(it) }
        )
    }

    private fun onAccountError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)
        // Reaching this point means the observer fired, and it is tied to viewLifecycleOwner, so
        // the view still exists here.
        val anchorView = binding!!.root
        showErrorSnackbar(anchorView)
    }

    private fun showErrorSnackbar(anchorView: View) {
        UiUtils.showSnackbar(requireActivity(), anchorView, getString(R.string.generic_error), getString(R.string.refresh), "red").show()
        // Pops this screen right after showing the snackbar, so a failed load returns the user to
        // the previous destination.
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onAccountLoaded(it: UserSession.UserAccount) {
        // Without an attached context getString would throw, and without a binding there is
        // nothing to update, so late results are dropped.
        if (context == null) return
        if (binding == null) return
        // The label from statusToLabel is matched by exact string. A label that matches no branch
        // leaves the section as the previous load set it. Example: "Required_AddDocs" sets a gray
        // icon, the missing-documentation text and a visible thirdButton.
        when (viewModel.statusToLabel(it.proofOfIdentityStatusOrDefault)) {
            "Verified" -> {
                // The third argument is the end drawable, and 0 in any position means no drawable.
                binding!!.poiHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.green_tick_white_border, 0)
                binding!!.poiTextView.text = getString(R.string.account_verification_data_valid_poi)
                // thirdButton is the identity upload action and is shown only for the three
                // "Required" states.
                binding!!.thirdButton.visibility = View.GONE
            }
            "Received" -> {
                binding!!.poiHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_blue_icon, 0)
                binding!!.poiTextView.text = getString(R.string.account_verification_approval_wait_poi)
                binding!!.thirdButton.visibility = View.GONE
            }
            "Required_AddDocs" -> {
                binding!!.poiHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_gray_icon, 0)
                binding!!.poiTextView.text = getString(R.string.account_verification_missing_documentation_poi)
                binding!!.thirdButton.visibility = View.VISIBLE
            }
            "Required" -> {
                binding!!.poiHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_gray_icon, 0)
                binding!!.poiTextView.text = getString(R.string.account_verification_poi_uploaded_for_verification)
                binding!!.thirdButton.visibility = View.VISIBLE
            }
            "Required_Rejected" -> {
                binding!!.poiHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_gray_icon, 0)
                binding!!.poiTextView.text = getString(R.string.account_verification_poi_upload_problem)
                binding!!.thirdButton.visibility = View.VISIBLE
            }
            "Not Available" -> {
                // Clears any icon left by an earlier load, because the same view is reused on each
                // resume.
                binding!!.poiHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding!!.poiTextView.text = getString(R.string.account_verification_proof_of_identity)
                binding!!.thirdButton.visibility = View.GONE
            }
        }
        // Same label mapping for proof of address, with secondButton as that section's action and
        // its own strings.
        when (viewModel.statusToLabel(it.proofOfAddressStatusOrDefault)) {
            "Verified" -> {
                binding!!.poaHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.green_tick_white_border, 0)
                binding!!.poaTextView.text = getString(R.string.account_verification_data_valid)
                binding!!.secondButton.visibility = View.GONE
            }
            "Received" -> {
                binding!!.poaHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_blue_icon, 0)
                binding!!.poaTextView.text = getString(R.string.account_verification_approval_wait)
                binding!!.secondButton.visibility = View.GONE
            }
            "Required_AddDocs" -> {
                binding!!.poaHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_gray_icon, 0)
                binding!!.poaTextView.text = getString(R.string.account_verification_missing_documentation)
                binding!!.secondButton.visibility = View.VISIBLE
            }
            "Required" -> {
                binding!!.poaHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_gray_icon, 0)
                binding!!.poaTextView.text = getString(R.string.account_verification_maybe_missing_documentation)
                binding!!.secondButton.visibility = View.VISIBLE
            }
            "Required_Rejected" -> {
                binding!!.poaHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.circle_gray_icon, 0)
                binding!!.poaTextView.text = getString(R.string.account_verification_maybe_missing_documentation_retry)
                binding!!.secondButton.visibility = View.VISIBLE
            }
            "Not Available" -> {
                binding!!.poaHeader.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding!!.poaTextView.text = getString(R.string.account_verification_proof_of_address)
                binding!!.secondButton.visibility = View.GONE
            }
        }
        // Runs on every successful load; setOnClickListener replaces the previous listener, so
        // repeated loads do not stack handlers.
        binding!!.thirdButton.setOnClickListener { v: View -> onKycDocsClick(v) }
        binding!!.secondButton.setOnClickListener { v: View -> onKycVerifyClick(v) }
        binding!!.firstButton.setOnClickListener { v: View -> onManualUploadClick(v) }
    }

    /**
     * Builds the same intent as onKycVerifyClick. Only the VERTICAL extra, taken from the host
     * activity, is passed.
     */
    private fun onKycDocsClick(view: View) {
        val intent = Intent(context, KycActivity::class.java)
        intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
        startActivity(intent)
    }

    private fun onKycVerifyClick(view: View) {
        val intent = Intent(context, KycActivity::class.java)
        intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
        startActivity(intent)
    }

    private fun onManualUploadClick(view: View) {
        val intent = Intent(context, KycActivity::class.java)
        // This flag is what sets the first button apart from the other two launches of
        // KycActivity.
        intent.putExtra("manualUploader", true)
        intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentAccountVerificationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference after the view is destroyed; any later binding!! would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means coming back from KycActivity refreshes both statuses.
        viewModel.loadAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MbTrackingBasics.getInstance().trackScreen(MbTrackingBasics.ScreenClass.ACCOUNT, MbTrackingBasics.ScreenName.ACCOUNT_MISC_VERIFICATION);
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // new view receives the latest value again.
        viewModel.account.observe(viewLifecycleOwner) { either: Either<MBError, UserSession.UserAccount> ->
            onAccountResult(either)
        }
    }


}
