/*
 * Builds a betting home page from several observed view model results: navigation tags, popular
 * events, horse racing events, a content configuration and matched bets. onStart requests horse
 * racing events and navigation, and each non-empty navigation result then requests popular events,
 * so popular soccer markets are built only after the navigation tags are stored. Each horse racing
 * result fills two lists. The three earliest remaining meetings become live runner rows, and
 * meetings from tomorrow onward become race cards, which a timer refreshes while the fragment is
 * started. Matched bets fetched after each result are pushed into both runner adapters; the
 * binding is shared by all observers and is cleared when the view is destroyed.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.sdk.model.ListItem
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentMbZeroBinding
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.BaseMbZeroNavigationInterface
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.GridRecyclerAllSportsAdapter
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerRaceCardAdapter
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PageManagerMbZero
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PollingUtils
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.utils.FormatUtils
import com.android.xanadu.matchbook.webSockets.WssManager
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class MbZeroHomePageFragment : BaseBottomTabFragment(), BaseMbZeroNavigationInterface {
    /**
     * Holds the latest non-empty navigation result and stays null until one arrives; the popular
     * events observer reads it to find soccer competition tags.
     */
    private var navigationTags: List<NavigationMetaTag>? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; observers, click listeners and the polling
     * timer all dereference or test it, so code that can run after the view is gone must check it
     * for null.
     */
    internal var binding: FragmentMbZeroBinding? = null
    /**
     * Non-null only between startHorseRacingPolling and stopHorseRacingPolling, which keeps at
     * most one timer running.
     */
    private var refreshTimer: Timer? = null
    /**
     * Scoped to the activity, so lastUpdated, matched bets, navigation events and the content
     * configuration are shared with the activity's other fragments.
     */
    private val sharedViewModel: MbZeroSharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment; its navigation, popular events and horse racing results are
     * observed in onViewCreated.
     */
    internal val viewModel: MbZeroViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMbZeroBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * observePopularItem calls this before navigating, which consumes the delivered item; a later
     * setup checks isClosedState and skips observing.
     */
    fun resetNavigationEvent() {
        sharedViewModel.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Pausing stops socket updates and the polling timer; onStop stops the timer again, and the
     * null check in stopHorseRacingPolling turns that second call into a no-op.
     */
    override fun onPause() {
        super.onPause()
        WssManager.disableUpdates()
        stopHorseRacingPolling()
    }

    override fun onResume() {
        super.onResume()
        setupActivityNavigation()
        // A logged-in visit records that first access is over, so the next configuration result
        // shows the intro panel collapsed instead of expanded.
        if (SessionManager.getInstance().isLoggedIn()) {
            val sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean("MB_ZERO_FIRST_ACCESS", false)
            editor.apply()
        }
        try {
            // The banner is picked in a coroutine tied to the view lifecycle; the binding is read
            // only after the pick, and the block returns early if the view was destroyed in the
            // meantime.
            viewLifecycleOwner.lifecycleScope.launch {
                val manager = BannersManager.requireInstance()
                val verticals = UiUtils.getVerticalOf(requireActivity())
                val banner = manager.pickBanner(verticals)
                val currentBinding = binding ?: return@launch
                BannersManager.setUpBanner(
                    banner,
                    requireActivity(),
                    currentBinding.mbHeader.homePageHeader,
                    currentBinding.mbHeader.headerIcon,
                    currentBinding.mbHeader.captionTile
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each start requests fresh horse racing events and navigation, then restarts the timer, so
     * returning to the page reloads both lists before polling resumes.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getSportEventsByUrlNameWithFilter("horse-racing", PageManagerMbZero.getPreferredMarketTypes("horse-racing"), null, "ZERO")
        viewModel.getNavigation()
        startHorseRacingPolling()
    }

    override fun onStop() {
        super.onStop()
        stopHorseRacingPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            handleNavigationArgs()
        }
        // The top sports grid and race card adapters are attached before the observers below,
        // because those observers only fill a list whose adapter already exists.
        setupTopSportsRecycler(binding!!.sportsRecyclerView)
        observePopularItem()
        setupLinkButtons()
        setupRaceCardRecycler(binding!!.yieldChampionsName)
        // This and setupHrRecycler both configure the same list; setupHrRecycler runs last, so its
        // layout manager is the one kept.
        setupRecyclerAnimations()
        setupPopularRecycler(binding!!.eventsRecyclerView)
        setupHrRecycler(binding!!.yieldChampions)

        viewModel.getNavigationData().observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                navigationTags = list
                if (binding != null) {
                    if (binding!!.sportsRecyclerView.adapter != null) {
                        val topSports = list.filter { it.urlName == "horse-racing" || it.urlName == "soccer" }
                        // The grid shows only when exactly two tags match. For example, tags
                        // soccer, tennis and horse-racing give two and show the grid, while soccer
                        // and tennis alone give one and hide it.
                        if (topSports.size == 2) {
                            binding!!.sportsRecyclerView.visibility = View.VISIBLE
                            val adapter = binding!!.sportsRecyclerView.adapter as GridRecyclerAllSportsAdapter?
                            adapter!!.setItems(topSports)
                        } else {
                            binding!!.sportsRecyclerView.visibility = View.GONE
                        }
                    }
                }
                // Popular events are requested after every non-empty navigation result, so
                // navigationTags is already set when the popular observer reads it.
                viewModel.getPopularEvents()
            }
        }

        viewModel.getPopularEventsData().observe(viewLifecycleOwner) { either ->
            either.fold({ error ->
                UiErrorUtils.showErrorDialog(requireActivity(), error)
            }, { sportEventList ->
                if (activity != null) {
                    val event = DataUtils.filterSportEvents(sportEventList, true)
                    val competitionTags = DataUtils.getCompetitionTags("soccer", navigationTags)
                    val competitionNames = LinkedList<String>()
                    // Competition order comes from the soccer competition tags when there are any,
                    // otherwise from the order in which events arrive; duplicate names are dropped
                    // in both cases.
                    if (competitionTags.isEmpty()) {
                        for (item in event.events) {
                            val name = item.urlName.data
                            if (!competitionNames.contains(name)) {
                                competitionNames.add(name)
                            }
                        }
                    } else {
                        for (tag in competitionTags) {
                            val name = tag.urlName
                            if (!competitionNames.contains(name)) {
                                competitionNames.add(name)
                            }
                        }
                    }
                    val filteredEvents = ArrayList<Event>()
                    // Events are regrouped in competition order. Names a, b with events b1, a1, b2
                    // give a1, b1, b2, and an event whose competition is not listed is dropped.
                    for (name in competitionNames) {
                        for (item in event.events) {
                            if (name == item.urlName.data) {
                                filteredEvents.add(item)
                            }
                        }
                    }
                    // Each sport's list keeps the competition order; the order of sports in the
                    // map is not fixed, but only the soccer group is read below.
                    val eventsBySport = HashMap<String, LinkedList<Event>>()
                    for (item in filteredEvents) {
                        val sport = item.sportMetaTag.data
                        if (eventsBySport[sport] == null) {
                            eventsBySport[sport] = LinkedList()
                        }
                        eventsBySport[sport]!!.add(item)
                    }
                    // Each sport group starts with an empty header event carrying the sport tag
                    for (sport in eventsBySport.keys) {
                        val header = Event()
                        // Every group was created by adding an event, so index 0 exists when the
                        // header copies its tag.
                        header.sportMetaTag = eventsBySport[sport]!![0].sportMetaTag
                        eventsBySport[sport]!!.add(0, header)
                    }
                    val popularMarkets = ArrayList<Market>()
                    if (eventsBySport["soccer"] != null) {
                        for (item in eventsBySport["soccer"]!!) {
                            // Only the first one_x_two market of each soccer event is kept, so
                            // each event adds at most one market.
                            val oneXTwoMarkets = ArrayList(item.markets).filter { it.marketType == "one_x_two" }
                            if (oneXTwoMarkets.isNotEmpty()) {
                                popularMarkets.add(oneXTwoMarkets[0])
                            }
                        }
                    }
                    val popularRunners = PageManagerMbZero.buildRunnerList(
                        "one_x_two,money_line,to_qualify", popularMarkets, "Popular", "gGlobalPage", true, true, -1
                    )
                    // A non-empty result replaces the list's adapter with a new one, while an
                    // empty result leaves the previous adapter in place; lastUpdated is read at
                    // construction, so the adapter gets whatever the configuration result had set
                    // by then.
                    if (popularRunners.isNotEmpty()) {
                        val sportItem = popularRunners[0].event.sportMetaTag
                        val adapter = RecyclerEventsAdapterGlobal(
                            sportItem, "Popular", "globalPage", popularRunners, requireContext(),
                            null, "one_x_two,money_line,to_qualify", -1, sharedViewModel.lastUpdated
                        )
                        adapter.setHasStableIds(true)
                        binding!!.eventsRecyclerView.adapter = adapter
                    }
                    // Matched bets are fetched after the adapter is attached, so the matched bets
                    // observer finds it.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        sharedViewModel.getMatchedBets()
                    }
                }
            })
        }

        viewModel.getSportEventsWithFilter().observe(viewLifecycleOwner) { either ->
            either.fold({ error ->
                UiErrorUtils.showError(requireActivity(), error)
                if (binding != null) {
                    binding!!.youTubeAnchor.visibility = View.GONE
                }
            }, { result ->
                val events = ArrayList(DataUtils.filterSportEvents(result, true).events)
                // Drop UK, Irish and US meetings
                events.removeIf {
                    it.countryMetaTag.data == "uk" || it.countryMetaTag.data == "ireland" ||
                        it.countryMetaTag.data == "uk-ireland" || it.countryMetaTag.data == "usa"
                }
                // Meetings are sorted by ascending start so that the three taken next are the
                // earliest.
                events.sortBy { it.start }
                val markets = ArrayList<Market>()
                // Only the first market of each of the three earliest meetings is used: five
                // meetings give three markets, and two meetings give two.
                if (events.size > 3) {
                    for (item in events.subList(0, 3)) {
                        markets.add(item.markets[0])
                    }
                } else {
                    for (item in events) {
                        markets.add(item.markets[0])
                    }
                }
                val runners = ArrayList(PageManagerMbZero.buildRunnerList("none", markets, "Races", "gGlobalPage", false, false, 0))
                if (runners.isEmpty()) {
                    binding!!.yieldChampions.visibility = View.GONE
                } else {
                    binding!!.yieldChampions.visibility = View.VISIBLE
                    // Later results reuse the existing adapter. Only the first creation registers
                    // it with the socket manager, turns its polling off and subscribes markets, so
                    // markets of later results are not subscribed here.
                    if (binding!!.yieldChampions.adapter != null) {
                        val adapter = binding!!.yieldChampions.adapter as RecyclerEventsAdapterGlobal
                        adapter.updateData("Races", "globalPage", runners, requireContext(), "none")
                        (binding!!.yieldChampions.adapter as RecyclerEventsAdapterGlobal).notifyDataSetChanged()
                    } else {
                        val adapter = RecyclerEventsAdapterGlobal(
                            null, "Races", "globalPage", runners, requireContext(), null,
                            "none", 0, sharedViewModel.lastUpdated
                        )
                        adapter.setHasStableIds(true)
                        binding!!.yieldChampions.adapter = adapter
                        BaseApplication.wssManager.setAdapter(adapter)
                        BaseApplication.wssManager.setPollingEnabled(false)
                        for (runner in runners) {
                            BaseApplication.wssManager.subscribeMarket(runner.market)
                        }
                    }
                }
                // The cutoff is the start of tomorrow. At 15:00 a meeting at 18:00 the same day is
                // removed and one at 10:00 the next day stays, so race cards list only meetings
                // from later days, taken from all meetings rather than just the three above.
                val cutoff = DateTime().withTimeAtStartOfDay().plusDays(1).withTimeAtStartOfDay()
                events.removeIf { it.start.before(cutoff.toDate()) }
                // Race cards and the anchor change only when the race card adapter exists, which
                // setupRaceCardRecycler ensures before the observers are added.
                if (binding!!.yieldChampionsName.adapter != null) {
                    if (events.isEmpty()) {
                        binding!!.youTubeAnchor.visibility = View.GONE
                        binding!!.yieldChampionsName.visibility = View.GONE
                        val adapter = binding!!.yieldChampionsName.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setEvents(emptyList<Event>())
                    } else {
                        binding!!.youTubeAnchor.visibility = View.VISIBLE
                        binding!!.yieldChampionsName.visibility = View.VISIBLE
                        val adapter = binding!!.yieldChampionsName.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setEvents(events)
                    }
                }
                if (SessionManager.getInstance().isLoggedIn()) {
                    sharedViewModel.getMatchedBets()
                }
            })
        }

        sharedViewModel.mbZeroConfigResult.observe(viewLifecycleOwner) { either ->
            either.fold({ error ->
                UiErrorUtils.showError(requireActivity(), error)
            }, { contentletList ->
                if (contentletList.contentlets.isNotEmpty()) {
                    // Only the first contentlet is used; its betting opening time becomes
                    // lastUpdated for any adapter created afterwards.
                    sharedViewModel.lastUpdated = FormatUtils.toDateTime(
                        contentletList.contentlets[0].bettingOpeningTime, contentletList.contentlets[0].bettingOpeningTimeZone
                    )
                    binding!!.pageHeadingOne.text = contentletList.contentlets[0].widgetHeader
                    binding!!.pageHeadingZero.text = contentletList.contentlets[0].widgetTitle
                    binding!!.pageHeadingText.text = contentletList.contentlets[0].widgetDescription
                    // The listener receives the whole contentlet list for the player view.
                    binding!!.youtubePlayerView.addYouTubePlayerListener(MbZeroHomePageFragmentOnViewCreatedClosure4x2x1(contentletList))
                    // The first-access flag defaults to true, so the panel opens expanded until a
                    // logged-in resume stores false.
                    if (requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("MB_ZERO_FIRST_ACCESS", true)) {
                        UiUtils.rotateTo180(binding!!.imageView)
                        binding!!.pageContent.visibility = View.VISIBLE
                    } else {
                        UiUtils.resetRotation(binding!!.imageView)
                        binding!!.pageContent.visibility = View.GONE
                    }
                    // Tapping the player container toggles the panel between expanded and
                    // collapsed and rotates the arrow image to match.
                    binding!!.youTubePlayerContainerMain.setOnClickListener {
                        if (binding!!.pageContent.visibility == View.VISIBLE) {
                            UiUtils.resetRotation(binding!!.imageView)
                            binding!!.pageContent.visibility = View.GONE
                        } else {
                            UiUtils.rotateTo180(binding!!.imageView)
                            binding!!.pageContent.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // With no contentlets, both the panel and the player container are hidden.
                    binding!!.pageContent.visibility = View.GONE
                    binding!!.youTubePlayerContainerMain.visibility = View.GONE
                }
            })
        }

        // Timer results repeat the initial filtering but refresh the existing runner rows through
        // PollingUtils, without creating an adapter or subscribing markets.
        viewModel.getSportEventsWithFilterPolling().observe(viewLifecycleOwner) { either ->
            either.fold({ error ->
                UiErrorUtils.showError(requireActivity(), error)
                if (binding != null) {
                    binding!!.youTubeAnchor.visibility = View.GONE
                }
            }, { result ->
                val event = DataUtils.filterSportEvents(result, true)
                val events = ArrayList(event.events)
                // Drop UK, Irish and US meetings
                events.removeIf {
                    it.countryMetaTag.data == "uk" || it.countryMetaTag.data == "ireland" ||
                        it.countryMetaTag.data == "uk-ireland" || it.countryMetaTag.data == "usa"
                }
                events.sortBy { it.start }
                val markets = ArrayList<Market>()
                if (events.size > 3) {
                    for (item in events.subList(0, 3)) {
                        markets.add(item.markets[0])
                    }
                } else {
                    for (item in events) {
                        markets.add(item.markets[0])
                    }
                }
                val runners = ArrayList(PageManagerMbZero.buildRunnerList("none", markets, "Races", "gGlobalPage", false, false, 0))
                PollingUtils.refreshRunners(runners, binding!!.yieldChampions, false, false, false)
                val cutoff = DateTime().withTimeAtStartOfDay().plusDays(1).withTimeAtStartOfDay()
                events.removeIf { it.start.before(cutoff.toDate()) }
                if (binding!!.yieldChampionsName.adapter != null) {
                    if (events.isEmpty()) {
                        binding!!.youTubeAnchor.visibility = View.GONE
                        binding!!.yieldChampionsName.visibility = View.GONE
                        val adapter = binding!!.yieldChampionsName.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setEvents(emptyList<Event>())
                    } else {
                        binding!!.youTubeAnchor.visibility = View.VISIBLE
                        binding!!.yieldChampionsName.visibility = View.VISIBLE
                        val adapter = binding!!.yieldChampionsName.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setEvents(events)
                    }
                }
                if (SessionManager.getInstance().isLoggedIn()) {
                    sharedViewModel.getMatchedBets()
                }
            })
        }

        // The player view is registered as a lifecycle observer, so it follows the lifecycle of
        // the fragment's view.
        viewLifecycleOwner.lifecycle.addObserver(binding!!.youtubePlayerView)
        observeContentlets()
    }

    /**
     * Observes matched bets and hands the offers to both runner adapters; a list whose adapter is
     * missing or of another type is skipped.
     */
    private fun observeContentlets() {
        sharedViewModel.matchedBetsResult.observe(viewLifecycleOwner) { either ->
            either.fold({ error ->
                UiErrorUtils.showError(requireActivity(), error)
            }, { matched ->
                if (activity != null) {
                    val offers = matched.offers
                    val popularAdapter = binding!!.eventsRecyclerView.adapter
                    if (popularAdapter != null) {
                        val adapter = popularAdapter as? RecyclerEventsAdapterGlobal
                        if (adapter != null) {
                            adapter.setMatchedOffers(offers)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    val hrAdapter = binding!!.yieldChampions.adapter
                    if (hrAdapter != null) {
                        val adapter = hrAdapter as? RecyclerEventsAdapterGlobal
                        if (adapter != null) {
                            adapter.setMatchedOffers(offers)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            })
        }
    }

    fun observePopularItem() {
        if (sharedViewModel.isClosedState()) {
            Log.d("NO", "NEED")
            return
        }
        sharedViewModel.navigationEvent.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                resetNavigationEvent()
                // An empty event id means a sport or competition was chosen and opens its
                // container; any other id opens that event.
                if (item.eventId == "") {
                    val directions = MbZeroHomePageFragmentDirections
                        .toSportOrCompetitionContainer(item, "none")
                    findNavController().navigate(directions)
                } else {
                    val directions = MbZeroHomePageFragmentDirections
                        .toEventContainer(item.eventId)
                    findNavController().navigate(directions)
                }
            }
        }
    }

    private fun setupActivityNavigation() {
        setUpToolbar((requireActivity() as VerticalMbZeroActivity).getToolbar(), "MbZero", true, false, null)
    }

    private fun setupHrRecycler(recyclerHrEvents: RecyclerView) {
        recyclerHrEvents.layoutManager = LinearLayoutManager(requireActivity())
        recyclerHrEvents.setHasFixedSize(true)
        // Nested scrolling is turned off so the list scrolls with the page rather than on its own.
        recyclerHrEvents.isNestedScrollingEnabled = false
    }

    private fun setupPopularRecycler(recyclerFirstListPopularEvents: RecyclerView) {
        recyclerFirstListPopularEvents.layoutManager = LinearLayoutManager(requireActivity())
        recyclerFirstListPopularEvents.setHasFixedSize(true)
        recyclerFirstListPopularEvents.isNestedScrollingEnabled = false
    }

    private fun setupRaceCardRecycler(recyclerListRaceCard: RecyclerView) {
        // Race cards scroll horizontally, and the adapter starts empty until a horse racing result
        // calls setEvents.
        recyclerListRaceCard.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerListRaceCard.setHasFixedSize(true)
        recyclerListRaceCard.isNestedScrollingEnabled = false
        val adapter = RecyclerRaceCardAdapter(activity, emptyList<Event>())
        // Clicks read the event at the clicked position from the adapter, so they follow whatever
        // setEvents last supplied.
        adapter.setItemClickListener { _, position ->
            val eventDirections = MbZeroHomePageFragmentDirections
                .toEventContainer(adapter.getEvent(position).id)
            navigateTo(eventDirections)
        }
        recyclerListRaceCard.adapter = adapter
    }

    private fun setupRecyclerAnimations() {
        val recyclerListHr = binding!!.yieldChampions
        recyclerListHr.layoutManager = LinearLayoutManager(requireActivity())
        recyclerListHr.setHasFixedSize(true)
        // Change animations are turned off when the animator allows it, so rows rebound by
        // notifyDataSetChanged or by polling refreshes update in place without a cross-fade.
        val animator = recyclerListHr.itemAnimator as? SimpleItemAnimator
        if (animator != null) {
            animator.supportsChangeAnimations = false
        }
    }

    /**
     * Footer images open external pages through a view intent; the sixth image and the two text
     * links open the support activity with a content name as an extra.
     */
    private fun setupLinkButtons() {
        if (binding != null) {
            binding!!.mbFooter.firstImage.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.gamstop.co.uk/")))
            }
            binding!!.mbFooter.secondImage.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://www.gamblingcommission.gov.uk/")))
            }
            binding!!.mbFooter.thirdImage.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.gamblingcontrol.org/")))
            }
            binding!!.mbFooter.fourthImage.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://www.gamcare.org.uk/")))
            }
            binding!!.mbFooter.fifthImage.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://www.gamcare.org.uk/")))
            }
            binding!!.mbFooter.sixthImage.setOnClickListener {
                startActivity(
                    Intent(requireActivity(), CmsSupportActivity::class.java)
                        .putExtra("contentletUrlName", "underagegambling")
                )
            }
            binding!!.mbFooter.secondText.setOnClickListener {
                val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
                intent.putExtra("contentletUrlName", "privacy-policy")
                startActivity(intent)
            }
            binding!!.mbFooter.thirdText.setOnClickListener {
                val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
                intent.putExtra("contentletUrlName", "terms-and-conditions")
                startActivity(intent)
            }
        }
    }

    private fun setupTopSportsRecycler(recyclerListTopSports: RecyclerView) {
        // Uses two columns, matching the two sports the navigation observer requires before it
        // shows the grid.
        recyclerListTopSports.layoutManager = GridLayoutManager(requireActivity(), 2)
        val adapter = GridRecyclerAllSportsAdapter(requireActivity(), emptyList<NavigationMetaTag>())
        recyclerListTopSports.adapter = adapter
        adapter.setItemClickListener { _, position ->
            try {
                // The chosen sport becomes a list item whose data and single-entry path are both
                // its url name, the form in which the sport or competition container receives it.
                val item = ListItem()
                item.name = adapter.getItem(position).name
                item.data = adapter.getItem(position).urlName
                item.path = listOf(adapter.getItem(position).urlName)
                val eventDirections = MbZeroHomePageFragmentDirections
                    .toSportOrCompetitionContainer(item, "none")
                navigateTo(eventDirections)
                MbAnalytics.logCarouselInteraction(requireActivity(), "zero", adapter.getItem(position).urlName, "none")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A call while a timer exists does nothing. The task runs on the timer's own thread, first
     * after 5000 ms and then every 5000 ms, and requests data only while the view and the race
     * card adapter exist.
     */
    private fun startHorseRacingPolling() {
        if (refreshTimer == null) {
            val timer = Timer()
            refreshTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (binding != null) {
                        if (binding!!.yieldChampionsName.adapter != null) {
                            viewModel.getSportEventsByUrlNameWithFilterPolling(
                                "horse-racing", PageManagerMbZero.getPreferredMarketTypes("horse-racing"), null, "ZERO"
                            )
                        }
                    }
                }
            }, 5000L, 5000L)
        }
    }

    /**
     * Cancel stops future runs and purge removes cancelled tasks; clearing the field lets the next
     * start create a new timer.
     */
    private fun stopHorseRacingPolling() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }
    }

    /**
     * The sport argument takes precedence over the id, so each call navigates at most once.
     */
    private fun handleNavigationArgs() {
        val sportArg = MbZeroHomePageFragmentArgs.fromBundle(requireArguments()).sport
        val idArg = MbZeroHomePageFragmentArgs.fromBundle(requireArguments()).id
        if (sportArg != null) {
            val directions = MbZeroHomePageFragmentDirections
                .toSportOrCompetitionContainer(sportArg, "none")
            navigateTo(directions)
            // The arguments are replaced with a bundle holding null, so when the view is recreated
            // on return, this method finds no target and the page stays where it is.
            val dirBundle = Bundle()
            dirBundle.putSerializable("sport", null)
            arguments = dirBundle
            return
        }
        if (idArg != null) {
            val directions = MbZeroHomePageFragmentDirections
                .toEventContainer(idArg)
            navigateTo(directions)
            val dirBundle = Bundle()
            dirBundle.putSerializable("id", null)
            arguments = dirBundle
        }
    }
}
