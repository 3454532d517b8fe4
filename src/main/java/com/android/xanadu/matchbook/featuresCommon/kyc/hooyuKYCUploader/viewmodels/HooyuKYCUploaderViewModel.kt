/*
 * Holds the result of the HooyuURL fetch for the UI: loadHooyuURL runs the repository call in
 * viewModelScope and stores the resulting Either, success or error, in a LiveData that observers
 * read through getLiveData.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Either
import com.android.sdk.model.HooyuURL
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.repository.HooyuKYCUploaderRepository

import kotlinx.coroutines.launch

class HooyuKYCUploaderViewModel : ViewModel() {
    private val repository = HooyuKYCUploaderRepository.getInstance()
    private val urlLiveData : MutableLiveData<Either<MBError, HooyuURL>> = MutableLiveData()

    fun getLiveData() : LiveData<Either<MBError, HooyuURL>> {
        return urlLiveData
    }

    fun loadHooyuURL() {
        viewModelScope.launch {
            val res = repository.getHooyuURL()
            // Assigning value directly works because viewModelScope resumes on the main thread
            // after the IO work; each load produces one new emission, and the coroutine is
            // cancelled if the ViewModel is cleared first.
            urlLiveData.value = res
        }
    }
}
