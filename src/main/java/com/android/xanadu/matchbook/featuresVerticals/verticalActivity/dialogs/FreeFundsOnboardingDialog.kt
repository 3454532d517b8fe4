/*
 * Shows a bottom sheet telling the user about free-funds bonuses, with all of its views set up in
 * onStart. When numberOfBonuses is exactly 1, it describes that bonus with its amounts, target and
 * days left. It also shows a terms link and a button that closes the sheet. Any other count, zero
 * included, switches to a summary of the count, with buttons to dismiss or to open the bonuses
 * page of AccountActivity. Each action that leaves the sheet also dismisses it.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs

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

class FreeFundsOnboardingDialog(private val bonus: Bonuses.Bonus, private val numberOfBonuses: Int) : BottomSheetFragment(false, R.layout.dialog_free_funds_onboarding) {
    override fun onStart() {
        super.onStart()

        // Nothing is set up when the fragment has no dialog or is no longer attached to a context.
        dialog?.let { dialog ->
            context ?: return@let

            isCancelable = true

            // bind views
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
            val tvAmount = dialog.findViewById<TextView>(R.id.tvAmount)
            val tvTerms = dialog.findViewById<TextView>(R.id.tvTerms)
            val btnContinue = dialog.findViewById<MaterialButton>(R.id.btnContinue)
            val llBonuses = dialog.findViewById<LinearLayout>(R.id.llBonuses)
            val btnContinueMultipleBonuses = dialog.findViewById<MaterialButton>(R.id.btnContinueMultipleBonuses)
            val btnBonuses = dialog.findViewById<MaterialButton>(R.id.btnBonuses)

            // In this branch the title keeps whatever the layout holds; only the multiple-bonus
            // branch sets it.
            if (numberOfBonuses == 1) {
                // show button
                llBonuses.visibility = View.GONE
                // The amount line shows the days left, counted in whole days: an expiry 3 days and
                // 5 hours ahead gives 3, and an expiry already past gives a negative number.
                btnContinue.visibility = View.VISIBLE

                // calculate days
                val nbOfDays = Days.daysBetween(DateTime.now(), DateTime(bonus.expiration)).days
                // label amount
                val labelDays = String.format(Locale.getDefault(), getString(R.string.app_s_days), nbOfDays)

                // label description
                if (bonus.originalAmount == bonus.amount)
                    // Equal original and current amounts use the fixed message. Otherwise the
                    // percentage message shows both amounts, for example an original 20.00 next to
                    // a current 10.00, each formatted in the bonus currency.
                    tvDescription.text = String.format(getString(R.string.bonus_free_funds_received_message_fixed), FormatUtils.formatCurrency(bonus.currency, bonus.amount), bonus.targetName)
                else
                    tvDescription.text = String.format(
                        getString(R.string.bonus_free_funds_received_message_percentage),
                        FormatUtils.formatCurrency(bonus.currency, bonus.originalAmount), bonus.targetName, FormatUtils.formatCurrency(bonus.currency, bonus.amount)
                    )

                // amount button
                tvAmount.text = labelDays

                tvTerms.setOnClickListener { openTermsAndConditions(it) }
                btnContinue.setOnClickListener { closeDialog(it) }
            } else {
                // show button
                llBonuses.visibility = View.VISIBLE
                // The count goes into both strings as text, so a count of 3 fills each placeholder
                // with 3.
                btnContinue.visibility = View.GONE

                // title
                tvTitle.text = String.format(getString(R.string.bonus_free_funds_received_title_multiple_bonuses), numberOfBonuses.toString())
                // label description
                tvDescription.text = String.format(getString(R.string.bonus_free_funds_received_message_multiple_bonuses), numberOfBonuses.toString())

                // hide amount
                tvAmount.visibility = View.GONE
                // hide terms
                tvTerms.visibility = View.GONE

                // listeners
                btnContinueMultipleBonuses.setOnClickListener { dismissDialog(it) }
                btnBonuses.setOnClickListener { openBonusesPage(it) }
            }
        }
    }

    private fun openTermsAndConditions(view: View) {
        // Assumes the sheet is hosted by VerticalActivity; the cast throws otherwise.
        val activity = context as VerticalActivity
        val mainNavController = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_dest_current) as NavHostFragment?
        val argument = Bundle()
        argument.putSerializable("contentletUrlName", "terms-and-conditions")
        // If no nav host is found, nothing happens and the sheet stays open. Otherwise the terms
        // page opens through argumentLessFragment with the contentletUrlName argument.
        mainNavController?.let {
            it.navController.navigate(R.id.argumentLessFragment, argument)
            dismiss()
        }
    }

    /**
     * closeDialog and dismissDialog both only dismiss the sheet; their view argument is unused.
     */
    private fun closeDialog(view: View) {
        dismiss()
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun openBonusesPage(view: View) {
        // start account activity and open its bonuses sub page
        val intent = Intent(requireContext(), AccountActivity::class.java)
        // The extras carry the current vertical and the sub page key BONUSES to AccountActivity.
        intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
        intent.putExtra("ACCOUNT_SUB_PAGE", "BONUSES")
        startActivity(intent)
        dismiss()
    }
}
