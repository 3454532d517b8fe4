/*
 * Fetches a HooyuURL through the ApiHooyu service on the IO dispatcher and turns the response into
 * an Either via ApiResponseManager, with an MBError on the left and the URL on the right. One
 * lazily created repository is shared through getInstance.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.repository

import com.android.sdk.apiInterfaces.ApiHooyu
import com.android.sdk.model.Either
import com.android.sdk.model.HooyuURL
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HooyuKYCUploaderRepository private constructor() {
    private val api: ApiHooyu = NetworkServicesGenerator.getService(ApiHooyu::class.java)

    companion object {
        private var instance: HooyuKYCUploaderRepository? = null

        fun getInstance(): HooyuKYCUploaderRepository {
            // The first call creates and stores the instance, and later calls return the same one,
            // so the ApiHooyu service is built only once.
            return instance ?: HooyuKYCUploaderRepository().also { instance = it }
        }
    }

    suspend fun getHooyuURL(): Either<MBError, HooyuURL> {
        return withContext(Dispatchers.IO) {
            try {
                val res = api.getHooyuURL()
                ApiResponseManager.getInstance().parseResponse(res)
            } catch (ex: Exception) {
                Either.Left(MBError().also { it.failure = Throwable("Unexpected Error") })
            }
        }
    }
}
