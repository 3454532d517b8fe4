package com.android.xanadu.matchbook.featuresCommon.reports.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.xanadu.matchbook.featuresCommon.reports.repository.BetbuilderReportsRepository
import kotlinx.coroutines.launch

class BetbuilderReportsViewModel : ViewModel() {
    private val repository = BetbuilderReportsRepository.getInstance()

    private val settledBetbuildersLiveData = MutableLiveData<Any>()
    val settledBetbuilders: LiveData<Any> get() = settledBetbuildersLiveData

    private val activeBetbuildersLiveData = MutableLiveData<Any>()
    val activeBetbuilders: LiveData<Any> get() = activeBetbuildersLiveData

    fun getReportsActiveBetbuilder() {
        viewModelScope.launch {
            val data = repository.getReportsActive()
            activeBetbuildersLiveData.value = data
        }
    }

    fun getReportsSettledBetbuilder(from: String, to: String? = null) {
        viewModelScope.launch {
            val result = repository.getReportsSettled(from, to)
            settledBetbuildersLiveData.value = result
        }
    }
}
