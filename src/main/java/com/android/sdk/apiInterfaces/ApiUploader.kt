/*
 * Retrofit interface that posts one account document as a multipart part and returns the untyped
 * response body.
 */
package com.android.sdk.apiInterfaces

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiUploader {
    @Multipart
    @POST("/verification/api/account/documents")
    suspend fun uploadDocument(@Part file: MultipartBody.Part): Response<ResponseBody>
}
