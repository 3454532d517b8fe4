package com.android.xanadu.matchbook.tracking.extremepush

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.push2.Prefs
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.tracking.MyFirebaseMessagingService
import galroren.GalroRenManager
import galroren.PushListener
import ie.imobile.extremepush.ui.OnclickPushActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.host.AndroidKeyStoreStandIn
import stubs.server.PushServiceStandIn
import java.lang.ref.WeakReference

/**
 * J52: the push manager, built as ExtremePush.kt builds it at the app's start, registers the device with the
 * push service stand-in; a push message as the Firebase receiver gets it shows a notification whose tap opens
 * its deep link; a session's statistics reach the service. Prefs keeps the device id encrypted.
 */
@RunWith(RobolectricTestRunner::class)
class ExtremePushTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val pushService = PushServiceStandIn().start().pointAppHere()
    private val deepLinks = mutableListOf<String>()

    @After
    fun tearDown() {
        pushService.shutdown()
        System.clearProperty(PushServiceStandIn.PROPERTY)
    }

    @Test
    fun registersShowsAPushOpensItsDeepLinkAndSendsSessions() {
        AndroidKeyStoreStandIn.install()
        // As ExtremePush.kt does (with BaseApplication as the listener and StartLauncherActivity as the inbox activity)
        GalroRenManager.Builder(app.getString(R.string.galroren_key))
            .setAppId("ic_push_notifications")
            .listener(object : PushListener {
                override fun onDeepLinkReceived(deepLink: String, context: WeakReference<*>?) {
                    deepLinks.add(deepLink)
                }
            })
            .setInboxActivity(Activity::class.java)
            .initWithApplication(app)

        val vertical = Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { Prefs.getDeviceId(app).isNotEmpty() }
        val deviceId = Prefs.getDeviceId(app)
        assertEquals(app.getString(R.string.galroren_key), pushService.devices[deviceId]!!["appkey"])
        assertFalse(app.getSharedPreferences("gcmlib_pref_encrypted", Context.MODE_PRIVATE).all.values.contains(deviceId))

        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("galroren", "1").putExtra("id", "4711")
            .putExtra("title", "Your bet is winning").putExtra("alert", "Cash out now")
            .putExtra("deeplink", "matchbook://exchange")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your bet is winning", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        vertical.pause().stop()
        waitFor { pushService.hits("sessionStatistics").isNotEmpty() }
        assertEquals(deviceId, pushService.hits("sessionStatistics").first().body["id"])

        Robolectric.buildActivity(OnclickPushActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        vertical.restart().resume()
        waitFor { pushService.hits("actionHit").isNotEmpty() }
        assertEquals(listOf("matchbook://exchange"), deepLinks)
        assertEquals("4711", pushService.hits("actionHit").single().body["action_id"])
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return ShadowLooper.idleMainLooper()
            check(System.currentTimeMillis() < end) { "Timed out waiting for the push service" }
            Thread.sleep(10)
        }
    }
}
