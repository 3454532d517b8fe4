/*
 * Base fragment that builds a toolbar manager for the current vertical and stops that manager's
 * balance polling on pause. setUpToolbar supplies a default click listener when none is given. The
 * default listener opens the account screen, the sign-up screen or login, and pops the back stack
 * on back. The signed-out flag passed to the manager depends only on whether the MyPrefs
 * preferences hold a SESSION_TOKEN key.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.fragments

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.ToolbarManager
import com.android.xanadu.matchbook.misc.ui.ToolbarManager.OnToolbarClickListener
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.google.android.material.appbar.MaterialToolbar

open class ToolbarFragment : Fragment() {

    /**
     * Stays null until setUpToolbar runs, and each call replaces it with a new manager.
     */
    private var toolbarManager: ToolbarManager? = null

    override fun onPause() {
        super.onPause()
        // The null check skips fragments that never called setUpToolbar.
        if (toolbarManager != null) toolbarManager!!.stopBalancePolling()
    }

    fun setUpToolbar(
        toolbar: MaterialToolbar,
        title: String,
        isMainToolbar: Boolean,
        hasBack: Boolean,
        onToolbarClickListener: OnToolbarClickListener?
    ) {
        // Shadowed as a var so that a null argument can be swapped for the default listener below.
        @Suppress("NAME_SHADOWING") var onToolbarClickListener = onToolbarClickListener
        if (onToolbarClickListener == null) onToolbarClickListener = object : OnToolbarClickListener {

            override fun onLoginOrAccountClick(logged: Boolean) {
                // Signed-in users go to the account screen; signed-out users start the login flow.
                if (logged) {
                    val accountIntent = Intent(requireActivity(), AccountActivity::class.java)
                    accountIntent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
                    startActivity(accountIntent)
                } else {
                    SignInUtils.getInstance().startLogin(requireActivity())
                }
            }

            override fun onSignUpClick() {
                val signUpIntent = Intent(requireActivity(), SignUpActivity::class.java)
                signUpIntent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
                startActivity(signUpIntent)
            }

            override fun onBackClick() {
                NavHostFragment.findNavController(this@ToolbarFragment)
                    .popBackStack() // Use NavController for navigation
            }
        }

        // True when no SESSION_TOKEN key exists. Only the key's presence counts, not its value, so
        // even an empty stored token reads as signed in.
        val trueOrFalse = !requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .contains("SESSION_TOKEN")

        // The same ToolbarVerticalManager class is built whatever the vertical is; only the
        // vertical value passed in differs.
        toolbarManager = VerticalActivity.ToolbarVerticalManager(
            requireContext(),
            UiUtils.getVerticalOf(requireActivity()),
            toolbar,
            onToolbarClickListener,
            title,
            isMainToolbar,
            hasBack,
            trueOrFalse
        )
        // refresh is called once, straight after construction, so the new toolbar is updated
        // without waiting for another trigger.
        toolbarManager!!.refresh()
    }
}
