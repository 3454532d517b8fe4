/*
 * Suspend step that fetches account data and, on success, either asks for affordability
 * information or goes on with the requested cashier action. A failed fetch does nothing.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import androidx.fragment.app.FragmentActivity
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.accountManager.AccountManager
import kotlinx.coroutines.CoroutineScope

internal class CashierManagerManageStepAffordabilityClosure(
    private val action: CashierManager.CashierActions,
    private val activity: FragmentActivity,
    private val cashierManager: CashierManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AccountManager.getInstance().fetchAccountData().fold(
            {
                // Errors are ignored
            },
            {
                handleAffordabilityAccount(action, activity, cashierManager, it)
            })
    }

    private fun handleAffordabilityAccount(actions: CashierManager.CashierActions, activity: FragmentActivity, manager: CashierManager, account: UserSession.UserAccount) {
        // Only an explicit false opens PaymentsLimitsChecksDialog, which is handed the same
        // action. Any other value goes straight to navigateByAction.
        if (account.affordabilityInfoProvided == false) {
            val dialog = CashierManager.PaymentsLimitsChecksDialog(actions)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        } else {
            // Affordability is already recorded here, so the action runs with no further check.
            manager.navigateByAction(activity, actions)
        }
    }
}
