/*
 * Receives push token refreshes through the XPFirebaseMessagingService base, lets the base class
 * handle the token first, then passes the same token to AppsFlyer as the uninstall token.
 */
package com.android.xanadu.matchbook.tracking

import android.util.Log
import com.appsflyer.AppsFlyerLib
import ie.imobile.extremepush.google.XPFirebaseMessagingService

class MyFirebaseMessagingService() : XPFirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d("MyFMS", "onNewToken: $token")
        super.onNewToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
