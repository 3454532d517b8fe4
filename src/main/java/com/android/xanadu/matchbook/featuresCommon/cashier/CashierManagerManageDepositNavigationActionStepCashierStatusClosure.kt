/*
 * Suspend step for the deposit flow that fetches fresh account data, drops any failure silently,
 * and then picks a dialog or the Nuvei check from the account's statuses. A suspended cashier is
 * checked first, then an EDD status of "REQUESTED", then the pending and verification-needed
 * cashier states. Only an account past all three reaches
 * checkNuveiStatusAndNavigateToDepositIfPossible.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.misc.ui.DialogManager
import kotlinx.coroutines.CoroutineScope

internal class CashierManagerManageDepositNavigationActionStepCashierStatusClosure(
    private val activity: FragmentActivity,
    private val cashierManager: CashierManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AccountManager.getInstance().fetchAccountData().fold(
            {
                // Errors are ignored
            },
            {
                when (it.cashierStatusOrDefault) {
                    "suspended" -> {
                        DialogManager.showCashierSuspendedDialog(activity)
                    }
                    else -> {
                        handleDepositAccount(activity, cashierManager, it)
                    }
                }

            })
    }

    private fun handleDepositAccount(activity: FragmentActivity, manager: CashierManager, account: UserSession.UserAccount) {
        // An EDD status of "REQUESTED" blocks the deposit before the pending and
        // verification-needed states are looked at.
        val status = account.eddStatusOrDefault
        if (status == "REQUESTED") {
            DialogManager.showCashierDepositRestrictedDialog(activity)
        } else {
            when (account.cashierStatusOrDefault) {
                "pending", "verification-needed" -> {
                    // The cast throws ClassCastException when the FragmentActivity is not an
                    // AppCompatActivity.
                    DialogManager.manageCashierDepositOrWithdrawalAccessDialog(activity as AppCompatActivity, account.cashierStatusOrDefault)
                }
                else -> {
                    manager.checkNuveiStatusAndNavigateToDepositIfPossible(activity)
                }
            }
        }
    }
}
