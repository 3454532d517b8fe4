/*
 * A root screen for uploading KYC documents. It shows how many files are selected, shows the first
 * file error, and opens either a picker or a gallery screen through the navigation component. Two
 * collections live in the fragment: a map of file lists keyed by category string, and a list of
 * selected files. Both are passed as navigation arguments, and onResume prunes the map and
 * rebuilds the UI from them. The login check runs in onResume and before each navigation, and a
 * logged-out session ends the host activity.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.Status
import com.android.sdk.model.UploadFile
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentUploaderMainBinding
import com.android.xanadu.matchbook.featuresCommon.kyc.UploaderFragment
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class UploaderMainFragment : UploaderFragment() {

    companion object

    private var binding: FragmentUploaderMainBinding? = null
    /**
     * Keyed by category strings from resources. onResume prunes each list and enables submit only
     * if the id, proof-of-address or residence list is non-empty.
     */
    private val uploadsByCategory = HashMap<String, MutableList<UploadFile>>()
    private val selectedFiles = mutableListOf<UploadFile>()
    override val isRootScreen = true
    override val screenTitle: String
        get() = getString(R.string.uploader_category_residence)

    interface OnFragmentInteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUploaderMainBinding.inflate(inflater, container, false)
        // binding is non-null only between onCreateView and onDestroyView, and every binding!!
        // here relies on being called inside that window.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the destroyed view hierarchy from being retained while the
        // fragment instance lives on.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            titleView.visibility = View.GONE

            // This path finishes at once without waiting for the snackbar, unlike
            // showErrorAndFinish, which waits for dismissal.
            if (!SessionManager.getInstance().isLoggedIn()) {
                UiUtils.showSnackbar(activity, binding!!.firstLayout, getString(R.string.err_unexpected), "", "red").show()
                requireActivity().finish()
            }
        }

        if (uploadsByCategory.isNotEmpty()) {
            for (key in uploadsByCategory.keys) {
                // Removes files marked for deletion or already uploaded. For example, a list
                // holding one UPLOADED and one ERROR file keeps only the ERROR file, since
                // isUploadable excludes only TO_DELETE, ERROR_TO_DELETE and UPLOADED.
                uploadsByCategory[key]?.retainAll { isUploadable(it) }
            }
        }

        binding!!.actionButton.setText(R.string.kyc_verification_submit_btn)

        if (selectedFiles.isNotEmpty()) {
            binding!!.thirdText.visibility = View.VISIBLE
            // Locale.ENGLISH fixes how the count is formatted, whatever the device locale is.
            binding!!.thirdText.text = String.format(Locale.ENGLISH, getString(R.string.uploader_selected_files), selectedFiles.size)

            binding!!.firstText.visibility = View.GONE
            // Only the first file in ERROR status has its message shown, and the loop stops there.
            for (file in selectedFiles) {
                if (file.status == Status.ERROR) {
                    binding!!.firstText.text = file.error
                    binding!!.firstText.visibility = View.VISIBLE
                    break
                }
            }
        } else {
            binding!!.thirdText.visibility = View.GONE
            binding!!.firstText.visibility = View.GONE
        }

        activity?.let {
            binding!!.secondLayout.visibility = View.VISIBLE
            binding!!.secondLayout.setOnClickListener { v -> navigateToPicker(this, v) }
        }

        // Runs after pruning, so a category whose files were all uploaded or marked for deletion
        // no longer enables the button.
        if ((uploadsByCategory[getString(R.string.uploader_category_id)]?.isNotEmpty() == true) ||
            (uploadsByCategory[getString(R.string.uploader_category_proofOfAddress)]?.isNotEmpty() == true) ||
            (uploadsByCategory[getString(R.string.uploader_category_residence)]?.isNotEmpty() == true)) {
            binding!!.actionButton.isEnabled = true
            binding!!.actionButton.setOnClickListener { v -> navigateToGallery(this, v) }
        } else {
            binding!!.actionButton.isEnabled = false
        }
    }

    private fun isUploadable(file: UploadFile): Boolean =
        file.status != Status.TO_DELETE &&
                file.status != Status.ERROR_TO_DELETE &&
                file.status != Status.UPLOADED

    private fun navigateToPicker(fragment: UploaderMainFragment, view: View) {
        activity ?: return
        if (SessionManager.getInstance().isLoggedIn()) {
            // The shared map and selected list go out as arguments, together with the label
            // currently in secondText and the picker category title.
            val action = UploaderMainFragmentDirections.actionUploaderMainFragmentToUploaderPickerFragment(
                1,
                fragment.binding!!.secondText.text.toString(),
                fragment.getString(R.string.uploader_picker_category),
                uploadsByCategory,
                selectedFiles
            )
            NavHostFragment.findNavController(fragment).navigate(action)
        } else {
            // When logged out, a red snackbar is shown and the activity finishes only after it is
            // dismissed.
            fragment.showErrorAndFinish()
        }
    }

    private fun navigateToGallery(fragment: UploaderMainFragment, view: View) {
        activity ?: return
        if (SessionManager.getInstance().isLoggedIn()) {
            val action = UploaderMainFragmentDirections.actionUploaderMainFragmentToUploaderGalleryFragment(
                1,
                fragment.getString(R.string.uploader_galley_verification_title),
                fragment.getString(R.string.uploader_galley_verification_description),
                uploadsByCategory
            )
            NavHostFragment.findNavController(fragment).navigate(action)
        } else {
            fragment.showErrorAndFinish()
        }
    }

    private fun showErrorAndFinish() {
        UiUtils.showSnackbar(activity, binding!!.firstLayout, getString(R.string.err_unexpected), "", "red").apply {
            addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onShown(snackbar: Snackbar) {}
                // Finishing on dismissal rather than immediately lets the message be read first,
                // and activity?.let skips finishing if the fragment is already detached.
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    activity?.let { it.finish() }
                }
            })
        }.show()
    }
}
