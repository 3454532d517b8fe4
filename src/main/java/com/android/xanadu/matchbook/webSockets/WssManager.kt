/*
 * Keeps one OkHttp WebSocket open to the feed server and turns its JSON text frames into updates
 * of the runners shown in a RecyclerView adapter, or into events for an open runner dialog.
 * connect opens the socket and creates two main-looper handlers. SocketListener callbacks arrive
 * on an OkHttp thread and post frames and status changes to those handlers, so the WssListener
 * always runs on the UI thread. onMessage picks the target by looking for the frame's type string,
 * with dialogEvent taking priority over adapter. The Moshi instance, the updatesEnabled flag and
 * the subscribed market ids live in the companion, so every instance shares them. connect must run
 * before send, disconnect or any subscribe call, since those dereference the socket and handlers
 * with !!.
 */
package com.android.xanadu.matchbook.webSockets

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.event.EventUtils
import com.android.sdk.event.WssDialogEvent
import com.android.sdk.model.Price
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.websockets.WssIndPriceResponse
import com.android.sdk.model.websockets.WssOfferResponse
import com.android.sdk.model.websockets.WssPositionResponse
import com.android.sdk.model.websockets.WssResponse
import com.android.sdk.model.websockets.WssStatusResponse
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.adapters.RecyclerMultiplesBuildAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PollingUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * serverUrl is used to build a fresh request on every connect call, so reconnecting reuses the
 * same endpoint.
 */
class WssManager(private val serverUrl: String) {
    enum class ConnectionStatus {
        DISCONNECTED, CONNECTED, FAILURE
    }

    interface WssListener {
        fun onStatusChanged(status: ConnectionStatus)
        fun onMessageReceived(message: String)
    }

    /**
     * Built once in init with a 5 second read timeout and retry on connection failure, then reused
     * for every socket this manager opens.
     */
    private val client: OkHttpClient
    /**
     * Holds the socket of the most recent connect; SocketListener compares each callback's socket
     * with it by identity to ignore sockets that connect has replaced.
     */
    private var webSocket: WebSocket? = null
    private var messageHandler: Handler? = null
    private var statusHandler: Handler? = null
    private var listener: WssListener? = null
    /**
     * Becomes true in onOpen on an OkHttp thread and false in disconnect; isConnected only reports
     * this flag.
     */
    private var connected = false
    /**
     * Decides which branch of dispatchMessage can act on a frame; it stays null until setAdapter
     * gets a non-null value and unsubscribeAll sets it back to null.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    /** When set, incoming messages are routed to the dialog instead of the adapter. */
    private var dialogEvent: WssDialogEvent? = null
    /**
     * Starts empty; the message handler compares each new frame with it, ignoring case, so a frame
     * identical to the previous one never reaches the listener.
     */
    private var lastMessage: String = ""
    /**
     * Forwarded unchanged to PollingUtils.updateRunnerPrice when mbZero runner prices change.
     */
    private var pollingEnabled = false

    init {
        client = OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.SECONDS) // Set read timeout.
            .retryOnConnectionFailure(true)
            .build() // Initializes OkHttp Client.
    }

    /**
     * Shares the WssManager monitor with onFailure and onClosed, so a callback can't see the
     * socket swapped while the handlers are not yet replaced.
     */
    @Synchronized
    fun connect(listener: WssListener) {
        val request = Request.Builder()
            .url(serverUrl)
            .addHeader("Accept-Encoding", "gzip")
            .addHeader("Cookie", "mb-client-type=mobile-android")
            .header("Connection", "Upgrade")
            .header("Upgrade", "websocket")
            .header("Sec-WebSocket-Version", "13")
            .build()
        // newWebSocket connects asynchronously and this call doesn't close an earlier socket; that
        // socket's later failure or close is dropped by the identity check in SocketListener.
        webSocket = client.newWebSocket(request, SocketListener())
        this.listener = listener
        // Handlers are tied to the main looper, so the listener runs on the UI thread however many
        // OkHttp threads post to it. The callback returns true, which marks every message as
        // handled.
        messageHandler = Handler(Looper.getMainLooper()) { message ->
            try {
                // Example: after "{...A}" arrives, a following "{...a}" compares equal ignoring
                // case and is dropped; only a differing frame replaces lastMessage and is
                // delivered. A cast or listener exception is swallowed.
                if (!lastMessage.equals(message.obj as String, ignoreCase = true)) {
                    lastMessage = message.obj as String
                    this.listener!!.onMessageReceived(lastMessage)
                }
            } catch (e: Exception) {
            }
            true
        }
        // Receives only ConnectionStatus values, posted as obj by the SocketListener callbacks.
        statusHandler = Handler(Looper.getMainLooper()) { message: Message ->
            this.listener!!.onStatusChanged(
                message.obj as ConnectionStatus
            )
            true
        }
    }

    fun setPollingEnabled(enable: Boolean) {
        pollingEnabled = enable
    }

    fun isConnected(): Boolean {
        return connected
    }

    /**
     * cancel drops the socket at once with no close handshake. Queued frames and status messages
     * are then removed so nothing stale reaches the listener afterwards.
     */
    fun disconnect() {
        webSocket!!.cancel()
        try {
            messageHandler!!.removeCallbacksAndMessages(null)
            statusHandler!!.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        connected = false
        Log.d("WssManager", "DISCONNECT")
    }

    /**
     * A null frame is ignored. While a dialog event is set, frames go only to the dialog path and
     * the adapter isn't updated.
     */
    fun onMessage(message: String?) {
        if (message == null) return
        if (dialogEvent != null) dispatchDialogMessage(message, dialogEvent!!) else dispatchMessage(
            message
        )
    }

    /**
     * Chooses a branch by plain substring search on the raw JSON, so a type only matches when it
     * is written with no spaces, as in "type":"prices". The quote before each name keeps "prices"
     * from matching "industry_prices". Any exception is logged and the rest of the frame is
     * skipped.
     */
    private fun dispatchMessage(message: String) {
        try {
            // Only the exchange RecyclerEventsAdapterGlobal takes positions; each position is
            // stored in matchedOffers under its runner id and that row is redrawn. Positions for
            // runners missing from the adapter, or arriving while updates are disabled, are not
            // stored.
            if (message.contains("\"type\":\"positions\"")) {
                val wssOfferResponse: WssPositionResponse? =
                    moshi.adapter(WssPositionResponse::class.java).fromJson(
                        message
                    )
                var type: RecyclerEventsAdapterGlobal? = null
                if (adapter is RecyclerEventsAdapterGlobal) {
                    type = adapter as RecyclerEventsAdapterGlobal
                }
                if (type != null) {
                    if (wssOfferResponse != null) {
                        val map = type.matchedOffers
                        for (position in wssOfferResponse.data.positions) {
                            val runner = type.findRunnerById(position.runnerId)
                            if (updatesEnabled && runner != null) {
                                val runnerName = runner.name
                                Log.d(
                                    "WssManager",
                                    "got position $position for runner $runnerName"
                                )
                                map[position.runnerId] = position
                                type.notifyItemChanged(type.indexOfRunner(runner))
                            }
                        }
                    }
                }
            } else if (message.contains("\"type\":\"industry_prices\"")) {
                val wssResponse: WssIndPriceResponse? =
                    moshi.adapter(WssIndPriceResponse::class.java).fromJson(
                        message
                    )
                var countdown: com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal? =
                    null
                if (adapter is com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal) {
                    countdown = adapter as com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal?
                }
                if (countdown != null) {
                    if (wssResponse != null) {
                        val runner = countdown.findRunnerById(
                            wssResponse.data.runnerId
                        )
                        if (runner != null) {
                            runner.indPrice = wssResponse.data.indPrice
                            if (updatesEnabled) {
                                countdown.notifyItemChanged(countdown.indexOfRunner(runner))
                            }
                        }
                    }
                }
            } else if (message.contains("\"type\":\"prices\"")) {
                val wssResponse: WssResponse? =
                    moshi.adapter(WssResponse::class.java).fromJson(
                        message
                    )

                if (adapter != null) {
                    if (wssResponse != null) {
                        for (dataDTO in wssResponse.data) {
                            val priceItems = dataDTO.prices
                            val rawId = dataDTO.id
                            var runner: Runner? = null

                            if (adapter is RecyclerEventsAdapterGlobal) {
                                runner =
                                    (adapter as RecyclerEventsAdapterGlobal).findRunnerById(
                                        rawId
                                    )
                            } else if (adapter is com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal) {
                                runner =
                                    (adapter as com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal).findRunnerById(
                                        rawId
                                    )
                            } else if (adapter is RecyclerMultiplesBuildAdapter) {
                                val manager = MultiplesManager.getInstance()
                                runner = manager.getPendingRunners()[rawId]
                            }
                            if (runner != null) {
                                val prices: MutableList<Price> = ArrayList()
                                // A data entry with null prices throws here; the outer catch logs
                                // it and any later entries in the same frame are not processed.
                                for (priceItem in priceItems!!) {
                                    val price = Price()
                                    price.odds = priceItem.odds
                                    price.side = priceItem.side
                                    price.availableAmount = priceItem.availableAmount
                                    price.currency = priceItem.currency
                                    price.decimalOdds = priceItem.decimalOdds
                                    price.oddsType = priceItem.oddsType
                                    price.maxStake = priceItem.maxStake
                                    price.runner = runner
                                    prices.add(price)
                                    // The mbZero adapter shows only the first price level
                                    if (adapter is com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal) {
                                        break
                                    }
                                }

                                // The runner's prices are replaced and the row redrawn only while
                                // updatesEnabled is true; otherwise the list built above is
                                // discarded.
                                if (adapter is com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal) {
                                    if (updatesEnabled) {
                                        runner.prices = prices
                                        PollingUtils.updateRunnerPrice(
                                            runner.viewType,
                                            runner,
                                            pollingEnabled
                                        )
                                        val eventsAdapter =
                                            adapter as com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal
                                        eventsAdapter.notifyItemChanged(
                                            eventsAdapter.indexOfRunner(runner)
                                        )
                                    }
                                }

                                // The exchange adapter keeps the full depth and passes the runner
                                // to the exchange PollingUtils.setRunnerPrice before its row is
                                // redrawn.
                                if (adapter is RecyclerEventsAdapterGlobal) {
                                    if (updatesEnabled) {
                                        runner.prices = prices
                                        com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PollingUtils.setRunnerPrice(
                                            runner.viewType,
                                            runner
                                        )
                                        val eventsAdapter = adapter as RecyclerEventsAdapterGlobal
                                        eventsAdapter.notifyItemChanged(
                                            eventsAdapter.indexOfRunner(runner)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (message.contains("\"type\":\"events\"") || message.contains("\"type\":\"markets\"")) {
                val wssStatusResponse: WssStatusResponse? =
                    moshi.adapter(WssStatusResponse::class.java).fromJson(
                        message
                    )
                if (adapter is RecyclerMultiplesBuildAdapter) {
                    for (runner in MultiplesManager.getInstance().getPendingRunners().values) {
                        if (wssStatusResponse != null) if (wssStatusResponse.type.equals(
                                "markets",
                                ignoreCase = true
                            )
                        ) {
                            if (runner.market.id.compareTo(wssStatusResponse.data.id) == 0) {
                                runner.market.status = wssStatusResponse.data.status
                                break
                            }
                        } else {
                            if (runner.event.id.compareTo(wssStatusResponse.data.id) == 0) {
                                runner.event.status = wssStatusResponse.data.status
                                break
                            }
                        }
                    }
                }
            } else if (message.contains("\"type\":\"offers\"")) {
                // Frames whose status is delayed are dropped; the others are parsed and posted
                // through EventUtils whatever adapter is set.
                if (message.contains("\"status\":\"delayed\"")) {
                    return
                }
                val wssOfferResponse = moshi.adapter(
                    WssOfferResponse::class.java
                ).fromJson(message)
                EventUtils.postWssOfferResponseEvent(wssOfferResponse)
            } else if (message.contains("\"type\":\"offer_edits\"")) {
                if (message.contains("\"status\":\"delayed\"")) {
                    return
                }

                val wssOfferEditResponse = moshi.adapter(
                    WssOfferResponse::class.java
                ).fromJson(message)
                EventUtils.postWssOfferEditResponseEvent(wssOfferEditResponse)
            }
        } catch (e: Exception) {
            Log.d("WssManager", e.toString())
        }
    }

    /**
     * Offer and offer edit frames are handled as in the list path. Any other frame is parsed as a
     * price response and applied only to the dialog's runner. Only IOException is caught in the
     * offer branches.
     */
    private fun dispatchDialogMessage(message: String, event: WssDialogEvent) {
        if (message.contains("\"type\":\"offers\"")) {
            if (message.contains("\"status\":\"delayed\"")) {
                return
            }
            try {
                val wssOfferResponse = moshi.adapter(
                    WssOfferResponse::class.java
                ).fromJson(message)
                EventUtils.postWssOfferResponseEvent(wssOfferResponse)
            } catch (e: IOException) {
                Log.d("WssManager", "Error dispatching OfferEvent")
            }
            return
        } else if (message.contains("\"type\":\"offer_edits\"")) {
            if (message.contains("\"status\":\"delayed\"")) {
                return
            }

            try {
                val wssOfferEditResponse = moshi.adapter(
                    WssOfferResponse::class.java
                ).fromJson(message)
                EventUtils.postWssOfferEditResponseEvent(wssOfferEditResponse)
            } catch (e: IOException) {
                Log.d("WssManager", "Error dispatching OfferEditEvent")
            }
            return
        }
        try {
            val wssResponse: WssResponse? =
                moshi.adapter(WssResponse::class.java).fromJson(
                    message
                )

            if (wssResponse != null) {
                for (dataDTO in wssResponse.data) {
                    val priceItems = dataDTO.prices
                    val rawId = dataDTO.id
                    // The dialog follows a single runner, so only the entry with its id is copied
                    // and the loop stops at the first match.
                    if (event.runner.id.equals(rawId)) {
                        val prices: MutableList<Price> = ArrayList()
                        for (priceItem in priceItems!!) {
                            val price = Price()
                            price.odds = priceItem.odds
                            price.side = priceItem.side
                            price.availableAmount = priceItem.availableAmount
                            price.currency = priceItem.currency
                            price.decimalOdds = priceItem.decimalOdds
                            price.oddsType = priceItem.oddsType
                            price.maxStake = priceItem.maxStake
                            price.runner = event.runner
                            prices.add(price)
                        }
                        // The runner's prices are replaced with the full depth from the frame
                        // before the dialog event is posted with the runner, context and position
                        // map.
                        event.runner.prices = prices
                        EventUtils.postWssDialogEvent(
                            event.runner,
                            event.context,
                            event.runnerIdToPosition
                        )
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // When a prices frame fails to parse, the runner gets an empty price list and the
            // event is still posted, so the dialog shows no prices. Failures of other frame types
            // are dropped silently.
            if (message.contains("\"type\":\"prices\"")) {
                event.runner.prices = ArrayList()
                EventUtils.postWssDialogEvent(
                    event.runner,
                    event.context,
                    event.runnerIdToPosition
                )
            }
        }
    }


    /**
     * The id is inserted without quotes, so it goes out as a JSON number. An empty id is skipped
     * because it would leave "id": with no value.
     */
    private fun unsubscribeMarket(id: String) {
        if (!id.equals("", ignoreCase = true)) {
            send("{\"type\":\"subscriptions\",\"data\":{\"not-interested\":[{\"type\":\"market\",\"id\":$id}]}}")
        }
    }

    /**
     * Throws if connect has not run yet. The boolean result of WebSocket.send, false when the
     * message can't be queued, is ignored.
     */
    private fun send(message: String) {
        webSocket!!.send(message)
    }

    /**
     * Maps the stored odds type "HK" to "HONG_KONG" and sends any other value unchanged. Currency
     * and odds type are spliced into the JSON without escaping; exchange type, aggregated price
     * mode, English language, price depth 6 and price ordering are fixed.
     */
    fun sendParameters() {
        var oddsType: String? = SessionManager.getInstance().getOddsType()
        if (oddsType == "HK") oddsType = "HONG_KONG"
        send(
            "{\"type\":\"parameters\",\"data\": {\"currency\":\"" + SessionManager.getInstance()
                .getCurrency() + "\",\"exchange-type\":\"back-lay\",\"price-mode\":\"aggregated\",\"language\":\"en\",\"odds-type\":\"" + oddsType + "\",\"price-depth\":6,\"price-order\":\"price desc\"}}"
        )
    }

    /**
     * Sends the session token from SessionManager.getSessionToken2 as the login data string.
     */
    fun sendLogin() {
        send("{\"type\":\"login\",\"data\": \"" + SessionManager.getInstance().getSessionToken2() + "\"}")
    }

    /**
     * Records the id so unsubscribeAll can undo it; subscribing the same market twice records it
     * twice, so two unsubscribe messages go out later.
     */
    fun subscribeMarket(m: Market) {
        if (!m.id.equals("", ignoreCase = true)) {
            send("{\"type\":\"subscriptions\",\"data\":{\"interested\":[{\"type\":\"market\",\"id\":" + m.id + "}]}}")
            subscribedMarketIds.add(m.id)
        }
    }

    /**
     * The dialog event is set even when the market id is empty and no subscription is sent;
     * passing null sends frames back to the adapter path.
     */
    fun subscribeMarketWithDialog(m: Market, wssDlgEvent: WssDialogEvent?) {
        dialogEvent = wssDlgEvent
        if (!m.id.equals("", ignoreCase = true)) {
            send("{\"type\":\"subscriptions\",\"data\":{\"interested\":[{\"type\":\"market\",\"id\":" + m.id + "}]}}")
            subscribedMarketIds.add(m.id)
        }
    }

    /**
     * Runs on OkHttp's threads, so it only posts to the handlers and never calls the WssListener
     * directly.
     */
    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // This dereferences statusHandler, which connect assigns after newWebSocket has been
            // called.
            var message = statusHandler!!.obtainMessage(0, ConnectionStatus.CONNECTED)
            statusHandler!!.sendMessage(message)
            Log.d("WssManager", "OPEN")
            connected = true
        }

        /**
         * Every text frame is posted; dropping of repeats happens later on the main thread.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = messageHandler!!.obtainMessage(0, text)
            messageHandler!!.sendMessage(message)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // a socket replaced by connect() (reconnectWss) ends without touching the new one, even while connect() runs
            synchronized(this@WssManager) {
                // A callback for a socket that is no longer current returns here without
                // disconnecting the current socket.
                if (webSocket !== this@WssManager.webSocket) return
                // disconnect removes queued messages first, so the FAILURE status posted next is
                // the one the listener receives.
                disconnect()
                val message = statusHandler!!.obtainMessage(0, ConnectionStatus.FAILURE)
                statusHandler!!.sendMessage(message)
            }
            Log.d("WssManager", "FAILURE " + t.localizedMessage)
        }

        /**
         * Handles a normal close in the same way as a failure but reports DISCONNECTED; a stale
         * socket's close is ignored.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@WssManager) {
                if (webSocket !== this@WssManager.webSocket) return
                disconnect()
                val message = statusHandler!!.obtainMessage(0, ConnectionStatus.DISCONNECTED)
                statusHandler!!.sendMessage(message)
            }
            Log.d("WssManager", "CLOSED $reason")
        }
    }

    /**
     * Sends one not-interested message for each recorded id, duplicates included, then clears the
     * list and the adapter. After that, position, price and status frames find no adapter and
     * change nothing.
     */
    fun unsubscribeAll() {
        for (id in subscribedMarketIds) {
            unsubscribeMarket(id)
        }
        subscribedMarketIds.clear()
        adapter = null
    }

    /**
     * A null argument is ignored, so only unsubscribeAll can clear the adapter.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter != null) {
            this.adapter = adapter
        }
    }

    /**
     * After this, frames go back to dispatchMessage and the adapter it updates.
     */
    fun clearDialogEvent() {
        dialogEvent = null
    }

    /**
     * Shared by every WssManager instance, so these values persist across reconnects and new
     * managers.
     */
    companion object {
        private val moshi: Moshi = Moshi.Builder().add(
            Date::class.java, Rfc3339DateJsonAdapter()
        ).add(KotlinJsonAdapterFactory()).build()
        /**
         * Gates the position, price and industry price redraws for all instances at once; toggled
         * by disableUpdates and enableUpdates.
         */
        private var updatesEnabled = true
        fun disableUpdates() {
            updatesEnabled = false
        }

        fun enableUpdates() {
            updatesEnabled = true
        }

        /**
         * Shared across instances, so unsubscribeAll on one manager sends, through its own socket,
         * ids that were subscribed through another.
         */
        private val subscribedMarketIds: MutableList<String> = ArrayList()
    }
}
