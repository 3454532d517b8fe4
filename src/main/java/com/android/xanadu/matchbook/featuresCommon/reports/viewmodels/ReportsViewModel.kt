package com.android.xanadu.matchbook.featuresCommon.reports.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.ListItem
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresCommon.reports.repository.ReportsRepository
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.launch

class ReportsViewModel: ViewModel() {
    private val repository = ReportsRepository.getInstance()

    //Account Activity History
    private val accountActivityLiveData = MutableLiveData<Any>()
    val accountActivityHistory : LiveData<Any> get() = accountActivityLiveData

    fun getAccountActivityHistory() {
        viewModelScope.launch {
            val accountHistory = repository.getAccountActivity()
            accountActivityLiveData.value = accountHistory
        }
    }

    //Current Matched Bets

    private val currentMatchedBetsLiveData = MutableLiveData<Any>()
    val currentMatchedBets : LiveData<Any> get() = currentMatchedBetsLiveData

    fun getCurrentMatchedBets() {
        viewModelScope.launch {
            val currentMatchedBets = repository.getCurrentMatchedBets()
            currentMatchedBetsLiveData.value = currentMatchedBets
        }
    }

    //Current Unmatched Bets
    private val currentUnmatchedBetsLiveData = MutableLiveData<Any>()
    val currentUnmatchedBets : LiveData<Any> get() = currentUnmatchedBetsLiveData

    fun getCurrentUnmatchedBets() {
        viewModelScope.launch {
            val currentUnmatchedBets = repository.getCurrentUnmatchedBets()
            currentUnmatchedBetsLiveData.value = currentUnmatchedBets
        }
    }

    // Edge Balance
    private val edgeBalanceLiveData = MutableLiveData<Any>()
    val edgeBalanceLiveDataPublic : LiveData<Any> get() = edgeBalanceLiveData

    suspend fun getEdgeBalance() {
        val accountManager = AccountManager.getInstance()
        val currency = SessionManager.getInstance().getCurrency()
        val result = accountManager.getAccountBalance(currency)
        edgeBalanceLiveData.value = result
    }

    //Settled Bets
    private val settledBetsLiveData = MutableLiveData<Any>()
    val settledBets : LiveData<Any> get() = settledBetsLiveData

    fun getSettledBets(period: String, toDate: String, sportId: String?) {
        viewModelScope.launch {
            val settledBets = repository.getSettledBets(period, toDate, sportId)
            settledBetsLiveData.value = settledBets
        }
    }

    //Transactions
    private val transactionsLiveData = MutableLiveData<Any>()
    val transactions : LiveData<Any> get() = transactionsLiveData

    fun getTransactions(period: String, toDate: String, selected : ListItem) {
        viewModelScope.launch {
            val transactions = repository.getTransactions(period,toDate,selected)
            transactionsLiveData.value = transactions
        }
    }

}
