/*
 * Handles account-related deep links by starting the matching activity from the receiver's
 * fragmentActivity. Pages that need a session (verification and the RgPage sub page) go through
 * openAccountPage when logged in and start the login flow otherwise. Sign-in and sign-up links
 * show a toast when a session already exists. The password links always open LoginActivity with a
 * flag extra telling it which screen to show.
 */
package com.android.xanadu.matchbook.linksManagement

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.LoginActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import okhttp3.HttpUrl

fun LinksManager.openAccountVerification(){
    if (SessionManager.getInstance().isLoggedIn()) {
        openAccountPage(fragmentActivity, "accountVerification")
    } else {
        SignInUtils.getInstance().startLogin(fragmentActivity)
    }
}

fun LinksManager.openSignInOrNotifyLoggedIn(){
    if (SessionManager.getInstance().isLoggedIn()) {
        Toast.makeText(
            fragmentActivity,
            "you are already logged in",
            Toast.LENGTH_SHORT
        ).show()
    } else {
        SignInUtils.getInstance().startLogin(fragmentActivity)
    }
}

fun LinksManager.openSignUpWithBonusCode(url: HttpUrl){
    if (SessionManager.getInstance().isLoggedIn()) {
        Toast.makeText(
            fragmentActivity,
            "you are already logged in",
            Toast.LENGTH_SHORT
        ).show()
    } else {
        val intent = Intent(fragmentActivity, SignUpActivity::class.java)
        val bonusCode = url.queryParameter("registration-bonus-code")
        // The extra is only set when the link carries the parameter, so SignUpActivity finds it
        // missing rather than null.
        if (bonusCode != null) intent.putExtra("REGISTRATION_BONUS_CODE", bonusCode)
        fragmentActivity.startActivity(intent)
    }
}

fun LinksManager.openForgotPassword(){
    val intent = Intent(fragmentActivity, LoginActivity::class.java)
    intent.putExtra("TO_FORGOT_PWD", true)
    fragmentActivity.startActivity(intent)
}

fun LinksManager.openRegistrationPage(){
    if (SessionManager.getInstance().isLoggedIn()) {
        openAccountPage(fragmentActivity, "RgPage")
    } else {
        SignInUtils.getInstance().startLogin(fragmentActivity)
    }
}

fun LinksManager.openResetPassword(url: HttpUrl) {
    val intent = Intent(fragmentActivity, LoginActivity::class.java)
    intent.putExtra("TO_RESET_PWD", true)
    // queryParameter gives null for a missing parameter, and that null is stored as the extra.
    intent.putExtra("username", url.queryParameter("username"))
    intent.putExtra("token", url.queryParameter("token"))
    intent.putExtra("expiry", url.queryParameter("expiry"))
    fragmentActivity.startActivity(intent)
}

/**
 * Takes its own fragmentActivity argument, which shadows the receiver's property; the callers in
 * this file pass the receiver's.
 */
fun LinksManager.openAccountPage(fragmentActivity: FragmentActivity, subPage: String, subPageTabIndex: Int? = null, vertical: AppConfigAndConst.Verticals? = null){
    val intent = Intent(fragmentActivity, AccountActivity::class.java)
    intent.putExtra("ACCOUNT_SUB_PAGE", subPage)
    if (subPageTabIndex != null) intent.putExtra(
            "ACCOUNT_SUB_PAGE_TAB_INDEX",
            subPageTabIndex
        )
    // A given vertical is stored as is, since putExtra returns the intent rather than null; only
    // when vertical is null is the activity's own vertical from UiUtils.getVerticalOf used
    // instead.
    if (vertical == null || intent.putExtra("VERTICAL", vertical) == null) intent.putExtra("VERTICAL", UiUtils.getVerticalOf(fragmentActivity))
    fragmentActivity.startActivity(intent)
}
