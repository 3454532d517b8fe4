/*
 * Wraps the account service in two suspend calls that run on the IO dispatcher and return an
 * Either of MBError or the user account, so callers get an error value instead of an exception.
 * The fetch and the job-and-salary update share one service object held by a lazily created
 * instance. Each call passes the raw response to ApiResponseManager for parsing.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.repository

import com.android.sdk.apiInterfaces.ApiSession
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.rgAndKyc.JobAndSalaryRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KycOnboardinghRepository private constructor() {
    private val session = NetworkServicesGenerator.getService(ApiSession::class.java)


    suspend fun getAccountData(): Either<MBError, UserSession.UserAccount> = withContext(Dispatchers.IO) {
        try {
            val response = session.getAccount()
            ApiResponseManager.getInstance().parseResponse(response)
        } catch (error: Exception) {
            // Any exception from the call or the parse ends here and becomes a generic failure, so
            // callers cannot tell a network error from a parse error.
            Either.Left(
                MBError().apply {
                    failure = Throwable("Unexpected Error")
                }
            )
        }
    }

    suspend fun setJobAndSalary(job: String, salaryMin: Int?, salaryMax: Int?): Either<MBError, UserSession.UserAccount> = withContext(Dispatchers.IO) {
        try {
            // Either salary bound may be null, and it is passed to the request unchanged.
            val postRequest = JobAndSalaryRequest(job, salaryMin, salaryMax)
            val response = session.updateKycData(postRequest)
            ApiResponseManager.getInstance().parseResponse(response)
        } catch (error: Exception) {
            Either.Left(
                MBError().apply {
                    failure = Throwable("Unexpected Error")
                }
            )
        }
    }

    companion object {
        private var instance: KycOnboardinghRepository? = null
        /**
         * Builds the repository on the first call and returns the stored one on later calls, so
         * the same service object is reused.
         */
        fun getOrCreate(): KycOnboardinghRepository =
            instance ?: KycOnboardinghRepository().also { instance = it }
    }
}
