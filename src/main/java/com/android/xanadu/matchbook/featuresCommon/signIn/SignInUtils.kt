/*
 * Keeps one process-wide instance, which init must create before getInstance is called;
 * getInstance throws otherwise. startLogin opens LoginActivity with the current vertical as the
 * "VERTICAL" extra. showLoginDialog shows a bottom sheet whose first button calls startLogin and
 * whose second opens SignUpActivity with the same extra.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

/**
 * Entry to the sign-in: opens LoginActivity for the vertical the user is in, or first asks
 * (log in / create account) where an action needs a session.
 */
class SignInUtils private constructor(private val preferences: SharedPreferences) {

    companion object {
        private var instance: SignInUtils? = null

        /** Set up with the preferences the sign-in keeps its data in ("MyPrefs"). */
        fun init(preferences: SharedPreferences) {
            // Only the first init takes effect; later calls, even with other preferences, are
            // ignored.
            if (instance == null) {
                instance = SignInUtils(preferences)
            }
        }

        fun getInstance(): SignInUtils {
            return instance ?: throw Exception("You must first setup the instance.")
        }
    }

    fun startLogin(activity: FragmentActivity) {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("VERTICAL", UiUtils.getVerticalOf(activity))
        activity.startActivity(intent)
    }

    fun showLoginDialog(context: Context?) {
        // The sheet needs a FragmentActivity for its fragment manager; a null or other kind of
        // context shows nothing.
        val activity = context as? FragmentActivity ?: return
        val dialog = BottomSheetFragment(
            false,
            activity.getString(R.string.menulogin),
            activity.getString(R.string.deep_link_login),
            "",
            "",
            activity.getString(R.string.login),
            activity.getString(R.string.createAccount),
            "DISABLED",
            -1,
            object : BottomSheetFragment.OnDialogClickListener {
                override fun onFirstButtonClick() {
                    startLogin(activity)
                }

                override fun onSecondButtonClick() {
                    val intent = Intent(activity, SignUpActivity::class.java)
                    intent.putExtra("VERTICAL", UiUtils.getVerticalOf(activity))
                    activity.startActivity(intent)
                }

                // The third button and dismissal do nothing, so closing the sheet leaves the user
                // where they were.
                override fun onThirdButtonClick() {}

                override fun onDismiss() {}
            })
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }
}
