/*
 * Wraps the promotions network service for suspend callers. Each method switches to the IO
 * dispatcher, makes one call on the shared service object and turns the response into an Either
 * through ApiResponseManager. Any exception thrown while calling or parsing is caught and returned
 * as a Left holding an MBError with a generic "Unexpected Error" failure, so callers handle
 * outcomes by branching on the Either. The three methods typed Void? use parseRawResponse, and the
 * ones that return a body use parseResponse. Callers reach the class only through getInstance.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.repository

import com.android.sdk.apiInterfaces.ApiPromotions
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.everyMatrixCasino.EmBonusUpdateInteractionStatusRequest
import com.android.sdk.model.everyMatrixCasino.EmCasinoClaimOrOptInBonusResponse
import com.android.sdk.model.promotions.ActivateEmHfPromoRequest
import com.android.sdk.model.promotions.ActivateEmPromoRequest
import com.android.sdk.model.promotions.ActivatePromoRequest
import com.android.sdk.model.promotions.ActivatePromoResponse
import com.android.sdk.model.promotions.OptInEmPromoRequest
import com.android.sdk.model.promotions.Promotions
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor makes getInstance the only way to get an instance, so every caller
 * shares the same service object.
 */
class PromotionsRepository private constructor() {

    /**
     * The service is created once per repository instance. It is cast to ApiPromotions because
     * getService is handed only the class token.
     */
    private val apiPromotions = NetworkServicesGenerator.getService(ApiPromotions::class.java) as ApiPromotions


    companion object {
        /**
         * This stays null until the first getInstance call, which stores the created repository
         * here.
         */
        private var instance: PromotionsRepository? = null

        /**
         * The first call builds and caches a repository. Later calls find the cached one and
         * return it without building another.
         */
        fun getInstance(): PromotionsRepository = instance ?: run {
            val instance = PromotionsRepository()
            this.instance = instance
            instance
        }
    }

    /**
     * The response is parsed by parseResponse on the IO dispatcher. If the call or parsing throws,
     * the original exception is dropped and replaced with the fixed "Unexpected Error" throwable.
     */
    suspend fun getPromotions(): Either<MBError, Promotions> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.getPromotions()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    /**
     * This sends the request to the service's optInPromo endpoint and parses the reply into an
     * ActivatePromoResponse.
     */
    suspend fun activatePromotion(activatePromoRequest: ActivatePromoRequest): Either<MBError, ActivatePromoResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.optInPromo(activatePromoRequest)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    suspend fun getCasinoBonuses(): Either<MBError, CasinoBonuses> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.getCasinoBonuses()
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    /**
     * This calls deleteBonus with the wallet id. It uses parseRawResponse because no body is
     * expected, so a success carries only a Void? value.
     */
    suspend fun declineCasinoBonus(bonusWalletId: String): Either<MBError, Void?> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.deleteBonus(bonusWalletId)
                ApiResponseManager.getInstance().parseRawResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    /**
     * This posts the claim request and parses the body into a non-null
     * EmCasinoClaimOrOptInBonusResponse. Failures come back as the same generic Left.
     */
    suspend fun claimEmCasinoBonus(activateEmPromoRequest: ActivateEmPromoRequest): Either<MBError, EmCasinoClaimOrOptInBonusResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.claimEmBonus(activateEmPromoRequest)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }
    /**
     * This uses the same parsing path as claimEmCasinoBonus, but the success type is nullable, so
     * a Right may hold null.
     */
    suspend fun optInEmCasinoBonus(optInEmPromoRequest: OptInEmPromoRequest): Either<MBError, EmCasinoClaimOrOptInBonusResponse?> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.optInEmBonus(optInEmPromoRequest)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }


    /**
     * The bonus id is passed to optOutBonus. The reply goes through parseRawResponse, as with the
     * other Void? methods.
     */
    suspend fun optOutEmCasinoBonus(bonusId: String): Either<MBError, Void?> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.optOutBonus(bonusId)
                ApiResponseManager.getInstance().parseRawResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }

    /**
     * This is the same as claimEmCasinoBonus except that it sends an ActivateEmHfPromoRequest to
     * the claimEmHfBonus endpoint.
     */
    suspend fun claimEmHfCasinoBonus(activateEmHfPromoRequest: ActivateEmHfPromoRequest): Either<MBError, EmCasinoClaimOrOptInBonusResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.claimEmHfBonus(activateEmHfPromoRequest)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }


    /**
     * This sends the interaction status update and uses parseRawResponse, so success yields only a
     * Void? value.
     */
    suspend fun updateEmDepositBonusInteractionStatus(emBonusUpdateInteractionStatusRequest: EmBonusUpdateInteractionStatusRequest): Either<MBError, Void?> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiPromotions.updateBonusInteractionStatus(emBonusUpdateInteractionStatusRequest)
                ApiResponseManager.getInstance().parseRawResponse(response)
            } catch (e: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                Either.Left(error)
            }
        }
    }
}
