/*
 * Handles a pick in the racecourse dialog for the race card list. It stores the chosen index on
 * the global adapter and refills raceItems from the full item list, keeping entries whose first
 * component equals the chosen name, ignoring case. It shows them through a race card adapter and
 * then posts the date change event.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters

import com.android.sdk.event.EventUtils
import com.android.sdk.model.LlGlobalTimeItem
import com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.adapters.racecourseRaceCard.RaceCardHrRacecourseAdapter
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class RecyclerEventsAdapterGlobalManageHRRacecourseGridRaceDialogClosure1x1 internal constructor(
    internal val global: RecyclerEventsAdapterGlobal,
    internal val raceItems: MutableList<LlGlobalTimeItem>,
    internal val holder: RecyclerEventsAdapterGlobal.HRGridViewHolder,
    internal val raceNames: List<String>
) : BottomUpSpinnerDialog.OnDialogClickListener {

    override fun onItemSelected(index: Int) {
        global.selectedPosition = index
        // Refilling before filtering makes each pick start from the complete list rather than from
        // the last filtered one.
        raceItems.clear()
        raceItems.addAll(global.raceNames!!)

        holder.binding.titleText.text =
            String.format("%s", raceNames[index])

        // Drops every item whose first component does not match the chosen entry
        raceItems.removeIf { (date) -> !date.equals(raceNames[index], ignoreCase = true) }

        val adapter = RaceCardHrRacecourseAdapter(global.context, raceItems)
        // The list gets a fresh adapter on each pick, while its layout manager is left as it was
        // already set.
        holder.binding.cardList.adapter = adapter
        EventUtils.postRacecourseDateChangedEvent(
            raceNames[index],
            global.section,
            index
        )
    }
}
