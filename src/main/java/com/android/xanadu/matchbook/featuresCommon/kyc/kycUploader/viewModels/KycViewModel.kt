/*
 * Runs a multipart document upload through the shared repository in a coroutine and republishes
 * its Either result, an error or a response body, as read-only observable data.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.repository.KycRepository
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class KycViewModel : ViewModel() {


    private val repository = KycRepository.getInstance()
    private val mutableResult = MutableLiveData<Either<MBError, ResponseBody>>()

    /**
     * Stays empty until the first upload completes, and then holds only the latest result.
     */
    val uploadResult: LiveData<Either<MBError, ResponseBody>> get() = mutableResult

    fun upload(file: MultipartBody.Part) {
        viewModelScope.launch {
            val result = repository.uploadDocs(file)
            // Assigning value directly is valid because viewModelScope launches on the main
            // dispatcher.
            mutableResult.value = result
        }
    }



}
