package com.android.xanadu.matchbook.togglingOfFeatures

import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.session.SessionManager

object FeatureToggleManager {
    // For a logged-in user an enabled toggle honours the blacklist, a disabled one the whitelist.
    private fun isAllowed(allowed: Boolean, whiteList: List<String?>, blackList: List<String?>): Boolean {
        return if (!SessionManager.instance.isLoggedIn() || SessionManager.instance.getSession() == null) {
            allowed
        }
        else if (allowed) {
            blackList.isEmpty() || !blackList.contains(SessionManager.instance.getSession()!!.normalizedUserId)
        }
        else {
            !whiteList.isEmpty() && whiteList.contains(SessionManager.instance.getSession()!!.normalizedUserId)
        }
    }

    fun isToggleOneEnabled(): Boolean {
        val t = AppConfigAndConst.instance.getRemoteConfig().featureToggles.toggleOne
        return isAllowed(t.enabled, t.whiteList, t.blackList)
    }

    fun isToggleTwoEnabled(): Boolean {
        val t = AppConfigAndConst.instance.getRemoteConfig().featureToggles.toggleTwo
        return isAllowed(t.enabled, t.whiteList, t.blackList)
    }

    fun isToggleThreeEnabled(): Boolean {
        val t = AppConfigAndConst.instance.getRemoteConfig().featureToggles.toggleThree
        return isAllowed(t.enabled, t.whiteList, t.blackList)
    }

    fun isToggleFourEnabled(): Boolean {
        val t = AppConfigAndConst.instance.getRemoteConfig().featureToggles.toggleFour
        return isAllowed(t.enabled, t.whiteList, t.blackList)
    }

}
