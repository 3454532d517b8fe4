/*
 * Shows one exchange page for the list item passed in its arguments, as tabs over a ViewPager2.
 * After the view is created, it asks ExchangeViewModel for the navigation tree and finds the tag
 * matching the item's path. From that tag it builds a BrowsingSection list for a racing sport, a
 * top-level sport or a competition, each tab backed by a content fragment. The activity-scoped
 * SharedViewModel supplies picks made elsewhere; each one is cleared and turned into navigation to
 * this page again or to an event page. Back presses navigate up in the nav graph.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.databinding.FragmentExchangeSportOrCompetitionContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BaseExchangeNavigationInterface
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeAllSportContentFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeRacecourseContentFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeSportOrCompetitionContentFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeSportOrCompetitionContentFragment.SportOrCompetitionPageType
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.ExchangeViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The page of a sport, a competition or a racing sport: one tab per [BrowsingSection], each shown by
 * a content fragment.
 */
class ExchangeSportOrCompetitionContainerFragment : BaseBottomTabFragment(), BaseExchangeNavigationInterface {

    private val exchangeViewModel: ExchangeViewModel by viewModels()
    /**
     * Scoped to the activity, so a destination set by another screen of the same activity is seen
     * here.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; showNavigation and showTabs check it
     * before use.
     */
    private var binding: FragmentExchangeSportOrCompetitionContainerBinding? = null
    private var selectedItem: ListItem? = null
    /**
     * The tab to open first, compared with BrowsingSection.key() in showTabs; when it is null, the
     * first tab stays selected.
     */
    private var selectedTab: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExchangeSportOrCompetitionContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so it handles back only while the fragment is at
        // least started; any navigation failure is ignored.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    NavHostFragment.findNavController(this@ExchangeSportOrCompetitionContainerFragment).navigateUp()
                } catch (ignored: Exception) {
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments selectedItem stays null, and showNavigation builds no tabs.
        arguments?.let {
            val args = ExchangeSportOrCompetitionContainerFragmentArgs.fromBundle(it)
            selectedItem = args.league
            selectedTab = args.linkTab
        }
        // Swiping between pages is turned off; the page changes only through tab selection or
        // setCurrentItem.
        binding!!.viewPager.isUserInputEnabled = false
        binding!!.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding!!.headerBinding.headerTitleText.text = selectedItem?.getDisplayName()

        // The observer is attached before loadNavigation is called so the loaded tree reaches
        // showNavigation. Elements of the list that are not NavigationMetaTag are dropped.
        exchangeViewModel.navigation.observe(
            viewLifecycleOwner,
            ExchangeSportOrCompetitionContainerFragmentSamAndroidxLifecycleObserverClosure0 { result ->
                @Suppress("UNCHECKED_CAST")
                (result as Either<MBError, Any>).fold(
                    { error -> UiErrorUtils.showError(requireActivity(), error) },
                    { navigation -> showNavigation((navigation as List<*>).filterIsInstance<NavigationMetaTag>()) }
                )
            }
        )
        exchangeViewModel.loadNavigation()
        observeSportSelection()
    }

    override fun observeSportSelection() {
        // When the shared model reports the navigation already cleared, no observer is added for
        // this view.
        if (sharedViewModel.isNavigationCleared()) return
        sharedViewModel.getNavigationDestination().observe(viewLifecycleOwner) { item ->
            item?.let {
                resetSportSelection()
                // An empty eventId reopens this page for the picked item; any other id opens that
                // event's page.
                if (it.eventId == "") {
                    NavHostFragment.findNavController(this).navigate(ExchangeSportOrCompetitionContainerFragmentDirections.actionToSelf(it))
                } else {
                    NavHostFragment.findNavController(this).navigate(
                        ExchangeSportOrCompetitionContainerFragmentDirections.actionToExchangeEventContainerFragment(it.eventId)
                    )
                }
            }
        }
    }

    override fun resetSportSelection() {
        sharedViewModel.clearNavigation()
    }

    /**
     * Searches depth-first for the first tag, in list order, whose urlName occurs in item.path. It
     * returns that tag's deepest matching descendant, or the tag itself when no child matches. For
     * the path "/football/england/premier-league" and tags football > england > premier-league,
     * the result is the premier-league tag.
     */
    private fun findNavigationTag(item: ListItem, navigation: List<NavigationMetaTag>): NavigationMetaTag? {
        for (tag in navigation) {
            if (item.path.contains(tag.urlName)) {
                if (tag.metaTags.isNotEmpty()) {
                    findNavigationTag(item, tag.metaTags)?.let { return it }
                }
                return tag
            }
        }
        return null
    }

    /**
     * Matches only horse racing and greyhound racing, compared ignoring case against the item's
     * data.
     */
    private fun isRacecourse(urlName: String) =
        urlName.equals("horse-racing", ignoreCase = true) || urlName.equals("greyhound-racing", ignoreCase = true)

    private fun showNavigation(navigation: List<NavigationMetaTag>) {
        val item = selectedItem ?: return
        // Results that arrive with no context or no view, or with no matching tag, leave the page
        // without tabs.
        if (context == null || binding == null) return
        val tag = findNavigationTag(item, navigation) ?: return
        // Tracking errors are swallowed so they cannot stop the tabs from being built. A tag with
        // no parent is tracked as a sport screen, and any other as a competition.
        try {
            MbTrackingBasics.requireInstance().trackScreenView(
                if (tag.parent == null) MbTrackingBasics.ScreenClass.SPORT else MbTrackingBasics.ScreenClass.COMPETITION,
                tag.name
            )
        } catch (ignored: Exception) {
        }
        when {
            // Racing is tested first, whatever the tag's level; a top-level tag without multiple
            // meta tags falls through to the competition layout.
            isRacecourse(item.data) -> manageRacecourses(tag)
            tag.parent == null && tag.hasMultipleMetaTags() -> manageSport(tag)
            else -> manageCompetition(tag)
        }
    }

    /** A racing sport: one tab per racecourse location. */
    private fun manageRacecourses(tag: NavigationMetaTag) {
        // One tab is built per child location, and urlNames containing "ante-post" become
        // ANTE_POST tabs.
        val sections = tag.metaTags.map { BrowsingSection.createRacecourse(it.name, it.urlName) }
        // Each tab's fragment gets only the child whose urlName matches its section, taken from
        // the same list the sections were built from.
        showTabs(sections) { section ->
            val location = tag.metaTags.first { it.urlName == section.urlName }
            ExchangeRacecourseContentFragment.newInstance(section, arrayListOf(location))
        }
    }

    /** A sport: its top competitions, the next events, one tab per country, its specials and all its competitions. */
    private fun manageSport(tag: NavigationMetaTag) {
        // Tab order is Competitions, Upcoming, the country tabs, Specials when any child urlName
        // contains "specials", then the all-competitions tab.
        val sections = mutableListOf(
            BrowsingSection.createCompetitions(requireContext()),
            BrowsingSection.createUpcoming(requireContext())
        )
        sections.addAll(
            tag.metaTags.filter { it.isCountry() }
                .map { BrowsingSection.createCountry(it.name, it.urlName) }
                .sortedWith(ExchangeSportOrCompetitionContainerFragmentManageSportInlinedSortedByClosure<BrowsingSection>(tag.metaTags.map { it.urlName }))
        )
        if (tag.metaTags.any { it.urlName.contains("specials") }) {
            sections.add(BrowsingSection.createSpecials(requireContext()))
        }
        // The factory below routes any section whose title contains "All " to
        // ExchangeAllSportContentFragment, so this title (for example "All Football") selects that
        // fragment.
        sections.add(BrowsingSection.create("All ${tag.name}"))
        // The list item from tag.toRootListItem() is handed to every content tab of this sport.
        val sport = tag.toRootListItem()
        showTabs(sections) { section ->
            if (section.title.contains("All ")) ExchangeAllSportContentFragment.newInstance(arrayListOf(tag))
            else ExchangeSportOrCompetitionContentFragment.newInstance(
                section, arrayListOf(tag), SportOrCompetitionPageType.SPORT, sport
            )
        }
    }

    /** A competition: its overview, and one tab per sub-competition. */
    private fun manageCompetition(tag: NavigationMetaTag) {
        // The overview tab always comes first, so a competition with no children has a single tab,
        // and showTabs hides the strip.
        val sections = mutableListOf(BrowsingSection.createOverview(requireContext()))
        sections.addAll(tag.metaTags.map { BrowsingSection.createBranch(it.name, it.urlName) })
        // Every tab receives the same list: the competition tag followed by its children.
        val branch = ArrayList<NavigationMetaTag>().apply {
            add(tag)
            addAll(tag.metaTags)
        }
        val sport = tag.toRootListItem()
        showTabs(sections) { section ->
            ExchangeSportOrCompetitionContentFragment.newInstance(
                section, branch, SportOrCompetitionPageType.COMPETITION, sport
            )
        }
    }

    /**
     * Replaces the pager's adapter with a new set of pages and names each tab after its section
     * title.
     */
    private fun showTabs(sections: List<BrowsingSection>, createFragment: (BrowsingSection) -> Fragment) {
        val binding = binding ?: return
        binding.viewPager.adapter = SectionsPagerAdapter(this, sections, createFragment)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = sections[position].title
        }.attach()
        // With a single section, the tab strip is hidden.
        binding.tabLayout.visibility = if (sections.size > 1) View.VISIBLE else View.GONE
        // Opens the first section whose key() equals the requested link, without animation; an
        // unknown link leaves the first tab selected.
        selectedTab?.let { link ->
            val index = sections.indexOfFirst { it.key() == link }
            if (index >= 0) binding.viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Fragments are created lazily, one per position, through the factory passed in from the
     * manage methods.
     */
    private class SectionsPagerAdapter(
        fragment: Fragment,
        private val sections: List<BrowsingSection>,
        private val createFragment: (BrowsingSection) -> Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment = createFragment(sections[position])
        override fun getItemCount(): Int = sections.size
    }
}
