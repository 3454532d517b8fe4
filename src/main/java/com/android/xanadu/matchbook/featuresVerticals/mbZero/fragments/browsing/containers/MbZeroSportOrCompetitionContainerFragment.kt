/*
 * Hosts a tabbed browser for one sport, competition or racecourse page chosen through navigation
 * arguments, backed by a ViewPager2 whose tabs are rebuilt once navigation data arrives.
 * onViewCreated reads the selected item, installs an empty pager adapter, observes the view model
 * and then requests the navigation tree. showNavigation finds the deepest matching tag and routes
 * it to showTabs, showSportTabs or showRacecourseTabs. For live betting, showTabs instead asks for
 * events, and the events observer builds one tab per sport. A shared activity-scoped model
 * delivers items picked inside the child pages, and navigateToItem turns them into navigation to
 * this screen again or to an event screen.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.databinding.FragmentMbZeroSportOrCompetitionContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.BaseMbZeroNavigationInterface
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.MbZeroNavigationContentFragment
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.MbZeroRacecourseContentFragment
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.MbZeroSportOrCompetitionContentFragment
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PageManagerMbZero
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Calendar

class MbZeroSportOrCompetitionContainerFragment : BaseBottomTabFragment(), BaseMbZeroNavigationInterface {

    /**
     * Fragment-scoped model that supplies both the navigation tree and the live-betting events,
     * each through LiveData observed in onViewCreated.
     */
    private val viewModel by viewModels<MbZeroViewModel>()
    /**
     * Activity-scoped model shared with the content pages; its navigationEvent carries items
     * picked there and is only observed while it is not in its closed state.
     */
    private val sharedViewModel by activityViewModels<MbZeroSharedViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; asynchronous callbacks check it for
     * null before touching views.
     */
    private var binding: FragmentMbZeroSportOrCompetitionContainerBinding? = null
    /**
     * Comes from the navigation arguments and is assumed non-null after onViewCreated;
     * showNavigation may overwrite its name, data and path with a single child tag's values.
     */
    internal var selectedItem: ListItem? = null
    /**
     * Url name of the tab to open first; the value "none" skips any preselection.
     */
    private var selectedTab: String? = null
    /**
     * Set only when the matched tag has no meta tags, and used as the parent of the synthetic
     * live-betting sport tags.
     */
    private var selectedNavigation: NavigationMetaTag? = null
    /**
     * Created empty in onViewCreated so that updateTabs always has a target; showRacecourseTabs
     * replaces it with a new instance.
     */
    private var pagerAdapter: SimpleFragmentPagerAdapter? = null

    /**
     * Depth-first search for the first tag whose urlName appears in the item's path, then it
     * descends into that tag's children and prefers a deeper match; e.g. path [soccer, england,
     * premier-league] against soccer > england > premier-league yields the premier-league tag,
     * while a path ending at england yields england. Returns null when nothing matches, and the
     * item must be non-null unless the list is empty.
     */
    private fun findNavigationTag(
        item: ListItem?,
        navigation: List<NavigationMetaTag>
    ): NavigationMetaTag? {
        for (tag in navigation) {
            for (s in item!!.path) {
                if (s == tag.urlName) {
                    if (tag.metaTags.isNotEmpty()) {
                        val tag1 = findNavigationTag(item, tag.metaTags)
                        if (tag1 != null) return tag1
                    }
                    // No deeper child matched, so the matching tag itself is the result.
                    return tag
                }
            }
        }
        return null
    }

    /**
     * Racing pages get their own tab layout and content fragment, both here and in the pager
     * adapter.
     */
    internal fun isRacecourse(urlName: String) =
        urlName.equals("horse-racing", ignoreCase = true) ||
                urlName.equals("greyhound-racing", ignoreCase = true)

    private fun isCustomPage(urlName: String) =
        PagesUtils.isKnownSport(urlName)

    /**
     * Current time plus 12 hours, as whole epoch seconds in a string; the division truncates the
     * milliseconds.
     */
    private fun getExpiryTimestamp(): String {
        val cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.HOUR, 12)
        return (cal.time.time / 1000).toString()
    }

    /**
     * Chooses a tab layout for the matched tag and reports a screen view; with no match nothing
     * changes and the title stays as set before.
     */
    private fun showNavigation(navigation: List<NavigationMetaTag>) {
        val findNavigationTag: NavigationMetaTag? = findNavigationTag(selectedItem, navigation)

        if(findNavigationTag != null) {
            // Known sports and racecourses use the branches below; any other page goes straight to
            // showTabs and is tracked as a competition.
            if (isCustomPage(selectedItem!!.data) || isRacecourse(selectedItem!!.data)) {
                // A known sport with exactly one child is treated as that child: the selected item
                // is rewritten to it before its tabs are built, so the title set below shows the
                // child's name.
                if (findNavigationTag.hasSingleMetaTag() && !isRacecourse(selectedItem!!.data)) {
                    selectedItem!!.name = findNavigationTag.metaTags[0].name
                    selectedItem!!.data = findNavigationTag.metaTags[0].urlName
                    selectedItem!!.path = findNavigationTag.metaTags[0].getUrlPath()

                    showTabs(findNavigationTag.metaTags[0])
                    // Any exception from the tracker is swallowed so tracking never stops the tabs
                    // from being shown; the same pattern repeats in every branch.
                    try {
                        MbTrackingBasics.requireInstance()
                            .trackScreenView(
                                MbTrackingBasics.ScreenClass.COMPETITION,
                                findNavigationTag.name
                            )
                    } catch (ignored: Exception) {
                    }
                } else if (isRacecourse(selectedItem!!.data)) {
                    try {
                        MbTrackingBasics.requireInstance()
                            .trackScreenView(MbTrackingBasics.ScreenClass.SPORT, findNavigationTag.name)
                    } catch (ignored: Exception) {
                    }
                    // Receives the whole navigation list, not the matched tag, because it looks
                    // the racing sport up again by the item's data.
                    showRacecourseTabs(navigation)
                } else if (findNavigationTag.hasMultipleMetaTags()) {
                    try {
                        MbTrackingBasics.requireInstance()
                            .trackScreenView(MbTrackingBasics.ScreenClass.SPORT, findNavigationTag.name)
                    } catch (ignored: Exception) {
                    }
                    showSportTabs(findNavigationTag)
                } else if (findNavigationTag.hasNoMetaTags()) {
                    try {
                        MbTrackingBasics.requireInstance()
                            .trackScreenView(MbTrackingBasics.ScreenClass.SPORT, findNavigationTag.name)
                    } catch (ignored: Exception) {
                    }
                    // Stored before showTabs so that, for live betting, the sport tabs built later
                    // in the events observer can point back to this tag.
                    selectedNavigation = findNavigationTag
                    showTabs(findNavigationTag)
                }
            } else {
                showTabs(findNavigationTag)

                try {
                    MbTrackingBasics.requireInstance()
                        .trackScreenView(MbTrackingBasics.ScreenClass.COMPETITION, findNavigationTag.name)
                } catch (ignored: Exception) {

                }

            }

            // Runs for every matched tag, after any rewrite of the selected item above.
            binding!!.titleText.text = selectedItem!!.getDisplayName()
        }
    }

    /**
     * Builds one tab per child of the racing sport, whose urlName equals the item's data, ignoring
     * case; returns after the first such sport.
     */
    private fun showRacecourseTabs(navigation: List<NavigationMetaTag>) {
        if (context == null || binding == null) return

        for (tag in navigation) {
            if (tag.urlName.equals(selectedItem!!.data, ignoreCase = true)) {
                // First fetch the tab titles based on the urls
                val tabList = mutableListOf<String>()
                val urls = mutableListOf<String>()
                val finalTabList = mutableListOf<String>()
                // tabList holds display names and urls holds url names, in the same order as
                // tag.metaTags.
                for (metaTag in tag.metaTags) {
                    tabList.add(metaTag.name)
                    urls.add(metaTag.urlName)
                }
                // Only when both a UK entry and ireland exist among the urls are the names
                // rewritten: a "uk" or "united kingdom" name becomes one "UK & Ireland" tab and
                // the "ireland" name is dropped, so [UK, Ireland, France] becomes [UK & Ireland,
                // France].
                if ((urls.contains("uk") || urls.contains("united-kingdom")) && urls.contains("ireland")) {
                    // UK and Ireland are merged into a single tab
                    for (i in tabList) {
                        if (i.equals("uk", ignoreCase = true) || i.equals("united kingdom", ignoreCase = true)) {
                            finalTabList.add("UK & Ireland")
                        } else if(i.equals("UK & Ireland", ignoreCase = true) || i.equals("uk", ignoreCase = true) || i.equals("united kingdom", ignoreCase = true)) {

                        } else if (i.equals("ireland", ignoreCase = true)) {

                        } else {
                            finalTabList.add(i)
                        }

                    }
                } else {
                    finalTabList.addAll(tabList)
                }

                tabList.clear()
                tabList.addAll(finalTabList)

                // A fresh adapter is built here rather than updated; the adapter still gets the
                // unmerged metaTags list as its navigation.
                binding!!.viewPager.adapter = null
                pagerAdapter =
                    SimpleFragmentPagerAdapter(this, tabList.size, tabList, tag.metaTags)
                binding!!.viewPager.adapter = pagerAdapter
                // Old tabs are cleared before a new mediator is attached so titles from the
                // previous layout do not remain.
                binding!!.tabLayout.removeAllTabs()
                TabLayoutMediator(
                    binding!!.tabLayout, binding!!.viewPager
                ) { tab: TabLayout.Tab, position: Int ->
                    applyTabTitle(
                        tabList,
                        tab,
                        position
                    )
                }.attach()

                if (selectedTab != "none") {
                    // Set the current tab
                    var tabPos = 0;
                    // Position of selectedTab in the unmerged url list; with no match it ends at
                    // urls.size.
                    for (url in urls) {
                        if (url == selectedTab) {
                            break
                        }
                        tabPos++
                    }

                    // The merge removed one tab, so positions from ireland onward shift left by
                    // one: urls [uk, ireland, france] with selectedTab "france" gives tabPos 2,
                    // ireland at index 1, so page 1, which is France in the merged list.
                    if ((urls.contains("uk") || urls.contains("united-kingdom")) && urls.contains("ireland") && tabPos >= urls.indexOf("ireland")) {
                        binding!!.viewPager.setCurrentItem(tabPos - 1)
                    } else {
                        binding!!.viewPager.setCurrentItem(tabPos)
                    }
                }

                return
            }
        }
    }

    /**
     * Builds tabs for a single navigation tag; tabList and tabCodes stay parallel so that a
     * position in one refers to the same tab in the other.
     */
    private fun showTabs(navigationMetaTag: NavigationMetaTag) {
        if (context == null || binding == null) return
        // Live betting has no static children: events are requested instead, and the tabs are
        // built when the events LiveData observed in onViewCreated emits.
        if (navigationMetaTag.urlName == "live-betting") {
            viewModel.getLiveBettingEvents(
                "live-betting",
                PageManagerMbZero.getPreferredMarketTypes("live-betting"),
                getExpiryTimestamp(),
                "ZERO"
            )
            return
        }

        val tabList = mutableListOf<String>()
        val tabCodes = mutableListOf<NavigationMetaTag>()

        // A tag with no children gets one tab, titled "Matches" unless its market type is
        // outright, in which case the tag's own name is used.
        if (navigationMetaTag.metaTags.isEmpty()) {
            if (PagesUtils.getMarketType(navigationMetaTag.toRootListItem().data) != "outright") {
                tabList.add(0, "Matches")
            } else {
                tabList.add(navigationMetaTag.name)
            }
            tabCodes.add(navigationMetaTag)
        } else {
            // A tag with children gets a leading "Matches" tab only when it is the selected item
            // itself and not outright, then one tab per child; e.g. children A and B give
            // [Matches, A, B].
            if (navigationMetaTag.urlName == selectedItem!!.data && PagesUtils.getMarketType(
                    navigationMetaTag.toRootListItem().data
                ) != "outright"
            ) {
                tabList.add(0, "Matches")
                tabCodes.add(navigationMetaTag)
            }
            for (tag in navigationMetaTag.metaTags) {
                tabList.add(tag.name)
                tabCodes.add(tag)
            }
        }

        // Relies on the adapter created in onViewCreated; it is reassigned to the pager after the
        // update.
        pagerAdapter?.updateTabs(tabList.size, tabList, tabCodes)
        binding!!.viewPager.adapter = pagerAdapter
        binding!!.tabLayout.removeAllTabs()
        TabLayoutMediator(
            binding!!.tabLayout, binding!!.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            applyNavigationTabTitle(
                tabList,
                tab,
                position
            )
        }.attach()

        if (selectedTab != "none") {
            var tabPos = 0
            // Looks selectedTab up by urlName among tabCodes, so the leading "Matches" tab counts
            // as position 0.
            for (tab in tabCodes) {
                if (tab.urlName == selectedTab) {
                    break
                }
                tabPos++
            }
            binding!!.viewPager.setCurrentItem(tabPos)
        }
    }

    /**
     * Sport layout: a "Popular" tab, then, for soccer only, a tab for each of five fixed countries
     * that exists among the children, in that fixed order and with a leading space, then an "All
     * <name>" tab; e.g. children England, Brazil and Spain give [Popular, " England", " Spain",
     * "All Soccer"].
     */
    private fun showSportTabs(navigation: NavigationMetaTag) {
        if (context == null || binding == null) return
        val tabList = mutableListOf<String>()
        val tabCodes = mutableListOf<NavigationMetaTag>()

        // Every tab shares this one navigation tag; pages differ only by their title, which the
        // adapter passes on or uses to pick the fragment type.
        tabCodes.add(navigation)

        tabList.add("Popular")

        tabList.add("All ${selectedItem!!.getDisplayName()}")


        // Now we need to add the most popular tabs to the tab list
        val finalTabList = mutableListOf<String>()

        if (tabList.contains("Popular")) {
            finalTabList.add("Popular")
        }

        // Get a list of popular countries
        if (navigation.urlName.equals("Soccer", ignoreCase = true)) {
            for (league in arrayOf("England", "Italy", "Spain", "France", "Germany")) {
                for (tag in navigation.metaTags) {
                    if (league.equals(tag.name, ignoreCase = true)) {
                        finalTabList.add(String.format(" %s", league))
                    }
                }
            }
        }

        if (tabList.contains("All ${selectedItem!!.getDisplayName()}"))
            // The "All " prefix makes the adapter create a navigation content page for this tab
            // instead of a sport or competition page.
            finalTabList.add("All ${selectedItem!!.getDisplayName()}")

        pagerAdapter?.updateTabs(finalTabList.size, finalTabList, tabCodes)
        binding!!.viewPager.adapter = pagerAdapter
        binding!!.tabLayout.removeAllTabs()
        TabLayoutMediator(
            binding!!.tabLayout, binding!!.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            applySportTabTitle(
                finalTabList,
                tab,
                position
            )
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMbZeroSportOrCompetitionContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Dropping the binding lets the null checks in the async callbacks skip view updates once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.hideKeyboard(requireActivity())
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started; back navigates up, and any exception from the nav controller is
        // swallowed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    NavHostFragment.findNavController(this@MbZeroSportOrCompetitionContainerFragment).navigateUp()
                } catch (ignored: Exception) {
                }
            }
        })
    }

    /**
     * Puts the shared model into its closed state; observeSelectedItem returns early whenever that
     * state is reported.
     */
    fun resetSharedState() { sharedViewModel.close() }

    override fun onResume() {
        super.onResume()
        setUpToolbar(
            (requireActivity() as VerticalMbZeroActivity).getToolbar(),
            "MbZero",
            true, true, null
        )
        // Sets the title again on every resume, using the item as it stands after any rewrite by
        // showNavigation.
        binding!!.titleText.text = selectedItem!!.getDisplayName()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            selectedItem = MbZeroSportOrCompetitionContainerFragmentArgs.fromBundle(requireArguments()).league
            selectedTab = MbZeroSportOrCompetitionContainerFragmentArgs.fromBundle(requireArguments()).linkTab
        }

        // Strips " All" from the display name, e.g. "Soccer All" becomes "Soccer", so the title
        // and the "All <name>" tab do not repeat it.
        if (selectedItem!!.getDisplayName().contains(" All")) {
            selectedItem!!.name = selectedItem!!.getDisplayName().replace(" All", "")
        }

        // Swiping between pages is turned off, so pages change only through the tab bar or
        // setCurrentItem.
        binding!!.viewPager.isUserInputEnabled = false
        binding!!.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding!!.viewPager.clipToPadding = false
        // Starts with zero tabs; the show* methods fill it once data arrives.
        pagerAdapter = SimpleFragmentPagerAdapter(this, 0, listOf(), listOf())
        binding!!.viewPager.adapter = pagerAdapter

        // Errors are shown to the user; on success the events are filtered and each distinct sport
        // meta tag becomes one tab, backed by a synthetic NavigationMetaTag whose name and urlName
        // come from that sport and whose parent is selectedNavigation.
        viewModel.getLiveBettingEvents().observe(viewLifecycleOwner) { it: Either<MBError, SportEvent> ->
            it.fold(
                { error: MBError ->
                    UiErrorUtils.showError(
                        requireActivity(),
                        error
                    )
                }, { sportEvent: SportEvent ->
                    val tabList = mutableListOf<String>()
                    val tabCodes = mutableListOf<NavigationMetaTag>()
                    val data: SportEvent =
                        DataUtils.filterSportEvents(sportEvent, false)
                    // The check comes after filtering and before any view access because the
                    // result can arrive after the view is destroyed.
                    if (context == null || binding == null) return@fold
                    val items = data.events.map { it.sportMetaTag }
                    for (i2 in items.distinct()) {
                        tabList.add(i2.getDisplayName())
                        val temp = NavigationMetaTag()
                        temp.name = i2.getDisplayName()
                        temp.urlName = i2.data
                        temp.parent = selectedNavigation
                        tabCodes.add(temp)
                    }
                    pagerAdapter?.updateTabs(tabList.size, tabList, tabCodes)
                    binding!!.viewPager.adapter = pagerAdapter
                    binding!!.tabLayout.removeAllTabs()
                    TabLayoutMediator(
                        binding!!.tabLayout, binding!!.viewPager
                    ) { tab: TabLayout.Tab, position: Int ->
                        applyEventTabTitle(
                            tabList,
                            tab,
                            position
                        )
                    }.attach()
                }
            )
        }

        // Observers are registered before getNavigation starts the load, and an empty list leaves
        // the tabs as they are.
        viewModel.getNavigationData().observe(viewLifecycleOwner) { it: List<NavigationMetaTag> ->
            if (it.isNotEmpty()) showNavigation(it)
        }
        viewModel.getNavigation()

        observeSelectedItem()
    }

    /**
     * Subscribes to items picked in child pages unless the shared model is already closed; it
     * needs viewLifecycleOwner, so it can only be called once the view exists.
     */
    fun observeSelectedItem() {
        if(sharedViewModel.isClosedState()) {
            Log.d("NO", "NEED")
            return
        }

        sharedViewModel.navigationEvent.observe(viewLifecycleOwner) { it ->
            navigateToItem(it)
        }
    }

    /**
     * Closes the shared model before navigating, then opens this screen again for an item with an
     * empty eventId and no preselected tab, or opens the event screen for any other eventId.
     */
    private fun navigateToItem(it: ListItem?) {
        if (it != null) {
            resetSharedState()

            if (it.eventId == "") {
                findNavController().navigate(
                    MbZeroSportOrCompetitionContainerFragmentDirections.actionMbZeroSportOrCompetitionContainerFragmentToSelf(
                        it, "none"
                    )
                )
            } else {
                findNavController().navigate(
                    MbZeroSportOrCompetitionContainerFragmentDirections.actionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment(
                        it.eventId
                    )
                )
            }
        }
    }

    /**
     * Pages are recreated from three values: the tab count, a title list and the navigation list,
     * which updateTabs swaps together before notifying the pager.
     */
    inner class SimpleFragmentPagerAdapter(fragment: Fragment, private var tabCount: Int, private var types: List<String>,
                                           private var navigation: List<NavigationMetaTag>) :
        FragmentStateAdapter(fragment) {

        fun updateTabs(updatedTabCount: Int, updatedTypes: List<String>, updatedNavigation: List<NavigationMetaTag>) {
            this.tabCount = updatedTabCount
            this.types = updatedTypes
            this.navigation = updatedNavigation
            notifyDataSetChanged()
        }

        /**
         * Racing items always get racecourse pages; otherwise a title containing "All " selects
         * the navigation page and any other title the sport or competition page, each given the
         * navigation list.
         */
        override fun createFragment(position: Int): Fragment {
            return if (isRacecourse(selectedItem!!.data)) {
                MbZeroRacecourseContentFragment.newInstance(types[position], navigation)
            } else if (types[position].contains("All ")) {
                MbZeroNavigationContentFragment.newInstance(navigation)
            } else {
                MbZeroSportOrCompetitionContentFragment.newInstance(types[position], navigation)
            }
        }

        /**
         * Driven by the stored count rather than the title list, so callers pass both in step.
         */
        override fun getItemCount(): Int = tabCount
    }

    companion object {

        /**
         * All four title helpers set the tab text to the title at the mediator's position, so each
         * list must hold at least as many titles as the adapter reports tabs.
         */
        private fun applyTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }

        private fun applySportTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }

        private fun applyEventTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }

        private fun applyNavigationTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }
    }
}
