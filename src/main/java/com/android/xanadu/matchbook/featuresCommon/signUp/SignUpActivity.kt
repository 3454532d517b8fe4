/*
 * Hosts the sign-up screen and, when a session token is already stored, covers it with a bottom
 * sheet that offers to leave sign-up for login. onCreate inflates the layout through view binding
 * and sets it as content before calling showSessionPrompt, so the sheet opens over a screen that
 * is already built.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp

import android.os.Bundle
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivitySignUpBinding
import com.android.xanadu.matchbook.featuresCommon.CommonActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

class SignUpActivity : CommonActivity() {
    private lateinit var binding: ActivitySignUpBinding

    private fun showSessionPrompt() {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Only the presence of the key matters here; its stored value is never read.
        val isUserLoggedIn = sharedPreferences.contains("SESSION_TOKEN")

        if (!isUserLoggedIn) return

        val dialog = BottomSheetFragment(
            false,
            getString(R.string.already_logged_in),
            "",
            getString(R.string.sign_up_logout_to_continue),
            "TEXT_LINK",
            getString(R.string.cancel),
            getString(R.string.log_in),
            "DISABLED",
            -1,
            object: BottomSheetFragment.OnDialogClickListener {
                // Dismissing the sheet or pressing the second or third button does nothing, which
                // leaves the user on the sign-up screen.
                override fun onDismiss() {}
                override fun onSecondButtonClick() {}
                override fun onThirdButtonClick() {}
                override fun onFirstButtonClick() {
                    // finish only schedules this activity's destruction, so the activity can still
                    // serve as the context passed to startLogin on the next line.
                    finish()
                    SignInUtils.getInstance().startLogin(this@SignUpActivity)
                }
            }
        )
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        showSessionPrompt()
    }

}
