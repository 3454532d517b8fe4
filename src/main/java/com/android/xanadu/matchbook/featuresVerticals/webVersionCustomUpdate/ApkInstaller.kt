/*
 * Downloads an APK through the system DownloadManager into the app's external downloads folder,
 * then opens the package installer on it once the download completes. downloadApk deletes any
 * earlier copy at the fixed path, builds the request with its mime type and client headers,
 * registers UpdateBroadcastReceiver for ACTION_DOWNLOAD_COMPLETE, and only then enqueues. The
 * receiver rebuilds the same path on its own, so both places must keep the same folder and file
 * name. After starting the installer, the receiver unregisters itself.
 */
package com.android.xanadu.matchbook.featuresVerticals.webVersionCustomUpdate

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Use this helper class when you want to download/install apk (if is a
 * web version of the app)
 *
 * implemented method:
 *
 * [downloadApk] launch the downlad of the new apk
 *
 */

class ApkInstaller(private val context: Context) {


    /* Register downloaded manager */
    private fun registerDownloadReceiver() {
        // The receiver is registered on the context given to the constructor, and it removes
        // itself in onReceive, so each downloadApk call adds one registration.
        val br: BroadcastReceiver = UpdateBroadcastReceiver()
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ContextCompat.registerReceiver(context, br, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    fun downloadApk() {

        /**
         * Save the file in the app external files directory
         */
        val tmpLocation = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
        // This file name must match the one rebuilt in UpdateBroadcastReceiver, which only knows
        // this exact path.
        val fileName = tmpLocation + "wagerline.android.apk"

        val destinationUri = Uri.parse("file://$fileName")
        // Removing the old copy first means the receiver, which opens whatever file sits at this
        // path, finds the new download rather than a stale one.
        var file = File(fileName)
        if (file.exists()) {
            file.delete()
        }

        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager


        /* Build DownloadManager.Request */
        val request = DownloadManager.Request(
            Uri.parse("https://www.wagerline.example/wagerline.android.apk")
        )
        request.setMimeType("application/vnd.android.package-archive")
        request.setTitle("Wagerline is downloading")
        request.setDescription("Download...")
        request.addRequestHeader("Cookie", "mb-client-type=mobile-android")
        request.addRequestHeader("mb-client", "mobile-android")
        request.setDestinationUri(destinationUri)


        /* Register receiver and enqueue it */
        registerDownloadReceiver()
        // The receiver is registered just above, before enqueue, so the completion broadcast
        // cannot arrive before anything listens for it.
        dm.enqueue(request)
        Toast.makeText(context, "Downloading...", Toast.LENGTH_LONG).show()
    }

    class UpdateBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null) {
                val tmpLocation = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"

                val fileName = tmpLocation + "wagerline.android.apk"
                val destinationUri = Uri.parse("file://$fileName")

                val installIntent = Intent(Intent.ACTION_VIEW)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match a FileProvider declared with that same authority,
                    // or getUriForFile throws.
                    val contentUri =
                        FileProvider.getUriForFile(
                            context,
                            "com.matchbook.client".removeSuffix(".debug") + ".provider",
                            File(fileName)
                        )
                    // The installer can only read the content URI if this temporary read
                    // permission is granted.
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The context here is a receiver context, not an Activity, so starting an
                    // activity needs a new task.
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    installIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                    installIntent.data = contentUri
                    context.startActivity(installIntent)

                    try {
                        // unregisterReceiver throws if this instance is not registered, so the
                        // failure is swallowed.
                        context.unregisterReceiver(this)
                    } catch (e: Exception) {

                    }
                } else {
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val mimeType = "application/vnd.android.package-archive"
                    // The explicit APK mime type lets the system route the file URI to the package
                    // installer.
                    installIntent.setDataAndType(destinationUri, mimeType)
                    context.startActivity(installIntent)

                    try {
                        context.unregisterReceiver(this)
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }


    companion object
}
