/*
 * Loads the sport events for one browsing section, filters them by the section name, turns them
 * into runner rows and shows them in a RecyclerView that is kept fresh by socket subscriptions and
 * a 10-second timer. In onResume, configureSection fills the shared sectionTypes map, then
 * buildUrlName and requestEvents start a load. The result comes back through
 * getSportEventsWithFilter to applyEvent, then populateList, then one of the two populate methods,
 * and buildRunners with addRunners builds the rows. Each timer tick calls updateEvents, whose
 * result goes through the polling LiveData to applyLiveEvent, which refreshes the existing adapter
 * in place. The sectionTypes entry for selectedItem.data must exist before any result is handled,
 * because the populate and apply methods read it with !!.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.Offers
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentMbZeroSportOrCompetitionContentBinding
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers.MbZeroSportOrCompetitionContainerFragmentDirections
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PageManagerMbZero
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PollingUtils
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import java.io.Serializable
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.joda.time.DateTime

/**
 * Arguments come from newInstance. The poll timer is cancelled in onPause and onStop and started
 * again only after fresh data has been populated.
 */
class MbZeroSportOrCompetitionContentFragment : Fragment() {
    /**
     * Compared, mostly ignoring case, with "Popular", "Now & Next", "Specials" and "Matches". Any
     * other name that contains a space, such as the country names with a leading space, takes the
     * country path.
     */
    private var section: String? = null
    /**
     * The first entry is treated as the root. onResume and buildUrlName dereference
     * navigation!![0], so the list must be non-null and non-empty.
     */
    private var navigation: List<NavigationMetaTag>? = null
    private var binding: FragmentMbZeroSportOrCompetitionContentBinding? = null
    /**
     * Null whenever no polling runs. startPolling creates a timer only when this is null, so each
     * instance has at most one.
     */
    private var pollTimer: Timer? = null
    /**
     * Built from navigation[0]. Its data is the key used for every sectionTypes lookup.
     */
    private var selectedItem: ListItem? = null
    private val sharedViewModel: MbZeroSharedViewModel by activityViewModels()

    interface OnFragmentInteractionListener

    private val viewModel: MbZeroViewModel by viewModels()

    companion object {
        // Stores the section and navigation list under the same keys that onCreate reads back.
        fun newInstance(section: String?, navigation: List<NavigationMetaTag>?): MbZeroSportOrCompetitionContentFragment {
            val fragment = MbZeroSportOrCompetitionContentFragment()
            val args = Bundle()
            args.putString("CURRENT_SECTION", section)
            args.putSerializable("NAVIGATION", navigation as Serializable?)
            fragment.arguments = args
            return fragment
        }

        // Lives in the companion, so all instances share it for the life of the process. It maps a
        // root item's data to a market-type string: either the combined
        // "one_x_two,money_line,to_qualify" or "none".
        private var sectionTypes: HashMap<String, String>? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            section = requireArguments().getString("CURRENT_SECTION")
            // Unchecked cast. The stored value must be the list that newInstance put in.
            navigation = requireArguments().getSerializable("NAVIGATION") as List<NavigationMetaTag>?
        }
        // Created once and then reused, so entries written by earlier instances are kept.
        if (sectionTypes == null) {
            sectionTypes = HashMap()
        }
        UiUtils.hideKeyboard(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set back to null in onDestroyView. The timer task and the apply methods check for null
        // before touching views.
        binding = FragmentMbZeroSportOrCompetitionContentBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stops the refresh timer and drops every socket subscription. The next onResume load
     * subscribes again from populateRecycler or populateOutrightRecycler.
     */
    override fun onPause() {
        super.onPause()
        if (pollTimer != null) {
            pollTimer!!.cancel()
            // purge removes the cancelled task from the timer's queue.
            pollTimer!!.purge()
            pollTimer = null
        }
        BaseApplication.wssManager.unsubscribeAll()
    }

    override fun onResume() {
        super.onResume()
        selectedItem = navigation!![0].toRootListItem()
        // Must run before the load result arrives, because the adapters and addMissingMarkets read
        // sectionTypes[selectedItem.data] with !!.
        configureSection()
        binding!!.progressBar.visibility = View.VISIBLE
        // The result is delivered to the getSportEventsWithFilter observer registered in
        // onViewCreated.
        requestEvents(buildUrlName())
    }

    /**
     * onPause normally runs first and has already cleared the timer, so this only acts if the
     * timer still exists.
     */
    override fun onStop() {
        super.onStop()
        if (pollTimer != null) {
            pollTimer!!.cancel()
            pollTimer!!.purge()
            pollTimer = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerList: RecyclerView = binding!!.recyclerList
        setupRecyclerView(recyclerList)
        // The first-load stream goes to applyEvent or showEventError, and the polling stream goes
        // to applyLiveEvent or showLiveError. Both observers are bound to the view lifecycle, so
        // they stop with onDestroyView.
        viewModel.getSportEventsWithFilter().observe(viewLifecycleOwner) { result ->
            result!!.fold(
                { eventError -> showEventError(this, eventError) },
                { eventData -> applyEvent(this, eventData) }
            )
        }
        viewModel.getSportEventsWithFilterPolling().observe(viewLifecycleOwner) { result ->
            result!!.fold(
                { eventError -> showLiveError(this, eventError) },
                { eventData -> applyLiveEvent(this, eventData) }
            )
        }
        observeSharedViewModel()
    }

    /**
     * Stable partition: events that have any market whose type contains "outright"
     * (case-sensitive) come first, and the rest follow in input order. Example: [A match, B
     * outright, C match] gives [B, A, C]. The second pass skips events already present by equals,
     * so a repeated non-outright event appears once.
     */
    private fun sortOutrightFirst(events: List<Event>): List<Event> {
        val finalList: MutableList<Event> = LinkedList()

        for (tempEvent in events) {
            for (de in tempEvent.markets) {
                if (de.marketType.contains("outright", ignoreCase = false)) {
                    finalList.add(tempEvent)
                    break
                }
            }
        }
        for (tempEvent in events) {
            if (!finalList.contains(tempEvent)) {
                finalList.add(tempEvent)
            }
        }

        return finalList
    }

    /**
     * Runs on the Timer thread. Any exception from building the name or starting the request is
     * swallowed, so a failed tick does not stop later ticks.
     */
    private fun refreshPage () {
        try {
            if (activity != null) {
                updateEvents(buildUrlName())
            }
        } catch (err: Exception) {
            // polling errors are ignored
        }
    }

    /**
     * The order of the checks matters. "Now & Next" contains a space, so it has to be tested
     * before the space check that catches country sections. When the filtered list is empty or
     * starts with null, the recycler keeps its old content, but the spinner is still hidden.
     */
    private fun populateList(events: List<Event>) {
        val filteredEvents: MutableList<Event?>
        if (section.equals("Popular", ignoreCase = true) || (section.equals("Now & Next", ignoreCase = true))) {
            filteredEvents = filterMarketEvents(events)
            if (filteredEvents.isNotEmpty() && filteredEvents[0] != null) {
                if (section.equals("Now & Next", ignoreCase = true)) {
                    // Only "Now & Next" is reordered, using the comparator class. Popular keeps
                    // the order in which filterMarketEvents added the events.
                    filteredEvents.sortWith(MbZeroSportOrCompetitionContentFragmentPopulateListInlinedSortedByClosure<Event?>())
                }

                populateRecycler(
                    binding!!.recyclerList,
                    filteredEvents
                )
            }

            binding!!.progressBar.visibility = View.GONE
        } else if (section!!.contains(" ", ignoreCase = true)) {
            filteredEvents = filterMarketEvents(events)
            if (filteredEvents.isNotEmpty() && filteredEvents[0] != null) {
                populateRecycler(
                    binding!!.recyclerList,
                    filteredEvents
                )
            }
            binding!!.progressBar.visibility = View.GONE
        } else if (section.equals("Specials", ignoreCase = true)) {
            filteredEvents = filterMarketEvents(events)
            if (filteredEvents.isNotEmpty() && filteredEvents[0] != null) {
                populateOutrightRecycler(
                    binding!!.recyclerList,
                    filteredEvents
                )
            }

            binding!!.progressBar.visibility = View.GONE
        } else {
            // "Matches", known sports and any other name without a space use the simpler per-event
            // filter.
            filteredEvents = filterSectionEvents(events)
            if (filteredEvents.isNotEmpty() && filteredEvents[0] != null) {
                populateRecycler(
                    binding!!.recyclerList,
                    filteredEvents
                )
            }
            binding!!.progressBar.visibility = View.GONE
        }
    }

    /**
     * Change animations are turned off, so in-place item changes from socket and poll updates
     * rebind without the default cross-fade.
     */
    private fun setupRecyclerView(recyclerList: RecyclerView) {
        recyclerList.layoutManager = LinearLayoutManager(requireActivity())
        recyclerList.setHasFixedSize(true)
        if (recyclerList.itemAnimator != null) {
            (recyclerList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Builds the runners, installs a new adapter and registers it with the socket manager so that
     * live prices reach it. Every market of every event is subscribed, even when no runner was
     * produced, and then the timer starts.
     */
    private fun populateRecycler(recyclerList: RecyclerView, events: MutableList<Event?>) {
        if (activity == null) {
            return
        }
        // In the live-betting case, buildRunners can replace the contents of events, so the
        // subscription loop below sees the reduced list.
        val runners = buildRunners(events)
        if (runners.isEmpty()) {
            recyclerList.visibility = View.GONE
        } else {
            recyclerList.visibility = View.VISIBLE
            PageManagerMbZero.addEmptyRunner(runners)
            val adapter = RecyclerEventsAdapterGlobal(
                selectedItem,
                section!!,
                "globalPage",
                runners, requireContext(),
                null,
                sectionTypes!![selectedItem!!.data]!!,
                -1,
                sharedViewModel.lastUpdated
            )

            adapter.setHasStableIds(true)
            recyclerList.adapter = adapter
            BaseApplication.wssManager.setAdapter(adapter)
        }

        // The manager's polling flag is switched off before subscribing. Periodic refresh here
        // comes from this fragment's own Timer.
        BaseApplication.wssManager.setPollingEnabled(false)

        for (tempEventObj in events) {
            for (market in tempEventObj!!.markets) {
                BaseApplication.wssManager.subscribeMarket(market)
            }
        }
       // Does nothing if a timer is already running, for example after an earlier populate.
       startPolling()
    }

    /**
     * Used for Specials. Each event's markets become runners tagged with the event's position, and
     * the socket subscriptions are capped.
     */
    private fun populateOutrightRecycler(recyclerList: RecyclerView, events: List<Event?>) {
        if (activity == null) {
            return
        }
        val runners: MutableList<Runner> = ArrayList()
        var eventN = 0
        for (event in events) {
            PageManagerMbZero.filterMarketsByMarketType(event!!.markets, "none", true)
            // eventN.also { eventN++ } passes the current value and then increments it, so the
            // events get positions 0, 1, 2 and so on.
            runners.addAll(
                PageManagerMbZero.buildRunnerList(
                    "none",
                    event.markets,
                    section!!,
                    "globalPageOutright",
                    filterOutRights = false,
                    shallCount = true,
                    eventPosition = eventN.also { eventN++ }
                )
            )
        }

        if (runners.isEmpty()) {
            recyclerList.visibility = View.GONE
            return
        }

        recyclerList.visibility = View.VISIBLE
        val navMetaTagsList: MutableList<ListItem> = ArrayList()
        if (navigation != null && navigation!!.isNotEmpty()) {
            for (tag in navigation!!) {
                if (tag.name.equals(section, ignoreCase = true)) {
                    if (tag.metaTags.isNotEmpty()) {
                        for (tempTag in tag.metaTags) {
                            val navTag = ListItem()
                            navTag.path = tempTag.getUrlPath()
                            navTag.data = tempTag.urlName
                            navTag.name = tempTag.name
                            for (event in events) {
                                if (event!!.urlName.data == tempTag.urlName) {
                                    navTag.eventId = event.id
                                    break
                                }
                            }
                            navMetaTagsList.add(navTag)
                        }
                    }
                    break
                }
            }
        }
            if (navMetaTagsList.isNotEmpty()) {
                navMetaTagsList.sortedWith(MbZeroSportOrCompetitionContentFragmentSetViewPreferenceOutrightGlobalInlinedSortedByClosure<ListItem>())
            }


        // The adapter key is selectedItem.data, which configureSection has filled.
        PageManagerMbZero.addEmptyRunner(runners)
        val adapter = RecyclerEventsAdapterGlobal(
            selectedItem,
            section!!,
            "globalPageOutright",
            runners, requireContext(),null,
            sectionTypes!![selectedItem!!.data]!!,
            -1,
            sharedViewModel.lastUpdated
        )
        adapter.setHasStableIds(true)
        recyclerList.adapter = adapter
        BaseApplication.wssManager.setAdapter(adapter)

        BaseApplication.wssManager.setPollingEnabled(false)

        // only the first five markets are subscribed
        var count = 0
        for (tempEventObj in events) {
            for (market in tempEventObj!!.markets) {
                if (count < 5) {
                    BaseApplication.wssManager.subscribeMarket(market)
                    count++
                }
            }
        }
        startPolling()
    }

    /**
     * The first tick runs 100 ms after scheduling and then every 10 000 ms on the Timer's
     * background thread, so a refresh request follows almost at once after each populate.
     */
    private fun startPolling() {
        if (pollTimer == null) {
            pollTimer = Timer()
            pollTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // A tick is skipped while the view is destroyed or before any adapter has been
                    // set, because refreshPage feeds an existing adapter.
                    if (binding == null || binding!!.recyclerList.adapter == null) {
                        return
                    }
                    refreshPage()
                }
            }, 100, 10000)
        }
    }

    /**
     * For "Matches" or a known sport, keeps events that are not specials and whose first market
     * type does not contain "outright". This reads markets[0], so each such event needs at least
     * one market. Other sections keep every event that is not a special. An empty result shows the
     * message text and returns a new empty list.
     */
    private fun filterSectionEvents(events: List<Event>): MutableList<Event?> {
        val filteredSection: MutableList<Event?> = LinkedList()

        for (event in events) {
            if (section.equals("Matches", ignoreCase = true) || PagesUtils.isKnownSport(section!!)) {
                if (!DataUtils.isSpecials(event) && !event.markets[0].marketType.contains("outright", ignoreCase = false)) {
                    filteredSection.add(event)
                }

            } else if (section.equals("Specials", ignoreCase = true)) {
                if (DataUtils.isSpecials(event)) {
                    filteredSection.add(event)
                }
            } else {
                if (!DataUtils.isSpecials(event)) {
                    filteredSection.add(event)
                }
            }
        }

        if (filteredSection.isNotEmpty()) {
            binding!!.messageText.visibility = View.GONE
        } else {
            binding!!.messageText.visibility = View.VISIBLE
            return ArrayList()
        }

        return filteredSection
    }

    /**
     * First orders the events with outrights first, when the first event's sport maps to the
     * "outright" market type. The section then picks the rule: Popular matches events to
     * competition tags, names without a space (and "Now & Next") use time or specials checks, and
     * the rest match country tags. An empty result shows the message text.
     */
    private fun filterMarketEvents(events: List<Event>): MutableList<Event?> {
        val finalList: MutableList<Event?> = LinkedList()
        val sortedEvents: List<Event> = if (events.isNotEmpty() && PagesUtils.getMarketType(events[0].sportMetaTag.data) == "outright") {
            sortOutrightFirst(events)
        } else {
            LinkedList(events)
        }

        // Each competition tag is matched against events by urlName. Specials, to-qualify and
        // group-winner events are dropped. For outright sports, only the first qualifying event
        // per tag is taken because of the break. If no competition tags are found, the navigation
        // tags are used instead. With null navigation, nothing is added.
        if (section.equals("Popular", ignoreCase = true)) {

            if (navigation != null) {
                val competitionList = DataUtils.getCompetitionTags(selectedItem!!.data, navigation)
                if (!competitionList.isEmpty()){
                    for (tag in competitionList){
                        for (event in sortedEvents){
                            if (event.urlName.data == tag.urlName){
                                if (!DataUtils.isSpecials(event) && !DataUtils.isToQualify(event) && !DataUtils.isGroupWinner(event)){
                                    finalList.add(event)
                                    if (PagesUtils.getMarketType(event.sportMetaTag.data) == "outright"){
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (tag in navigation!!){
                        for (event in sortedEvents){
                            if (event.urlName.data == tag.urlName){
                                if (!DataUtils.isSpecials(event) && !DataUtils.isToQualify(event) && !DataUtils.isGroupWinner(event)){
                                    finalList.add(event)
                                    if (PagesUtils.getMarketType(event.sportMetaTag.data) == "outright"){
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }  else if (!section!!.contains(" ", ignoreCase = true) || section.equals("Now & Next", ignoreCase = true)) {

            // For example, at 10:00 the cut-off is 04:00 the next day. Events already in running
            // are kept whatever their start time.
            val startDate = DateTime.now().plusHours(18)
            for (event in events) {
                // Sections starting with "All" keep only the first event and stop the loop.
                if (section!!.startsWith("All")) {
                    finalList.add(event)
                    break
                }
                if (section.equals("Specials", ignoreCase = true)) {
                    if (DataUtils.isSpecials(event)) {
                        finalList.add(event)
                    }
                } else if (section.equals("Now & Next", ignoreCase = true)) {
                    val startTime = DateTime(event.start)
                    if (event.inRunningFlag || startTime.isBefore(startDate.millis)) {
                        finalList.add(event)
                    }
                }
            }
        }else {

            // The section is trimmed of leading and trailing whitespace and lowercased, so "
            // England" becomes "england". It is looked up together with the root item's data, and
            // the matching follows the same exclusion and one-per-tag rule as Popular.
            val metaTags = DataUtils.getCountryTags(
                selectedItem!!.data,
                section!!.trim { it <= ' ' }.lowercase(
                    Locale.ROOT
                ), navigation
            )

            if (!metaTags.isEmpty()) {

                for (tag in metaTags) {

                    for (event in sortedEvents) {

                        if (event.urlName.data == tag.urlName) {
                            if (!DataUtils.isSpecials(event) && !DataUtils.isToQualify(event) && !DataUtils.isGroupWinner(
                                    event
                                )
                            ) {
                                finalList.add(event)
                                if (PagesUtils.getMarketType(event.sportMetaTag.data) == "outright") {
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        if (finalList.isNotEmpty()) {
            binding!!.messageText.visibility = View.GONE
        } else {
            binding!!.messageText.visibility = View.VISIBLE
            return ArrayList()
        }
        return finalList
    }

    /**
     * The sport is the text before the first comma, so "soccer,england" gives "soccer", and it
     * selects the preferred market types. The time edge is 18 hours for "Now & Next" (an exact,
     * case-sensitive match here), 12 hours for known sports and none otherwise.
     */
    private fun requestEvents(name: String) {
        val sport = if (name.contains(",")) name.substring(0, name.indexOf(",")) else name
        if (section == "Now & Next") {
            viewModel.getSportEventsByUrlNameWithFilter(name, PageManagerMbZero.getPreferredMarketTypes(sport), edgeIn18Hours(), "ZERO")
        } else if (PagesUtils.isKnownSport(section!!)) {
                viewModel.getSportEventsByUrlNameWithFilter(name,PageManagerMbZero.getPreferredMarketTypes(sport), edgeIn12Hours(), "ZERO")
            } else {
                viewModel.getSportEventsByUrlNameWithFilter(name,PageManagerMbZero.getPreferredMarketTypes(sport), null, "ZERO")
        }
    }
    /**
     * Mirrors requestEvents but uses the polling request, so the result goes to applyLiveEvent
     * instead of applyEvent.
     */
    private fun updateEvents(name: String) {
        val sport = if (name.contains(",")) name.substring(0, name.indexOf(",")) else name
        if (section == "Now & Next") {
            viewModel.getSportEventsByUrlNameWithFilterPolling(name, PageManagerMbZero.getPreferredMarketTypes(sport), edgeIn18Hours(), "ZERO")
        } else if (PagesUtils.isKnownSport(section!!)) {
            viewModel.getSportEventsByUrlNameWithFilterPolling(name,PageManagerMbZero.getPreferredMarketTypes(sport), edgeIn12Hours(), "ZERO")
        } else {
            viewModel.getSportEventsByUrlNameWithFilterPolling(name,PageManagerMbZero.getPreferredMarketTypes(sport), null, "ZERO")
        }
    }
    /**
     * Country sections give the root urlName followed by a comma and the lowercased section with
     * its leading space kept. For example, root "soccer" with " England" gives "soccer, england".
     * Popular and "Now & Next" give the root urlName. "Matches" joins the root's URL path with
     * commas. Any other name joins the path of the navigation tag with that name, or gives "" if
     * no tag matches.
     */
    private fun buildUrlName(): String {
        val stringBuilder = StringBuilder()

        if (section != null) {
            when (section) {
                " England", " France", " Italy", " Spain", " Germany" ->{
                    stringBuilder.append(navigation!![0].urlName)
                        .append(String.format(",%s", section!!.lowercase(Locale.ROOT)))
                    return (stringBuilder.toString())
                }
                "Popular", "Now & Next" ->{
                    return (navigation!![0].urlName)
                }
                "Matches" -> {
                    // The comma goes after every segment except the last, so the path [a, b, c]
                    // gives "a,b,c".
                    for (i in navigation!![0].getUrlPath().indices) {
                        if (i < navigation!![0].getUrlPath().size - 1) {
                            stringBuilder.append(String.format("%s,", navigation!![0].getUrlPath()[i]))
                        } else {
                            stringBuilder.append(navigation!![0].getUrlPath()[i])
                        }
                    }
                    return (stringBuilder.toString())
                }

            }

        }

        for (tag in navigation!!) {
            if (tag.name.equals(section, ignoreCase = true)) {
                for (i in tag.getUrlPath().indices) {
                    if (i < tag.getUrlPath().size - 1) {
                        stringBuilder.append(String.format("%s,", tag.getUrlPath()[i]))
                    } else {
                        stringBuilder.append(tag.getUrlPath()[i])
                    }
                }

                break
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Current time plus 12 hours, in whole epoch seconds as a string. For example, 1700000000
     * becomes "1700043200".
     */
    private fun edgeIn12Hours(): String {
        val edge = Calendar.getInstance()
        edge.add(Calendar.HOUR, 12)
        val c = edge.time
        return ((c.time / 1000).toString())
    }

    /**
     * Same as edgeIn12Hours with 18 hours, which adds 64800 seconds.
     */
    private fun edgeIn18Hours(): String {
        val edgeForAllButSpecials = Calendar.getInstance()
        edgeForAllButSpecials.add(Calendar.HOUR, 18)
        val cAll = edgeForAllButSpecials.time
        return ((cAll.time / 1000).toString())
    }

    /**
     * For live betting, first narrows the events. It then takes at most one market per event,
     * after an optional type filter, and passes the collected markets to addRunners.
     */
    private fun buildRunners(events: MutableList<Event?>): MutableList<Runner> {
        val keep = selectedItem!!.data == "live-betting"
        var markets: MutableList<Market>

        // Keeps events that start within 12 hours, grouped by sport and then by event name in
        // first-seen order, with each id taken once. The caller's list is replaced in place only
        // if something remains, so when nothing starts within 12 hours the original list is kept.
        if (keep) {
            val sportNames: MutableList<String> = LinkedList()
            val eventNames: MutableList<String> = LinkedList()

            for (event in events) {
                if (!sportNames.contains(event!!.sportMetaTag.data)) {
                    sportNames.add(event.sportMetaTag.data)
                }

                if (!eventNames.contains(event.urlName.data)) {
                    eventNames.add(event.urlName.data)
                }
            }
            val newEvents = ArrayList<Event?>()
            val setOfEventIds = mutableListOf<String>()
            val momentIn12 = DateTime.now().plusHours(12)


            for (sport in sportNames) {
                for (eventName in eventNames) {
                    for (event in events) {
                        if (event!!.start.before(momentIn12.toDate())) {
                            if (!setOfEventIds.contains(event.id)) {
                                if (event.sportMetaTag.data == sport && event.urlName.data == eventName) {
                                    newEvents.add(event)
                                    setOfEventIds.add(event.id)
                                }
                            }
                        }
                    }
                }
            }

            if (newEvents.isNotEmpty()) {
                events.clear()
                events.addAll(newEvents)
            }
        }

        val storedMarkets = ArrayList<Market>()
        for (event in events) {
            markets = ArrayList(event!!.markets)
            var validateExpanded = false
            // An expanded section is Popular, "Now & Next", "Matches", a known sport, or any name
            // containing a space. For the sport check, the name is lowercased and its spaces
            // become hyphens, so "Ice Hockey" is checked as "ice-hockey". addRunners checks the
            // raw section name instead.
            if (section == "Popular" || section == "Now & Next" || section == "Matches") {
                validateExpanded = true
            }
            val sect = section!!.lowercase(Locale.getDefault()).replace(" ", "-")
            if (PagesUtils.isKnownSport(sect) || section!!.contains(" ", ignoreCase = true)) {
                validateExpanded = true
            }
            if (sectionTypes!![selectedItem!!.data] != "none" && validateExpanded) {
                // The combined type keeps one_x_two, money_line and to_qualify markets. Any other
                // single type is matched ignoring case.
                markets.retainAll { tempOddsData ->
                    if (sectionTypes!![selectedItem!!.data] == "one_x_two,money_line,to_qualify"){
                        tempOddsData.marketType == "one_x_two" || tempOddsData.marketType == "money_line" || tempOddsData.marketType == "to_qualify"
                    }else (tempOddsData.marketType.equals(
                        sectionTypes!![selectedItem!!.data], ignoreCase = true
                    ))
                }
            }
            if (markets.isNotEmpty()) {
                // Only the first remaining market of each event is used. Events left with no
                // market add nothing.
                storedMarkets.add(markets[0])
            }
        }
        // The view type comes from the root item's data, not from the section.
        val viewType =
            PagesUtils.getMarketType(selectedItem!!.data)
        val runners: MutableList<Runner> = ArrayList()
        addRunners(runners, viewType, storedMarkets, section)

        return runners
    }

    /**
     * Narrows the market list through PageManagerMbZero according to the section and view type,
     * then appends the runner list built for that case. The page tag passed is "detailPage" for
     * Specials and "gGlobalPage" for every other case.
     */
    private fun addRunners(
        runners: MutableList<Runner>,
        viewType: String?,
        markets: MutableList<Market>,
        section: String?
    ) {
        val validateExpanded =
            (section == "Popular" || section == "Now & Next" || section == "Matches" || section!!.contains(
                " ",
                ignoreCase = true
            ) || PagesUtils.isKnownSport(section))

            // For Specials, the markets are passed on without filtering.
            if (section.equals("Specials", ignoreCase = true)) {
                Log.d("PROCESS","Nothing to do")
            } else if (viewType == "one_x_two" || viewType == "money_line") {
                if (validateExpanded) {
                    PageManagerMbZero.filterMarketsByMarketType(
                        markets,
                        sectionTypes!![selectedItem!!.data]!!,
                        false
                    )
                } else {
                    PageManagerMbZero.filterMarketsByMarketType(markets, "none", true)
                }
            } else if (viewType == "outright") {
                // The third argument is true unless the section contains "Matchups"
                // (case-sensitive).
                PageManagerMbZero.filterMarketsByMarketType(markets, "none", !section!!.contains("Matchups"))
            } else {
                PageManagerMbZero.filterMarketsByMarketType(markets, "none", false)
            }

        if (section.equals("Specials", ignoreCase = true)) {
            runners.addAll(
                PageManagerMbZero.buildRunnerList(
                    "none",
                    markets,
                    this.section!!,
                    "detailPage",
                    filterOutRights = false,
                    shallCount = true,
                    eventPosition = -1
                )
            )
        } else if (viewType == "outright") {
            runners.addAll(
                PageManagerMbZero.buildRunnerList("none", markets, this.section!!, "gGlobalPage",
                    filterOutRights = true,
                    shallCount = true,
                    eventPosition = -1
                )
            )
        } else if (validateExpanded) {
            // Only expanded sections pass the real section type to the builder. All other cases
            // pass "none".
            runners.addAll(
                PageManagerMbZero.buildRunnerList(
                    sectionTypes!![selectedItem!!.data]!!,
                    markets,
                    this.section!!,
                    "gGlobalPage",
                    filterOutRights = true,
                    shallCount = true,
                    eventPosition = -1
                )
            )
        } else {
            runners.addAll(
                PageManagerMbZero.buildRunnerList(
                    "none",
                    markets,
                    this.section!!,
                    "gGlobalPage",
                    filterOutRights = false,
                    shallCount = true,
                    eventPosition = -1
                )
            )
        }
    }

    /**
     * Soccer and the listed sports get the combined market type only if they have no entry yet, so
     * an existing value is kept. Any other root data is reset to "none" on every call.
     */
    private fun configureSection() {
        selectedItem = navigation!![0].toRootListItem()
        when (selectedItem!!.data) {
            "soccer" -> {
                val key = selectedItem!!.data
                if (sectionTypes!![key] == null) {
                    sectionTypes!![key] = "one_x_two,money_line,to_qualify"
                }
            }
            "tennis", "baseball", "basketball", "ice-hockey", "mma", "ncaa-basketball", "ncaa-football","pro-football", "boxing", "rugby-union", "esports", "e-sports", "rugby-league", "hurling", "gaelic-football",
            "australian-rules", "american-football", "handball", "snooker", "darts", "chess", "cricket", "pool", "table-tennis", "athletics",
            "live-betting" -> {
                val keyS = selectedItem!!.data
                if (sectionTypes!![keyS] == null) {
                    sectionTypes!![keyS] = "one_x_two,money_line,to_qualify"
                }
            }
            else -> {
                val keyD = selectedItem!!.data
                sectionTypes!![keyD] = "none"
            }
        }
    }

    /**
     * Matched-bet results from the shared view model are applied to the current adapter.
     */
    private fun observeSharedViewModel(){
        sharedViewModel.matchedBetsResult.observe(viewLifecycleOwner) { result -> handleOffers(this, result) }

    }

    /**
     * result!! throws if the LiveData emits null.
     */
    private fun handleOffers(fragment: MbZeroSportOrCompetitionContentFragment, result: Either<MBError, Offers>?) {
        result!!.fold(
            { offersError -> showOffersError(fragment, offersError) },
            { matched -> applyOffers(fragment, matched) }
        )
    }

    private fun showOffersError(fragment: MbZeroSportOrCompetitionContentFragment, error: MBError) {
        UiErrorUtils.trackError(fragment.requireActivity(), error)
    }

    /**
     * Only a RecyclerEventsAdapterGlobal receives the offers. notifyDataSetChanged rebinds every
     * row so that the matched state is shown.
     */
    private fun applyOffers(fragment: MbZeroSportOrCompetitionContentFragment, matched: Offers) {
        if (fragment.activity != null) {
            val offers = matched.offers
            val adapter = fragment.binding!!.recyclerList.adapter
            if (adapter != null) {
                val globalAdapter = adapter as? RecyclerEventsAdapterGlobal
                if (globalAdapter != null) {
                    globalAdapter.setMatchedOffers(offers)
                    globalAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showEventError(fragment: MbZeroSportOrCompetitionContentFragment, error: MBError) {
        UiErrorUtils.showError(fragment.requireActivity(), error)
    }

    /**
     * Fills in missing markets for the section type. When navigation has exactly one entry and
     * exactly one event came back, it opens that event directly. Otherwise it populates the list
     * or shows the empty message. Matched bets are requested for a logged-in session even when the
     * view is gone.
     */
    private fun applyEvent(fragment: MbZeroSportOrCompetitionContentFragment, sportEvent: SportEvent) {
        val event = DataUtils.filterSportEvents(sportEvent, false)
        if (fragment.activity != null && fragment.binding != null) {
            PageManagerMbZero.addMissingMarkets(event.events, sectionTypes!![fragment.selectedItem!!.data]!!)
            if (fragment.navigation!!.size == 1 && event.events.size == 1) {
                val directions = MbZeroSportOrCompetitionContainerFragmentDirections
                    .actionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment(event.events[0].id)
                // pops the back stack to the destination with this id
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.mbZeroHomePageFragment, false).build()
                NavHostFragment.findNavController(fragment).navigate(directions, navOptions)
            } else if (event.events.isNotEmpty()) {
                fragment.populateList(event.events)
            } else {
                fragment.binding!!.messageText.visibility = View.VISIBLE
                fragment.binding!!.progressBar.visibility = View.GONE
            }
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            fragment.sharedViewModel.getMatchedBets()
        }
    }

    private fun showLiveError(fragment: MbZeroSportOrCompetitionContentFragment, error: MBError) {
        UiErrorUtils.trackError(fragment.requireActivity(), error)
    }

    /**
     * Applies the same section filter as populateList and rebuilds the runners, but refreshes the
     * current adapter instead of creating a new one. With no adapter yet, nothing is updated.
     */
    private fun applyLiveEvent(fragment: MbZeroSportOrCompetitionContentFragment, sportEvent: SportEvent) {
        val event = DataUtils.filterSportEvents(sportEvent, false)
        if (fragment.activity != null && fragment.binding != null) {
            PageManagerMbZero.addMissingMarkets(event.events, sectionTypes!![fragment.selectedItem!!.data]!!)
            var runners: MutableList<Runner> = ArrayList()
            val filteredEvents: MutableList<Event?> =
                if (fragment.section.equals("Popular", ignoreCase = true) || fragment.section.equals("Now & Next", ignoreCase = true)) {
                    fragment.filterMarketEvents(event.events)
                } else if (fragment.section!!.contains(" ", ignoreCase = true)) {
                    fragment.filterMarketEvents(event.events)
                } else if (fragment.section.equals("Specials", ignoreCase = true)) {
                    fragment.filterMarketEvents(event.events)
                } else {
                    fragment.filterSectionEvents(event.events)
                }
            if (fragment.section.equals("Specials", ignoreCase = true)) {
                var eventN = 0
                for (tempEvent in filteredEvents) {
                    runners.addAll(
                        PageManagerMbZero.buildRunnerList(
                            "none",
                            tempEvent!!.markets,
                            fragment.section!!,
                            "globalPageOutright",
                            filterOutRights = false,
                            shallCount = true,
                            eventPosition = eventN
                        )
                    )
                    eventN++
                }
            } else {
                // buildRunners may rewrite filteredEvents in place for live betting.
                runners = fragment.buildRunners(filteredEvents)
            }
            if (fragment.binding!!.recyclerList.adapter != null) {
                // "Now & Next" replaces the adapter's data completely, because the set of events
                // inside the time window changes between polls.
                if (fragment.section.equals("Now & Next", ignoreCase = true)) {
                    if (fragment.binding!!.recyclerList.adapter != null) {
                        PageManagerMbZero.addEmptyRunner(runners)
                        val adapter = fragment.binding!!.recyclerList.adapter as RecyclerEventsAdapterGlobal?
                        adapter!!.updateData(
                            fragment.section!!,
                            "globalPage",
                            runners,
                            fragment.requireContext(),
                            sectionTypes!![fragment.selectedItem!!.path[0]]!!
                        )
                    }
                }
                if (sectionTypes!![fragment.selectedItem!!.data] != null) {
                    // The fourth argument is true when the section type is "none".
                    PollingUtils.refreshRunners(
                        runners,
                        fragment.binding!!.recyclerList,
                        false,
                        sectionTypes!![fragment.selectedItem!!.data] == "none",
                        false
                    )
                }
            }
            // Unlike applyEvent, matched bets are requested here only while the view is alive.
            if (SessionManager.getInstance().isLoggedIn()) {
                fragment.sharedViewModel.getMatchedBets()
            }
        }
    }

}
