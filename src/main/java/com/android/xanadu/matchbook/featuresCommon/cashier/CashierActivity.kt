/*
 * Runs the cashier screen. onCreate inflates the layout, updates the jurisdiction banner and reads
 * from the "ACTION" extra whether this is a deposit flow. onResume rebuilds the toolbar each time
 * the screen returns. The toolbar uses a ToolbarManager subclass with fixed positive and negative
 * colours, and both its back click and the system back press close the activity. The deposit flag
 * set in onCreate later decides how activity results are handled.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import payments.CashierPaymentHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.EdgeToEdgeActivity
import com.android.xanadu.matchbook.databinding.ActivityCashierSupportBinding
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.JurisdictionChecker
import com.android.xanadu.matchbook.misc.ui.ToolbarManager
import com.android.xanadu.matchbook.misc.ui.ToolbarManager.OnToolbarClickListener
import com.google.android.material.appbar.MaterialToolbar
import androidx.core.content.ContextCompat

class CashierActivity : EdgeToEdgeActivity() {

    private lateinit var binding: ActivityCashierSupportBinding
    /**
     * Set only in onCreate; it is true when the ACTION extra contains "deposit" in any letter
     * case, for example "DEPOSIT_CARD".
     */
    private var isDeposit = false

    /**
     * Works only after onCreate has assigned binding, since reading a lateinit property before
     * that throws.
     */
    fun getToolbar(): MaterialToolbar {
        return binding.toolbar.toolbar
    }

    class ToolbarCashierManager(
        private val context: Context,
        toolbar: MaterialToolbar,
        toolbarClickListener: OnToolbarClickListener,
        title: String,
        isMainToolbar: Boolean,
        hasBack: Boolean,
        showSignInButton: Boolean
    ) : ToolbarManager(toolbar, toolbarClickListener, title, isMainToolbar, hasBack, showSignInButton) {

        /**
         * Each call resolves the colour through the context passed in when the manager was built.
         */
        override fun getPositiveColor(): Int = ContextCompat.getColor(context, R.color.verdeAgua)
        override fun getNegativeColor(): Int = ContextCompat.getColor(context, R.color.rojo)
    }

    private fun setupToolbar() {
        var listener: OnToolbarClickListener
        listener = object: OnToolbarClickListener {
            override fun onSignUpClick() {}
            override fun onBackClick() {
                finish()
            }
            override fun onLoginOrAccountClick(isLogged: Boolean) {}


        }
        val prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Only the presence of the SESSION_TOKEN key is checked, not its value; when the key is
        // absent, the sign-in button is shown.
        val hayUsuario = prefs.contains("SESSION_TOKEN")
        val hayUsu = !hayUsuario

        // Runs on every resume, so a sign-in or sign-out made elsewhere shows on return; the flags
        // ask for a non-main toolbar with a back button.
        ToolbarCashierManager(this, getToolbar(), listener, getString(R.string.appName_marketbook), false, true, hayUsu).refresh()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashierSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        JurisdictionChecker.updateBannerVisibility(this)

        // A null intent or a missing extra leaves isDeposit false.
        intent?.getStringExtra("ACTION")?.let {
            isDeposit = it.contains("deposit", ignoreCase = true)
        }

        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // presses close the screen instead of using the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    // Results are only forwarded in the deposit flow, and only when the payment helper did not consume them
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isDeposit && !CashierPaymentHelper.handleDepositOnActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
