/*
 * Reacts to the whole process moving between foreground and background. On start it resumes banner
 * and positions polling, and on stop it cancels both. BaseApplication registers it with
 * ProcessLifecycleOwner.
 */
package com.android.xanadu.matchbook.application

import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.featuresVerticals.shared.positions.PositionsManager

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        Log.d(
            BaseApplication::class.java.simpleName,
            "application is in foreground"
        )
        // If the domain or the banner manager is read before it is set, the
        // UninitializedPropertyAccessException is swallowed and only banner polling is skipped;
        // positions polling below still restarts.
        try {
            println("Late-init Domain: " + BrandConfiguration.domain)
            BannersManager.requireInstance().schedulePolling()
        } catch (e: UninitializedPropertyAccessException) {
        }
        PositionsManager.getInstance().restartPolling()
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d(
            BaseApplication::class.java.simpleName,
            "application is in background"
        )
        BannersManager.requireInstance().cancelPolling()
        PositionsManager.getInstance().stopPolling()
    }
}
