package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The path of a file on the device for a picked Uri: a file Uri gives its own path, a content Uri is
 * copied into the app's cache (under its display name) and that copy's path is returned.
 */
object RealFilePath {

    @JvmStatic
    fun getFilePath(context: Context?, uri: Uri): String {
        // A Uri with no scheme is treated as a plain path.
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
            return uri.path ?: ""
        }
        // Without a context nothing can be read, so the Uri string itself is returned.
        val ctx = context ?: return uri.toString()
        val resolver = ctx.contentResolver
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "upload"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0)
            }
        }
        // Only the last segment of the name is kept, and an empty name, "." or ".." becomes
        // "upload", so the copy stays directly in cacheDir. A later file with the same name
        // overwrites the copy.
        val copy = File(ctx.cacheDir, name.substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "upload")
        resolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { output -> input.copyTo(output) }
        } ?: return uri.toString()
        return copy.absolutePath
    }
}
