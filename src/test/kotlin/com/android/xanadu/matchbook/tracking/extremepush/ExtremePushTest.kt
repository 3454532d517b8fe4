package com.android.xanadu.matchbook.tracking.extremepush

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.push2.Prefs
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.tracking.MyFirebaseMessagingService
import galroren.GalroRenManager
import ie.imobile.extremepush.ui.InboxActivity
import ie.imobile.extremepush.ui.OnclickPushActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.PushServiceStandIn

/**
 * The push manager starts with the app and registers the device with the push service stand-in; the
 * vertical asks for the notification permission; an in-app message is shown over the screen; a push shows a
 * notification whose tap opens its deep link in the app; a session's statistics reach the service.
 *
 * The app builds its push manager once per process, for its first Application: this class runs in a sandbox
 * of its own (GraphicsMode differs from the other tests'), so its app start is a process start; its other
 * tests name an instrumented package of the push manager each, for a sandbox (a process) of their own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtremePushTest {

    companion object {
        /**
         * Set in startServices, before any test runs.
         */
        lateinit var pushService: PushServiceStandIn

        @BeforeClass @JvmStatic
        fun startServices() {
            AppStart.startBackend()
            // The PROPERTY cleared in stopServices keeps other classes' sandboxes off this
            // service.
            pushService = PushServiceStandIn().start().pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopServices() {
            AppStart.stopBackend()
            pushService.shutdown()
            System.clearProperty(PushServiceStandIn.PROPERTY)
        }
    }

    /** A message from the push service, as Firebase hands it to the app's messaging service. */
    private fun receive(vararg data: Pair<String, String>) {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("galroren", "1")
        data.forEach { (k, v) -> push.putExtra(k, v) }
        // startCommand hands the intent to the service, as a delivery would.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** Starts, as Android would, the activity [from] started (AppStart.landing, keeping its controller to leave it later). */
    private fun started(from: Activity, activity: Class<*>? = null): ActivityController<Activity> {
        // Only explicit intents, of the class asked for if one is given, count. Others are drained
        // and skipped.
        val next = AppStart.idleUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component != null && (activity == null || it.component!!.className == activity.name) } }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
    }

    @Test
    fun pushAndInAppMessagesFromTheAppsStart() {
        val app = RuntimeEnvironment.getApplication()
        // notifications are off until the user allows them
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications are off at launch, so the vertical has a reason to ask.
        notifications.setNotificationsEnabled(false)
        val shown = started(AppStart.launch())
        val vertical = shown.get()
        // Exactly one permission is asked for: the notification permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            AppStart.idleUntil { shadowOf(vertical).lastRequestedPermission }.requestedPermissions.toList())
        // Turned back on before the push below, so its notification can be posted.
        notifications.setNotificationsEnabled(true)

        // The device id stays empty until registration ends; mapping "" to null keeps idleUntil
        // waiting.
        val deviceId = AppStart.idleUntil { Prefs.getDeviceId(app).ifEmpty { null } }
        // The registration carries the app key from the app's resources.
        assertEquals(app.getString(R.string.galroren_key), pushService.devices[deviceId]!!["appkey"])

        receive("id" to "4710", "inapp" to "${pushService.url}/inapp/4710")
        val dialog = AppStart.idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The dialog must sit over the vertical: its base context is that activity.
        assertEquals(vertical, (dialog.context as ContextWrapper).baseContext)
        assertEquals("${pushService.url}/inapp/4710", shadowOf(webViewIn(dialog.window!!.decorView)).lastLoadedUrl)
        // Showing the in-app message reports an action hit with the message's id.
        AppStart.idleUntil { pushService.hits("actionHit").any { it.body["action_id"] == "4710" } }

        receive("id" to "4711", "title" to "Your bet is winning", "alert" to "Cash out now", "deeplink" to "matchbook://exchange", "sound" to "chime")
        // single() holds because the in-app message posted no notification; this push is the only
        // one.
        val notification = notifications.allNotifications.single()
        assertEquals("Your bet is winning", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // Session statistics are sent when the vertical stops.
        shown.pause().stop()
        AppStart.idleUntil { pushService.hits("sessionStatistics").isNotEmpty() }
        assertEquals(deviceId, pushService.hits("sessionStatistics").first().body["id"])

        // A tap is simulated by building the activity from the intent saved in the notification's
        // content intent.
        val tapped = Robolectric.buildActivity(OnclickPushActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create().get()
        // the app comes to the front and opens the message's deep link in the vertical it names
        val front = started(tapped).get()
        val opened = AppStart.idleUntil { shadowOf(front).nextStartedActivity?.takeIf { it.data != null } }
        assertEquals(VerticalExchangeActivity::class.java.name, opened.component!!.className)
        assertEquals("matchbook://exchange", opened.data.toString())
        // The tap is reported exactly once.
        assertEquals(1, pushService.hits("actionHit").count { it.body["action_id"] == "4711" })
    }

    /** An in-app message that comes while the app is in the background is shown when its activity resumes. */
    @Test
    @Config(instrumentedPackages = ["app.push2"])
    fun inAppMessageShownOnTheNextResume() {
        // Naming app.push2 as instrumented gives this test a sandbox of its own, so the push
        // manager is built anew for this Application.
        val app = RuntimeEnvironment.getApplication()
        val shown = started(AppStart.launch())
        AppStart.idleUntil { Prefs.getDeviceId(app).ifEmpty { null } }
        // Stopped before the message, so it arrives while the app is in the background.
        shown.pause().stop()

        receive("id" to "4720", "inapp" to "${pushService.url}/inapp/4720")
        // Run everything queued on the main looper; the message must still not be shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        // restart() then resume() follows Android's order when an activity comes back from
        // stopped.
        shown.restart().resume()
        val dialog = AppStart.idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(shown.get(), (dialog.context as ContextWrapper).baseContext)
        assertEquals("${pushService.url}/inapp/4720", shadowOf(webViewIn(dialog.window!!.decorView)).lastLoadedUrl)
        // JSON numbers are read as Double, so delivered is 1.0.
        AppStart.idleUntil { pushService.hits("actionHit").any { it.body["action_id"] == "4720" && it.body["delivered"] == 1.0 } }
    }

    /** The inbox opened over the app shows the push service's messages; one tapped is reported opened and its deep link opens in the app. */
    @Test
    @Config(instrumentedPackages = ["galroren"])
    fun inboxMessageOpenedFromTheInbox() {
        // The instrumented galroren package gives this test its own sandbox and its own push
        // manager.
        val app = RuntimeEnvironment.getApplication()
        val shown = started(AppStart.launch())
        val vertical = shown.get()
        AppStart.idleUntil { Prefs.getDeviceId(app).ifEmpty { null } }

        GalroRenManager.instance.openInbox(vertical)
        // The vertical pauses before the inbox starts and stops after it is shown, as Android
        // orders them.
        shown.pause()
        val inbox = started(vertical, InboxActivity::class.java)
        shown.stop()
        val page = webViewIn(inbox.get().window.decorView)!!
        // The inbox page comes through loadData and may be loaded more than once; wait for the
        // version that holds the later message.
        val html = AppStart.idleUntil { shadowOf(page).lastLoadData?.data?.takeIf { "Premier League this weekend" in it } }
        assertTrue("&#9679; Welcome to Matchbook" in html)
        assertTrue("&#9679; Premier League this weekend" in html)

        // true means the app handles the link itself, not the WebView, and the inbox finishes.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "matchbook://exchange"))
        assertTrue(inbox.get().isFinishing)
        // Android's order for a finishing activity: it pauses, the one below resumes, then it
        // stops and is destroyed.
        inbox.pause()
        shown.restart().resume()
        inbox.stop().destroy()

        // The link goes through the launcher, which then opens the vertical the link names.
        val front = started(vertical, StartLauncherActivity::class.java).get()
        val opened = AppStart.idleUntil { shadowOf(front).nextStartedActivity?.takeIf { it.data != null } }
        assertEquals(VerticalExchangeActivity::class.java.name, opened.component!!.className)
        assertEquals("matchbook://exchange", opened.data.toString())
        val hit = AppStart.idleUntil { pushService.hits("actionHit").firstOrNull { it.body["action_id"] == "710002" } }
        // Both the open and the inbox flags are reported, each as the Double 1.0.
        assertEquals(listOf(1.0, 1.0), listOf(hit.body["open"], hit.body["inbox"]))
    }
}
