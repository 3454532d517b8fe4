/*
 * Decides whether each of four remotely configured features is on for the current user. Every
 * public check reads one entry from AppConfigAndConst.remoteConfig.togglableFeatures and passes
 * its enabled flag and both lists to isAllowed. isAllowed asks SessionManager for the login state
 * and the user's normalized id.
 */
package com.android.xanadu.matchbook.togglingOfFeatures

import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.session.SessionManager

object FeatureToggleManager {
    // For a logged-in user an enabled toggle honours the blacklist, a disabled one the whitelist.
    private fun isAllowed(allowed: Boolean, whiteList: List<String?>, blackList: List<String?>): Boolean {
        // Without a logged-in session the lists are ignored and the flag is returned as is.
        return if (!SessionManager.getInstance().isLoggedIn() || SessionManager.getInstance().getSession() == null) {
            allowed
        }
        else if (allowed) {
            // Example: an enabled toggle whose blacklist contains the user's id gives false, and
            // every other enabled case gives true.
            blackList.isEmpty() || !blackList.contains(SessionManager.getInstance().getSession()!!.normalizedUserId)
        }
        else {
            // A disabled toggle with an empty whitelist stays off for everyone.
            !whiteList.isEmpty() && whiteList.contains(SessionManager.getInstance().getSession()!!.normalizedUserId)
        }
    }

    fun isToggleOneEnabled(): Boolean {
        val t = AppConfigAndConst.remoteConfig.togglableFeatures.mbZero
        return isAllowed(t.enabled, t.whitelist, t.blacklist)
    }

    fun isToggleTwoEnabled(): Boolean {
        val t = AppConfigAndConst.remoteConfig.togglableFeatures.mxAvailable
        return isAllowed(t.enabled, t.whitelist, t.blacklist)
    }

    fun isToggleThreeEnabled(): Boolean {
        val t = AppConfigAndConst.remoteConfig.togglableFeatures.newMarketingConsent
        return isAllowed(t.enabled, t.whitelist, t.blacklist)
    }

    fun isToggleFourEnabled(): Boolean {
        val t = AppConfigAndConst.remoteConfig.togglableFeatures.newMarketingConsentPrepopulateData
        return isAllowed(t.enabled, t.whitelist, t.blacklist)
    }

}
