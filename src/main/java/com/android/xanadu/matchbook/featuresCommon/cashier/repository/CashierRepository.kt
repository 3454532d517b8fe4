/*
 * Single, lazily created repository that calls the cashier and session APIs on the IO dispatcher
 * and turns each reply into an Either value. Each of the four calls catches any Exception and
 * returns Either.Left with a fresh MBError whose failure is an "Unexpected Error" throwable, so
 * callers get failures as values instead of exceptions. Both API services are obtained once, in
 * the init block, when getInstance first builds the instance.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.repository

import com.android.sdk.apiInterfaces.ApiCashier
import com.android.sdk.apiInterfaces.ApiSession
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.rgAndKyc.EmptyRequest
import com.android.sdk.model.rgAndKyc.OnboardingGrossDepositLimitRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CashierRepository private constructor() {
    private val cashierApi: ApiCashier
    private val sessionApi: ApiSession

    /**
     * Accepts the UK terms and conditions for the first deposit.
     */
    suspend fun acceptUkTermsAndConditionFirstDeposit() = withContext(Dispatchers.IO) {
        try {
            val response =
                cashierApi.acceptUkTermsAndConditionFirstDeposit(EmptyRequest())
            // Unlike the other calls, this one parses the reply with parseRawResponse. The
            // function's inferred result type comes from that call together with the Left branch.
            val parse = ApiResponseManager.getInstance().parseRawResponse(response)
            return@withContext parse
        } catch (e: Exception) {

            // The caught exception is discarded, so only the generic message reaches the caller.
            val error: MBError = MBError()
            error.failure = Throwable("Unexpected Error")

            return@withContext Either.Left(error)
        }
    }

    /**
     * Make a request to get Nuvei cashier Deposit Url
     */
    suspend fun getNuveiDepositCashier() = withContext(Dispatchers.IO) {
        // The try is used as an expression here, so its value, either the parsed response or Left,
        // becomes the result of withContext.
        return@withContext try {
            val response = cashierApi.getNuveiDepositCashier()
            ApiResponseManager.getInstance().parseResponse(response)
        } catch (e: Exception) {
            val error: MBError = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }

    /**
     * Make a request to get Nuvei cashier Withdraw Url
     */
    suspend fun getNuveiWithdrawCashier() = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = cashierApi.getNuveiWithdrawCashier()
            ApiResponseManager.getInstance().parseResponse(response)
        } catch (e: Exception) {
            val error: MBError = MBError()
            error.failure = Throwable("Unexpected Error")
            Either.Left(error)
        }
    }


    /**
     * Sends the user's gross deposit limits and returns the updated account.
     */
    suspend fun updateUserGrossDepositLimits(onboardingGrossDepositLimitRequest: OnboardingGrossDepositLimitRequest): Either<MBError, UserSession.UserAccount?> =
        withContext(Dispatchers.IO) {
            try {
                val response =
                    sessionApi.updateOnboardingKyc(onboardingGrossDepositLimitRequest)

                // The explicit type argument makes the Right value a user account, which matches
                // the declared return type.
                ApiResponseManager.getInstance().parseResponse<UserSession.UserAccount>(response)

            } catch (e: Exception) {
                val error: MBError = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }

    companion object {

        private var instance: CashierRepository? = null
        /**
         * Builds the repository on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): CashierRepository {
            if (instance == null) instance = CashierRepository()
            return instance!!
        }
    }

    /**
     * Runs inside the private constructor, so the services are fetched once for the single
     * instance.
     */
    init {
        cashierApi = NetworkServicesGenerator.getService(ApiCashier::class.java)
        sessionApi = NetworkServicesGenerator.getService(ApiSession::class.java)
    }
}
