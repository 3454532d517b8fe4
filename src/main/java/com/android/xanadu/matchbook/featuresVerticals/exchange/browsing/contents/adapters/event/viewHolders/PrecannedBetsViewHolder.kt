/*
 * Shows a titled horizontal list of precanned bet slips for an event, or collapses the container
 * to zero height when there is nothing to show.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip
import com.android.xanadu.matchbook.databinding.RowPrecannedBetsBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.precannedBets.PrecannedBetsAdapter

class PrecannedBetsViewHolder(
    private val binding: RowPrecannedBetsBinding,
    private val labelName: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once at construction, this is the height from the layout. A bind that shows the
     * list restores it after an earlier hidden bind set the height to 0.
     */
    private val containerHeight = binding.listContainer.layoutParams.height

    /**
     * The list is shown only when the list is non-empty and the event is not in running. In every
     * other case the container is hidden and its height is set to 0 so it takes no space.
     */
    fun bindPrecannedBets(event: Event, precannedBets: List<*>, scrollOffset: Int) {

        if (precannedBets.isNotEmpty() && !event.inRunningFlag) {

            binding.listContainer.visibility = View.VISIBLE
            val containerParams = binding.listContainer.layoutParams
            containerParams.height = containerHeight
            binding.listContainer.layoutParams = containerParams

            binding.titleText.text = labelName

            val recyclerView = binding.betsList
            val context = recyclerView.context
            // A new adapter is created on every bind. filterIsInstance then drops any element that
            // is not a PrecannedBetSlip.
            recyclerView.adapter = PrecannedBetsAdapter(context)
            val adapter = recyclerView.adapter as PrecannedBetsAdapter
            adapter.setPrecannedBets(precannedBets.filterIsInstance<PrecannedBetSlip>())
            // Scrolls horizontally by the given offset, for example the offset the caller saved
            // for this row.
            recyclerView.scrollBy(scrollOffset, 0)

        } else {

            binding.listContainer.visibility = View.GONE
            val params = binding.listContainer.layoutParams
            params.height = 0
            binding.listContainer.layoutParams = params

        }
    }
}
