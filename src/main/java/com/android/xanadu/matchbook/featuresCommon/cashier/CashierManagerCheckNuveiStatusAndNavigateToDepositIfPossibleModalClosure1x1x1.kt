/*
 * Bottom-sheet click handler that sends the user to the "RgPage" tab of the account details page
 * when the first button is pressed. The second and third buttons and dismissal do nothing.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.linksManagement.openAccountPage
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

class CashierManagerCheckNuveiStatusAndNavigateToDepositIfPossibleModalClosure1x1x1(private val activity: FragmentActivity) : BottomSheetFragment.OnDialogClickListener {

    override fun onSecondButtonClick() {}
    override fun onFirstButtonClick() {
        val args = Bundle()
        args.putString("tab", "RgPage")
        // Inside AccountActivity the page is reached through that activity's own nav host. From
        // any other activity, LinksManager opens the account page instead.
        if (activity is AccountActivity) {
            // Inside the account screen, navigate within its own nav graph
            val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            // The !! throws if the activity has no fragment with the id nav_host_fragment.
            NavHostFragment.findNavController(navHostFragment!!).navigate(R.id.nav_account_detailsPage, args)
        } else {
            LinksManager(activity).openAccountPage(activity, "RgPage", null, null)
        }
    }

    override fun onDismiss() {}
    override fun onThirdButtonClick() {}
}
