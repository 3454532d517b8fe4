/*
 * Sets up the Facebook SDK once, keeps its user id and user data in step with the session, and
 * turns app events into Facebook app events. getOrCreate must run before getInstance, which throws
 * otherwise. The init block configures the SDK from string resources and observes session state
 * forever. Each non-anonymous state sets the user id and pushes the current account's details.
 * logEvent maps an EventNames value plus a map keyed by EventFieldsNames into a Bundle, also logs
 * a purchase for first deposits, and swallows any exception after logging its message.
 */
package com.android.xanadu.matchbook.tracking.facebook

import com.facebook.appevents.AppEventsLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.android.sdk.model.UserSession
import com.android.sdk.session.SessionManagerI
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.session.SessionManager
import com.facebook.FacebookSdk
import java.math.BigDecimal
import java.util.Currency

class FacebookTracking private constructor(
    private val sessionManager: SessionManagerI,
    context: Context
) {
    companion object {
        private var instance: FacebookTracking? = null

        fun getInstance(): FacebookTracking {
            if (instance == null) throw Exception("You must first setup the instance.")
            return instance!!
        }

        fun getOrCreate(sessionManager: SessionManagerI, context: Context): FacebookTracking {
            if (instance == null) instance = FacebookTracking(sessionManager, context)
            return instance!!
        }

        private fun onUserChanged(tracking: FacebookTracking, s: String?) {
            // A null state is skipped, and "anonymous" sets no user id; user data is pushed only
            // when the session manager currently holds an account.
            s?.let {
                if (it != "anonymous") {
                    AppEventsLogger.setUserID(it)
                    tracking.sessionManager.getUserAccount()?.let { user ->
                        tracking.setUserData(user)
                    }
                }
            }
        }
    }

    enum class EventNames {
        REGISTRATION, DEPOSIT
    }

    enum class EventFieldsNames {
        REGISTRATION_ACCOUNT,
        DEPOSIT_TOTAL_AMOUNT, DEPOSIT_TRANSACTION_ID, IS_FIRST_DEPOSIT
    }

    init {
        FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(context.getString(R.string.facebook_client_token))
        FacebookSdk.sdkInitialize(context)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)

        sessionManager.getSessionState().observeForever { s: String? ->
            onUserChanged(this@FacebookTracking, s)
        }
    }

    /**
     * Writes the same id under both "eventID" and "_eventID" and returns the bundle it was given,
     * so callers may ignore the result.
     */
    private fun addEventId(bundle: Bundle, eventID: String?): Bundle {
        bundle.putString("eventID", eventID)
        bundle.putString("_eventID", eventID)
        return bundle
    }

    private fun setUserData(userAccount: UserSession.UserAccount) {
        // Arguments go positionally in AppEventsLogger.setUserData's order of email, first name,
        // last name, phone, date of birth, gender, city, state, zip, country; gender and city are
        // null, so the region name fills the state slot.
        AppEventsLogger.setUserData(
            userAccount.email,
            userAccount.name.first,
            userAccount.name.last,
            userAccount.phoneNumber,
            userAccount.dateOfBirth,
            null,
            userAccount.address.regionName,
            null,
            userAccount.address.postCode,
            userAccount.address.country.countryCode
        )
        Log.d("FB-TRACKING", "Set user data for Facebook")
    }

    fun logEvent(
        eventName: EventNames,
        eventData: HashMap<EventFieldsNames, Any?>,
        context: Context
    ) {
        val params = Bundle()
        var eventNameStr = ""
        params.putString("action_source", "app")
        try {
            when (eventName) {
                EventNames.REGISTRATION -> {
                    eventNameStr = "fb_mobile_complete_registration"
                    // A missing or wrongly typed account becomes null through as?, and the event
                    // is still logged with only action_source set.
                    val userAccount =
                        eventData.get(EventFieldsNames.REGISTRATION_ACCOUNT) as? UserSession.UserAccount
                    userAccount?.let {
                        setUserData(it)
                        addEventId(params, (it.normalizedId))
                        params.putString("external_id", it.userId)
                    }
                }
                EventNames.DEPOSIT -> {
                    val isFirstDeposit =
                        (eventData.get(EventFieldsNames.IS_FIRST_DEPOSIT) as? Boolean) == true
                    // A missing or non-String amount falls back to "0.00", and a string BigDecimal
                    // cannot parse, such as "12,50", is caught and also becomes 0.00, so a bad
                    // amount never drops the event.
                    val totalAmountDeposit = try {
                        BigDecimal(
                            eventData.get(EventFieldsNames.DEPOSIT_TOTAL_AMOUNT) as? String ?: "0.00"
                        )
                    } catch (e: Exception) {
                        Log.d("FB-TRACKING", "error parsing the deposit total amount: ${e.localizedMessage}")
                        BigDecimal("0.00")
                    }
                    // Uses the account's currency code, or GBP when no account is loaded;
                    // Currency.getInstance throws for an unknown code, which the outer catch turns
                    // into a log line with no event sent.
                    val currency =
                        Currency.getInstance(
                            SessionManager.getInstance().getUserAccount()?.currency ?: "GBP"
                        )
                    addEventId(bundle = params, eventID = eventData.get(EventFieldsNames.DEPOSIT_TRANSACTION_ID) as? String ?: "")
                    // First deposits are reported twice: once as a standard purchase through
                    // logPurchase here, and again as the named event after the when block.
                    if (isFirstDeposit) {
                        Log.d("FB-TRACKING", "FIRST PURCHASE (SUCCESSFUL DEPOSIT): $currency $totalAmountDeposit")
                        eventNameStr = "First Successful Deposit"
                        params.putString(
                            "external_id",
                            SessionManager.getInstance().getUserAccount()?.userId ?: ""
                        )
                        params.putString(
                            "content_ids",
                            eventData.get(EventFieldsNames.DEPOSIT_TRANSACTION_ID) as? String ?: ""
                        )
                        params.putString("fb_currency", currency.currencyCode)
                        params.putDouble("value", totalAmountDeposit.toDouble())
                        AppEventsLogger.newLogger(context)
                            .logPurchase(totalAmountDeposit, currency, params)
                    } else {
                        Log.d("FB-TRACKING", "PURCHASE (SUCCESSFUL DEPOSIT): $currency $totalAmountDeposit")
                        eventNameStr = "Successful Deposit"
                        params.putString(
                            "external_id",
                            SessionManager.getInstance().getUserAccount()?.userId ?: ""
                        )
                        params.putString(
                            "content_ids",
                            eventData.get(EventFieldsNames.DEPOSIT_TRANSACTION_ID) as? String ?: ""
                        )
                        params.putString("fb_currency", currency.currencyCode)
                        params.putDouble("value", totalAmountDeposit.toDouble())
                    }
                }
            }
            // Every branch that does not throw reaches here, so each call sends one event named by
            // eventNameStr with the bundle built above.
            AppEventsLogger.newLogger(context).logEvent(eventNameStr, params)
            Log.d("FB-TRACKING", "$eventNameStr: $params")
        } catch (e: Exception) {
            e.message?.let { Log.d("FB-TRACKING", it) }
        }
    }
}
