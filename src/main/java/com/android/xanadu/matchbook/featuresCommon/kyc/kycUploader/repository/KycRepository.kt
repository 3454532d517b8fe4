/*
 * A single shared repository that uploads one multipart document through the ApiUploader service
 * and returns the parsed result as an Either. The network call runs on the IO dispatcher, and the
 * response goes through ApiResponseManager for parsing.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.repository

import com.android.sdk.apiInterfaces.ApiUploader
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class KycRepository private constructor() {

    private val api = NetworkServicesGenerator.getService(ApiUploader::class.java)

    companion object {
        private var instance: KycRepository? = null

        fun getInstance(): KycRepository = instance ?: KycRepository().also { instance = it }
    }

    suspend fun uploadDocs(file: MultipartBody.Part): Either<MBError, ResponseBody> = withContext(Dispatchers.IO) {
        try {
            ApiResponseManager.getInstance().parseResponse(api.uploadDocument(file))
        } catch (ex: Exception) {
            val error = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }
}
