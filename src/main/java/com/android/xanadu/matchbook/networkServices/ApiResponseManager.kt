/*
 * Turns Retrofit responses into Either values and runs app-wide side effects tied to them.
 * parseResponse and parseRawResponse share one failure path: side effects first, then toMBError,
 * which reads the error body and tries to map it onto ApiError with the shared Retrofit converter.
 * A counter held in DataUtils links the two side-effect methods: failures with an error body raise
 * it, and a later qualifying success posts an event and resets it.
 */
package com.android.xanadu.matchbook.networkServices

import com.android.sdk.event.EventUtils
import com.android.sdk.model.ApiError
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.session.SessionManager
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class ApiResponseManager {

    /**
     * Converts a Retrofit response into Either
     */
    fun <T : Any> parseResponse(
        response: Response<T>
    ): Either<MBError, T> {

        return if (response.isSuccessful) {

            handleSuccessSideEffects(response)

            val body = response.body()

            // A successful status with a null body still becomes a Left, so this method never
            // returns a null Right.
            if (body != null) {
                Either.Right(body)
            } else {

                val mbError = MBError()
                mbError.failure = Throwable("Null Response...")

                Either.Left(mbError)
            }

        } else {

            try {

                // Runs before toMBError and only checks the error body for null, so the body is
                // still unread when toMBError consumes it.
                handleResponseSideEffects(
                    response.raw().request.url.toString(),
                    response.errorBody(),
                    response.code()
                )

                val error = toMBError(response)

                Either.Left(error)

            } catch (e: Exception) {

                val error = MBError()
                error.failure = Throwable(e.message)

                Either.Left(error)
            }
        }
    }

    /**
     * Variant of parseResponse that resolves a successful response
     * with its body even when null, without success side effects.
     */
    fun <T : Any> parseRawResponse(
        response: Response<T>
    ): Either<MBError, T?> {

        return if (response.isSuccessful) {

            // An empty successful body resolves to Right(null), and no success side effects run,
            // so this path never resets the counter.
            Either.Right(response.body())

        } else {

            try {

                handleResponseSideEffects(
                    response.raw().request.url.toString(),
                    response.errorBody(),
                    response.code()
                )

                val error = toMBError(response)

                Either.Left(error)

            } catch (e: Exception) {

                val errorResponse = MBError()
                errorResponse.failure = Throwable(e.message)

                Either.Left(errorResponse)
            }
        }
    }

    /**
     * Converts Retrofit Response into MBError
     */
    private fun <T : Any> toMBError(
        response: Response<T>
    ): MBError {

        val converter =
            NetworkServicesGenerator.retrofit
                .responseBodyConverter<ApiError>(ApiError::class.java, arrayOf<Annotation>())

        val error = MBError()

        try {

            if (response.errorBody() != null) {

                // Status 499 bodies skip the converter and are stored as raw text with the code
                // and URL.
                if (response.code() == 499) {

                    val apiError = ApiError().apply {
                        errorCode = response.code()
                        errorStringResponse = response.errorBody()!!.string()
                        requestUrl = response.raw().request.url.toString()
                    }

                    error.apiError = apiError

                } else {

                    // The body is read once into errorString because an OkHttp body can be
                    // consumed only once. It is rewrapped with its content type for the converter
                    // and reused by the fallback.
                    val errorContentType = response.errorBody()!!.contentType()
                    val errorString = response.errorBody()!!.string()

                    try {

                        val apiError =
                            converter.convert(errorString.toResponseBody(errorContentType))?.apply {
                                errorCode = response.code()
                                errorStringResponse =
                                    errorString
                                requestUrl =
                                    response.raw().request.url.toString()
                            }

                        // If the converter returns null, apiError stays null and no failure is
                        // set.
                        error.apiError = apiError

                    } catch (ex: Exception) {

                        // A body the converter cannot parse still yields an ApiError with the
                        // status, raw text and URL.
                        error.apiError = ApiError().apply {
                            errorCode = response.code()
                            errorStringResponse =
                                errorString
                            requestUrl =
                                response.raw().request.url.toString()
                        }
                    }
                }
            }

        } catch (e: Throwable) {

            // Reached when reading the body throws, so the error holds the throwable and may have
            // no apiError.
            error.failure = e
        }

        return error
    }

    /**
     * Handles side effects when response fails
     */
    private fun handleResponseSideEffects(
        requestUrl: String,
        errorBody: ResponseBody?,
        statusCode: Int
    ) {

        // A 401 from the brand host ends the session, and a 401 from any other host does not.
        if (
            requestUrl.contains(AppConfigAndConst.getBrandUrl()) &&
            statusCode == 401
        ) {
            SessionManager.getInstance().endSession()
        }

        // Only failures with an error body count. Example: two such failures leave the counter at
        // 2.
        if (errorBody != null) {
            DataUtils.setCounter(DataUtils.getCounter() + 1)
        }
    }

    /**
     * Handles side effects for success responses
     */
    private fun handleSuccessSideEffects(
        response: Response<*>
    ) {

        val requestUrl =
            response.raw().request.url.toString()

        if (
            requestUrl.contains(AppConfigAndConst.getBrandUrl()) &&
            !requestUrl.contains("/assets/splash-settings.json")
        ) {

            // Continuing that example, the next successful brand request other than splash
            // settings posts one event and sets the counter back to 0.
            if (DataUtils.getCounter() != 0) {

                EventUtils.postApi200Event()

                DataUtils.setCounter(0)
            }
        }
    }

    companion object {

        private var apiResponseManager: ApiResponseManager? = null

        fun getInstance(): ApiResponseManager {

            if (apiResponseManager == null) {
                apiResponseManager = ApiResponseManager()
            }

            return apiResponseManager!!
        }
    }
}
