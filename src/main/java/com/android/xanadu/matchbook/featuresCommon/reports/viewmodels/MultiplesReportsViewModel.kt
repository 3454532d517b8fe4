package com.android.xanadu.matchbook.featuresCommon.reports.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.xanadu.matchbook.featuresCommon.reports.repository.MultiplesReportsRepository
import kotlinx.coroutines.launch

class MultiplesReportsViewModel : ViewModel() {
    private val repository = MultiplesReportsRepository.getInstance()

    private val settledMultiplesLiveData = MutableLiveData<Any>()
    val settledMultiples: LiveData<Any> get() = settledMultiplesLiveData

    private val activeMultiplesLiveData = MutableLiveData<Any>()
    val activeMultiples: LiveData<Any> get() = activeMultiplesLiveData

    fun getReportsActiveMultiples() {
        viewModelScope.launch {
            val data = repository.getReportsActive()
            activeMultiplesLiveData.value = data
        }
    }

    fun getReportsSettledMultiples(from: String?, to: String? = null) {
        viewModelScope.launch {
            val result = repository.getReportsSettled(from, to)
            settledMultiplesLiveData.value = result
        }
    }
}
