/*
 * Loads multiples reports and publishes each Either result, error or success, on a separate
 * LiveData per report type. The fetch methods launch in viewModelScope, so pending requests end
 * with the ViewModel and results are assigned on the main thread.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.multiples.MultiplesReportActiveOrSettledResponse
import androidx.lifecycle.viewModelScope
import com.android.xanadu.matchbook.featuresCommon.reports.repository.MultiplesReportsRepository
import kotlinx.coroutines.launch

class MultiplesReportsViewModel : ViewModel() {
    private val repository = MultiplesReportsRepository.getOrCreate()

    /**
     * Keeps just the most recent settled outcome, which is replayed to any observer that attaches
     * afterwards.
     */
    private val settledMultiplesLiveData = MutableLiveData<Either<MBError, MultiplesReportActiveOrSettledResponse>>()
    val settledMultiples: LiveData<Either<MBError, MultiplesReportActiveOrSettledResponse>> get() = settledMultiplesLiveData

    private val activeMultiplesLiveData = MutableLiveData<Either<MBError, MultiplesReportActiveOrSettledResponse>>()
    val activeMultiples: LiveData<Either<MBError, MultiplesReportActiveOrSettledResponse>> get() = activeMultiplesLiveData

    fun fetchActiveMultiples() {
        viewModelScope.launch {
            val data = repository.getReportsActiveMultiples()
            activeMultiplesLiveData.value = data
        }
    }

    /**
     * Both from and to may be null and go to the repository unchanged; overlapping calls are not
     * cancelled, so the last one to finish wins.
     */
    fun fetchSettledMultiples(from: String?, to: String? = null) {
        viewModelScope.launch {
            val result = repository.getReportsSettledMultiples(from, to)
            settledMultiplesLiveData.value = result
        }
    }
}
