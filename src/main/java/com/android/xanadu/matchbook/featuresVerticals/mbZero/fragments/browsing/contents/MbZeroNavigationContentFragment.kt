/*
 * Shows one sport's navigation tree as a flat, tappable list in a RecyclerView. onCreate reads the
 * NavigationMetaTag list from the arguments, and onViewCreated installs an initially empty
 * AllSportsAdapter with its click listener. Each onResume rebuilds the rows:
 * prepareNavigationWithSectionsAndVisibility picks the sections for the first entry's sport, and
 * prepareUiNavigationList flattens them depth first into UiNavigationItems for the adapter. A tap
 * either expands a row in the adapter or navigates to the competition screen. binding exists only
 * between onCreateView and onDestroyView.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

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
import java.io.Serializable
import java.util.Objects

class MbZeroNavigationContentFragment : Fragment() {


    private var adapter: AllSportsAdapter? = null
    private var navigationList: List<NavigationMetaTag>? = null
    private var selectedItem: ListItem? = null
    /**
     * Non-null only from onCreateView to onDestroyView; the !! uses in onViewCreated and onResume
     * depend on that window.
     */
    private var binding: FragmentExchangeNavigationContentBinding? = null


    companion object {
        fun newInstance(navigation: List<NavigationMetaTag>): MbZeroNavigationContentFragment {
            return MbZeroNavigationContentFragment().apply {
                arguments = Bundle().apply {
                    // The list must be Serializable at runtime for this cast to succeed; onCreate
                    // reads it back under the same key.
                    putSerializable("NAVIGATION", navigation as Serializable)
                }
            }
        }
    }

    /**
     * Builds sections for the sport whose root ListItem data matches currentUrlName, ignoring
     * case, and hands the flattened rows to the adapter. Without a binding or an attached activity
     * nothing happens, and a null or empty name only hides the progress bar.
     */
    private fun prepareNavigationWithSectionsAndVisibility(currentUrlName: String?, navigation: List<NavigationMetaTag>?) {
        binding?.let { bind ->
            activity?.let { _ ->
                val sections: MutableList<NavigationMetaTag> = mutableListOf()
                currentUrlName?.let { urlName ->
                    if (urlName.isNotEmpty()) {
                        // Groups the sport's countries under a single "By Country" section
                        val regionalAll = NavigationMetaTag().apply {
                            name = "By Country"
                            type = "SUB_SPORT"
                            id = "-1"
                            this.urlName = "CountryGroup"
                            val metaTagsList = mutableListOf<NavigationMetaTag>()
                            metaTags = metaTagsList
                        }

                        // Search for sports
                        navigation?.find { it.toRootListItem().data.equals(currentUrlName, ignoreCase = true) }?.let {

                            regionalAll.parent = it

                            // Example: a child with urlName REGIONAL and type OTHER holding [A,
                            // B], a COUNTRY France with leagues and a COUNTRY Chad with none give
                            // sections [A, B] plus a By Country group holding only France.
                            it.metaTags.forEach { mbTag ->
                                if (mbTag.urlName.equals("REGIONAL", ignoreCase = true) && mbTag.type.equals("OTHER", ignoreCase = true)) {
                                    sections.addAll(mbTag.metaTags)
                                } else if (mbTag.type.equals("COUNTRY", ignoreCase = true)) {
                                    if (mbTag.metaTags.isNotEmpty()) regionalAll.addMetaTag(-1, mbTag)
                                }
                            }
                        }

                        // No regional sections: fall back to the sport's direct children
                        if (sections.isEmpty()) {
                            // Direct children are listed only when no country with children was
                            // collected; each child's metaTags is replaced by an empty list, so
                            // the flattening shows them as single rows.
                            navigation?.find { it.toRootListItem().data.equals(currentUrlName, ignoreCase = true) }?.let {
                                it.metaTags.forEach { mbTag ->
                                    if (regionalAll.metaTags.isEmpty()) {
                                        mbTag.metaTags = mutableListOf()
                                        sections.add(mbTag)
                                    }
                                }
                            }
                        }

                        // Appended after the other sections, so the By Country group appears last,
                        // and only when it holds at least one country.
                        if (regionalAll.metaTags.isNotEmpty()) {
                            if (regionalAll.metaTags.size > 1) regionalAll.metaTags.sortBy { item -> item.urlName }
                            sections.add(regionalAll)
                        }

                        val uiSectionsUpdated = mutableListOf<UiNavigationItem>()
                        prepareUiNavigationList(sections, uiSectionsUpdated, false)
                        adapter?.setData(uiSectionsUpdated)
                    }
                }
                bind.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Walks the tags depth first, adding each tag before its children, so rows keep parent-child
     * order. An exception stops the walk and leaves finalList with the rows added so far.
     */
    private fun prepareUiNavigationList(metaTagList: List<NavigationMetaTag>, finalList: MutableList<UiNavigationItem>, mustOrder: Boolean) {
        try {
            val list = if (mustOrder) metaTagList.sortedBy { it.name } else metaTagList
            list.forEach {
                val hasCompetitionTg: Boolean
                // hasCompetitionTg is true for SUB_SPORT tags, true for COMPETITION tags unless
                // their parent is a COUNTRY, and otherwise whatever DataUtils.hasCompetitionTag
                // returns; a COMPETITION under France gives false.
                if (it.type != "SUB_SPORT") {
                    if (it.type == "COMPETITION") {
                        val par = it.parent
                        hasCompetitionTg = (par?.type != "COUNTRY")
                    } else {
                        hasCompetitionTg = DataUtils.hasCompetitionTag(it)
                    }
                } else {
                    hasCompetitionTg = true
                }
                finalList.add(UiNavigationItem(it, hasCompetitionTg))
                if (it.metaTags.isNotEmpty()) {
                    // Only the children of a tag named By Country are sorted by name, into a new
                    // list, so countries show alphabetically; every other level keeps its given
                    // order.
                    prepareUiNavigationList(it.metaTags, finalList, it.name.equals("By Country", ignoreCase = true))
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bind = FragmentExchangeNavigationContentBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and needs navigationList non-null and non-empty and the view still
        // present.
        selectedItem = navigationList!!.get(0).toRootListItem()
        binding!!.progressBar.visibility = View.VISIBLE
        prepareNavigationWithSectionsAndVisibility(selectedItem!!.data, navigationList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.navigationList.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.navigationList.setHasFixedSize(true)

        val context = requireContext()
        val nav = mutableListOf<UiNavigationItem>()
        adapter = AllSportsAdapter(context, nav)

        binding!!.navigationList.adapter = adapter
        adapter?.setClickListener(object : AllSportsAdapter.ItemClickListener {
            override fun onItemClick(uiNavigationItem: UiNavigationItem, view: View) {
                val categories = uiNavigationItem.navigationMetaTag.metaTags
                if (!Objects.nonNull(categories) || categories.isNotEmpty()) {
                    // A tag with a COMPETITION child whose urlName isn't "specials" expands or
                    // collapses in place by flipping selected and calling toggleItem, then the tap
                    // ends without navigating.
                    categories.find { it.type == "COMPETITION" && it.urlName != "specials" }?.let {
                        uiNavigationItem.selected = !uiNavigationItem.selected
                        adapter?.toggleItem(uiNavigationItem)
                        return
                    }
                }
                // Without an expandable competition, open the competition screen
                val cont = if (uiNavigationItem.navigationMetaTag.type == "SUB_SPORT") false else true
                if (cont) {
                    val league = ListItem()
                    league.name = uiNavigationItem.navigationMetaTag.name
                    league.data = uiNavigationItem.navigationMetaTag.urlName
                    league.path = uiNavigationItem.navigationMetaTag.getUrlPath()

                    val extrasOnMobile = Bundle()
                    extrasOnMobile.putSerializable("league", league)
                    extrasOnMobile.putString("linkTab", "none")
                    // The competition screen receives a ListItem built from the tag's name,
                    // urlName and URL path under "league", with linkTab set to "none".
                    Navigation.createNavigateOnClickListener(R.id.action_selectRegionFragment_to_competitionFragment, extrasOnMobile).onClick(view)
                }
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is unchecked; navigationList stays null when the key is absent.
            navigationList = requireArguments().getSerializable("NAVIGATION") as List<NavigationMetaTag>?
        }
        UiUtils.hideKeyboard(requireActivity())
    }

    interface OnFragmentInteractionListener

}
