/*
 * Shows a banner when the user's country code is in a fixed restricted list and hides it
 * otherwise; tapping the banner opens PopupUserMessage with the restricted-country text.
 * updateBannerVisibility is the entry point and needs an activity whose layout holds both banner
 * views.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.google.android.material.button.MaterialButton

object JurisdictionChecker {

    // country codes for which the restricted jurisdiction banner is shown
    private val restrictedCountryCodes = listOf(
        "AF",
        "AM",
        "AT",
        "BE",
        "BG",
        "CN",
        "EE",
        "GR",
        "HT",
        "IR",
        "IL",
        "NL",
        "PK",
        "PL",
        "RO",
        "RU",
        "RS",
        "SK",
        "VA",
        "TR",
        "UA",
        "AL",
        "AO",
        "BH",
        "BY",
        "LT",
        "QA",
        "SG",
        "TN",
        "CH"
    )

    private fun isRestrictedJurisdiction(): Boolean {
        // A logged-in user's country comes only from the account address; a missing address gives
        // null rather than falling back to deepLinkSource.
        val countryCode = if (SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().getUserAccount()?.address?.country?.countryCode
        } else {
            BaseApplication.deepLinkSource
        }

        // This is an exact, case-sensitive match, so null or "at" is not restricted.
        return restrictedCountryCodes.contains(countryCode)
    }

    private fun showUserMessage(activity: AppCompatActivity, view: View) {
        PopupUserMessage().apply {
            show(activity.supportFragmentManager, tag)
        }
    }

    fun updateBannerVisibility(act: AppCompatActivity) {
        val parent = act.findViewById<LinearLayout>(R.id.restricted_jurisdiction_view)
        val label = act.findViewById<TextView>(R.id.restricted_jurisdiction_view_text)

        if (isRestrictedJurisdiction()) {
            label.text = act.getString(R.string.restricted_country_label)
            parent.visibility = View.VISIBLE
            // The click listener is set again on each call, replacing the previous one.
            parent.setOnClickListener { view -> showUserMessage(act, view) }
        } else {
            // GONE also frees the banner's space in the layout.
            parent.visibility = View.GONE
        }
    }

    class PopupUserMessage : BottomSheetFragment(false, R.layout.fragment_user_message) {

        /**
         * Filled in onStart because the dialog and its views exist by then; with no dialog,
         * nothing is set.
         */
        override fun onStart() {
            super.onStart()
            dialog?.let { it ->
                val title = it.findViewById<TextView>(R.id.title)
                val body = it.findViewById<TextView>(R.id.body)
                val close = it.findViewById<MaterialButton>(R.id.close_button)

                title.text = getString(R.string.restricted_country_title)
                body.text = getString(R.string.restricted_country_body)
                close.apply {
                    text = getString(R.string.restricted_country_close_button)
                    // The label is needed because this inside apply is the button.
                    setOnClickListener { this@PopupUserMessage.dialog?.dismiss() }
                }
            }
        }
    }
}
