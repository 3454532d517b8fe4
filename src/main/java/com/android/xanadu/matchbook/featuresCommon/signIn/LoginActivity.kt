/*
 * Chooses the first login screen before the navigation graph is attached. It inflates the login
 * graph and picks the start destination from the launching intent's flags. Failing those, it
 * checks whether a PIN is saved. It then hands the matching arguments over through setGraph.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivitySignInBinding
import com.android.xanadu.matchbook.featuresCommon.CommonActivity

/**
 * Hosts the login navigation graph: PIN login when a PIN is stored, else username and password;
 * the forgotten-password and reset-password links open their own screens directly.
 */
class LoginActivity : CommonActivity() {
    private lateinit var binding: ActivitySignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.xml.login_nav_graph)
        val args = Bundle()

        // A PIN counts as saved when "PINCODE" in MyPrefs is non-empty. PinLoginFragment blanks it
        // after too many wrong tries, which sends later launches to the password login.
        val hasPinCode = !getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .getString("PINCODE", "").isNullOrEmpty()

        // The order sets priority: reset password beats forgot password, and both beat the PIN
        // check.
        when {
            intent.getBooleanExtra("TO_RESET_PWD", false) -> {
                graph.setStartDestination(R.id.resetPwdFragment)
                // Missing extras become empty strings, so all three keys are always present for
                // the reset screen.
                args.putString("username", intent.getStringExtra("username") ?: "")
                args.putString("token", intent.getStringExtra("token") ?: "")
                args.putString("expiry", intent.getStringExtra("expiry") ?: "")
            }
            intent.getBooleanExtra("TO_FORGOT_PWD", false) -> {
                graph.setStartDestination(R.id.forgotPwdFragment)
                args.putBoolean("userRequested", true)
            }
            hasPinCode -> graph.setStartDestination(R.id.pinLoginFragment)
            else -> graph.setStartDestination(R.id.simpleLoginFragment)
        }
        // The start destination must be set before this call; args become the arguments of that
        // destination.
        navController.setGraph(graph, args)
    }
}
