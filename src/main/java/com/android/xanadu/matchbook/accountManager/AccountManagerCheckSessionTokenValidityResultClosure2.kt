/*
 * Suspending function that asks the AccountManager's repository for the account linked to a
 * session token and returns its Either result, MBError or UserAccount, as is, without switching
 * dispatcher.
 */
package com.android.xanadu.matchbook.accountManager

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import kotlinx.coroutines.CoroutineScope

internal class AccountManagerCheckSessionTokenValidityResultClosure2(
    private val accountManager: AccountManager,
    private val sessionToken: String
) : suspend (CoroutineScope) -> Either<MBError, UserSession.UserAccount> {

    override suspend fun invoke(scope: CoroutineScope): Either<MBError, UserSession.UserAccount> {
        return accountManager.repository.getAccountData(sessionToken)
    }
}
