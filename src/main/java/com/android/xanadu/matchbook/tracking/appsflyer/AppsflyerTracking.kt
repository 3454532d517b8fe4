/*
 * Wraps the AppsFlyer SDK in a lazily created singleton that starts attribution and sends in-app
 * events. Building the instance reads the dev key, registers a conversion listener and a deep link
 * subscriber, then starts the SDK. Qualifying install conversions are forwarded to
 * MbTrackingBasics, and any deep link is parsed into BaseApplication.deepLinkUri.
 * getOrCreateInstance must run with a context before getInstanceOrThrow works. trackEvent then
 * maps an EventNames value to an AppsFlyer event with parameters from the session account and the
 * caller's eventData.
 */
package com.android.xanadu.matchbook.tracking.appsflyer

import android.content.Context
import android.net.Uri
import android.util.Log
import com.android.sdk.model.UserSession
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import java.util.HashMap
import java.util.Locale

/**
 * The constructor is private, so instances come only from the companion factory, and the context
 * is used only during init.
 */
class AppsflyerTracking private constructor(context: Context) {

    enum class EventNames {
        REGISTRATION,
        DEPOSIT,
        FIRST_DEPOSIT
    }

    /**
     * Keys that callers put into the eventData map; lookups use the enum constant itself as the
     * key, not its name.
     */
    enum class EventFieldsNames {
        REGISTRATION_ACCOUNT,
        DEPOSIT_TOTAL_AMOUNT
    }

    /**
     * Adds revenue and both currency keys to eventBundle, falling back to zero revenue instead of
     * failing the event.
     */
    private fun addRevenueParams(
        eventData: HashMap<Any, Any>,
        eventBundle: MutableMap<String, Any>
    ) {
        val fakeDepositValue = "0"
        var revenue: Double = fakeDepositValue.toDouble()
        try {
            // Only a String amount is parsed: "25.50" gives 25.5, a missing or non-String value
            // gives 0.0, and "abc" throws inside the try and leaves revenue at 0.0.
            revenue =
                (eventData[EventFieldsNames.DEPOSIT_TOTAL_AMOUNT] as? String ?: fakeDepositValue).toDouble()
        } catch (_: Exception) {
        }
        // Without a user account the currency defaults to GBP.
        val currency = SessionManager.getInstance().getUserAccount()?.currency ?: "GBP"
        eventBundle["af_revenue"] = revenue
        eventBundle["af_currency"] = currency
        eventBundle["af_purchase_currency"] = currency
    }

    @Throws
    fun trackEvent(
        eventName: EventNames,
        eventData: HashMap<Any, Any>,
        context: Context
    ) {
        // The customer id comes from the session account when one exists, so events sent without
        // an account carry no id unless registration supplies one.
        val eventBundle: MutableMap<String, Any> = mutableMapOf()
        SessionManager.getInstance().getUserAccount()?.let {
            eventBundle["af_customer_user_id"] = it.normalizedId
        }
        // Set by the when below and read again by the listener callbacks when they log.
        var event: String? = null

        try {
            when (eventName) {
                EventNames.REGISTRATION -> {
                    event = AFInAppEventType.COMPLETE_REGISTRATION
                    (eventData[EventFieldsNames.REGISTRATION_ACCOUNT] as? UserSession.UserAccount)?.let {
                        // For registration, an account passed in eventData replaces the id taken
                        // from the session above.
                        eventBundle["af_customer_user_id"] = it.normalizedId
                    }
                }
                EventNames.DEPOSIT -> {
                    event = AFInAppEventType.PURCHASE
                    addRevenueParams(eventData, eventBundle)
                }
                EventNames.FIRST_DEPOSIT -> {
                    // First deposit uses a custom event name but the same revenue parameters as a
                    // regular deposit.
                    event = "First Deposit"
                    addRevenueParams(eventData, eventBundle)
                }
            }

            // The result arrives through the listener, where success and failure are only logged
            // and nothing is retried or returned to the caller.
            AppsFlyerLib.getInstance()
                .logEvent(context,
                    event,
                    eventBundle,
                    object : AppsFlyerRequestListener {
                        override fun onSuccess() {
                            Log.d(TAG, "Successfully sent $event: $eventBundle")
                        }

                        override fun onError(errorCode: Int, errorDesc: String) {
                            Log.d(
                                TAG,
                                "Event failed to be sent:\n" +
                                        "$event: $eventBundle\n" +
                                        "Error code: $errorCode\n" +
                                        "Error description: $errorDesc"
                            )
                        }
                    })
        } catch (e: Exception) {
            // Any exception while building or sending the event is swallowed here and logged only
            // when it has a message.
            e.message?.let { Log.d(TAG, it) }
        }
    }

    companion object {
        private const val TAG = "APPSFLYER-TRACKING"

        /**
         * Single shared instance; once it exists, later contexts passed to getOrCreateInstance are
         * ignored.
         */
        private var instance: AppsflyerTracking? = null

        fun getOrCreateInstance(context: Context): AppsflyerTracking {
            if (instance == null) {
                instance = AppsflyerTracking(context)
            }
            return instance!!
        }

        @Throws(Exception::class)
        fun getInstanceOrThrow(): AppsflyerTracking {
            instance?.let {
                return it
            }

            throw Exception("You must first setup the instance.")
        }
    }

    init {
        // The dev key comes from the appsflyerAppId string resource and is used for both init and
        // start.
        val afDevKey = context.getString(R.string.appsflyerAppId)

        val conversionListener = object: AppsFlyerConversionListener {

            override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>) {
                try {
                    // Nothing happens unless the payload carries af_status.
                    conversionDataMap["af_status"]?.toString()?.let {
                        Log.d(TAG, "Found conversion: $conversionDataMap")
                        val isFirstLaunch =
                            (conversionDataMap["is_first_launch"]?.toString() ?: "false") == "true"
                        val isNonOrganic = it.lowercase(Locale.getDefault()) == "non-organic"
                        val isFromMb = conversionDataMap["media_source"] != null

                        // Only a first launch that is non-organic or has a media_source is
                        // reported; e.g. af_status "Non-organic" with is_first_launch "true"
                        // qualifies, while a launch where is_first_launch is not "true" does not.
                        if (isFirstLaunch && (isNonOrganic || isFromMb)) {
                            MbTrackingBasics.getInstance().trackInstallConversion(
                                hashMapOf<String, String>().apply {
                                    // Every value is turned into its string form to fit the
                                    // HashMap<String, String> that trackInstallConversion takes.
                                    putAll(conversionDataMap.mapValues { v -> v.value.toString() })
                                }
                            )

                            // The deep link has its own try, so a bad URI is only logged and the
                            // conversion already reported stands.
                            conversionDataMap["af_dp"]?.toString()?.let { deepLink ->
                                try {
                                    BaseApplication.deepLinkUri = Uri.parse(deepLink)
                                } catch (e: Exception) {
                                    Log.d(
                                        TAG,
                                        "Something bad happened trying to parse the deep link: ${e.localizedMessage}"
                                    )
                                }
                            }
                        }
                    }
                } catch (_: Exception) {
                    Log.d(TAG, "Something bad happened trying to manage a conversion install")
                }
            }


            override fun onConversionDataFail(errorMessage: String) {
                Log.d(TAG, "error getting conversion data: $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
                Log.d(
                    TAG,
                    "onAppOpenAttribution: This is fake call."
                )
            }

            override fun onAttributionFailure(errorMessage: String) {
                Log.d(TAG, "error onAttributionFailure : $errorMessage")
            }
        }

        // The SDK is initialised with the conversion listener and subscribed for deep links before
        // start is called, so both callbacks are in place when it starts.
        AppsFlyerLib.getInstance().apply {
            init(afDevKey, conversionListener, context)
            subscribeForDeepLink { deepLinkResult ->
                when (deepLinkResult.status) {
                    DeepLinkResult.Status.FOUND -> {
                        Log.d(TAG, "Deep link found")
                        val deepLinkObj: DeepLink = deepLinkResult.deepLink
                        // If printing the deep link object throws, the result is abandoned before
                        // any of its values are read.
                        try {
                            Log.d(
                                TAG,
                                "The DeepLink data is: $deepLinkObj"
                            )
                        } catch (e: Exception) {
                            Log.d(TAG, "DeepLink data came back null")
                            return@subscribeForDeepLink
                        }

                        deepLinkObj.apply {
                            deepLinkValue?.let { deepLink ->
                                try {
                                    // isDeferred is nullable, so null is handled like a direct
                                    // link; only a deferred link reports an install conversion,
                                    // tagged with media_source onelink and the link as af_dp.
                                    if (isDeferred == true) {
                                        Log.d(TAG, "This is a deferred deep link")

                                        MbTrackingBasics.getInstance().trackInstallConversion(
                                            hashMapOf<String, String>().apply {
                                                put("media_source", "onelink")
                                                put("af_dp", deepLink)
                                            }
                                        )
                                    } else {
                                        Log.d(TAG, "This is a direct deep link")
                                    }

                                    // Deferred and direct links both end up as the parsed URI in
                                    // BaseApplication.deepLinkUri.
                                    BaseApplication.deepLinkUri = Uri.parse(deepLink)
                                } catch (e: Exception) {
                                    Log.d(
                                        TAG,
                                        "Something bad happened trying to parse the deep link: ${e.localizedMessage}"
                                    )
                                }
                            }
                        }
                    }
                    DeepLinkResult.Status.NOT_FOUND -> {
                        Log.d(TAG, "Deep link not found")
                    }
                    DeepLinkResult.Status.ERROR -> {
                        Log.d(
                            TAG,
                            "There was an error getting Deep Link data: " + deepLinkResult.error
                        )
                    }
                }
            }

            // The start result is only logged; a failed start does not throw and leaves the
            // instance in place.
            start(context, afDevKey, object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Log.d(TAG, "Appsflyer instance correctly started")
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Log.d(
                        TAG,
                        "Appsflyer instance not started\n" +
                                "Error code: $errorCode\n" +
                                "Error description: $errorMessage"
                    )
                }
            })
        }
    }
}
