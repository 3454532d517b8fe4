/*
 * Collects app analytics events and sends them to Firebase Analytics through one process-wide
 * instance, which initialize creates and getInstance or requireInstance return. Every event goes
 * through sendEvent. It starts a Bundle with the user and account ids and the last screen class
 * and name set by trackScreenView. It then maps the EventNames value to a Firebase event name and
 * copies that event's EventFieldsNames entries into bundle keys. trackReferrerUrl and
 * trackInstallConversion build the data for one event type each. On creation the instance
 * subscribes to the session state and passes each non-anonymous id to Firebase as the user id.
 */
package com.android.xanadu.matchbook.tracking.matchbook

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import com.android.sdk.session.SessionManagerI
import com.android.xanadu.matchbook.session.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.util.Currency

/**
 * The constructor is private, so instances come only from initialize; the context is used only to
 * obtain the FirebaseAnalytics instance.
 */
class MbTrackingBasics private constructor(
    private val sessionManager: SessionManagerI,
    context: Context
) {

    /**
     * trackScreenView stores the tag in screenClass, and it is then sent as "screen_class" on
     * every event until the next screen change.
     */
    enum class ScreenClass(val tag: String) {
        HOME("home"),
        SPORT("sport-page"),
        COMPETITION("competition-page"),
        EVENT("event-page"),
        SEARCH("search-page"),
        MENU("menu-page"),
        LOGIN("login-page"),
        REGISTRATION("registration-page"),
        ACCOUNT("account-page"),
        KYC("kyc-page"),
        REPORTS("reports-page"),
        CASINO_VEGAS_CLASSIC("casino_vegas_classic"),
        CASINO_VEGAS_LIVE("casino_vegas_live")
    }

    /**
     * Only trackScreen reads these tags; trackScreenView also accepts any free-form string as the
     * screen name.
     */
    enum class ScreenName(val tag: String) {
        HOME("home"),
        SEARCH("search-page"),
        MENU("menu-page"),
        LOGIN("login-page"),
        REGISTRATION_STEP_1("registration-step1-page"),
        REGISTRATION_STEP_2("registration-step2-page"),
        REGISTRATION_STEP_3("registration-step3-page"),
        ACCOUNT("account-page"),
        ACCOUNT_SETTINGS_GENERAL("general-settings-page"),
        ACCOUNT_SETTINGS_2FA("2fa-settings-page"),
        ACCOUNT_MISC_RESP_GAMBLING("responsible-gambling-page"),
        ACCOUNT_THIRD_PARTY_INTEGRATIONS("third-party-integrations-page"),
        ACCOUNT_MISC_VERIFICATION("account-verification-page"),
        KYC("kyc-page"),
        REPORTS_ACCOUNT_ACTIVITY("account-activity-page"),
        REPORTS_CURRENT_BETS("current-bets-page"),
        REPORTS_SETTLED_BETS("settled-bets-page"),
        REPORTS_TRANSACTIONS("transactions-page"),
        REPORTS_ACTIVE_MULTIPLES("active-multiples-page"),
        REPORTS_SETTLED_MULTIPLES("settled-multiples-page"),
        REPORTS_ACTIVE_BETBUILDER("active-betbuilder-page"),
        REPORTS_SETTLED_BETBUILDER("settled-betbuilder-page");
    }

    /**
     * sendEvent uses a when expression over these values, so the compiler requires a branch there
     * for each new value.
     */
    enum class EventNames {
        SCREEN_VIEW,
        SEARCH,
        LOGIN,
        LOGOUT,
        ACCOUNT_LOCK,
        PINCODE_SETUP,
        PINCODE_DISABLE,
        NAVIGATION,
        DID_ACCESS_CASHIER,
        DID_USE_CASHIER,
        SUCCESSFUL_DEPOSIT,
        PLACE_OFFER,
        CASINO_ACCESS,
        CASINO_CLASSIC_ACCESS,
        CASINO_LIVE_ACCESS,
        CASINO_CATEGORY_ACCESS,
        CASINO_DETAILS_ACCESS,
        CASINO_GAME_LAUNCH,
        CASINO_VEGAS_DETAILS_ACCESS,
        CASINO_VEGAS_GAME_LAUNCH,
        BANNER_INTERACTION,
        REGISTRATION,
        REGISTRATION_DOB_ERROR,
        ANDROID_REFERRER,
        CONNECTION_ERROR,
        REMOTE_FILE_ERROR,
        DEEP_LINK,
        INSTALL_FROM_CONVERSION,
        GENERIC_ERROR
    }

    /**
     * Keys of the eventData map passed to sendEvent; these names are never sent. Each sendEvent
     * branch reads its own keys and stores the values under its own bundle key names.
     */
    enum class EventFieldsNames {
        SEARCH_QUERY,
        SEARCH_CATEGORY,
        SEARCH_NAME,
        SEARCH_TYPE,
        LOGIN_METHOD,
        LOGIN_SUCCESS,
        LOGIN_MFA_ENABLED,
        PINCODE_SETUP_TIME,
        PINCODE_SETUP_PINCODE_ERRORS,
        PINCODE_SETUP_SUCCESS,
        PINCODE_DISABLE_REASONS,
        NAVIGATION_DESTINATION,
        CASHIER_ACTION,
        CASHIER_SUCCESS,
        DEPOSIT_IS_FIRST,
        DEPOSIT_TOTAL_AMOUNT,
        DEPOSIT_TRANSACTION_ID,
        PLACE_OFFER_SOURCE,
        PLACE_OFFER_SUCCESS,
        PLACE_OFFER_CURRENCY,
        PLACE_OFFER_SPORT,
        PLACE_OFFER_VALUE,
        PLACE_OFFER_ODDS,
        PLACE_OFFER_ODDS_TYPE,
        PLACE_OFFER_SIDE,
        PLACE_OFFER_STATE,
        PLACE_OFFER_IS_FIRST_PRICE,
        PLACE_OFFER_IN_RUNNING,
        PLACE_OFFER_KEEP_IN_PLAY,
        PLACE_OFFER_USE_BONUS,
        PLACE_OFFER_USE_NEW_BETSLIP,
        CASINO_CATEGORY_IS_LIVE,
        CASINO_CATEGORY_NAME,
        CASINO_DETAILS_ACCESS_IS_LIVE,
        CASINO_DETAILS_ACCESS_GAME_NAME,
        CASINO_DETAILS_ACCESS_SOURCE,
        CASINO_GAME_IS_LIVE,
        CASINO_GAME_SOURCE,
        CASINO_GAME_NAME,
        CASINO_GAME_IS_FORFUN,
        BANNER_INTERACTION_DESTINATION_URL,
        ANDROID_REFERRER_URL,
        ANDROID_REFERRER_SOURCE,
        ANDROID_REFERRER_MEDIUM,
        ANDROID_REFERRER_CAMPAIGN,
        CONNECTION_ERROR_REQUEST_URL,
        CONNECTION_ERROR_EXC_MSG,
        REMOTE_FILE_ERROR_MSG,
        DEEP_LINK_URL,
        DEEP_LINK_SUCCESS,
        GENERIC_ERROR_TYPE,
        GENERIC_ERROR_MESSAGE,
        GENERIC_ERROR_DATA
    }

    /**
     * Obtained once at construction and shared by every sendEvent call and by the session
     * observer.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Read from the session manager on every access, so each event carries the id current when it
     * is sent; this is never cached.
     */
    private val userId: String?
        get() = sessionManager.getUserId()

    /**
     * Returns the same value as userId; each bundle carries it under both "user_id" and
     * "account_id".
     */
    val accountId: String?
        get() = sessionManager.getUserId()

    /**
     * Stays null until the first trackScreenView call, and events sent before that carry a null
     * screen class.
     */
    var screenClass: String? = null
        private set

    var screenName: String? = null
        private set

    companion object {
        /**
         * Set once by initialize and never cleared or replaced afterwards.
         */
        private var instance: MbTrackingBasics? = null

        /**
         * Ignores null and "anonymous", so when the session changes to one of these the previously
         * set Firebase user id and account_id property stay in place.
         */
        private fun onAccountIdChanged(self: MbTrackingBasics, t: String?) {
            if (t != null && t != "anonymous") {
                self.analytics.setUserId(t)
                self.analytics.setUserProperty("account_id", t)
                Log.d("MB-TRACKING", "Set GA userdID to $t")
            }
        }

        /**
         * Throws a plain Exception when initialize has not run yet; no instance is created on
         * demand.
         */
        fun requireInstance(): MbTrackingBasics = instance ?: throw Exception("You must first setup the instance.")

        @JvmStatic
        fun getInstance(): MbTrackingBasics = requireInstance()

        /**
         * Only the first call builds the instance. Later calls ignore their arguments and return
         * the existing one, so a different session manager or context passed later has no effect.
         */
        fun initialize(sessionManager: SessionManagerI, context: Context): MbTrackingBasics {
            if (instance == null)
                instance = MbTrackingBasics(sessionManager, context)
            return instance!!
        }
    }

    /**
     * The observer is registered with observeForever and never removed, so the instance stays
     * subscribed for the rest of the process. Each emitted value is treated as the account id.
     */
    init {
        sessionManager.getSessionState().observeForever(Observer { onAccountIdChanged(this, it) })
    }

    /**
     * Rebuilds a parameter from its split pieces. ["gclid","abc"] becomes "gclid=abc", and ["foo"]
     * stays "foo". A value that held extra "=" signs splits into more pieces and rejoins to the
     * same text.
     */
    private fun joinKeyValuePair(s: List<String>): String = s.joinToString("=")

    /**
     * Sends an empty data map. This is only useful for events whose branch reads no fields or
     * tolerates missing ones. Other branches throw on the missing fields, and the event is then
     * dropped by sendEvent's catch.
     */
    fun trackEvent(eventName: EventNames) {
        sendEvent(eventName, hashMapOf())
    }

    /**
     * The four common keys are put first. INSTALL_FROM_CONVERSION entries are put afterwards, so a
     * conversion key with the same name replaces a common value.
     */
    fun sendEvent(eventName: EventNames, eventData: HashMap<EventFieldsNames, Any?> = hashMapOf(), stringFieldsBundle: HashMap<String, String> = hashMapOf()) {
        val eventBundle = Bundle()
        eventBundle.putString("user_id", userId)
        eventBundle.putString("account_id", accountId)
        eventBundle.putString("screen_class", screenClass)
        eventBundle.putString("screen_name", screenName)

        // Any failure while building the bundle, such as a hard cast of a missing or wrongly typed
        // field, ends up in the catch below. The event is then logged and never sent.
        try {
            val strEventName = when (eventName) {
                EventNames.GENERIC_ERROR -> {
                    // toString on a missing entry gives the text "null", so these keys are always
                    // present and never throw.
                    eventBundle.putString("type", eventData[EventFieldsNames.GENERIC_ERROR_TYPE].toString())
                    eventBundle.putString("message", eventData[EventFieldsNames.GENERIC_ERROR_MESSAGE].toString())
                    eventBundle.putString("data", eventData[EventFieldsNames.GENERIC_ERROR_DATA].toString())
                    "generic_error"
                }
                EventNames.SCREEN_VIEW -> "screen_view"
                EventNames.SEARCH -> {
                    eventBundle.putString("search_term", eventData[EventFieldsNames.SEARCH_QUERY].toString())
                    eventBundle.putString("category", eventData[EventFieldsNames.SEARCH_CATEGORY].toString())
                    eventBundle.putString("name", eventData[EventFieldsNames.SEARCH_NAME].toString())
                    eventBundle.putString("type", eventData[EventFieldsNames.SEARCH_TYPE].toString())
                    "search"
                }
                EventNames.LOGIN -> {
                    eventBundle.putString("method", eventData[EventFieldsNames.LOGIN_METHOD].toString())
                    eventBundle.putString("success", eventData[EventFieldsNames.LOGIN_SUCCESS].toString())
                    eventBundle.putString("mfa_enabled", eventData[EventFieldsNames.LOGIN_MFA_ENABLED].toString())
                    "login"
                }
                EventNames.LOGOUT -> "logout"
                EventNames.ACCOUNT_LOCK -> "account_locking"
                EventNames.PINCODE_SETUP -> {
                    // These hard casts require the time as a Long and the error count as an Int. A
                    // missing value or another numeric type, such as an Int time, throws, and the
                    // event is dropped.
                    eventBundle.putLong("time_pincode_login", eventData[EventFieldsNames.PINCODE_SETUP_TIME] as Long)
                    eventBundle.putString("success", eventData[EventFieldsNames.PINCODE_SETUP_SUCCESS].toString())
                    eventBundle.putInt("pincode_errors", eventData[EventFieldsNames.PINCODE_SETUP_PINCODE_ERRORS] as Int)
                    "pincode_setup"
                }
                EventNames.PINCODE_DISABLE -> {
                    // This branch, like the other hard "as String" casts, throws on a missing or
                    // non-String value.
                    eventBundle.putString("reason", eventData[EventFieldsNames.PINCODE_DISABLE_REASONS] as String)
                    "pincode_disabling"
                }
                EventNames.DID_ACCESS_CASHIER -> {
                    eventBundle.putString("action", eventData[EventFieldsNames.CASHIER_ACTION] as String)
                    "did_access_cashier"
                }
                EventNames.DID_USE_CASHIER -> {
                    eventBundle.putString("action", eventData[EventFieldsNames.CASHIER_ACTION] as String)
                    eventBundle.putString("success", eventData[EventFieldsNames.CASHIER_SUCCESS].toString())
                    "did_use_cashier"
                }
                EventNames.SUCCESSFUL_DEPOSIT -> {
                    // This branch never throws on bad input. A missing or non-Boolean flag counts
                    // as false, and a missing or non-String amount falls back to "0.00".
                    val isFirstDeposit = eventData[EventFieldsNames.DEPOSIT_IS_FIRST] as? Boolean ?: false
                    val amount = try {
                        BigDecimal(eventData[EventFieldsNames.DEPOSIT_TOTAL_AMOUNT] as? String ?: "0.00")
                    }
                    catch (e: Exception) {
                        // An unparsable amount string such as "12,50" makes BigDecimal throw. The
                        // error is logged here and the deposit is reported as 0.00 rather than
                        // being dropped.
                        Log.d("MB-TRACKING", "error parsing the deposit total amount: ${e.localizedMessage}")
                        BigDecimal("0.00")
                    }
                    // The currency comes from the SessionManager singleton, not from the injected
                    // sessionManager, and defaults to "GBP" when there is no account or currency.
                    // Currency.getInstance throws for an unknown code, which drops the event
                    // through the outer catch.
                    val currency = Currency.getInstance(SessionManager.getInstance().getUserAccount()?.currency ?: "GBP")
                    val transactionId = eventData[EventFieldsNames.DEPOSIT_TRANSACTION_ID] as? String ?: ""
                    eventBundle.putString("value", amount.toString())
                    eventBundle.putString("currency", currency.currencyCode)
                    eventBundle.putString("transaction_id", transactionId)
                    // The same bundle is sent under one of two event names, chosen by the
                    // first-deposit flag.
                    if (isFirstDeposit) "first_deposit_conversion" else "deposit_conversion"
                }
                EventNames.NAVIGATION -> {
                    eventBundle.putString("destination", eventData[EventFieldsNames.NAVIGATION_DESTINATION] as String)
                    "navigation_menu_interaction"
                }
                EventNames.PLACE_OFFER -> {
                    eventBundle.putString("source", eventData[EventFieldsNames.PLACE_OFFER_SOURCE].toString())
                    eventBundle.putString("success", eventData[EventFieldsNames.PLACE_OFFER_SUCCESS].toString())
                    // Each placed offer counts as a single item.
                    eventBundle.putInt("quantity", 1)
                    eventBundle.putString("currency", eventData[EventFieldsNames.PLACE_OFFER_CURRENCY]as String)
                    eventBundle.putString("item_name", eventData[EventFieldsNames.PLACE_OFFER_SPORT]as String)
                    // value and odds must be boxed Doubles; a Float, an Int or a BigDecimal makes
                    // the cast throw.
                    eventBundle.putDouble("value", eventData[EventFieldsNames.PLACE_OFFER_VALUE]as Double)
                    eventBundle.putDouble("odds", eventData[EventFieldsNames.PLACE_OFFER_ODDS] as Double)
                    eventBundle.putString("odds_type", eventData[EventFieldsNames.PLACE_OFFER_ODDS_TYPE] as String)
                    eventBundle.putString("side", eventData[EventFieldsNames.PLACE_OFFER_SIDE] as String)
                    eventBundle.putString("state", eventData[EventFieldsNames.PLACE_OFFER_STATE] as String)
                    eventBundle.putString("is_first_price", eventData[EventFieldsNames.PLACE_OFFER_IS_FIRST_PRICE].toString())
                    eventBundle.putString("in_running", eventData[EventFieldsNames.PLACE_OFFER_IN_RUNNING].toString())
                    eventBundle.putString("keep_inplay_enabled", eventData[EventFieldsNames.PLACE_OFFER_KEEP_IN_PLAY].toString())
                    eventBundle.putString("use_bonus", eventData[EventFieldsNames.PLACE_OFFER_USE_BONUS].toString())
                    eventBundle.putString("use_new_betslip", eventData[EventFieldsNames.PLACE_OFFER_USE_NEW_BETSLIP].toString())
                    "purchase"
                }
                EventNames.CASINO_ACCESS -> "casino_access"
                EventNames.CASINO_CLASSIC_ACCESS -> "casino_classic_access"
                EventNames.CASINO_LIVE_ACCESS -> "casino_live_access"
                EventNames.CASINO_CATEGORY_ACCESS -> {
                    // Here is_live must already be a String, while other branches stringify
                    // booleans with toString.
                    eventBundle.putString("is_live", eventData[EventFieldsNames.CASINO_CATEGORY_IS_LIVE] as String)
                    eventBundle.putString("casino_category_name", eventData[EventFieldsNames.CASINO_CATEGORY_NAME] as String)
                    "casino_category"
                }
                EventNames.CASINO_DETAILS_ACCESS -> {
                    eventBundle.putString("is_live", eventData[EventFieldsNames.CASINO_DETAILS_ACCESS_IS_LIVE] as String)
                    eventBundle.putString("casino_game_name", eventData[EventFieldsNames.CASINO_DETAILS_ACCESS_GAME_NAME] as String)
                    eventBundle.putString("source", eventData[EventFieldsNames.CASINO_DETAILS_ACCESS_SOURCE] as String)
                    "casino_details"
                }
                EventNames.CASINO_GAME_LAUNCH -> {
                    eventBundle.putString("is_live", eventData[EventFieldsNames.CASINO_GAME_IS_LIVE] as String)
                    eventBundle.putString("for_fun", eventData[EventFieldsNames.CASINO_GAME_IS_FORFUN] as String)
                    eventBundle.putString("casino_game_name", eventData[EventFieldsNames.CASINO_GAME_NAME] as String)
                    eventBundle.putString("source", eventData[EventFieldsNames.CASINO_GAME_SOURCE] as String)
                    "casino_game_launch"
                }
                EventNames.CASINO_VEGAS_DETAILS_ACCESS -> {
                    // Both Vegas branches read the CASINO_GAME_NAME key shared with
                    // CASINO_GAME_LAUNCH.
                    eventBundle.putString("casino_game_name", eventData[EventFieldsNames.CASINO_GAME_NAME] as String)
                    "casino_vegas_details"
                }
                EventNames.CASINO_VEGAS_GAME_LAUNCH -> {
                    eventBundle.putString("casino_game_name", eventData[EventFieldsNames.CASINO_GAME_NAME] as String)
                    "casino_vegas_game_launch"
                }
                EventNames.BANNER_INTERACTION -> {
                    eventBundle.putString("destination_url", eventData[EventFieldsNames.BANNER_INTERACTION_DESTINATION_URL] as String)
                    "banner_interaction"
                }
                EventNames.REGISTRATION -> "registration_completed"
                EventNames.REGISTRATION_DOB_ERROR -> "registration_dob_error"
                EventNames.ANDROID_REFERRER -> {
                    // A missing entry becomes an empty string, so all four referrer keys are
                    // always present. trackReferrerUrl only adds the utm fields the URL contains.
                    eventBundle.putString("referrer_url", eventData[EventFieldsNames.ANDROID_REFERRER_URL] as String? ?: "")
                    eventBundle.putString("referrer_source", eventData[EventFieldsNames.ANDROID_REFERRER_SOURCE] as String? ?: "")
                    eventBundle.putString("referrer_medium", eventData[EventFieldsNames.ANDROID_REFERRER_MEDIUM] as String? ?: "")
                    eventBundle.putString("referrer_campaign", eventData[EventFieldsNames.ANDROID_REFERRER_CAMPAIGN] as String? ?: "")
                    "android_referrer"
                }
                EventNames.CONNECTION_ERROR -> {
                    // The nullable casts put null for missing entries instead of throwing; a
                    // non-String value still throws.
                    eventBundle.putString("request_url", eventData[EventFieldsNames.CONNECTION_ERROR_REQUEST_URL] as String?)
                    eventBundle.putString("exception_msg", eventData[EventFieldsNames.CONNECTION_ERROR_EXC_MSG] as String?)
                    "connection_error"
                }
                EventNames.REMOTE_FILE_ERROR -> {
                    eventBundle.putString("remote_file_error_message", eventData[EventFieldsNames.REMOTE_FILE_ERROR_MSG] as String?)
                    "remote_file_error"
                }
                EventNames.DEEP_LINK -> {
                    eventBundle.putString("url", eventData[EventFieldsNames.DEEP_LINK_URL] as String?)
                    eventBundle.putString("success", eventData[EventFieldsNames.DEEP_LINK_SUCCESS] as String?)
                    "deep_link_open"
                }
                EventNames.INSTALL_FROM_CONVERSION -> {
                    // Copies the caller's string map into the bundle unchanged, with keys used as
                    // given.
                    for (entry in stringFieldsBundle)
                        eventBundle.putString(entry.key, entry.value)
                    "install_from_conversion"
                }
            }
            // Logged before the send, so the log line also shows events whose send later fails.
            Log.d("MB-TRACKING", "$strEventName: $eventBundle")
            analytics.logEvent(strEventName, eventBundle)
        }
        catch (exc: Exception) {
            // An exception whose message is null is dropped without any log line.
            exc.message?.let { Log.d("MB-TRACKING", it) }
        }
    }

    /**
     * Delivers the conversion map as raw bundle entries; the eventData map stays empty.
     */
    fun trackInstallConversion(conversionData: HashMap<String, String>) {
        sendEvent(EventNames.INSTALL_FROM_CONVERSION, stringFieldsBundle = conversionData)
    }

    // utm parameters become their own fields, all other parameters are sent as the referrer url
    fun trackReferrerUrl(url: String) {
        // For "utm_source=google&utm_medium=cpc&gclid=abc" the parts are [utm_source, google],
        // [utm_medium, cpc] and [gclid, abc]. Source and medium become fields, and campaign is
        // later sent as "". A bare "utm_source" piece gets an empty value through getOrElse.
        val parts = url.split("&").map { it.split("=") }
        val utmParts = parts.filter { it[0] == "utm_source" || it[0] == "utm_medium" || it[0] == "utm_campaign" }
            .map {
                // The filter above admits only the three utm keys, so the else branch is never
                // reached. Because that branch has a String as its first element, the pair's first
                // type is wider than EventFieldsNames, which is why the map is built with a cast.
                when (it[0]) {
                    "utm_source" -> Pair(EventFieldsNames.ANDROID_REFERRER_SOURCE, it.getOrElse(1) { "" })
                    "utm_medium" -> Pair(EventFieldsNames.ANDROID_REFERRER_MEDIUM, it.getOrElse(1) { "" })
                    "utm_campaign" -> Pair(EventFieldsNames.ANDROID_REFERRER_CAMPAIGN, it.getOrElse(1) { "" })
                    else -> Pair("", it[1])
                }

            }
        // Holds everything that is not a utm key, rejoined with "&". For the example above this is
        // "gclid=abc", and an empty url gives "".
        val rest = parts.filter { it[0] != "utm_source" && it[0] != "utm_medium" && it[0] != "utm_campaign" }
            .joinToString("&")
            { joinKeyValuePair(it) }

        // The entries are put in order, so a utm key repeated in the URL keeps its last value.
        sendEvent(EventNames.ANDROID_REFERRER, HashMap<EventFieldsNames, Any?>().apply {
            for (part in utmParts)
                put(part.first as EventFieldsNames, part.second)
            put(EventFieldsNames.ANDROID_REFERRER_URL, rest)
        })
    }

    fun trackScreen(screenClass: ScreenClass, screenName: ScreenName) {
        // Passes the enum's tag as the screen name.
        trackScreenView(screenClass, screenName.tag)
    }

    /**
     * Stores both values before sending, so this screen_view event and every later event carry the
     * new screen until the next call.
     */
    fun trackScreenView(screenClass: ScreenClass, screenName: String) {
        this.screenClass = screenClass.tag
        this.screenName = screenName
        trackEvent(EventNames.SCREEN_VIEW)
    }
}
