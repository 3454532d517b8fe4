package com.android.xanadu.matchbook.featuresCommon.signIn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R

/**
 * Written from its callers (SignInUtils.startLogin, the account links) and the manifest entry
 * ".featuresCommon.signIn.LoginActivity": the sign-in screen, laid out by activity_sign_in.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
    }
}
