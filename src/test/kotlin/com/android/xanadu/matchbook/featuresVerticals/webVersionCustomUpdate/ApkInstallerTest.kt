/*
 * Checks the installed version name, then runs ApkInstaller.downloadApk and inspects the
 * DownloadManager queue. It then broadcasts download completion and checks the install intent that
 * results. The broadcast must come after downloadApk, and the main looper must be idled before the
 * started activity is read.
 */
package com.android.xanadu.matchbook.featuresVerticals.webVersionCustomUpdate

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web update: the manifest carries the version the update check compares; the APK is downloaded through
 * DownloadManager and, once downloaded, handed to the installer through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class ApkInstallerTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun downloadedApkIsOpenedThroughTheFileProvider() {
        // Flags 0 asks the package manager for no extra fields; only versionName is read.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        assertEquals("13.00.04.000", info.versionName)

        ApkInstaller(context).downloadApk()
        val downloads = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).query(DownloadManager.Query())
        assertTrue(downloads.moveToFirst())
        assertEquals("https://www.wagerline.example/wagerline.android.apk", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)))
        // Exactly one download must be queued, so a second enqueue by downloadApk would fail here.
        assertEquals(1, downloads.count)

        // The completion broadcast carries no download id extra; whatever receiver downloadApk set
        // up must act on it as it stands.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // Broadcast receivers run on the main looper, so it is idled before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.matchbook.client.provider", install.data!!.authority)
        // Masking with the read-grant flag checks only that bit, so other flags on the intent
        // don't affect the result.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
