/*
 * Starts up the process by picking the site configuration from saved preferences and initialising
 * the tracking, banner and positions managers. It then opens the web socket and records the
 * install referrer once. Afterwards it serves as the socket's listener and a push listener, and
 * handles EventBus session events on the main thread by resending socket parameters or
 * reconnecting. The companion exposes the instance, the socket manager and the last deep link;
 * these are filled in onCreate or by callbacks, so they are only usable after onCreate has run.
 */
package com.android.xanadu.matchbook.application

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.core.net.toUri
import androidx.lifecycle.ProcessLifecycleOwner

import android.app.Application

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.sdk.event.SessionBeginEvent
import com.android.sdk.event.SessionEndEvent
import com.android.sdk.event.WssStatusCheckEvent
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.appsflyer.AppsflyerTracking
import com.android.xanadu.matchbook.tracking.extremepush.ExtremePush
import com.android.xanadu.matchbook.tracking.facebook.FacebookTracking
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager
import com.android.xanadu.matchbook.webSockets.WssManager
import com.android.xanadu.matchbook.webSockets.WssManager.ConnectionStatus
import com.android.xanadu.matchbook.webSockets.WssManager.WssListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.ThreadMode

import galroren.PushListener

class BaseApplication : Application(), WssListener, PushListener {

    companion object {
        /**
         * Set by onDeepLinkReceived before the launcher is restarted; it is null when the push
         * carried no link.
         */
        var deepLinkUri: Uri? = null
        var deepLinkSource: String = ""
        /**
         * Assigned in initWssManager during onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var wssManager: WssManager
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = application

        // What the sign-in keeps in "MyPrefs" (the preferences SignInUtils is initialised with)
        fun getAuthSharedPreferenceData(): Map<String, *> =
            application.getSharedPreferences("MyPrefs", MODE_PRIVATE).all
    }

    private lateinit var referrerClient: InstallReferrerClient

    /**
     * The REFERRER_TRACKED flag is only written after a referrer was read and handed to tracking.
     * An unsupported or unavailable service, or a failure inside the try, leaves it false, so the
     * lookup runs again on the next launch.
     */
    private fun setupReferrerTracking() {
        val sharedPrefs: SharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val referrerTracked = sharedPrefs.getBoolean("REFERRER_TRACKED", false)

        if (!referrerTracked) {
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            Log.d("REFERRER-TRACKER", "started referrer client")
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                Log.d("REFERRER-TRACKER", "Connection established.")
                                val response = referrerClient.installReferrer
                                // A null referrer is tracked as an empty string and still marks
                                // the referrer as tracked.
                                val referrerUrl = response.installReferrer ?: ""
                                Log.d("REFERRER-TRACKER", "referrer info: $referrerUrl")
                                MbTrackingBasics.requireInstance().trackReferrerUrl(referrerUrl)
                                val editor = sharedPrefs.edit()
                                editor.putBoolean("REFERRER_TRACKED", true)
                                editor.apply()
                            } catch (e: Exception) {
                                Log.d("REFERRER-TRACKER","Something bad happened while trying to track the referrer info: ${e.localizedMessage}")
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            Log.d("REFERRER-TRACKER", "API not available on the current Play Store app.")
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            Log.d("REFERRER-TRACKER", "Connection couldn't be established.")
                        }
                    }
                }

                // Nothing is retried on disconnect; the next app start tries again while the flag
                // is still unset.
                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        }
    }

    /**
     * AppLifecycleObserver calls into BannersManager and PositionsManager, which are only set up
     * here. SignInUtils gets the same MyPrefs store that getAuthSharedPreferenceData reads.
     */
    private fun initTracking() {
        MbTrackingBasics.initialize(SessionManager.getInstance(), this)
        FacebookTracking.getOrCreate(SessionManager.getInstance(), this)
        SignInUtils.init(getSharedPreferences("MyPrefs", MODE_PRIVATE))
        AppsflyerTracking.getOrCreateInstance(this)
        ExtremePush.getOrCreate(this)
        ZendeskManager.getOrCreate(this)
        BannersManager.initialize(SessionManager.getInstance(), getString(R.string.banners_url_base))
        com.android.xanadu.matchbook.featuresVerticals.shared.positions.PositionsManager.initialize(
            SessionManager.getInstance())
    }

    private fun initWssManager() {
        wssManager = WssManager(System.getProperty("matchbook.backend")?.replaceFirst("http", "ws")?.plus("/edge/messages")
            ?: BrandConfiguration.siteConfiguration.wssBaseUrl)
        wssManager.connect(this)
    }

    // A new session: the socket is opened again, and sends the session's parameters once connected
    fun reconnectWss() {
        wssManager.disconnect()
        wssManager.connect(this)
    }

    /**
     * Runs on every transition to CONNECTED, including reconnects, so the server gets the
     * parameters again each time and, for a logged-in user, the login as well.
     */
    override fun onStatusChanged(status: ConnectionStatus) {
        if (status == ConnectionStatus.CONNECTED) {
            wssManager.sendParameters()
            if (SessionManager.getInstance().isLoggedIn()) wssManager.sendLogin()
        }
    }

    /**
     * The parsed Uri is stored in the companion before the task is cleared and
     * StartLauncherActivity is restarted. If parsing or starting throws, the error is only logged.
     */
    override fun onDeepLinkReceived(deepLink: String?, context: WeakReference<*>) {
        Log.d(BaseApplication::class.java.simpleName, "deeplinkReceived: $deepLink")
        try {
            val uri = deepLink?.toUri()
            deepLinkUri = uri

            val startAppIntent = Intent(this, StartLauncherActivity::class.java)
            startAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(startAppIntent)
        } catch (e: Exception) {
            Log.e(BaseApplication::class.java.simpleName, "deeplinkReceived did not parse to a URI: $e")
        }
    }

    /**
     * Incoming push message text is passed straight to the socket manager's onMessage.
     */
    override fun onMessageReceived(message: String) {
        wssManager.onMessage(message)
    }

    /**
     * Only "mx" selects the mx site; "com", a missing key, an empty string or any other saved
     * suffix all fall back to "com". The !! throws if configurationBySite lacks the chosen key.
     */
    fun selectSiteConfiguration() {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val savedSuffix = sharedPreferences.getString("APP_SUB_DOMAIN", "")

        if (savedSuffix == "mx") {
            BrandConfiguration.siteConfiguration =
                BrandConfiguration.configurationBySite["mx"]!!
        } else if (savedSuffix == "com") {
            BrandConfiguration.siteConfiguration =
                BrandConfiguration.configurationBySite["com"]!!
        } else {
            BrandConfiguration.siteConfiguration =
                BrandConfiguration.configurationBySite["com"]!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is stored first so getInstance and the companion helpers work for
        // everything initialised below.
        application = this
        Log.d(BaseApplication::class.java.simpleName, "starting $this")
        // The site must be chosen before tracking and the socket start, because initWssManager
        // reads siteConfiguration.wssBaseUrl and AppConfigAndConst fixes its redirect URLs on
        // first use.
        selectSiteConfiguration()

        ProcessLifecycleOwner.get().lifecycle
            .addObserver(AppLifecycleObserver())

        initTracking()
        initWssManager()
        setupReferrerTracking()

        // Registration comes after wssManager is assigned, and all three onEvent handlers below
        // read it.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: SessionBeginEvent?) {
        if (e != null) if (SessionManager.getInstance()
            .isLoggedIn()
        ) wssManager.sendParameters()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: WssStatusCheckEvent?) {
        if (e != null) {
            if (!wssManager.isConnected()) {
                wssManager.connect(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: SessionEndEvent?) {
        if (e != null) {
            MultiplesManager.getInstance().commitRunners()
            MultiplesManager.getInstance().clearActiveRunners()
            wssManager.sendParameters()
        }
    }

    /**
     * Android only calls onTerminate in emulated processes, so on devices the EventBus
     * registration lasts for the life of the process.
     */
    override fun onTerminate() {
        EventBus.getDefault().unregister(this)
        super.onTerminate()
    }
}
