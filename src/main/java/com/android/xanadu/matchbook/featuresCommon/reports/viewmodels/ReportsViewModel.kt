/*
 * Backs the account reports screens by fetching activity history, matched and unmatched current
 * bets, edge balance, settled bets and transactions. Each report has a private MutableLiveData and
 * a read-only LiveData view, and every result, failure or success, arrives as an Either. All
 * fetches except the balance run in viewModelScope, so they end when the ViewModel is cleared. The
 * reports are independent, so they can be requested in any order.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.AccountActivityHistory
import com.android.sdk.model.AccountBalance
import com.android.sdk.model.CurrentBets
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.SettledBets
import com.android.sdk.model.Transactions
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresCommon.reports.repository.ReportsRepository
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.launch

class ReportsViewModel: ViewModel() {
    private val repository = ReportsRepository.getInstance()

    //Account Activity History
    private val accountActivityLiveData = MutableLiveData<Either<MBError, AccountActivityHistory>>()
    /**
     * Exposed as LiveData so only this ViewModel can change the value; observers get the latest
     * result when they subscribe.
     */
    val accountActivityHistory : LiveData<Either<MBError, AccountActivityHistory>> get() = accountActivityLiveData

    fun fetchAccountActivityHistory() {
        viewModelScope.launch {
            val accountHistory = repository.getAccountActivity()
            accountActivityLiveData.value = accountHistory
        }
    }

    //Current Matched Bets

    private val currentMatchedBetsLiveData = MutableLiveData<Either<MBError, CurrentBets>>()
    val currentMatchedBets : LiveData<Either<MBError, CurrentBets>> get() = currentMatchedBetsLiveData

    /**
     * Matched and unmatched bets share the CurrentBets type but live in separate LiveData, so one
     * result never overwrites the other.
     */
    fun fetchCurrentMatchedBets() {
        viewModelScope.launch {
            val currentMatchedBets = repository.getCurrentMatchedBets()
            currentMatchedBetsLiveData.value = currentMatchedBets
        }
    }

    //Current Unmatched Bets
    private val currentUnmatchedBetsLiveData = MutableLiveData<Either<MBError, CurrentBets>>()
    val currentUnmatchedBets : LiveData<Either<MBError, CurrentBets>> get() = currentUnmatchedBetsLiveData

    fun fetchCurrentUnmatchedBets() {
        viewModelScope.launch {
            val currentUnmatchedBets = repository.getCurrentUnmatchedBets()
            currentUnmatchedBetsLiveData.value = currentUnmatchedBets
        }
    }

    // Edge Balance
    private val edgeBalanceLiveData = MutableLiveData<Either<MBError, AccountBalance>>()
    val edgeBalanceLiveDataPublic : LiveData<Either<MBError, AccountBalance>> get() = edgeBalanceLiveData

    /**
     * This is a suspend function rather than a launch, so it runs in the caller's coroutine and
     * follows its cancellation. Because it assigns value directly, it must be called on the main
     * thread. The currency is read from the session on each call, so a changed currency applies to
     * the next fetch.
     */
    suspend fun fetchEdgeBalance() {
        val accountManager = AccountManager.getInstance()
        val currency = SessionManager.getInstance().getCurrency()
        val result = accountManager.getAccountBalance(currency)
        edgeBalanceLiveData.value = result
    }

    //Settled Bets
    private val settledBetsLiveData = MutableLiveData<Either<MBError, SettledBets>>()
    val settledBets : LiveData<Either<MBError, SettledBets>> get() = settledBetsLiveData

    /**
     * The period, toDate and optional sportId go to the repository unchanged; repeated calls are
     * not cancelled, so the last one to finish sets the value.
     */
    fun fetchSettledBets(period: String, toDate: String, sportId: String?) {
        viewModelScope.launch {
            val settledBets = repository.getSettledBets(period, toDate, sportId)
            settledBetsLiveData.value = settledBets
        }
    }

    //Transactions
    private val transactionsLiveData = MutableLiveData<Either<MBError, Transactions>>()
    val transactions : LiveData<Either<MBError, Transactions>> get() = transactionsLiveData

    /**
     * The selected ListItem is passed through as it stands, and as with the other fetches, a
     * slower earlier request can overwrite a newer result.
     */
    fun fetchTransactions(period: String, toDate: String, selected : ListItem) {
        viewModelScope.launch {
            val transactions = repository.getTransactions(period,toDate,selected)
            transactionsLiveData.value = transactions
        }
    }

}
