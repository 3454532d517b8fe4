/*
 * Reacts to a pick in a bottom-up spinner dialog for a racecourse grid. It records the chosen
 * index on the shared global adapter and rebuilds the race list from the adapter's full item list,
 * keeping only entries for the chosen name. It shows them in a two-column grid whose items open
 * event details, then posts a racecourse date change event with the name, section and index. The
 * raceItems list is shared with the caller and is refilled in place on every pick.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.android.sdk.event.EventUtils
import com.android.sdk.model.LlGlobalTimeItem
import com.android.sdk.model.sportEventsData.Event
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class RecyclerEventsAdapterGlobalManageGRRacecourseGridRaceDialogClosure1x1 internal constructor(
    internal val global: RecyclerEventsAdapterGlobal,
    internal val raceItems: MutableList<LlGlobalTimeItem>,
    internal val holder: RecyclerEventsAdapterGlobal.GridViewHolder,
    internal val raceNames: List<String>
) : BottomUpSpinnerDialog.OnDialogClickListener {

    override fun onItemSelected(index: Int) {
        global.selectedPosition = index
        // Clearing and then refilling from the full list undoes the previous pick's filter;
        // without it a second pick would filter an already filtered list and could leave it empty.
        raceItems.clear()
        raceItems.addAll(global.raceNames!!)

        holder.binding.titleText.text =
            String.format("%s", raceNames[index])

        // Drops every item whose first component does not match the chosen entry
        raceItems.removeIf { (date) -> !date.equals(raceNames[index], ignoreCase = true) }

        // A new layout manager and adapter are set on every pick, so the grid always reflects the
        // freshly filtered raceItems.
        holder.binding.recyclerView.layoutManager = GridLayoutManager(global.context, 2)
        val adapter = GridRaceRecyclerAdapter(global.context, raceItems)
        adapter.setItemClickListener { view: View?, position: Int ->
            openEventDetailsOnClick(adapter, view, position)
        }
        holder.binding.recyclerView.adapter = adapter
        holder.binding.recyclerView.isNestedScrollingEnabled = false
        EventUtils.postRacecourseDateChangedEvent(
            raceNames[index],
            global.section,
            index
        )
    }

    private fun openEventDetailsOnClick(raceRecyclerAdapter: GridRaceRecyclerAdapter, v: View?, position: Int) {
        val args = Bundle()
        // Opens the first event of the tapped item; an item with no events throws
        // IndexOutOfBoundsException, and a first entry that is not an Event throws
        // ClassCastException.
        args.putString("id", (raceRecyclerAdapter.getItem(position).events[0] as Event).id)
        // The navigation listener is built and fired at once with the tapped view, so navigation
        // goes through that view's NavController.
        Navigation.createNavigateOnClickListener(
            R.id.action_navigation_browse_to_eventDetailsFragment, args
        ).onClick(v)
    }
}
