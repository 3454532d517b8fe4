/*
 * Fetches casino bonuses and promotions from the promotions API as Either results for coroutine
 * callers. Both methods run the call on Dispatchers.IO and pass the response to ApiResponseManager
 * for parsing. Any thrown exception becomes an error value, so they return Either rather than
 * throw. The constructor is private, so callers obtain the shared object through getInstance.
 */
package com.android.xanadu.matchbook.featuresCommon.account.repository

import com.android.sdk.apiInterfaces.ApiPromotions
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.promotions.Promotions
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountRepository private constructor() {

    /**
     * Built once per instance from the shared service generator and used by both fetch methods.
     */
    private val promotionsApi: ApiPromotions = NetworkServicesGenerator.getService(ApiPromotions::class.java)

    suspend fun getEmCasinoBonuses(): Either<MBError, CasinoBonuses> {
        return withContext(Dispatchers.IO) {
            try {
                val response = promotionsApi.getCasinoBonuses()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // The caught exception is dropped, and callers get only a generic failure carrying
                // the message Unexpected Error.
                Either.Left(MBError().apply {
                    failure = Throwable("Unexpected Error")
                })
            }
        }
    }

    suspend fun getPromotions(): Either<MBError, Promotions> {
        return withContext(Dispatchers.IO) {
            try {
                val response = promotionsApi.getPromotions()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(MBError().apply {
                    failure = Throwable("Unexpected Error")
                })
            }
        }
    }

    companion object {
        private var INSTANCE: AccountRepository? = null

        /**
         * Creates the instance on the first call and stores it in INSTANCE; later calls return the
         * stored object.
         */
        fun getInstance(): AccountRepository {

            var instance = INSTANCE
            if (instance == null) {
                instance = AccountRepository()
                INSTANCE = instance
            }

            return instance
        }
    }
}
