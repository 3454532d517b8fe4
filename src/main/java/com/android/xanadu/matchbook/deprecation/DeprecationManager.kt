package com.android.xanadu.matchbook.deprecation

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.android.sdk.event.EventUtils
import com.android.xanadu.matchbook.application.AppConfigAndConst

/**
 * Checks the running version against the deprecation lists of the remote config
 * (appDeprecation.android). A hard- or soft-deprecated version posts an UpdateNeededEvent
 * (hard = true) and the update flow takes over; otherwise the start continues.
 */
class DeprecationManager(private val context: Context) {

    /**
     * Calls onNotDeprecated or onCheckFailed, or neither when the version is deprecated and an
     * update event is posted instead.
     */
    fun checkDeprecation(onNotDeprecated: () -> Unit, onCheckFailed: () -> Unit) {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (version == null) {
            Log.d("DeprecationManager", "app version not found, deprecation not checked")
            onCheckFailed()
            return
        }
        val deprecation = AppConfigAndConst.remoteConfig.appDeprecation.android
        // Hard versions are checked first, so a version in both lists counts as hard. Matching is
        // exact string equality with versionName.
        when {
            deprecation.hardDeprecationVersions.any { it.version == version } -> {
                Log.d("DeprecationManager", "version $version is hard deprecated")
                EventUtils.postUpdateNeededEvent(true)
            }
            deprecation.softDeprecationVersions.any { it.version == version } -> {
                Log.d("DeprecationManager", "version $version is soft deprecated")
                EventUtils.postUpdateNeededEvent(false)
            }
            else -> onNotDeprecated()
        }
    }
}
