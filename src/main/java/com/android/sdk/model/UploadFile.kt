/*
 * Mutable record of one file's upload details and status, Serializable for Java object
 * serialization.
 */
package com.android.sdk.model

import java.io.Serializable

data class UploadFile(
    var fileName: String = "",
    var fileSize: Long = 0,
    var status: Status = Status.PENDING,
    var error: String = "",
    var uri: String = "",
    var area: String = "",
    var mimeType: String = ""
) : Serializable
