package com.android.xanadu.matchbook.featuresVerticals.webVersionCustomUpdate

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.android.sdk.event.EventUtils
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.WebUpdateData
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.apiInterfaces.ApiAppUpdate
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use this helper class when you want to get the information about the
 * web version new available.
 *
 * implemented method:
 *
 * [checkUpdate] launch the procedure to check which is the remote application
 * version and compare it with the application version. If the remote is
 * higher call {AppConfigAndConst.remoteConfig.showUpdateForce = true} to
 * activate the force update view
 *
 */
class UpdateChecker(context: Context) {

    /**
     * The fold callbacks touch the activity, so they run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * If the server version cannot be parsed, the default of 1 is compared instead. For example,
     * local 5 and server "abc" give 1 > 5, which is false, so the normal start runs.
     */
    private var remoteVersionCode = 1
    private var localVersionCode = 0

    /**
     * The check starts from the constructor, so creating an instance sends a network request.
     */
    init {
        val packageManager = context.getPackageManager()
        try {
            val packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            localVersionCode = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // toInt() keeps only the low 32 bits of longVersionCode.
                packageInfo.longVersionCode.toInt();
            } else {
                packageInfo.versionCode;
            })

            // Now that you have the version code, proceed with your update check logic
            checkUpdate(context)
        } catch (e: PackageManager.NameNotFoundException) {
            // Package not found: the update check is skipped
        }

    }

    /**
     * Never throws: any exception becomes Either.Left with a generic error.
     */
    private suspend fun getMbWebUpdateData(): Either<MBError, WebUpdateData> {
        return withContext(Dispatchers.IO) {
            try {
                val updateService: ApiAppUpdate = NetworkServicesGenerator.getService(ApiAppUpdate::class.java)
                val requestResponse = updateService.fetchChangeLog()
                ApiResponseManager.getInstance().parseResponse(requestResponse)
            } catch (e: Exception) {
                MBError().apply {
                    failure = Throwable("Unexpected Error")
                }.let {
                    Either.Left(it)
                }
            }
        }
    }

    private fun checkUpdate(context: Context) {

        scope.launch {
            getMbWebUpdateData().fold(
                fnLeft = {
                    // Update info unavailable: a soft-deprecated version continues with the normal start flow
                    if (context is StartLauncherActivity && !context.hardDeprecated) {
                        context.checkSessionStatus()
                    }
                },
                fnRight = { data ->
                    try {
                        // For example, "42" gives 42, while "1.2" throws and the default is kept.
                        remoteVersionCode = data.version.toInt()
                    } catch (nfe: NumberFormatException) {
                        /*
                            Version on server must be a simple number string!!
                            Let's ignore it
                         */
                    }
                    if (remoteVersionCode > localVersionCode) {
                        // Detected new version...
                        AppConfigAndConst.remoteConfig.showUpdateForce = true
                        EventUtils.postUpdateAvailableEvent(data.changeLog)
                    } else {
                        // The code is running the latest version
                        if (context is StartLauncherActivity) {
                            // The normal start continues here whatever hardDeprecated is.
                            context.checkSessionStatus()
                        }
                    }
                }
            )
        }
    }


}
