/*
 * Suspend step for the withdrawal flow that fetches account data, ignores failures, and either
 * shows a blocking dialog or opens the cashier on its "withdraw" page. Unlike the deposit step, it
 * has no EDD check, and a "pending" cashier status falls through to the cashier.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.misc.ui.DialogManager
import kotlinx.coroutines.CoroutineScope

internal class CashierManagerManageWithdrawNavigationActionStepCashierStatusClosure(
    private val activity: FragmentActivity,
    private val cashierManager: CashierManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AccountManager.getInstance().fetchAccountData().fold(
            {
                // Errors are ignored
            },
            {
                handleWithdrawAccount(activity, cashierManager, it)
            })
    }

    private fun handleWithdrawAccount(activity: FragmentActivity, manager: CashierManager, account: UserSession.UserAccount) {
        when (account.cashierStatusOrDefault) {
            "suspended" -> {
                DialogManager.showCashierSuspendedDialog(activity)
            }
            "verification-needed" -> {
                // The cast throws ClassCastException when the activity is not an
                // AppCompatActivity.
                DialogManager.manageCashierDepositOrWithdrawalAccessDialog(activity as AppCompatActivity, account.cashierStatusOrDefault)
            }
            else -> {
                // Every status other than "suspended" and "verification-needed" ends here.
                manager.openCashierActivity(activity, "withdraw")
            }
        }
    }
}
