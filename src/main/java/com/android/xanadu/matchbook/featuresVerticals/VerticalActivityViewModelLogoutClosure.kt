/*
 * Logs the account out through the AccountManager singleton with the captured Context; the
 * coroutine scope argument is ignored.
 */
package com.android.xanadu.matchbook.featuresVerticals

import android.content.Context
import com.android.xanadu.matchbook.accountManager.AccountManager
import kotlinx.coroutines.CoroutineScope

internal class VerticalActivityViewModelLogoutClosure(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AccountManager.getInstance().logout(context)
    }
}
