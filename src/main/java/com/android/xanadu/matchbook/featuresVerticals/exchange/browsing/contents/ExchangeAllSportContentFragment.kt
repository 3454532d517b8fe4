/*
 * Shows a flat list of regional and country navigation entries for the sport named by the first
 * tag of a serialized navigation list. onCreate reads that list from the arguments, onCreateView
 * inflates the binding, and onViewCreated sets up the RecyclerView, the AllSportsAdapter and its
 * click listener. Each onResume rebuilds the entries through populateNavigation and
 * flattenNavigation and hands them to the adapter. A click either toggles an item that has a
 * competition child or navigates with a ListItem stored under "league". The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.ListItem
import com.android.sdk.model.NavigationMetaTag
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentExchangeNavigationContentBinding
import com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.adapters.AllSportsAdapter
import com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.uiData.UiNavigationItem
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils

class ExchangeAllSportContentFragment : Fragment() {

    /**
     * Filled in onCreate from the "NAVIGATION" argument; onResume reads element 0 with !!, so the
     * arguments must carry a non-empty list or the fragment throws on resume.
     */
    private var navigation: List<NavigationMetaTag>? = null
    private var selectedItem: ListItem? = null
    private var binding: FragmentExchangeNavigationContentBinding? = null
    private var adapter: AllSportsAdapter? = null

    interface OnFragmentInteractionListener


    private fun populateNavigation(currentUrlName: String?, navigation: List<NavigationMetaTag>?) {
        // Returning here leaves the progress bar visible, but this only happens once the view or
        // activity is gone.
        if (binding == null || activity == null) {
            return
        }
        val countryNavigation: MutableList<NavigationMetaTag> = ArrayList()
        // With a null or empty name, the adapter keeps its previous data and only the progress bar
        // is hidden.
        if (!currentUrlName.isNullOrEmpty()) {

            // Synthetic group collecting the country sections of the current sport
            val countryGroup = NavigationMetaTag().apply {
                name = "By Country"
                type = "SUB_SPORT"
                id = "-1"
                urlName = "CountryGroup"
                metaTags = ArrayList()
            }

            // Matches the top-level tag whose root list item data equals currentUrlName, ignoring
            // case.
            val parent = navigation?.find {
                it.toRootListItem().data.equals(
                    currentUrlName,
                    ignoreCase = true
                )
            }
            if (parent != null) {
                countryGroup.parent = parent
                // REGIONAL/OTHER children give their own children as top-level entries; COUNTRY
                // children that have children go under the synthetic group instead.
                for (tag in parent.metaTags) {
                    if (tag.urlName.equals("REGIONAL", ignoreCase = true) && tag.type.equals(
                            "OTHER",
                            ignoreCase = true
                        )
                    ) {
                        countryNavigation.addAll(tag.metaTags)
                    } else if (tag.type.equals("COUNTRY", ignoreCase = true) && !tag.metaTags.isEmpty()) {
                        countryGroup.addMetaTag(-1, tag)
                    }
                }
            }

            // Fallback when no regional entries exist, which repeats the same case-insensitive
            // lookup as above.
            if (countryNavigation.isEmpty() && navigation != null) {
                val eventGroup =
                    navigation.find {
                        it.toRootListItem().data.equals(
                            currentUrlName,
                            ignoreCase = true
                        )
                    }
                if (eventGroup != null) {
                    for (t in eventGroup.metaTags) {
                        // This condition never changes inside the loop, so either every child is
                        // added or none is. If any non-empty COUNTRY child was grouped above, the
                        // fallback adds nothing.
                        if (countryGroup.metaTags.isEmpty()) {
                            // Clears the shared tag's children so the later flattening shows it as
                            // a leaf; this changes the tag objects held in the navigation list.
                            t.metaTags = ArrayList()
                            countryNavigation.add(t)
                        }
                    }
                }
            }

            // The group is appended after any regional entries, with its countries sorted by
            // urlName.
            if (countryGroup.metaTags.isNotEmpty()) {
                val metaTags = countryGroup.metaTags
                metaTags.sortBy { it.urlName }
                countryNavigation.add(countryGroup)
            }

            val finalList: MutableList<UiNavigationItem> = ArrayList()
            // The top level keeps its insertion order; only the children of "By Country" get
            // sorted in flattenNavigation.
            flattenNavigation(countryNavigation, finalList, false)
            adapter?.setData(finalList)
        }
        binding!!.progressBar.visibility = View.GONE
    }

    /**
     * Walks the tree depth first, adding each tag before its descendants, so children appear right
     * after their parent in the flat list.
     */
    private fun flattenNavigation(
        metaTagList: List<NavigationMetaTag>,
        finalList: MutableList<UiNavigationItem>,
        mustOrder: Boolean
    ) {
        // Any exception ends the walk quietly, and finalList keeps the entries added before it.
        try {
            val list: List<NavigationMetaTag> = if (mustOrder) {
                metaTagList.sortedBy { it.name }
            } else {
                metaTagList
            }
            for (navigationMetaTag in list) {
                // SUB_SPORT is always a competition; COMPETITION counts unless its parent is a
                // COUNTRY, so a missing parent gives true; any other type relies on
                // DataUtils.hasCompetitionTag.
                val isCompetition: Boolean = when {
                    navigationMetaTag.type == "SUB_SPORT" -> {
                        true
                    }
                    navigationMetaTag.type == "COMPETITION" -> {
                        val parent: NavigationMetaTag? = navigationMetaTag.parent
                        parent?.type != "COUNTRY"
                    }
                    DataUtils.hasCompetitionTag(navigationMetaTag) -> {
                        true
                    }
                    else -> false
                }
                finalList.add(UiNavigationItem(navigationMetaTag, isCompetition))
                if (navigationMetaTag.metaTags.isNotEmpty()) {
                    flattenNavigation(
                        navigationMetaTag.metaTags,
                        finalList,
                        navigationMetaTag.name.equals("By Country", ignoreCase = true)
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExchangeNavigationContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The sport is re-derived from the first tag on every resume, so the list is rebuilt each
        // time the fragment returns to the foreground.
        selectedItem = navigation!![0].toRootListItem()
        binding!!.progressBar.visibility = View.VISIBLE
        populateNavigation(selectedItem!!.data, navigation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was set in onCreateView, which runs before this method, so !! holds here.
        binding!!.navigationList.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.navigationList.setHasFixedSize(true)
        adapter = AllSportsAdapter(requireContext(), ArrayList())
        binding!!.navigationList.adapter = adapter
        if (adapter != null) {
            adapter!!.setClickListener(object : AllSportsAdapter.ItemClickListener {
                override fun onItemClick(uiNavigationItem: UiNavigationItem, view: View) {
                    val childNodes =
                        uiNavigationItem.navigationMetaTag.metaTags
                    if (!childNodes.isNullOrEmpty()) {
                        for (nextMetaTag in childNodes) {
                            // The first COMPETITION child not named "specials" toggles the clicked
                            // item and stops. If every competition child is "specials", or there
                            // are none, the click falls through to navigation.
                            if (nextMetaTag.type == "COMPETITION") {
                                if (nextMetaTag.urlName == "specials")
                                    continue

                                uiNavigationItem.selected = !uiNavigationItem.selected
                                adapter?.toggleItem(uiNavigationItem)
                                return
                            }
                        }
                    }
                    // SUB_SPORT items, such as the synthetic "By Country" group, do nothing when
                    // clicked unless the toggle above already applied.
                    if (uiNavigationItem.navigationMetaTag.type != "SUB_SPORT") {
                        val toNavigate = ListItem().apply {
                            name = uiNavigationItem.navigationMetaTag.name
                            data = uiNavigationItem.navigationMetaTag.urlName
                            path = uiNavigationItem.navigationMetaTag.getUrlPath()
                        }
                        val bundle =
                            Bundle()
                        // The destination reads the ListItem from the "league" key, with the
                        // clicked tag's name, urlName and URL path.
                        bundle.putSerializable("league", toNavigate)
                        Navigation.createNavigateOnClickListener(
                            R.id.navigation_item_click_action,
                            bundle
                        ).onClick(view)
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The cast is unchecked; a list of another element type would only fail later, when
            // its elements are read.
            navigation = requireArguments().getSerializable("NAVIGATION") as List<NavigationMetaTag>?
        }
        UiUtils.hideKeyboard(requireActivity())
    }

    companion object {

        /**
         * The only place that writes the "NAVIGATION" argument, but it does not check that the
         * list is non-empty.
         */
        fun newInstance(navigationBranch: ArrayList<NavigationMetaTag>): ExchangeAllSportContentFragment {
            val fragment = ExchangeAllSportContentFragment()
            val args = Bundle()
            args.putSerializable("NAVIGATION", navigationBranch)
            fragment.arguments = args
            return fragment
        }
    }
}
