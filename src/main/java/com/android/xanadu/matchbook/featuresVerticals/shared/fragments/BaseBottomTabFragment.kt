/*
 * Base fragment for bottom-tab screens, built on ToolbarFragment. It swaps between a
 * sign-in-required placeholder and the real content. It also fills the placeholder with a titled
 * message and a tab icon, and wires its button to the login flow. Each resume posts a WSS
 * status-check event. navigateTo moves through the NavController and records that a navigation
 * happened.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.fragments

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import com.android.sdk.event.EventUtils
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSignInRequiredLayoutBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.bumptech.glide.Glide

open class BaseBottomTabFragment : ToolbarFragment() {

    private var hasNavigated = false

    override fun onResume() {
        super.onResume()
        EventUtils.postWssStatusCheckEvent()
    }

    /**
     * Callers pick either showContent or showSignedOutLayout. Each one sets both views, so exactly
     * one of placeholder and content is visible afterwards.
     */
    fun showContent(layoutSignedOut: FragmentSignInRequiredLayoutBinding, layoutContent: LinearLayoutCompat) {
        layoutSignedOut.contentLayout.setVisibility(View.GONE)
        layoutContent.setVisibility(View.VISIBLE)
    }

    fun showSignedOutLayout(
        layoutSignedOut: FragmentSignInRequiredLayoutBinding,
        layoutContent: LinearLayoutCompat,
        title: String,
        tabIcon: Int
    ) {
        layoutSignedOut.contentLayout.setVisibility(View.VISIBLE)
        layoutContent.setVisibility(View.GONE)
        // The title is inserted into the sign_in_required_message format string. For example, a
        // title of "Bets" gives that message with "Bets" in its placeholder.
        layoutSignedOut.messageText.setText(String.format(getString(R.string.sign_in_required_message), title))
        // The icon is loaded as a 54dp square converted to pixels, so its on-screen size follows
        // screen density. requireActivity and requireContext throw if the fragment is not
        // attached.
        Glide.with(requireActivity())
            .load(tabIcon).override(
                UiUtils.dpToPx(requireContext(), 54f).toInt(),
                UiUtils.dpToPx(requireContext(), 54f).toInt()
            ).into(layoutSignedOut.iconView)
        layoutSignedOut.signInButton.setOnClickListener { v: View? -> onSignInClicked() }
    }

    fun navigateTo(action: NavDirections) {
        hasNavigated = true
        NavHostFragment.findNavController(this) // Find the NavController from the fragment
            .navigate(action)
    }

    private fun onSignInClicked() {
        SignInUtils.getInstance().startLogin(requireActivity())
    }
}
