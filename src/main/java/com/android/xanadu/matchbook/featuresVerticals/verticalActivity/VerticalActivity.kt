/*
 * Abstract base that each vertical's activity extends. Subclasses supply the toolbar, title, menu
 * ids, bottom navigation and anchor view, and the navigation tab sets are computed from these.
 * onCreate opens the "MyPrefs" store, which the biometric members read. onPostCreate runs after
 * the subclass has set its content view: it wires navigation and the observers, then handles the
 * intent's jurisdiction flag, promo extra and link. On first creation only it asks for the country
 * and, when logged in, the account data, and raises the refreshing flag that isPostLaunchPending
 * reports until setRefreshing clears it.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.EdgeToEdgeActivity
import com.android.xanadu.matchbook.featuresVerticals.VerticalActivityViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentComponent
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs.MarketingConsentDialog
import com.android.xanadu.matchbook.misc.ui.ToolbarManager
import com.android.xanadu.matchbook.session.SessionManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.security.KeyStore
import javax.crypto.Cipher

/**
 * Host of every vertical (exchange, MB Zero, casino, live casino, virtuals): the toolbar, the
 * bottom navigation over the `nav_host_fragment` and the checks that run after the launch.
 * The parts live in the VerticalActivity_*.kt extension files; each vertical supplies its views.
 */
abstract class VerticalActivity : EdgeToEdgeActivity() {

    /**
     * Resolves the toolbar's positive and negative colors from the app's color resources against
     * the given context each time they are asked for.
     */
    class ToolbarVerticalManager(
        private val context: Context,
        vertical: AppConfigAndConst.Verticals,
        toolbar: MaterialToolbar,
        toolbarClickListener: ToolbarManager.OnToolbarClickListener,
        title: String,
        isMainToolbar: Boolean,
        hasBack: Boolean,
        showSignUpButton: Boolean
    ) : ToolbarManager(toolbar, toolbarClickListener, title, isMainToolbar, hasBack, showSignUpButton) {

        override fun getPositiveColor(): Int = ContextCompat.getColor(context, R.color.verdeAgua)
        override fun getNegativeColor(): Int = ContextCompat.getColor(context, R.color.rojo)
    }

    /**
     * The navigation tab sets are built from getMenuItemIds and getBottomNavigation, so these must
     * return the vertical's real views and ids once its content view is set.
     */
    abstract fun getToolbar(): MaterialToolbar
    abstract fun getScreenTitle(): String
    abstract fun getMenuItemIds(): List<Int>
    abstract fun getBottomNavigation(): BottomNavigationView
    abstract fun getAnchorView(): View

    /**
     * Created on first access through the viewModels delegate and kept across configuration
     * changes.
     */
    val verticalViewModel: VerticalActivityViewModel by viewModels()
    /**
     * Assigned in onCreate; isBiometricEnabled and the authentication callback read it, so using
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    // navigation
    var pendingPromotionId: String? = ""
    var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Written only through setExitPending and read back by isOnStartScreen.
     */
    private var exitPending = false

    /** Tabs of the bottom navigation: the vertical's own and every item its menu shows (e.g. Promotions). */
    val mainDestinationIds: Set<Int>
        get() = getMenuItemIds().toSet() + getBottomNavigation().menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).itemId } }

    /** Start screens of the tabs' own graphs: the bottom navigation stays on them too. */
    val secondaryDestinationIds: Set<Int>
        get() {
            // Without a nav host, for example before the content view exists, no secondary
            // destinations are reported.
            val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                ?: return emptySet()
            // Each menu id that names a nested NavGraph yields that graph's start destination;
            // plain destinations and unknown ids are dropped. With menu ids A (a graph starting at
            // X) and B (a fragment), the result is {X}.
            return getMenuItemIds().mapNotNull {
                (host.navController.graph.findNode(it) as? NavGraph)?.startDestinationId
            }.toSet()
        }

    // start-up state
    private var loading = false
    /**
     * True from launch when the user is logged in, until setRefreshing(false); isPostLaunchPending
     * reports it.
     */
    private var refreshing = false
    /**
     * Held while the consent dialog is shown and cleared by the dialog's callback, so
     * isMarketingConsentNeeded does not open a second one.
     */
    var marketingConsentDialog: MarketingConsentDialog? = null
    var shouldShowKycSalaryCheck = true
    var shouldShowRgoCheck = true
    var notificationPrompted = false

    // biometrics
    val keyAlias = "MB_BIOMETRIC_KEY"
    lateinit var keyStore: KeyStore
    lateinit var cipher: Cipher
    /**
     * Set by setAuthenticationCallback; it must be called before the prompt is used.
     */
    lateinit var biometricPrompt: BiometricPrompt
    /**
     * Built lazily so getString runs only once the activity is attached. Only strong biometrics
     * are allowed, and BiometricPrompt needs the negative button text in that case.
     */
    val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.faceIdHeader))
            .setNegativeButtonText(getString(R.string.use_pin_instead))
            .setAllowedAuthenticators(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
    }

    /**
     * True only for the exact value "enabled"; a missing key reads as "" and gives false.
     */
    val isBiometricEnabled: Boolean
        get() = sharedPreferences.getString("BIOMETRICS", "") == "enabled"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened first, before anything in the later callbacks reads the preferences.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        AppStoreRatingManager.initRateTimer(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // the vertical has set its content view by now
        initNavigation()
        observeViewModel()
        observeRgoState()

        // The jurisdiction banner is updated only when the launching intent sets this extra to
        // true.
        if (intent.getBooleanExtra("CHECK_USER_JURISDICTION", false)) {
            JurisdictionChecker.updateBannerVisibility(this)
        }
        intent.getStringExtra("promo")?.let { openPromotion(it) }
        // The marketing preferences handler reports whether it took the link; any other link goes
        // to the general deep link handling.
        intent.data?.let { link ->
            if (!handleMarketingPreferencesLink(link)) handleDeepLink(link)
        }

        // Only on first creation, so recreating the activity after rotation does not repeat the
        // launch requests.
        if (savedInstanceState == null) {
            // post-launch checks: locale, then the account alerts, then bonuses and biometrics
            refreshing = SessionManager.getInstance().isLoggedIn()
            verticalViewModel.getCountry()
            // Account data is requested only when logged in, matching the refreshing flag set just
            // before.
            if (refreshing) verticalViewModel.getAccountData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both consume calls run on every resume, and each fetch happens only when its call
        // returns true.
        if (verticalViewModel.consumeAccountRefresh()) verticalViewModel.getAccountData()
        if (verticalViewModel.consumeMultiplesRefresh()) verticalViewModel.getMultiplesConfiguration()
    }

    fun isOnStartScreen(): Boolean = exitPending

    fun setExitPending(pending: Boolean) {
        exitPending = pending
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /** The account data asked for at launch has not been handled yet. */
    fun isPostLaunchPending(): Boolean = refreshing

    /**
     * A missing account, or one that does not require a consent update, gives false.
     */
    fun isMarketingConsentNeeded(): Boolean =
        marketingConsentDialog == null &&
            SessionManager.getInstance().getUserAccount()?.isConsentsUpdateRequired == true

    /** The launch alerts are done: go on with the bonuses (then onboarding dialogs or biometrics). */
    fun completeStartup() {
        // Bonuses are requested only for a logged-in user; otherwise nothing follows.
        if (SessionManager.getInstance().isLoggedIn()) verticalViewModel.getBonusesData()
    }

    fun showMarketingPreferences() {
        val account = SessionManager.getInstance().getUserAccount()
        // Without an account or marketing preferences, the default Preferences() is used.
        val preferences = account?.marketingPreferences?.run {
            MarketingConsentComponent.Preferences(
                productCasinoConsent,
                productExchangeConsent,
                emailConsent,
                smsConsent
            )
        } ?: MarketingConsentComponent.Preferences()
        // The dismiss callback clears the field so that a later consent check can show the dialog
        // again.
        marketingConsentDialog = MarketingConsentDialog(false, preferences) { marketingConsentDialog = null }
        marketingConsentDialog!!.show(supportFragmentManager, marketingConsentDialog!!.tag)
    }

    fun setAuthenticationCallback(callback: BiometricPrompt.AuthenticationCallback) {
        // Replaces any earlier prompt; its callbacks run on the main thread.
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback)
    }

    fun createAuthenticationCallback(): BiometricPrompt.AuthenticationCallback =
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Stores "enabled" for isBiometricEnabled and an empty PINCODE in a single apply,
                // which writes asynchronously.
                sharedPreferences.edit().putString("BIOMETRICS", "enabled").putString("PINCODE", "").apply()
            }
        }
}
