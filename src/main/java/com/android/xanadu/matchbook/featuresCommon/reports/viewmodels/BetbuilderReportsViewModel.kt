/*
 * Loads bet builder reports and posts each result, success or MBError alike, into its own LiveData
 * for the UI to observe. Each fetch starts a coroutine in viewModelScope, so work stops when the
 * ViewModel is cleared and the value is set on the main thread.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse
import androidx.lifecycle.viewModelScope
import com.android.xanadu.matchbook.featuresCommon.reports.repository.BetbuilderReportsRepository
import kotlinx.coroutines.launch

class BetbuilderReportsViewModel : ViewModel() {
    private val repository = BetbuilderReportsRepository.getOrCreate()

    /**
     * Holds only the latest settled result, and an observer that subscribes later still receives
     * that last value at once.
     */
    private val settledBetbuildersLiveData = MutableLiveData<Either<MBError, BetBuilderReportsActivesOrSettledResponse>>()
    val settledBetbuilders: LiveData<Either<MBError, BetBuilderReportsActivesOrSettledResponse>> get() = settledBetbuildersLiveData

    private val activeBetbuildersLiveData = MutableLiveData<Either<MBError, BetBuilderReportsActivesOrSettledResponse>>()
    val activeBetbuilders: LiveData<Either<MBError, BetBuilderReportsActivesOrSettledResponse>> get() = activeBetbuildersLiveData

    fun fetchActiveBetbuilders() {
        viewModelScope.launch {
            val data = repository.getReportsActiveBetbuilder()
            activeBetbuildersLiveData.value = data
        }
    }

    /**
     * Calls do not cancel earlier ones, so if two overlap, the request that finishes last decides
     * what observers see.
     */
    fun fetchSettledBetbuilders(from: String, to: String? = null) {
        viewModelScope.launch {
            val result = repository.getReportsSettledBetbuilder(from, to)
            settledBetbuildersLiveData.value = result
        }
    }
}
