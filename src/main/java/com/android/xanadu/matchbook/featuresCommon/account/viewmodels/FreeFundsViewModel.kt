/*
 * Loads the user's free-funds bonuses from FreeFundsRepository in viewModelScope and publishes the
 * Either result. Callers observe getFreeFundsBonusesResult, then call getFreeFundsBonuses to
 * trigger each fetch.
 */
package com.android.xanadu.matchbook.featuresCommon.account.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Bonuses
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresCommon.account.repository.FreeFundsRepository
import kotlinx.coroutines.launch

class FreeFundsViewModel : ViewModel() {

    private val repository = FreeFundsRepository.getInstance()

    private val freeFundsBonuses = MutableLiveData<Either<MBError, Bonuses>>()

    /**
     * Exposes the mutable field as read-only LiveData, so only this class can write results.
     */
    fun getFreeFundsBonusesResult(): LiveData<Either<MBError, Bonuses>> = freeFundsBonuses

    fun getFreeFundsBonuses() {
        viewModelScope.launch {
            // Each call replaces the previous value; overlapping calls publish in whatever order
            // they finish.
            freeFundsBonuses.value = repository.getBonuses()
        }
    }

}
