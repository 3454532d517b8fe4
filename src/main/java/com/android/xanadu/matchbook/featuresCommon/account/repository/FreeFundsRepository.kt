/*
 * Fetches bonus data from the promotions API as an Either. The call runs on Dispatchers.IO, and
 * ApiResponseManager parses the response. Any exception becomes an error value instead of
 * propagating. getInstance supplies the stored object because the constructor is private.
 */
package com.android.xanadu.matchbook.featuresCommon.account.repository

import com.android.sdk.apiInterfaces.ApiPromotions
import com.android.sdk.model.Bonuses
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FreeFundsRepository private constructor() {

    private val promotionsApi: ApiPromotions = NetworkServicesGenerator.getService(ApiPromotions::class.java)

    suspend fun getBonuses(): Either<MBError, Bonuses> {
        return withContext(Dispatchers.IO) {
            try {
                val response = promotionsApi.getBonuses()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // Whether the network call or the parsing failed, the caller sees the same generic
                // failure message.
                Either.Left(MBError().apply {
                    failure = Throwable("Unexpected Error")
                })
            }
        }
    }

    companion object {
        private var INSTANCE: FreeFundsRepository? = null

        /**
         * The first call creates and stores the instance; later calls return the stored one.
         */
        fun getInstance(): FreeFundsRepository {

            var instance = INSTANCE
            if (instance == null) {
                instance = FreeFundsRepository()
                INSTANCE = instance
            }

            return instance
        }
    }
}
