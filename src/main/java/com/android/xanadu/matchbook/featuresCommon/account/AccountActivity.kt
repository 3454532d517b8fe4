/*
 * Shows the account screen under the theme chosen by CommonActivity, and restarts the app from the
 * launcher whenever it resumes without a logged-in session.
 */
package com.android.xanadu.matchbook.featuresCommon.account

import android.content.Intent
import android.os.Bundle
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.databinding.ActivityAccountBinding
import com.android.xanadu.matchbook.featuresCommon.CommonActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.google.android.material.appbar.MaterialToolbar

class AccountActivity: CommonActivity() {

    /**
     * Goes through the lateinit binding, so reading it before onCreate has inflated the layout
     * throws.
     */
    val toolbar: MaterialToolbar get() = binding.toolbar.toolbar
    private lateinit var binding: ActivityAccountBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
    }


    /**
     * Checked on every resume rather than only at creation, so a session lost while in the
     * background is caught on return.
     */
    override fun onResume() {
        super.onResume()
        // Without an active session, restart from the launcher in a fresh task.
        if (!SessionManager.getInstance().isLoggedIn()) {
            val startIntent = Intent(this, StartLauncherActivity::class.java)
            startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this@AccountActivity.startActivity(startIntent)
        }
    }

}
