/*
 * Shows one exchange event and keeps it current while the screen is visible. onViewCreated
 * requests the event by id, and sportEventObserver hands the result to handleSportEventLoaded,
 * which takes one of two paths. Racing events load every event at the same racecourse and then
 * follow racecourse polling. Other events follow single-event polling and set up market tabs. One
 * Timer starts after the first successful load and is stopped in onStop; it re-requests whichever
 * data matches currentEvent. Streaming info is reloaded when a BetPlacedEvent arrives, and stream
 * data is requested only once that info holds a stream.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.event.BetPlacedEvent
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlTimeItem
import com.android.sdk.model.MBError
import com.android.sdk.model.StreamData
import com.android.sdk.model.StreamingInfo
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentExchangeEventContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BaseExchangeNavigationInterface
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeEventBetBuilderContentFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.GridRecyclerTimeTilesAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event.ExchangeEventContentFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.releasePlayer
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.ExchangeUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.ExchangeViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class ExchangeEventContainerFragment :
    BaseBottomTabFragment(), BaseExchangeNavigationInterface {
    /**
     * Scoped to this fragment, so its LiveData and loaded data belong to this screen only;
     * sharedViewModel is activity-scoped and carries navigation requests, per-sport expand state
     * and drawer state across fragments.
     */
    val exchangeViewModel: ExchangeViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Filled from the navigation arguments in onViewCreated; onViewCreated dereferences it with
     * !!, so the id argument must be present.
     */
    var eventId: String? = null
    var sport: String? = null
    /**
     * The three preselected values are handed to the preselected tab by
     * TabsPagerAdapter.createFragment and then nulled, so they apply at most once.
     */
    var preselectedMarket: String? = null
    var preselectedOutcome: String? = null
    var preselectedOdds: Float? = null
    var tabsAdapter: TabsPagerAdapter? = null

    /**
     * Set by the first successful load and replaced by each polling result; the polling task,
     * onEvent and handleStreamingInfoLoaded dereference it with !!, so they assume a load has
     * already succeeded.
     */
    var currentEvent: Event? = null

    var selectedFilters: ArrayList<ListItem>? = null
    var tabIndex: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView; most methods use !! and so must run
     * while the view exists.
     */
    var viewBinding: FragmentExchangeEventContainerBinding? = null
        private set
    var timeTilesAdapter: GridRecyclerTimeTilesAdapter? = null
    /**
     * Null means no polling is active; startPolling and stopPolling both rely on this to avoid a
     * second Timer or a double cancel.
     */
    private var pollingTimer: Timer? = null
    var countDownTimer: CountDownTimer? = null
    var secondCountDownTimer: CountDownTimer? = null
    var streamInfo: StreamingInfo.StreamInfo? = null
    val logTag = "ExchangeEventContainer"
    var showMatchedVolume = false
    var selectedTab: Int? = null

    /**
     * Only records the last selected tab position; unselect and reselect are ignored.
     */
    val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //Nothing to do here
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //Nothing to do here
            }
        }

    /**
     * Receives the initial load of the event; a failure goes to the error handler and a success to
     * handleSportEventLoaded.
     */
    private val sportEventObserver =
        Observer<Either<MBError, SportEvent?>> { result ->
            result.fold(::handleSportEventError) { event -> handleSportEventLoaded(event) }
        }

    /**
     * Receives the periodic single-event refreshes started by the polling timer for non-racing
     * events.
     */
    private val eventPollingObserver =
        Observer<Either<MBError, SportEvent?>> { result ->
            Log.d(logTag, "eventPollingObserver - react to polling")
            result.fold(::handleEventPollingError) { bannerEvent -> handleEventPollingEvent(bannerEvent) }
        }

    /**
     * Receives the full racecourse load used by racing events, both after the first event load and
     * on resume.
     */
    private val racecourseObserver =
        Observer<Either<MBError, SportEvent?>> { result ->
            result.fold(::handleRacecourseError) { event -> handleRacecourseEvent(event) }
        }

    private val racecoursePollingObserver =
        Observer<Either<MBError, SportEvent?>> { result ->
            Log.d(logTag, "racecoursePollingObserver - react to polling")
            result.fold(::handleRacecoursePollingError) { event -> handleRacecoursePollingEvent(event) }
        }

    /**
     * Registered against viewLifecycleOwner, so updates stop when the view is destroyed and no
     * binding access happens afterwards.
     */
    private fun observeSportEvents() {
        exchangeViewModel.eventById.observe(viewLifecycleOwner, sportEventObserver)
    }

    private fun observeEventPolling() {
        exchangeViewModel.eventByIdPolling.observe(viewLifecycleOwner, eventPollingObserver)
    }

    /**
     * Streaming info and stream data come in two steps: a stream found in the info triggers
     * loadStreamingData, whose result arrives in the second observer.
     */
    private fun observeStreamingState() {
        exchangeViewModel.streamingInfo.observe(viewLifecycleOwner) { result ->
            result!!.fold(
                { handleStreamingError(it) },
                { handleStreamingInfoLoaded(it) }
            )
        }
        exchangeViewModel.streamingData.observe(viewLifecycleOwner) { result ->
            result!!.fold(
                { handleStreamError(it) },
                { handleStreamData(it) }
            )
        }
    }

    /**
     * Called only once the loaded event turns out to be racing; LiveData ignores a repeated
     * observe with the same observer and owner.
     */
    private fun observeRacecourseEvents() {
        exchangeViewModel.eventsByRacecourse.observe(viewLifecycleOwner, racecourseObserver)
    }

    private fun observeRacecoursePolling() {
        exchangeViewModel.eventsByRacecoursePolling.observe(viewLifecycleOwner, racecoursePollingObserver)
    }

    /**
     * When the shared navigation state is already cleared nothing is observed; otherwise every
     * emitted destination leads to navigateToListItem.
     */
    override fun observeSportSelection() {
        if (sharedViewModel.isNavigationCleared()) {
            Log.d("NO", "NEED")
            return
        }

        sharedViewModel.getNavigationDestination().observe(viewLifecycleOwner) {
            navigateToListItem(it)
        }
    }

    /**
     * A null result returns without hiding the progress bar. Only the first event left after
     * filtering is used. An empty filtered list or a detached view shows the load error, which
     * navigates up once the snackbar is dismissed.
     */
    private fun handleSportEventLoaded(event: SportEvent?) {
        if (event == null) return
        val filteredEvent = DataUtils.filterSportEvents(event, false)
        if (activity == null || viewBinding == null || filteredEvent.events.isEmpty()) {
            showLoadError()
            return
        }
        viewBinding!!.secondProgressBar.visibility = View.GONE
        currentEvent = filteredEvent.events[0]
        // The sport meta tag is the key under which the expand state is stored in sharedViewModel.
        setupExpandToggle(currentEvent!!.sportMetaTag.data)

        // Racing events show the whole racecourse, so their header and tabs are built from the
        // racecourse response rather than here.
        if (currentEvent!!.isRacing()) {
            observeRacecourseEvents()
            exchangeViewModel.loadEventsByRacecourse(
                currentEvent!!.sportMetaTag.data,
                "EXCHANGE"
            )
        } else {
            observeEventPolling()
            setUpEventTabs()
        }
        // Started after currentEvent is set because the timer task dereferences currentEvent on
        // every run.
        startPolling()
    }

    /**
     * Shows the error and hides the progress bar that onViewCreated made visible.
     */
    private fun handleSportEventError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        if (activity != null) {
            viewBinding?.apply {
                secondProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Null or empty responses leave the header untouched. If filtering removes every event, the
     * stats box is cleared instead of showing stale data.
     */
    private fun handleEventPollingEvent(bannerEvent: SportEvent?) {
        if (bannerEvent == null || bannerEvent.events.isEmpty()) {
            return
        }
        val filteredEvent = DataUtils.filterSportEvents(bannerEvent, false)
        // If the fragment is not attached or has no view, data is not refreshed
        if (activity == null || viewBinding == null) {
            return
        }
        if (filteredEvent.events.isNotEmpty()) {
            val event = filteredEvent.events[0]
            // The polled event replaces currentEvent, so the next timer run and any later stream
            // request use the refreshed data.
            currentEvent = event
            bindEventHeader(event)
            viewBinding!!.header.statsAndStatusBox.setWithEvent(currentEvent!!)
        } else {
            viewBinding!!.header.statsAndStatusBox.clear()
        }
    }

    private fun handleEventPollingError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
    }

    private fun handleStreamingError(error: MBError) {
        hideStreamToggle()
    }

    /**
     * Only the first stream entry is used. Any exception thrown inside, including one from
     * dereferencing currentEvent, ends with the toggle hidden rather than propagating.
     */
    private fun handleStreamingInfoLoaded(event: StreamingInfo?) {
        try {
            if (event == null) {
                hideStreamToggle()
                return
            }

            streamInfo = event.streamInfo.firstOrNull()

            if (streamInfo != null) {
                setupStreamToggle()
                exchangeViewModel.loadStreamingData(currentEvent!!.id)
            } else {
                hideStreamToggle()
            }
        } catch (e: Exception) {
            hideStreamToggle()
        }
    }

    /**
     * Both the stream data and the current event are needed to update the player, so a missing one
     * drops the update silently.
     */
    private fun handleStreamData(event: StreamData?) {
        if (event == null || currentEvent == null) return
        handleStreamUpdate(event, currentEvent!!)
    }

    /**
     * Without a current event there is nothing to attach the error to, so it is ignored.
     */
    private fun handleStreamError(error: MBError) {
        currentEvent?.let {
            UiErrorUtils.showError(requireActivity(), error)
            showStreamError(error, it)
        }
    }

    /**
     * The task runs on the Timer's own background thread: first after 5000 ms, then every 10000
     * ms. For example, starting at t=0 gives requests at 5 s, 15 s and 25 s. The null check means
     * the calls from both handleSportEventLoaded and onResume share one timer.
     */
    private fun startPolling() {
        if (pollingTimer == null) {
            Log.d(logTag, "start polling")

            pollingTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // Racing events poll the whole racecourse so the time tiles stay current;
                        // other events poll only their own id.
                        if (currentEvent!!.isRacing()) {
                            exchangeViewModel.loadEventsByRacecoursePolling(
                                currentEvent!!.sportMetaTag.data,
                                "EXCHANGE"
                            )
                        } else {
                            exchangeViewModel.loadEventByIdPolling(
                                currentEvent!!.id,
                                "EXCHANGE"
                            )
                        }
                    }
                }, 5000, 10000)
            }
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so the field is nulled and the next
     * startPolling builds a fresh Timer.
     */
    private fun stopPolling() {
        if (pollingTimer != null) {
            Log.d(logTag, "stop polling")
            pollingTimer!!.cancel()
            pollingTimer!!.purge()
            pollingTimer = null
        }
    }

    /**
     * A null item is ignored. An item with an empty eventId opens the sport or competition
     * container; any other item reopens this screen for the item's event id.
     */
    private fun navigateToListItem(item: ListItem?) {
        item?.let {
            resetSportSelection()
            if (it.eventId == "") {
                val action =
                    ExchangeEventContainerFragmentDirections
                        .actionToExchangeSportOrCompetitionContainerFragment(item)
                findNavController().navigate(action)
            } else {
                val action =
                    ExchangeEventContainerFragmentDirections
                        .actionToSelf(item.eventId)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Visibility of the expander follows the brand flag. The arrow shows up for "EXPANDED" and
     * down otherwise. Each click flips the stored state for this sport between "EXPANDED" and
     * "STD", so the choice is shared by every screen of the activity that reads the same sport
     * key.
     */
    private fun setupExpandToggle(sport: String) {
        if (BrandConfiguration.showPriceExpander) {
            viewBinding!!.header.linearLayout.visibility = View.VISIBLE
        } else {
            viewBinding!!.header.linearLayout.visibility = View.GONE
        }

        val currentState = sharedViewModel.getSportType(sport)

        sharedViewModel.setSportType(sport, currentState)

        if (sharedViewModel.getSportType(sport) == "EXPANDED") {
            viewBinding!!.header.secondImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_up))
        } else {
            viewBinding!!.header.secondImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_down))
        }
        viewBinding!!.header.linearLayout.setOnClickListener {
            if (sharedViewModel.getSportType(sport) == "EXPANDED") {
                viewBinding!!.header.secondImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_down))
                sharedViewModel.setSportType(sport, "STD")
            } else {
                viewBinding!!.header.secondImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_up))
                sharedViewModel.setSportType(sport, "EXPANDED")
            }
        }
    }

    /**
     * Shown only for racing events. On click the background is picked from the drawer state read
     * before toggleDrawer runs: true gives the red background and anything else the empty one.
     */
    private fun setupFavouriteButton(event: Event) {
        viewBinding?.header?.apply {
            if (event.isRacing()) {
                secondLinearLayout.visibility = View.VISIBLE
                secondLinearLayout.setOnClickListener {
                    it.setBackgroundResource(
                        if (sharedViewModel.getDrawerState().value == true) R.drawable.background_favourite_red else R.drawable.background_favourite_empty
                    )
                    sharedViewModel.toggleDrawer()
                }
            } else {
                secondLinearLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Delivered on the main thread while registered, which is between onResume and onStop. Each
     * placed bet reloads streaming info, and the result flows through handleStreamingInfoLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BetPlacedEvent?) {
        event?.let {
            exchangeViewModel.loadStreamingInfo(currentEvent!!.id)
        }
    }

    override fun resetSportSelection() {
        sharedViewModel.clearNavigation()
    }

    /**
     * A red snackbar whose dismissal navigates up. Exceptions from navigation, for example when
     * the fragment no longer has a nav controller, are swallowed.
     */
    fun showLoadError() {
        val snackbar = UiUtils.showSnackbar(requireActivity(), null, getString(R.string.error_stream_not_available), "", "red")
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                try {
                    NavHostFragment.findNavController(this@ExchangeEventContainerFragment).navigateUp()
                } catch (e: Exception) {
                }
            }

            override fun onShown(transientBottomBar: Snackbar) {
            }
        })
        snackbar.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = FragmentExchangeEventContainerBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    /**
     * The countdown timer and player are released before the binding is dropped, because the
     * player is reached through the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        releasePlayer(viewBinding!!.playerView.player as? ExoPlayer)
        viewBinding!!.playerView.player = null
        viewBinding = null
    }

    /**
     * The back callback is tied to this fragment's lifecycle and always navigates up. Navigation
     * exceptions are ignored, so back does nothing if navigation fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.hideKeyboard(requireActivity())
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        NavHostFragment.findNavController(this@ExchangeEventContainerFragment).navigateUp()
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        arguments?.let {
            eventId =
                ExchangeEventContainerFragmentArgs.fromBundle(it).id
            sport =
                ExchangeEventContainerFragmentArgs.fromBundle(it).linkTab
            preselectedMarket =
                ExchangeEventContainerFragmentArgs
                    .fromBundle(it)
                    .betRunnerId
            preselectedOutcome =
                ExchangeEventContainerFragmentArgs
                    .fromBundle(it)
                    .betSide
            preselectedOdds =
                ExchangeEventContainerFragmentArgs
                    .fromBundle(it)
                    .betStake
        }

        // Swiping is disabled, so the pager changes page only through code such as the tab
        // selection, not through user gestures.
        viewBinding!!.viewPager.isUserInputEnabled =
            false
        viewBinding!!.viewPager.clipToPadding =
            false

        // Observers are registered before the load request; the spinner shown below stays until a
        // load or error handler hides it.
        observeSportEvents()
        observeSportSelection()
        observeStreamingState()
        viewBinding!!.secondProgressBar.visibility =
            View.VISIBLE

        exchangeViewModel.loadEventById(eventId!!, "EXCHANGE")
    }

    /**
     * The stream is released on every pause, so playback never continues behind another screen.
     */
    override fun onPause() {
        super.onPause()
        releaseStream(viewBinding!!)
    }

    /**
     * On the first resume currentEvent is still null and the initial load starts polling. On later
     * resumes the racecourse or the tabs are reloaded and polling restarts after onStop stopped
     * it. Any exception, including one from EventBus registration, is swallowed and skips the
     * remaining steps.
     */
    override fun onResume() {
        super.onResume()
        try {
            setUpToolbar((requireActivity() as VerticalExchangeActivity).getToolbar(), "Exchange", true, true, null)
            currentEvent?.let {
                Log.d(logTag, "refresh")
                if (it.isRacing()) {
                    exchangeViewModel.loadEventsByRacecourse(it.sportMetaTag.data, "EXCHANGE")
                } else {
                    setUpEventTabs()
                }
                startPolling()
            }
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Mirrors onResume: the player is detached, view model data reset, the EventBus subscription
     * removed and the timer stopped, so no polling runs while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        releaseStream(viewBinding!!)
        viewBinding!!.playerView.player = null
        exchangeViewModel.resetData()
        EventBus.getDefault().unregister(this)
        stopPolling()
    }

    private fun handleRacecourseError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        if (activity != null) {
            viewBinding?.apply {
                secondProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * An empty filtered result or a detached fragment shows the load error. Otherwise racecourse
     * polling is observed and the event view is built from every event at the racecourse.
     */
    private fun handleRacecourseEvent(event: SportEvent?) {
        if (event == null) return
        val filteredEvent = DataUtils.filterSportEvents(event, false)
        if (activity == null || filteredEvent.events.isEmpty()) {
            showLoadError()
            return
        }
        observeRacecoursePolling()
        populateEventView(filteredEvent)
    }

    private fun handleRacecoursePollingError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        if (activity != null) {
            viewBinding?.apply {
                secondProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * The selected event is looked up among the polled racecourse events. For example, if eventId
     * is 42 and the poll still lists race 42, the tabs stay enabled and the header is refreshed.
     * If race 42 is gone, the tabs are disabled and the time tiles are rebuilt. The rebuild merges
     * the adapter's current time items with new ones built from the poll, so timeTilesAdapter must
     * hold data by then.
     */
    private fun handleRacecoursePollingEvent(event: SportEvent?) {
        if (event == null) return
        val filteredEvent = DataUtils.filterSportEvents(event, false)
        if (activity == null || filteredEvent.events.isEmpty()) {
            showLoadError()
            return
        }
        val selectedEventId = eventId
        if (selectedEventId != null) {
            val filteredEvents = filteredEvent.events.filter { it.id == selectedEventId }
            if (filteredEvents.isNotEmpty()) {
                setTabsEnabled(true)
                currentEvent = filteredEvents[0]
                bindEventHeader(currentEvent!!)
            } else {
                setTabsEnabled(false)
                val timeItems = buildRaceTimeItems(filteredEvent)
                val currentItems = timeTilesAdapter?.getData()?.filterIsInstance<LlTimeItem>()
                timeTilesAdapter?.updateData(mergeTimeItems(currentItems!!, timeItems), selectedEventId)
            }
        }
    }

    /**
     * The header title is formatted from the event name. The first line combines an optional ante
     * post label with race length and matched volume. Whether matched volume appears is read from
     * the "SHOW_MATCHED_VOLUME" preference, which defaults to true.
     */
    fun bindEventHeader(event: Event) {
        viewBinding!!.header.apply {
            var eventName = event.name
            val hasAntePost =
                eventName.contains("(Ante Post)") || eventName.contains("Ante Post")
            eventName = eventName.replace("(Ante Post)", "").replace("Ante Post", "")

            secondText.text = ExchangeUtils().formatMatchTitle(requireContext(), event.name)
            val formattedVolume =
                com.android.xanadu.matchbook.utils.FormatUtils.formatCurrency(
                    SessionManager.getInstance().getCurrency(),
                    event.volume
                )
            val sharedPreferences =
                this@ExchangeEventContainerFragment.requireContext().getSharedPreferences(
                    "MyPrefs",
                    Context.MODE_PRIVATE
                )
            val matchedVolumeVisible = sharedPreferences.getBoolean("SHOW_MATCHED_VOLUME", true)
            val antePost =
                if (hasAntePost) {
                    this@ExchangeEventContainerFragment.getString(R.string.mb_ante_post)
                } else {
                    ""
                }
            // With a race length and volume visible, this gives "<raceLength> | <mb_matched>
            // <volume>", for example "2m | <mb_matched> <formatted amount>". With a race length
            // but volume hidden, only the race length remains. Without a race length, the matched
            // text appears only when visible; otherwise the text is empty.
            val volume =
                when {
                    !event.raceLength.equals("", true) -> {
                        if (matchedVolumeVisible) {
                            String.format(
                                Locale.getDefault(),
                                "%s | %s %s",
                                event.raceLength,
                                this@ExchangeEventContainerFragment.getString(R.string.mb_matched),
                                formattedVolume
                            )
                        } else {
                            String
                                .format(
                                    Locale.getDefault(),
                                    "%s",
                                    event.raceLength
                                )
                        }
                    }

                    matchedVolumeVisible -> {
                        String.format(
                            Locale.getDefault(),
                            "%s %s",
                            this@ExchangeEventContainerFragment.getString(R.string.mb_matched),
                            formattedVolume
                        )
                    }

                    else -> {
                        ""
                    }
                }

            val firstTextValue = "$antePost$volume"
            // The first line is kept for racing events even when its text is empty. Non-racing
            // events with visible volume also get the larger title size and medium header heights.
            if (event.isRacing() || matchedVolumeVisible) {
                firstText.visibility = View.VISIBLE
                firstText.text = firstTextValue
                if (!event.isRacing()) {
                    secondText.textSize =
                        ResourcesCompat.getFloat(resources, R.dimen.text_size_hero)
                    relativeLayout.layoutParams.height = resources.getDimension(R.dimen.height_medium).toInt()
                    statsAndStatusBox.layoutParams.height = resources.getDimension(R.dimen.height_medium).toInt()
                }
            } else {
                firstText.visibility = View.GONE
                firstText.text = ""
            }
            setupFavouriteButton(event)
        }
    }

    /**
     * One page per browsing section. Bet builder sections get the bet builder page; every other
     * section gets the content page with the current filters. The fragment argument must be
     * non-null.
     */
    inner class TabsPagerAdapter(
        fragment: Fragment?,
        private val event: Event,
        private val tabs: List<BrowsingSection>,
        indexOfTabPreSelected: Int
    ) : FragmentStateAdapter(fragment!!) {

        private val preselectedTabIndex = indexOfTabPreSelected

        override fun createFragment(position: Int): Fragment {
            if (tabs[position].isBetBuilder()) {
                return ExchangeEventBetBuilderContentFragment.newInstance(
                    event.id,
                    exchangeViewModel.getBetBuilderId(),
                    event.sportMetaTag.getDisplayName()
                )
            } else {
                // Only the page at the preselected index receives the market, outcome and odds,
                // and it gets them the first time it is created. Nulling the fields afterwards
                // means a page created again later opens without a preselection.
                val (mid, oid, odds) =
                    if (position == preselectedTabIndex) {
                        Triple(preselectedMarket, preselectedOutcome, preselectedOdds).also {
                            preselectedMarket = null
                            preselectedOutcome = null
                            preselectedOdds = null
                        }
                    } else {
                        Triple(null, null, null)
                    }
                return ExchangeEventContentFragment.newInstance(
                    event.id,
                    tabs[position],
                    selectedFilters,
                    event.urlName,
                    mid,
                    oid,
                    odds
                )
            }
        }

        override fun getItemCount(): Int = tabs.size
    }
}
