package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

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
    private var navigationTags: List<NavigationMetaTag>? = null
    internal var binding: FragmentMbZeroBinding? = null
    private var refreshTimer: Timer? = null
    private val sharedViewModel: MbZeroSharedViewModel by activityViewModels()
    internal val viewModel: MbZeroViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMbZeroBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun resetNavigationEvent() {
        sharedViewModel.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        WssManager.disableUpdates()
        stopHorseRacingPolling()
    }

    override fun onResume() {
        super.onResume()
        setupActivityNavigation()
        if (SessionManager.getInstance().isLoggedIn()) {
            val sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", 0)
            val editor = sharedPreferences.edit()
            editor.putBoolean("MB_ZERO_FIRST_ACCESS", false)
            editor.apply()
        }
        try {
            lifecycleScope.launch {
                val manager = BannersManager.getInstance()
                val verticals = UiUtils.getVerticalContext(requireActivity())
                val banner = manager.getBanner(verticals)
                BannersManager.showBanner(
                    banner,
                    requireActivity(),
                    binding!!.bannerLayout.bannerContainer,
                    binding!!.bannerLayout.banner,
                    binding!!.bannerLayout.bannerTC
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.getSportEventsByUrlNameWithFilter("horse-racing", PageManagerMbZero.getSportFilter("horse-racing"), null, "ZERO")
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
        setupTopSportsRecycler(binding!!.carousel)
        observePopularItem()
        setupLinkButtons()
        setupRaceCardRecycler(binding!!.recyclerListRaceCard)
        setupRecyclerAnimations()
        setupPopularRecycler(binding!!.recyclerListPopular)
        setupHrRecycler(binding!!.recyclerListHr)

        viewModel.getNavigationData().observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                navigationTags = list
                if (binding != null) {
                    if (binding!!.carousel.adapter != null) {
                        val topSports = list.filter { it.urlName == "horse-racing" || it.urlName == "soccer" }
                        if (topSports.size == 2) {
                            binding!!.carousel.visibility = View.VISIBLE
                            val adapter = binding!!.carousel.adapter as GridRecyclerAllSportsAdapter?
                            adapter!!.setItems(topSports)
                        } else {
                            binding!!.carousel.visibility = View.GONE
                        }
                    }
                }
                viewModel.fetchPopularEvents()
            }
        }

        viewModel.getPopularEventsData().observe(viewLifecycleOwner) { either ->
            fold(either, { error ->
                UiErrorUtils.showErrorDialog(requireActivity(), error)
            }, { sportEventList ->
                if (activity != null) {
                    val event = DataUtils.filterSportEvents(sportEventList, true)
                    val competitionTags = DataUtils.getCompetitionTags("soccer", navigationTags)
                    val competitionNames = LinkedList<String>()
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
                    for (name in competitionNames) {
                        for (item in event.events) {
                            if (name == item.urlName.data) {
                                filteredEvents.add(item)
                            }
                        }
                    }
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
                        header.sportMetaTag = eventsBySport[sport]!![0].sportMetaTag
                        eventsBySport[sport]!!.add(0, header)
                    }
                    val popularMarkets = ArrayList<Market>()
                    if (eventsBySport["soccer"] != null) {
                        for (item in eventsBySport["soccer"]!!) {
                            val oneXTwoMarkets = ArrayList(item.markets).filter { it.marketType == "one_x_two" }
                            if (oneXTwoMarkets.isNotEmpty()) {
                                popularMarkets.add(oneXTwoMarkets[0])
                            }
                        }
                    }
                    val popularRunners = PageManagerMbZero.buildRunners(
                        "one_x_two,money_line,to_qualify", popularMarkets, "Popular", "gGlobalPage", true, true, -1
                    )
                    if (popularRunners.isNotEmpty()) {
                        val sportItem = popularRunners[0].market.sportItem
                        val adapter = RecyclerEventsAdapterGlobal(
                            sportItem, "Popular", "globalPage", popularRunners, requireContext(),
                            null, "one_x_two,money_line,to_qualify", -1, sharedViewModel.lastUpdated
                        )
                        adapter.setHasStableIds(true)
                        binding!!.recyclerListPopular.adapter = adapter
                    }
                    if (SessionManager.getInstance().isLoggedIn()) {
                        sharedViewModel.getMatchedBets()
                    }
                }
            })
        }

        viewModel.getSportEventsWithFilter().observe(viewLifecycleOwner) { either ->
            fold(either, { error ->
                UiErrorUtils.showError(requireActivity(), error)
                if (binding != null) {
                    binding!!.footerText.visibility = View.GONE
                }
            }, { result ->
                val events = ArrayList(DataUtils.filterSportEvents(result, true).events)
                // Drop UK, Irish and US meetings
                events.removeIf {
                    it.country.data == "uk" || it.country.data == "ireland" ||
                        it.country.data == "uk-ireland" || it.country.data == "usa"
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
                val runners = ArrayList(PageManagerMbZero.buildRunners("none", markets, "Races", "gGlobalPage", false, false, 0))
                if (runners.isEmpty()) {
                    binding!!.recyclerListHr.visibility = View.GONE
                } else {
                    binding!!.recyclerListHr.visibility = View.VISIBLE
                    if (binding!!.recyclerListHr.adapter != null) {
                        val adapter = binding!!.recyclerListHr.adapter as RecyclerEventsAdapterGlobal
                        adapter.updateData("Races", "globalPage", runners, requireContext(), "none")
                        (binding!!.recyclerListHr.adapter as RecyclerEventsAdapterGlobal).notifyDataSetChanged()
                    } else {
                        val adapter = RecyclerEventsAdapterGlobal(
                            null, "Races", "globalPage", runners, requireContext(), null,
                            "none", 0, sharedViewModel.lastUpdated
                        )
                        adapter.setHasStableIds(true)
                        binding!!.recyclerListHr.adapter = adapter
                        BaseApplication.wssManager.setAdapter(adapter)
                        BaseApplication.wssManager.setPollingEnabled(false)
                        for (runner in runners) {
                            BaseApplication.wssManager.subscribeMarket(runner.market)
                        }
                    }
                }
                val cutoff = DateTime().withTimeAtStartOfDay().plusDays(1).withTimeAtStartOfDay()
                events.removeIf { it.start.before(cutoff.toDate()) }
                if (binding!!.recyclerListRaceCard.adapter != null) {
                    if (events.isEmpty()) {
                        binding!!.footerText.visibility = View.GONE
                        binding!!.recyclerListRaceCard.visibility = View.GONE
                        val adapter = binding!!.recyclerListRaceCard.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setItems(emptyList())
                    } else {
                        binding!!.footerText.visibility = View.VISIBLE
                        binding!!.recyclerListRaceCard.visibility = View.VISIBLE
                        val adapter = binding!!.recyclerListRaceCard.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setItems(events)
                    }
                }
                if (SessionManager.getInstance().isLoggedIn()) {
                    sharedViewModel.getMatchedBets()
                }
            })
        }

        sharedViewModel.mbZeroConfigResult.observe(viewLifecycleOwner) { either ->
            fold(either, { error ->
                UiErrorUtils.showError(requireActivity(), error)
            }, { contentletList ->
                if (contentletList.contentlets.isNotEmpty()) {
                    sharedViewModel.lastUpdated = FormatUtils.toDateTime(
                        contentletList.contentlets[0].order, contentletList.contentlets[0].owner
                    )
                    binding!!.headingText.text = contentletList.contentlets[0].widgetHeader
                    binding!!.captionText.text = contentletList.contentlets[0].widgetTitle
                    binding!!.subheadingText.text = contentletList.contentlets[0].widgetDescription
                    binding!!.youtubePlayerView.addYouTubePlayerListener(MbZeroHomePageFragmentOnViewCreatedClosure4x2x1(contentletList))
                    if (requireActivity().getSharedPreferences("MyPrefs", 0).getBoolean("MB_ZERO_FIRST_ACCESS", true)) {
                        UiUtils.expand(binding!!.bannerImage)
                        binding!!.llOnBoarding.visibility = View.VISIBLE
                    } else {
                        UiUtils.collapse(binding!!.bannerImage)
                        binding!!.llOnBoarding.visibility = View.GONE
                    }
                    binding!!.playerContainer.setOnClickListener {
                        if (binding!!.llOnBoarding.visibility == View.VISIBLE) {
                            UiUtils.collapse(binding!!.bannerImage)
                            binding!!.llOnBoarding.visibility = View.GONE
                        } else {
                            UiUtils.expand(binding!!.bannerImage)
                            binding!!.llOnBoarding.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding!!.llOnBoarding.visibility = View.GONE
                    binding!!.playerContainer.visibility = View.GONE
                }
            })
        }

        viewModel.getSportEventsWithFilterPolling().observe(viewLifecycleOwner) { either ->
            fold(either, { error ->
                UiErrorUtils.showError(requireActivity(), error)
                if (binding != null) {
                    binding!!.footerText.visibility = View.GONE
                }
            }, { result ->
                val event = DataUtils.filterSportEvents(result, true)
                val events = ArrayList(event.events)
                // Drop UK, Irish and US meetings
                events.removeIf {
                    it.country.data == "uk" || it.country.data == "ireland" ||
                        it.country.data == "uk-ireland" || it.country.data == "usa"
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
                val runners = ArrayList(PageManagerMbZero.buildRunners("none", markets, "Races", "gGlobalPage", false, false, 0))
                PollingUtils.refreshRunners(runners, binding!!.recyclerListHr, false, false, false)
                val cutoff = DateTime().withTimeAtStartOfDay().plusDays(1).withTimeAtStartOfDay()
                events.removeIf { it.start.before(cutoff.toDate()) }
                if (binding!!.recyclerListRaceCard.adapter != null) {
                    if (events.isEmpty()) {
                        binding!!.footerText.visibility = View.GONE
                        binding!!.recyclerListRaceCard.visibility = View.GONE
                        val adapter = binding!!.recyclerListRaceCard.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setItems(emptyList())
                    } else {
                        binding!!.footerText.visibility = View.VISIBLE
                        binding!!.recyclerListRaceCard.visibility = View.VISIBLE
                        val adapter = binding!!.recyclerListRaceCard.adapter as RecyclerRaceCardAdapter?
                        adapter!!.setItems(events)
                    }
                }
                if (SessionManager.getInstance().isLoggedIn()) {
                    sharedViewModel.getMatchedBets()
                }
            })
        }

        lifecycle.addObserver(binding!!.youtubePlayerView)
        observeContentlets()
    }

    private fun observeContentlets() {
        sharedViewModel.matchedOffers.observe(viewLifecycleOwner) { either ->
            fold(either, { error ->
                UiErrorUtils.showError(requireActivity(), error)
            }, { matched ->
                if (activity != null) {
                    val offers = matched.offers
                    val popularAdapter = binding!!.recyclerListPopular.adapter
                    if (popularAdapter != null) {
                        val adapter = popularAdapter as? RecyclerEventsAdapterGlobal
                        if (adapter != null) {
                            adapter.updateOffers(offers)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    val hrAdapter = binding!!.recyclerListHr.adapter
                    if (hrAdapter != null) {
                        val adapter = hrAdapter as? RecyclerEventsAdapterGlobal
                        if (adapter != null) {
                            adapter.updateOffers(offers)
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
        setupToolbar((requireActivity() as VerticalMbZeroActivity).toolbarBinding, "MbZero", true, false, null)
    }

    private fun setupHrRecycler(recyclerHrEvents: RecyclerView) {
        recyclerHrEvents.layoutManager = LinearLayoutManager(requireActivity())
        recyclerHrEvents.setHasFixedSize(true)
        recyclerHrEvents.isNestedScrollingEnabled = false
    }

    private fun setupPopularRecycler(recyclerFirstListPopularEvents: RecyclerView) {
        recyclerFirstListPopularEvents.layoutManager = LinearLayoutManager(requireActivity())
        recyclerFirstListPopularEvents.setHasFixedSize(true)
        recyclerFirstListPopularEvents.isNestedScrollingEnabled = false
    }

    private fun setupRaceCardRecycler(recyclerListRaceCard: RecyclerView) {
        recyclerListRaceCard.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerListRaceCard.setHasFixedSize(true)
        recyclerListRaceCard.isNestedScrollingEnabled = false
        val adapter = RecyclerRaceCardAdapter(activity, emptyList())
        adapter.setOnItemClickListener { _, position ->
            val eventDirections = MbZeroHomePageFragmentDirections
                .toEventContainer(adapter.getItem(position).id)
            navigateTo(eventDirections)
        }
        recyclerListRaceCard.adapter = adapter
    }

    private fun setupRecyclerAnimations() {
        val recyclerListHr = binding!!.recyclerListHr
        recyclerListHr.layoutManager = LinearLayoutManager(requireActivity())
        recyclerListHr.setHasFixedSize(true)
        val animator = recyclerListHr.itemAnimator as? SimpleItemAnimator
        if (animator != null) {
            animator.supportsChangeAnimations = false
        }
    }

    private fun setupLinkButtons() {
        if (binding != null) {
            binding!!.footerBinding.gamstopLink.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.gamstop.co.uk/")))
            }
            binding!!.footerBinding.gamblingCommissionLink.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://www.gamblingcommission.gov.uk/")))
            }
            binding!!.footerBinding.gamblingControlLink.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.gamblingcontrol.org/")))
            }
            binding!!.footerBinding.gamcareLink.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://www.gamcare.org.uk/")))
            }
            binding!!.footerBinding.gamcareLogoLink.setOnClickListener {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://www.gamcare.org.uk/")))
            }
            binding!!.footerBinding.underageLink.setOnClickListener {
                startActivity(
                    Intent(requireActivity(), CmsSupportActivity::class.java)
                        .putExtra("contentletUrlName", "underagegambling")
                )
            }
            binding!!.footerBinding.privacyPolicyLink.setOnClickListener {
                val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
                intent.putExtra("contentletUrlName", "privacy-policy")
                startActivity(intent)
            }
            binding!!.footerBinding.termsLink.setOnClickListener {
                val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
                intent.putExtra("contentletUrlName", "terms-and-conditions")
                startActivity(intent)
            }
        }
    }

    private fun setupTopSportsRecycler(recyclerListTopSports: RecyclerView) {
        recyclerListTopSports.layoutManager = GridLayoutManager(requireActivity(), 2)
        val adapter = GridRecyclerAllSportsAdapter(requireActivity(), emptyList())
        recyclerListTopSports.adapter = adapter
        adapter.setOnItemClickListener { _, position ->
            try {
                val item = ListItem()
                item.formattedName = adapter.getItem(position).name
                item.data = adapter.getItem(position).urlName
                item.path = listOf(adapter.getItem(position).urlName)
                val eventDirections = MbZeroHomePageFragmentDirections
                    .toSportOrCompetitionContainer(item, "none")
                navigateTo(eventDirections)
                MbAnalytics.trackSportSelected(requireActivity(), "zero", adapter.getItem(position).urlName, "none")
            } catch (e: Exception) {
            }
        }
    }

    private fun startHorseRacingPolling() {
        if (refreshTimer == null) {
            val timer = Timer()
            refreshTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (binding != null) {
                        if (binding!!.recyclerListRaceCard.adapter != null) {
                            viewModel.fetchSportEventsByUrlNameWithFilterPolling(
                                "horse-racing", PageManagerMbZero.getSportFilter("horse-racing"), null, "ZERO"
                            )
                        }
                    }
                }
            }, 5000L, 5000L)
        }
    }

    private fun stopHorseRacingPolling() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }
    }

    private fun handleNavigationArgs() {
        val sportArg = MbZeroHomePageFragmentArgs.fromBundle(requireArguments()).sport
        val idArg = MbZeroHomePageFragmentArgs.fromBundle(requireArguments()).id
        if (sportArg != null) {
            val directions = MbZeroHomePageFragmentDirections
                .toSportOrCompetitionContainer(sportArg, "none")
            navigateTo(directions)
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
