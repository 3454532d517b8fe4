/*
 * Sets up a toolbar in one of two modes and forwards its clicks to an OnToolbarClickListener. Main
 * toolbars show the logo with either the login and sign-up buttons or an account button with a
 * polled balance; other toolbars show only a title. refresh() looks up the views, cancels any
 * polling, sets visibility and layout rules, and then rewires the click listeners. The polling
 * Timer and the edge-balance flag live in the companion, so every instance shares them. Each timer
 * tick launches a coroutine on the main dispatcher that fetches the balance and renders it, using
 * the colors the subclass supplies.
 */
package com.android.xanadu.matchbook.misc.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.sdk.model.AccountBalance
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.appbar.MaterialToolbar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
abstract class ToolbarManager(
    private val toolbar: MaterialToolbar,
    private val toolbarClickListener: OnToolbarClickListener,
    private val title: String,
    private val isMainToolbar: Boolean,
    private val hasBack: Boolean,
    private val showSignUpButton: Boolean
) {

    interface OnToolbarClickListener {
        fun onBackClick()
        fun onSignUpClick()
        fun onLoginOrAccountClick(isLogged: Boolean)
    }

    companion object {
        /**
         * Shared by every instance, so at most one poller runs at a time; startBalancePolling does
         * nothing while this is non-null.
         */
        private var refreshTimer: Timer? = null
        /**
         * Flipped by handleBalance on each successful fetch to choose which balance is shown.
         */
        private var edgeBalanceActive: Boolean = false

        fun isEdgeBalanceActive(): Boolean = edgeBalanceActive
        fun setEdgeBalanceActive(active: Boolean) {
            edgeBalanceActive = active
        }
    }
    /**
     * The Timer thread launches into this main-thread scope, so balance views are only touched on
     * the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    abstract fun getPositiveColor(): Int
    abstract fun getNegativeColor(): Int

    fun refresh() {
        val toolBarTitle = toolbar.findViewById<TextView>(R.id.componentTitle)
        val toolbarAccountButton = toolbar.findViewById<LinearLayout>(R.id.account_menu_button)
        val toolbarLoginButton = toolbar.findViewById<Button>(R.id.login_button)
        val toolbarSignUpButton = toolbar.findViewById<Button>(R.id.sign_up_button)
        val backButton = toolbar.findViewById<TextView>(R.id.btnBack)
        val balanceValue = toolbar.findViewById<TextView>(R.id.balanceValue)
        val balanceLabel = toolbar.findViewById<TextView>(R.id.balanceLabel)
        val mbLogo = toolbar.findViewById<ImageView>(R.id.mb_logo)
        // A timer left over from an earlier refresh would make startBalancePolling skip, so it is
        // cancelled first and restarted below only for a logged-in main toolbar.
        stopBalancePolling()
        // The cast throws ClassCastException unless the logo's parent is a RelativeLayout.
        val mbLogoLayoutParams = mbLogo.layoutParams as RelativeLayout.LayoutParams
        if (isMainToolbar) {
            mbLogo.visibility = View.VISIBLE
            toolBarTitle.visibility = View.GONE
            if (SessionManager.getInstance().isLoggedIn()) {
                toolbarLoginButton.visibility = View.GONE
                toolbarSignUpButton.visibility = View.GONE
                toolbarAccountButton.visibility = View.VISIBLE
                alignLogo(mbLogo, mbLogoLayoutParams, "CENTER")
                // Starts in the regular-balance color until the first fetch decides which balance
                // to show.
                balanceLabel.setTextColor(getNegativeColor())
                startBalancePolling(balanceLabel, balanceValue)

            } else {
                configureAuthButtons(
                    mbLogo,
                    mbLogoLayoutParams,
                    toolbarAccountButton,
                    toolbarLoginButton,
                    toolbarSignUpButton
                )

            }
        } else {
            mbLogo.visibility = View.GONE
            toolBarTitle.visibility = View.VISIBLE
            toolbarLoginButton.visibility = View.GONE
            toolbarSignUpButton.visibility = View.GONE
            toolbarAccountButton.visibility = View.GONE

            toolBarTitle.text = title
        }
        // Click listeners are set on every refresh and replace the earlier ones, even on views
        // that are hidden.
        backButton.visibility = if (hasBack) View.VISIBLE else View.GONE
        setupClickListeners(backButton, toolbarSignUpButton, toolbarLoginButton, toolbarAccountButton)

    }
    private fun configureAuthButtons(
        mbLogo: ImageView,
        mbLogoParams: RelativeLayout.LayoutParams,
        accountToolbarButton: LinearLayout,
        loginButton: Button,
        signUpButton: Button
    ) {
        // The four branches cover every combination: back and sign-up together hide the logo,
        // sign-up without back moves it to the start, and the two cases without sign-up center it.
        when{
            hasBack && showSignUpButton ->{
                mbLogo.visibility = View.GONE
            }
            hasBack && !showSignUpButton -> {
                mbLogo.visibility = View.VISIBLE
                alignLogo(mbLogo, mbLogoParams, "CENTER")
            }
            !hasBack && !showSignUpButton -> {
                mbLogo.visibility = View.VISIBLE
                alignLogo(mbLogo, mbLogoParams, "CENTER")
            }
            !hasBack && showSignUpButton -> {
                mbLogo.visibility = View.VISIBLE
                alignLogo(mbLogo, mbLogoParams, "PARENT_START")
            }
        }

        accountToolbarButton.visibility = View.GONE
        loginButton.visibility = View.VISIBLE
        signUpButton.visibility = if (showSignUpButton) View.VISIBLE else View.GONE

        // Without sign-up, the login button drops its START_OF rule and sits at the parent end
        // instead.
        if (!showSignUpButton) {
            alignLoginButtonEnd(loginButton)
        }
    }


    // Any position other than "CENTER" aligns the logo to the parent start
    private fun alignLogo(mbLogo: ImageView, mbLogoParams: RelativeLayout.LayoutParams, position: String) {
        // The opposite rule is removed first so both alignments are never active together, and
        // assigning layoutParams back makes the view lay out again.
        when (position) {
            "CENTER" -> {
                mbLogoParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                mbLogoParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                mbLogo.layoutParams = mbLogoParams
            }

            else -> {
                mbLogoParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                mbLogoParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                mbLogo.layoutParams = mbLogoParams
            }
        }
    }

    private fun setupClickListeners(
        backButton: TextView,
        signUpButton: Button,
        loginButton: Button,
        accountToolbarButton: LinearLayout
    ) {
        backButton.setOnClickListener { toolbarClickListener.onBackClick() }
        signUpButton.setOnClickListener { toolbarClickListener.onSignUpClick() }
        loginButton.setOnClickListener { toolbarClickListener.onLoginOrAccountClick(false) }
        accountToolbarButton.setOnClickListener { toolbarClickListener.onLoginOrAccountClick(true) }
    }

    private fun alignLoginButtonEnd(loginButton: Button) {
        val params = loginButton.layoutParams as RelativeLayout.LayoutParams
        params.removeRule(RelativeLayout.START_OF)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        loginButton.layoutParams = params
    }

    private fun startBalancePolling(balanceLabel: TextView, balanceValue: TextView) {
        // A second call while a timer exists keeps the first timer, which stays bound to the views
        // it was given.
        if (refreshTimer == null) {
            refreshTimer = Timer()
            // The task runs on the Timer's background thread, first after 250 ms and then every
            // 6000 ms.
            refreshTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // Login is checked on each tick, so after a logout the timer keeps firing but
                    // fetches nothing.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        updateEdgeBalance(balanceLabel, balanceValue)
                    }
                }
            }, 250, 6000)
        }
    }
    /**
     * Cancel stops future runs, purge clears cancelled tasks from the queue, and nulling the field
     * lets the next start create a new timer; any exception is swallowed.
     */
    fun stopBalancePolling() {
        try {
            if (refreshTimer != null) {
                refreshTimer!!.cancel()
                refreshTimer!!.purge()
                refreshTimer = null
            }
        } catch (_: Exception) { }
    }
    fun updateEdgeBalance(balanceLabel: TextView, balanceValue: TextView) {
        // fold calls its first lambda with the MBError on failure and its second with the
        // AccountBalance on success.
        scope.launch {
            AccountManager.getInstance()
                .getAccountBalance(SessionManager.getInstance().getCurrency()).fold(
                    { handleError(it) },
                    { handleBalance(balanceLabel, this@ToolbarManager, balanceValue, it) })
        }
    }

    /**
     * On failure nothing changes, so the last shown balance stays on screen.
     */
    private fun handleError(error: MBError) {}
    private fun handleBalance(
        balanceLabel: TextView,
        toolbarManager: ToolbarManager,
        balanceValue: TextView,
        balance: AccountBalance
    ) {
        try {
            // With bonus funds available, the display alternates between edge balance and regular balance on each refresh
            setEdgeBalanceActive(balance.bonusFreeFunds >= 0.1 && !isEdgeBalanceActive())
            // With bonusFreeFunds 5.0 and the flag false, the flag becomes true and the edge
            // balance shows; the next tick sets it false and the regular balance shows. Below 0.1
            // the flag is always false and only freeFunds is shown.
            if (isEdgeBalanceActive()) {
                balanceLabel.setTextColor(toolbarManager.getPositiveColor())
                balanceLabel.setText(R.string.edge_balance)
                balanceValue.text = FormatUtils.formatCurrency(
                    SessionManager.getInstance().getCurrency(),
                    balance.bonusFreeFunds
                )
            } else {
                balanceLabel.setTextColor(toolbarManager.getNegativeColor())
                balanceLabel.setText(R.string.balance)
                balanceValue.text = FormatUtils.formatCurrency(
                    SessionManager.getInstance().getCurrency(),
                    balance.freeFunds
                )
            }
        }catch (_: Exception){}
    }
}
