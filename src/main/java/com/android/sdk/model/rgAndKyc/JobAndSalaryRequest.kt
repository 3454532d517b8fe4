/*
 * Holds a job title plus an optional salary minimum and maximum for JSON.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobAndSalaryRequest(val job: String, val salaryMin: Int?, val salaryMax: Int?)
