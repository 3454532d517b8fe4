package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders

import android.content.Context
import android.widget.TextView
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R

object EventsListUtils {

    /** Heads the two price columns of a market: back on the left, lay on the right. */
    @JvmStatic
    fun setColumnLabels(context: Context, runner: Runner?, backText: TextView, layText: TextView) {
        // Both labels come from string resources and are the same for every market.
        backText.text = context.getString(R.string.back)
        layText.text = context.getString(R.string.lay)
    }
}
