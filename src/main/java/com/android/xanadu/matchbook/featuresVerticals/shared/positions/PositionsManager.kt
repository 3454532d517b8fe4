/*
 * Keeps a map of the signed-in user's positions keyed by runner id, refreshed by polling the
 * positions API every ten seconds and after each BetPlacedEvent. initialize must run before
 * getInstance, and construction subscribes the instance to the session state and to the EventBus.
 * A username other than "anonymous" restarts polling, while "anonymous" empties the map and later
 * ticks skip the request because isLoggedIn is false. Results reach getPositions observers through
 * postValue.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.positions

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.sdk.apiInterfaces.ApiPositions
import com.android.sdk.event.BetPlacedEvent
import com.android.sdk.model.MBError
import com.android.sdk.model.Positions
import com.android.sdk.model.fold
import com.android.sdk.session.SessionManagerI
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class PositionsManager private constructor(
    private val sessionManager: SessionManagerI
) {
    /**
     * A var because start swaps in a fresh service, which the next fetch then uses.
     */
    private var apiPositions: ApiPositions =
        NetworkServicesGenerator.getService(ApiPositions::class.java)
    /**
     * Null means not polling; startPolling checks it so no second timer is scheduled.
     */
    private var pollingTimer: Timer? = null
    /**
     * Replaced whole on each successful fetch, so runners absent from a response drop out of the
     * map.
     */
    private val positionsLiveData = MutableLiveData<Map<Long, Positions.Position>>()
    private val eTag = "PositionsManager"

    companion object {
        private var instance: PositionsManager? = null

        fun initialize(sessionManager: SessionManagerI): PositionsManager {
            if (instance == null) {
                setInstance(
                    PositionsManager(
                        sessionManager
                    )
                )
            }

            return instance!!
        }

        fun getInstance(): PositionsManager = instance ?: let {
            throw Exception("You must first setup the instance.")
        }

        private fun setInstance(instance: PositionsManager?) {
            this.instance = instance
        }
    }

    init {
        // observeForever is not tied to a lifecycle, and LiveData hands an already set value to a
        // new observer, so a user logged in before construction starts polling at once.
        sessionManager.getSessionState().observeForever(::onSessionUserChanged)

        EventBus.getDefault().register(this)
    }

    private fun onSessionUserChanged(username: String) {
        if (username != "anonymous") {
            Log.d(eTag, "restarting the polling of the positions since the user logged in")
            restartPolling()
        } else {
            Log.d(eTag, "resetting the positions since the user logged off")
            positionsLiveData.postValue(hashMapOf())
        }
    }

    private fun logFetchError(it: MBError) {
        Log.d(
            eTag,
            "fetching the positions - done: error ${it.failure ?: it.apiError}"
        )
    }

    private fun storePositions(it: Positions) {
        Log.d(
            eTag,
            "fetching the positions - done: ${it.positions}"
        )
        // If two positions share a runnerId the later one in the list wins; for example runners 7
        // and 9 give the keys 7L and 9L.
        positionsLiveData.postValue(it.positions.associateBy {
            it.runnerId.toLong()
        })
    }

    private fun fetchPositions() {
        if (sessionManager.isLoggedIn()) {
            CoroutineScope(Dispatchers.IO).launch {
                Log.d(eTag, "fetching the positions")

                // An MBError is only logged, leaving the previous map in place; a Positions result
                // replaces it.
                withContext(Dispatchers.IO) {
                    ApiResponseManager.getInstance()
                        .parseResponse(apiPositions.getPositions())
                }.fold(::logFetchError, ::storePositions)
            }
        } else {
            Log.d(eTag, "skipping fetching the positions since user is not logged in")
        }
    }

    private fun startPolling() {
        if (pollingTimer == null) {
            Log.d(eTag, "starting the polling")
            // The first fetch runs at once, then every 10_000 ms on the Timer's own thread.
            pollingTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        fetchPositions()
                    }
                }, 0, 10_000)
            }
        }
    }

    fun start() {
        // recreate the positions api from the network services generator
        apiPositions = NetworkServicesGenerator.getService(ApiPositions::class.java)
        // Stopping first is needed because startPolling does nothing while a timer exists.
        stopPolling()
        startPolling()
    }

    fun restartPolling() {
        Log.d(eTag, "restarting the polling")
        stopPolling()
        startPolling()
    }

    fun stopPolling() {
        // Clearing the field after cancel and purge lets startPolling build a new timer.
        pollingTimer?.run {
            Log.d(eTag, "stopping the polling")
            cancel()
            purge()

            pollingTimer = null
        }
    }

    fun getPositions(): LiveData<Map<Long, Positions.Position>> = positionsLiveData

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BetPlacedEvent?) {
        // A null event is ignored; the fetch itself moves to IO.
        event?.run {
            fetchPositions()
        }
    }
}
