package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PollingUtils
import com.android.xanadu.matchbook.webSockets.WssManager

/**
 * A page with a list of prices: price updates (websocket and polling) are held while the list
 * scrolls and resumed when it comes to rest.
 */
interface IFragmentWithScrollListeners {

    fun attachScrollListeners(recyclerView: RecyclerView, activity: FragmentActivity) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dragging or settling holds both websocket updates and polling, and only an idle
                // list resumes them. These switches are shared, so one list coming to rest resumes
                // updates for all. Each call adds another listener.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    WssManager.enableUpdates()
                    PollingUtils.enablePolling()
                } else {
                    WssManager.disableUpdates()
                    PollingUtils.disablePolling()
                }
            }
        })
    }
}
