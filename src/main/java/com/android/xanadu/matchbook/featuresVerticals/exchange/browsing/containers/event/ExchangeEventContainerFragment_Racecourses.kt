package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlTimeItem
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.GridRecyclerTimeTilesAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.isRacingOrAmericanFootball
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PageManagerExchange
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.ContextCompat
import java.util.LinkedList

/**
 * Sets the clickability of the tabs and their text color based on the provided flag.
 * @param allow Whether the tabs can be clicked.
 */
internal fun ExchangeEventContainerFragment.setTabsEnabled( allow: Boolean ) {
    val binding = viewBinding ?: return
    // Only clickability and text colour change; the tabs stay laid out.
    binding.tabLayout.touchables.forEach { it.isClickable = allow }
    // Set the color state list for the tab layout text based on the flag.
    val colorStateList =
        ContextCompat.getColorStateList( requireContext(), if ( allow ) R.color.mb_black_on_surface else R.color.exchange_market_group_title )
    // Set the color state list for the tab layout text.
    binding.tabLayout.setTabTextColors( colorStateList )
}

/** Index of [eventId] in the [LlTimeItem] list, or 0 when unknown. */
internal fun indexOfEvent( times: List<LlTimeItem>, eventId: String ): Int = try {
        // Any exception also falls back to the first tile.
        timeItemsIndex( times, eventId )
    } catch ( e: Exception ) {
        0
    }

/**
 * indexOfFirst gives -1 when there is no match, and this is raised to 0, the first tile.
 */
private fun timeItemsIndex( times: List<LlTimeItem>, eventId: String ): Int =
    times.indexOfFirst { it.event.id.compareTo( eventId ) == 0 }.coerceAtLeast( 0 )

/**
 * Builds the list of [LlTimeItem]s for the current event.
 *
 * @param sportEvent The result of the query to the event details.
 * @return The list of [LlTimeItem]s for the current event.
 */
internal fun ExchangeEventContainerFragment.buildRaceTimeItems(
    sportEvent: SportEvent ): List<LlTimeItem> {
    // Returning early here means an empty response never touches currentEvent.
    if ( sportEvent.events.isEmpty() ) {
        return emptyList()
    }
    // Collect the race names for the current event.
    selectedFilters = collectRaceItems( currentEvent!!.urlName, sportEvent )
    // Group the events by race.
    val eventsByRace = groupEventsByRace( selectedFilters!!, sportEvent )
    // Get the events of the current event's race.
    val currentRaceName = eventsByRace[ currentEvent!!.urlName.data ] ?: return emptyList()

    // If the current event ID is "-1", set it to the first event in the list.
    if ( eventId == "-1" ) {
        // The "-1" id is replaced with the first event of the current race's group, which was
        // sorted by start.
        eventId = currentRaceName[ 0 ].id
    }
    // Filter the events by their ante-post status, depending on whether the current event is ante-post.
    if ( currentEvent!!.urlName.data == "ante-post" ) {
        // retainAll changes the list held in eventsByRace, not a copy.
        currentRaceName.retainAll { obj: Event -> DataUtils.isAntePost( obj.metaTags ) }
    } else {
        currentRaceName.retainAll { obj: Event -> !DataUtils.isAntePost( obj.metaTags ) }
    }
    // Build the list of LlTimeItems for the current event.
    return PageManagerExchange.buildTimeItems( currentRaceName.toMutableList<Event?>(), requireContext() ).filterNotNull()
}

/**
 * Collects the race names for a given event.
 *
 * @param selected The current event's URL name.
 * @param hr The response from the server.
 * @return The race names for the current event.
 */
internal fun collectRaceItems(
    selected: ListItem,
    hr: SportEvent ): ArrayList<ListItem> {
    // Create a new list to store the race names.
    val raceNamesList = ArrayList<ListItem>()
    // For ante-post only that one item is offered, with no other races.
    if ( selected.data == "ante-post" ) {
        raceNamesList.add( selected )
        return raceNamesList
    }
    for ( evtItem in hr.events ) {
        // Skip the event if it is an ante-post event or if it is already in the list.
        if ( evtItem.urlName.data == "ante-post" )
            continue
        // Duplicates are skipped, so races keep the order in which they first appear.
        if ( raceNamesList.contains( evtItem.urlName ) )
            continue
        // Add the event's race name to the list.
        raceNamesList.add( evtItem.urlName )
    }
    return raceNamesList
}

/**
 * Groups the events in the given [SportEvent] by race.
 *
 * @param raceNamesList The list of race names.
 * @param hr The [SportEvent] containing the events to group.
 * @return A map of race names to lists of events for that race.
 */
internal fun groupEventsByRace(
    raceNamesList: ArrayList<ListItem>,
    hr: SportEvent ): LinkedHashMap<String, MutableList<Event>> {
    val eventsByRace = LinkedHashMap<String, MutableList<Event>>()
    // This iterates over a copy of the response events, so the response list itself is never
    // reordered.
    val eventList = ArrayList( hr.events )

    // Create a new list to store the race names.
    val currentRaceNameList = ArrayList<String>()
    // Iterate over the race names.
    for ( raceName in raceNamesList ) {
        // Create a new list to store the events for the current race.
        val raceEvents = ArrayList<Event>()
        // The first matching event in response order, not the earliest start, sets path and
        // eventId, because sorting happens afterwards. This changes the caller's ListItem objects
        // in place.
        var firstEventLoaded = false

        // The ante-post group takes every ante-post event whatever its race tag. Every other group
        // skips ante-post events.
        if ( raceName.data == "ante-post" ) {
            for ( evtItem in eventList ) {
                if ( DataUtils.isAntePost( evtItem.metaTags ) ) {
                    raceEvents.add( evtItem )
                    if ( !firstEventLoaded ) {
                        raceName.path = evtItem.urlName.path
                        raceName.eventId = evtItem.id
                        firstEventLoaded = true
                    }
                }
            }
        } else {
            for ( evtItem in eventList ) {
                if ( DataUtils.isAntePost( evtItem.metaTags ) )
                    continue
                for ( metaTag in evtItem.metaTags ) {
                    if ( metaTag.value == raceName.data ) {
                        raceEvents.add( evtItem )
                        if ( !firstEventLoaded ) {
                            raceName.path = evtItem.urlName.path
                            raceName.eventId = evtItem.id
                            firstEventLoaded = true
                        }
                    }
                }
            }
        }
        // Sort the events for the current race by start.
        raceEvents.sortWith { event, t1 -> event.start.compareTo( t1.start ) }
        // If the current race name is not already in the list, add it to the list.
        if ( !currentRaceNameList.contains( raceName.data ) ) {
            // Add the events for the current race to the list.
            eventsByRace[ raceName.data ] = raceEvents
        }
        currentRaceNameList.add( raceName.data )
    }
    // Return the map.
    return eventsByRace
}

/**
 * Sets up the racecourse button.
 */
internal fun ExchangeEventContainerFragment.manageRaceCourseRaceTrack( eventId: String ) {
    val binding = viewBinding ?: return
    // Set the compound drawable for the racecourse text view.
    if ( PagesUtils.getSportUrlName( eventId ) == "horse-racing" ||
        PagesUtils.getSportUrlName( eventId ) == "greyhound-racing" &&
        selectedFilters != null
    ) {
        binding.header.secondText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow_down_chevron, 0
        )
        // Remove all of the fields that contain "Ante Post" or "Specials" from the selectedFilters list.
        val iterator = selectedFilters!!.iterator()
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // being walked.
        while ( iterator.hasNext() ) {
            val i = iterator.next()
            if ( i.getDisplayName().contains( "Ante Post" ) || i
                    .getDisplayName().contains( "Specials" )
            ) {
                iterator.remove()
            }
        }
    } else {
        // Other sports get no chevron and no click listener.
        binding.header.secondText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0
        )
        return
    }
    // Create a list of race names from the selectedFilters list.
    val raceNames: MutableList< String > = LinkedList()
    for ( evtItem in selectedFilters!! ) {
        raceNames.add( evtItem.getDisplayName() )
    }
    binding.header.secondText.setOnClickListener { view: View ->
        // Show a bottom up spinner dialog with the race names.
        val bottomUpSpinnerDialog = BottomUpSpinnerDialog(
            requireContext(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected( position: Int ) {
                    try {
                        // Log the racecourse selection.
                        MbAnalytics.logRaceViewTimeSelection(
                            requireContext(),
                            "racecourse",
                            PagesUtils.getSportUrlName( eventId ),
                            selectedFilters!![ position ].data.startsWith( "ante-post" )
                        )
                        // Store the selected position.
                        tabIndex = position
                        // Create a bundle for the eventId.
                        val bundle = Bundle().apply {
                            // This eventId was set by groupEventsByRace from the first event found
                            // for that race.
                            putSerializable( "id", (
                                selectedFilters!![ position ] )
                                .eventId
                            )
                        }
                        // Navigate to the event.
                        Navigation.createNavigateOnClickListener( R.id.btn_schedule, bundle )
                            .onClick( view )
                    } catch ( e: Exception ) {
                    }
                }
            },
            getString( R.string.race_course ),
            raceNames,
            null,
            tabIndex,
            false
        )
        // The dialog cannot be dismissed with back or an outside touch; it closes only through its
        // own controls.
        bottomUpSpinnerDialog.setCancelable(false)
        // Show the bottom up spinner dialog.
        val activity = requireContext() as AppCompatActivity
        bottomUpSpinnerDialog.show(
            activity.supportFragmentManager,
            bottomUpSpinnerDialog.tag
        )
    }
}

/**
 * Called when a time item is selected.
 *
 * @param position The position of the selected item.
 * @param urlName The meta tag data for the sport.
 */
internal fun ExchangeEventContainerFragment.onTimeSelected(
    position: Int,
    urlName: String ) {
    val binding = viewBinding ?: return

    try {
        // The previous stream is released before the event is switched.
        releaseStream( binding )
        // Hide the frame layout.
        binding.streamingLayoutContainer.setVisibility( View.GONE )
        // Get the selected event.
        currentEvent = timeTilesAdapter?.getItem( position )?.event!!
        eventId = currentEvent!!.id
        bindEventHeader( currentEvent!! )
        // Stop the match scene timer.
        binding.header.matchSceneTimer.stop()
        MbAnalytics.logRaceViewTimeSelection(
            requireActivity(),
            "time",
            urlName,
            DataUtils.isAntePost( currentEvent!!.metaTags )
        )

        // Check if the event is closed.
        if ( currentEvent!!.status.equals( "closed", ignoreCase = true ) ||
            currentEvent!!.markets.isEmpty() ||
            currentEvent!!.markets[ 0 ].status.equals( "closed", ignoreCase = true )
        ) {
            // Hide the stream controls.
            hideStreamToggle()
            return
        }
        // Track the event.
        try {
            // Tracking failures are swallowed so they never reach the outer catch and show the
            // load error.
            MbTrackingBasics.requireInstance()
                .trackScreenView(
                    MbTrackingBasics.ScreenClass.EVENT,
                    currentEvent!!.name
                )
        } catch ( ignored: Exception ) {
        }

        // Check if the event is a racing event or an American football event.
        if ( currentEvent!!.isRacingOrAmericanFootball() ) {
            exchangeViewModel.loadStreamingInfo(
                currentEvent!!.id
            )
        }
        // Build the market sections.
        val markets = currentEvent!!.markets
            .distinctBy { it.name }
            .map {
                BrowsingSection.create(
                    it.name,
                    marketType = it.marketType,
                    marketTitle = it.name
                )
            }
        // Set the tab layout height.
        val params = binding.tabLayout.layoutParams
        // The tab strip is fixed at 40 dp, converted to pixels.
        params.height = UiUtils.dpToPx( context, 40f )
            .toInt()
        binding.tabLayout.layoutParams = params
        // Recreate the pager adapter.
        binding.viewPager.setAdapter( null )
        tabsAdapter = TabsPagerAdapter(
            this,
            currentEvent!!,
            markets,
            0
        )
        binding.viewPager.setAdapter( tabsAdapter )
        // Hide the loading bar.
        binding.secondProgressBar.setVisibility( View.GONE )
        // Attach the tab layout to the ViewPager2.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab,
            position: Int ->
            tab.setText(
                markets[ position ]
                    .title
            )
        }
            .attach()

        // Set the selected event ID.
        timeTilesAdapter?.setSelectedEventId(currentEvent!!.id)
        // Update the RecyclerView.
        timeTilesAdapter?.notifyDataSetChanged()
    } catch ( e: Exception ) {
        // Any failure while switching events ends with the load error view.
        Log.d( "Unexpected", "Error" )
        showLoadError()
    }
}

/**
 * Populates the event view with data.
 *
 * @param sportEvent The response from the server.
 */
internal fun ExchangeEventContainerFragment.populateEventView( sportEvent: SportEvent ) {
    val binding = viewBinding ?: return
    // Check if the response has events.
    if ( sportEvent.events.isNotEmpty() ) {
        // currentEventId is read before buildRaceTimeItems runs. If it is still "-1", indexOfEvent
        // finds no match and returns 0.
        val currentEventId = eventId ?: return
        // The first event supplies the sport id and sport meta tag used for every tile.
        val evenement = sportEvent.events[ 0 ]
        // Build the time items.
        val timeItems = buildRaceTimeItems( sportEvent )
        if ( timeItems.isNotEmpty() ) {
            // Set up the race course button.
            manageRaceCourseRaceTrack( evenement.sportId )

            // Set the layout manager for the RecyclerView.
            binding.recyclerView.setLayoutManager(
                LinearLayoutManager(
                    requireActivity(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            timeTilesAdapter = GridRecyclerTimeTilesAdapter(
                requireActivity(), timeItems, currentEventId
            )
            // Set the adapter for the RecyclerView.
            binding.recyclerView.setAdapter( timeTilesAdapter )
            // Set the selected position.
            val position = indexOfEvent(
                timeItems,
                currentEventId
            )
            // Scroll to the selected item.
            binding.recyclerView.scrollToPosition( position )
            timeTilesAdapter?.setItemClickListener( object : GridRecyclerTimeTilesAdapter.ItemClickListener {
                override fun onItemClick( position: Int ) {
                    // Get the selected event.
                    val selectedEvent = timeTilesAdapter?.getItem( position )?.event!!
                    // Check if the selected event is not closed.
                    if ( !selectedEvent.status.equals( "CLOSED", ignoreCase = true ) ) {
                        this@populateEventView.onTimeSelected(
                            position,
                            evenement.sportMetaTag.data
                        )
                    }
                }
            } )
            // The initial selection is applied directly, without a click.
            onTimeSelected(
                position,
                evenement.sportMetaTag.data
            )

            // With a single tile, the strip is hidden by setting its height to zero.
            if ( timeItems.size > 1 ) {
                Log.d( "Log", "" )
            } else {
                // Hide the RecyclerView.
                val params = binding.recyclerView.layoutParams
                params.height = 0
                binding.recyclerView.layoutParams = params
            }
        } else {
            // If no time items are left for the current race, the screen pops back.
            NavHostFragment.findNavController( this )
                .popBackStack()
        }
    }
}

/**
 * Merges two lists of time items: events missing from the new list are marked closed,
 * items already present take the event of the new list, and new items are added.
 *
 * @param oldTimeList The old list of time items.
 * @param newTimeList The new list of time items.
 * @return The merged list of time items.
 */
fun mergeTimeItems(
    oldTimeList: List<LlTimeItem>,
    newTimeList: List<LlTimeItem> ): List<LlTimeItem> {
    val oldMap = LinkedHashMap<String, LlTimeItem>().apply { for ( item: LlTimeItem in oldTimeList ) put( item.event.id, item ) }
    val newMap = newTimeList.associateBy { it.event.id }

    for ( item: LlTimeItem in oldTimeList ) {
        if ( item.event.id !in newMap.keys ) {
            // Events missing from the new list stay in the result but are marked "CLOSED", so
            // their tiles remain visible and can no longer be opened.
            oldMap[ item.event.id ]?.event!!.status = "CLOSED"
        }
    }

    for ( item: LlTimeItem in newTimeList ) {

        if ( oldMap.containsKey( item.event.id ) ) {
            // A known event keeps its old position and old item; only the event object is swapped,
            // so the merged order follows the old list.
            oldMap[ item.event.id ]?.event = item.event
        } else {
            oldMap[ item.event.id ] = item
        }
    }
    // Order is old items first, then new-only items in the order they arrive. For example, old [A,
    // B] and new [B, C] give [A closed, B with new data, C].
    return oldMap.values.toList()
}
