/*
 * Wraps the two password-recovery calls of the ApiSession service. Each suspend method moves to
 * the IO dispatcher, makes the call and lets ApiResponseManager turn the response into an Either.
 * Any thrown exception becomes a Left. A single shared instance is made on the first getInstance
 * call.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.repository

import com.android.sdk.apiInterfaces.ApiSession
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.ResetPwdResponse
import com.android.sdk.model.sessionRelated.RequireNewPwdRequest
import com.android.sdk.model.sessionRelated.ResetPwdRequest
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInRepository private constructor() {

    /**
     * Built once per repository, so every caller of the singleton shares this service.
     */
    private val session: ApiSession =
        NetworkServicesGenerator.getService(ApiSession::class.java)

    suspend fun requestNewPassword(request: RequireNewPwdRequest): Either<MBError, ResetPwdResponse> = withContext(Dispatchers.IO) {
        try {
            ApiResponseManager.getInstance().parseResponse(session.requireNewPassword(request))
        } catch (e: Exception) {
            // Errors from both the call and the parsing end up here as a Left with a generic
            // message, and the original cause is dropped.
            Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }

    suspend fun resetPassword(request: ResetPwdRequest): Either<MBError, Void?> = withContext(Dispatchers.IO) {
        try {
            // This uses parseRawResponse because success carries no body, which is typed Void?.
            ApiResponseManager.getInstance().parseRawResponse(session.resetPassword(request))
        } catch (e: Exception) {
            Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }

    companion object {
        private var instance: SignInRepository? = null

        fun getInstance(): SignInRepository {
            // Returns the stored instance, or creates one and stores it for later calls.
            return instance ?: run {
                SignInRepository().also {
                    instance = it
                }
            }
        }
    }
}
