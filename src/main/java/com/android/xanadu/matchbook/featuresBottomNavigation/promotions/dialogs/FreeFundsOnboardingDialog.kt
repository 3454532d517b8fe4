/*
 * Shows a bottom sheet about free bets and picks one of two layouts from `freeFundsCount` each
 * time the sheet starts. The caller sets `freeFundsCount`, and for a single bet also `bonus`,
 * before the sheet is shown. Views are looked up from the dialog in `onStart`, not bound in
 * `onCreateView`. With one bet, the sheet describes that bonus, shows the days left and a terms
 * link, and closes on confirm. Otherwise it shows the count, with buttons to dismiss or to open
 * the bonuses page of `AccountActivity`.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.Bonuses
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.button.MaterialButton
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days

class FreeFundsOnboardingDialog : BottomSheetFragment() {
    /**
     * Exactly 1 selects the single-bonus layout, and any other value, 0 included, selects the
     * count layout.
     */
    var freeFundsCount = 0
    /**
     * Read only when `freeFundsCount` is 1, and it must then be non-null or `onStart` throws.
     */
    var bonus: Bonuses.Bonus? = null

    // DISPLAY
    override fun onStart() {
        // Runs on every start, so the texts and listeners are set again whenever the sheet becomes
        // visible.
        super.onStart()
        val dialog = dialog
        // Binding is skipped when there is no dialog yet or the fragment is detached.
        if (dialog != null && context != null) {
            isCancelable = true
            val titleTextView = dialog.findViewById<TextView>(R.id.titleText)
            val messageText = dialog.findViewById<TextView>(R.id.messageText)
            val amountText = dialog.findViewById<TextView>(R.id.amountText)
            val termsLink = dialog.findViewById<TextView>(R.id.termsLink)
            val confirmButton = dialog.findViewById<MaterialButton>(R.id.continueButton)
            val contentLayout = dialog.findViewById<LinearLayout>(R.id.contentLayout)
            val dismissButton = dialog.findViewById<MaterialButton>(R.id.goToSportsButton)
            val accountButton = dialog.findViewById<MaterialButton>(R.id.accountButton)
            if (freeFundsCount == 1) {
                val originalBonus = bonus

                //UI
                contentLayout.visibility = View.GONE
                confirmButton.visibility = View.VISIBLE

                // FORMAT
                val daysLeft = Days.daysBetween(DateTime.now(), DateTime(originalBonus!!.expiration)).days
                val daysLabel =
                    String.format(Locale.getDefault(), getString(R.string.sign_up_bonus_days), daysLeft)
                // When the current amount still equals the original amount, the plain message is
                // used; otherwise the early-exit text shows the original amount, the target and
                // the current amount.
                if (originalBonus.originalAmount == originalBonus.amount) {
                    messageText.text =
                        String.format(
                            getString(R.string.onboarding_free_bet),
                            FormatUtils.formatCurrency(originalBonus.currency, originalBonus.amount),
                            originalBonus.targetName
                        )
                } else {
                    messageText.text =
                        String.format(
                            getString(R.string.onboarding_free_bet_early_exit),
                            FormatUtils.formatCurrency(originalBonus.currency, originalBonus.originalAmount),
                            originalBonus.targetName,
                            FormatUtils.formatCurrency(originalBonus.currency, originalBonus.amount)
                        )
                }
                // In this layout the amount field shows the days-left label, not money.
                amountText.text = daysLabel
                termsLink.setOnClickListener { openTermsPage(it) }
                confirmButton.setOnClickListener { closeOnConfirm(it) }
            } else {
                // UI
                contentLayout.visibility = View.VISIBLE
                confirmButton.visibility = View.GONE

                // FORMAT
                val title = String
                    .format(getString(R.string.you_have_free_bets), freeFundsCount.toString())
                titleTextView.text = title

                val content = String
                    .format(getString(R.string.you_can_use_multiple), freeFundsCount.toString())
                messageText.text = content
                // The count layout hides the amount and terms views, which only the single-bonus
                // layout uses.
                amountText.visibility = View.GONE
                termsLink.visibility = View.GONE

                // INTERACTION
                dismissButton.setOnClickListener { closeOnDismiss(it) }
                accountButton.setOnClickListener { openBonusesAccount(it) }
            }
        }
    }

    // HANDLERS
    private fun openTermsPage(view: View) {
        // GET ACTIVITY
        val activity = context as VerticalActivity

        // HANDLE NAVIGATION
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.verticalNavigationFragment) as NavHostFragment?

        // PREPARE ARGS
        val args = Bundle()
        // The web page is chosen by its contentlet name and passed as a serializable argument.
        args.putSerializable("contentletUrlName", "terms-and-conditions")

        // NAVIGATE
        if (navHost != null) {
            navHost.navController.navigate(R.id.web_content_page, args)
            this.dismiss()
        }
    }

    private fun closeOnConfirm(view: View) {
        this.dismiss()
    }

    private fun closeOnDismiss(view: View) {
        this.dismiss()
    }

    private fun openBonusesAccount(view: View) {
        val accountIntent = Intent(requireActivity(), AccountActivity::class.java)
        // Passes the current vertical and the "BONUSES" sub page so the account screen opens on
        // the bonuses page.
        accountIntent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
        accountIntent.putExtra("ACCOUNT_SUB_PAGE", "BONUSES")
        startActivity(accountIntent)
        // The sheet closes after the account screen is started.
        this.dismiss()
    }
}
