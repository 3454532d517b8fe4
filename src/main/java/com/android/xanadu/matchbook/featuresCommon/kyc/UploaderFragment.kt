package com.android.xanadu.matchbook.featuresCommon.kyc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R

/**
 * Abstract base class for all KYC uploader-related fragments.
 *
 * This class unifies:
 * - Back press handling (closing the flow or fragment navigation)
 * - Toolbar title management
 * - Access to a TextView in the activity's toolbar
 */
abstract class UploaderFragment : Fragment() {

    /**
     * Determines whether this fragment is a root screen —
     * i.e. the last allowed screen before totally exiting the flow.
     */
    abstract val isRootScreen: Boolean

    /**
     * The screen title shown in the toolbar header.
     */
    abstract val screenTitle: String

    /**
     * Registers back handling: root screens close the activity, others navigate up.
     */
    private fun addBackPressedCallback() {
        // Nothing is registered when the fragment is not attached. Tying the callback to
        // viewLifecycleOwner removes it when the view is destroyed, so a recreated view does not
        // stack duplicates.
        activity?.onBackPressedDispatcher?.apply {
            addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // isRootScreen is read on each press, not when the callback is registered.
                        if (isRootScreen) {
                            // ✅ Closing the whole KYC flow
                            (activity as KycActivity?)?.finish()
                        } else {
                            // ✅ Standard nav fragment back handling
                            NavHostFragment.findNavController(this@UploaderFragment).navigateUp()
                        }
                    }
                }
            )
        }
    }

    /**
     * Updates the toolbar title for this fragment.
     */
    private fun applyScreenTitle() {
        (requireActivity() as KycActivity).toolbar
            .findViewById<TextView>(R.id.toolBarTitle).text = screenTitle
    }

    /**
     * Provides a shared accessor to the TextView inside the toolbar.
     */
    val titleView: TextView
        get() = (requireActivity() as KycActivity).toolbar
            .findViewById(R.id.actionBarText)


    /**
     * This fragment must be hosted by KycActivity. The title helpers cast requireActivity() and
     * throw otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyScreenTitle()

        // This is registered here rather than in onCreate because viewLifecycleOwner exists only
        // once the view has been created.
        addBackPressedCallback()
    }

    /**
     * Helper to update title dynamically (if needed at runtime).
     */
    fun setTitle(title: String) {
        (requireActivity() as KycActivity).toolbar
            .findViewById<TextView>(R.id.toolBarTitle).text = title
    }
}
