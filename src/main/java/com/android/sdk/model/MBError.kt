/*
 * Carries an optional ApiError and an optional Throwable failure, both null by default.
 */
package com.android.sdk.model

data class MBError(var apiError: ApiError? = null, var failure: Throwable? = null)
