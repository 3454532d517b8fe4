/*
 * Shows the user's current bets in a list, switching between unmatched and matched bets through a
 * filter dialog and narrowing the list by sport through a second dialog. onViewCreated builds the
 * list and the filter, then observes currentUnmatchedBets and currentMatchedBets from
 * ReportsViewModel and starts with an unmatched fetch. Each result is folded into either an error
 * display or populateBets. populateBets flattens markets, selections and bets into one list, marks
 * headers and footers, converts the rows to UI models and hands them to the adapter. The view
 * binding exists only between onCreateView and onDestroyView, so every binding!! access must
 * happen inside that window.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.CurrentBets
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentReportsCurrentBetsBinding
import com.android.xanadu.matchbook.featuresCommon.reports.adapters.RecyclerCurrentAdapter
import com.android.xanadu.matchbook.featuresCommon.reports.data.Converters
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UICurrentBet
import com.android.xanadu.matchbook.featuresCommon.reports.viewmodels.ReportsViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import java.util.ArrayList
import java.util.LinkedList

class CurrentBetsContentFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; any binding!! call outside that span
     * throws.
     */
    private var binding: FragmentReportsCurrentBetsBinding? = null
    /**
     * Created only in setUpRecyclerView, so that setup must run before any result reaches
     * populateBets or the sport dialog.
     */
    private var adapter: RecyclerCurrentAdapter? = null
    private val reportsViewModel: ReportsViewModel by viewModels()

    private fun setUpRecyclerView() {
        // With no item animator, calls to updateData redraw rows without change animations.
        binding!!.list.itemAnimator = null
        binding!!.list.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding!!.list.layoutManager = mLayoutManager
        binding!!.list.setItemViewCacheSize(5)
        binding!!.list.recycledViewPool.clear()

        // The list starts empty and rows arrive later through updateData.
        val initList = ArrayList<UICurrentBet>()
        adapter = RecyclerCurrentAdapter(requireActivity(), initList)
        binding!!.list.adapter = adapter
    }

    /**
     * Puts the all-sports entry first, so index 0 is always "all" and index i+1 is items[i]; for
     * example, ["Soccer", "Tennis"] becomes [all sports, Soccer, Tennis].
     */
    private fun buildSportItems(items: List<String>): ArrayList<ListItem> {
        val listItems = ArrayList<ListItem>()

        //  adding all sports
        val listItem = ListItem()
        listItem.name = getString(R.string.all_sports)
        listItems.add(listItem)
        for (item in items) {
            val lItem = ListItem()
            lItem.name = item
            listItems.add(lItem)
        }
        return listItems
    }

    /**
     * Supplies the same entries as plain labels for the dialog and the footer; index 0 is the
     * all-sports label even when items is empty.
     */
    private fun getSportNames(items: List<String>): LinkedList<String> {
        val sportNames = LinkedList<String>()
        for (item in buildSportItems(items)) {
            sportNames.add(item.name)
        }
        return sportNames
    }

    private fun getReportsViewModelOrNull(): ReportsViewModel {
        return reportsViewModel
    }

    private fun onEmptyClick(view: View?) {
        // Consumes clicks while there is no sport to choose from.
    }

    /**
     * originalItems must be the same sorted sport list used for the dialog labels, so that a
     * clicked position maps back to the right name; items is the full unfiltered list of UI bets.
     */
    private fun showSportDialog(
        originalItems: List<String>,
        items: List<UICurrentBet>,
        view: View?
    ) {
        val dialog = BottomUpSpinnerDialog(
            requireContext(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(itemClick: Int) {
                    try {
                        // Rebuilds the list from originalItems, so the position picked in the
                        // dialog lines up with the label that was shown.
                        val sportName = buildSportItems(originalItems)[itemClick].name
                        binding!!.footer.text = sportName
                        // Exception for "ALL" option
                        if (itemClick == 0) {
                            // Restores the full list and recomputes the flag from it.
                            adapter!!.updateData(items, hasFlaggedBet(items))
                            return
                        }
                        val allList: MutableList<UICurrentBet> = ArrayList()
                        // Keeps a bet only when its market's sportId resolves to the chosen name,
                        // ignoring case; choosing Tennis keeps only the bets whose market maps to
                        // Tennis.
                        for (allBet in items) {
                            if (PagesUtils
                                    .getSportName(allBet.selection.market.sportId)
                                    .equals(sportName, ignoreCase = true)
                            ) {
                                allList.add(allBet)
                            }
                        }
                        adapter!!.updateData(allList, hasFlaggedBet(allList))
                    } catch (e: Exception) {
                    }
                }
            },
            getString(R.string.choose_sports),
            getSportNames(originalItems),
            null,
            0
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    /**
     * True if any row has selected set; an empty list gives false.
     */
    private fun hasFlaggedBet(items: List<UICurrentBet>): Boolean {
        return items.any { it.selected }
    }

    /**
     * The left side of the Either is an error and the right side is the loaded bets.
     */
    private fun handleUnmatchedResult(result: Either<MBError, CurrentBets>) {
        result.fold({ error ->
            showUnmatchedError(error)
        }, { bets ->
            showUnmatchedBets(bets)
        })
    }

    private fun showUnmatchedError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
    }

    /**
     * Unmatched bets are built from each selection's offers.
     */
    private fun showUnmatchedBets(currentBetsList: CurrentBets) {
        MbAnalytics.logCurrentBetsView(requireActivity(), "unmatched")
        populateBets(currentBetsList, false)
    }

    private fun handleMatchedResult(result: Either<MBError, CurrentBets>) {
        result.fold({ error ->
            showMatchedError(error)
        }, { bets ->
            showMatchedBets(bets)
        })
    }

    private fun showMatchedError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
    }

    /**
     * Matched bets are built from each selection's bets.
     */
    private fun showMatchedBets(currentBetsList: CurrentBets) {
        MbAnalytics.logCurrentBetsView(requireActivity(), "matched")
        populateBets(currentBetsList, true)
    }

    private fun populateBets(
        currentBetsObj: CurrentBets,
        isMatched: Boolean,
    ) {
        try {
            // Skips the work when the fragment is detached or its view is gone, since every step
            // below needs both.
            if (activity != null && binding != null) {
                val currentBets: MutableList<CurrentBets.Market.Selection.Bet> =
                    ArrayList<CurrentBets.Market.Selection.Bet>()
                val sportNames = ArrayList<String>()
                // Collects each sport name once for the sport dialog.
                for (market in currentBetsObj.markets) {
                    if (!sportNames.contains(PagesUtils.getSportName(market.sportId))) {
                        sportNames.add(PagesUtils.getSportName(market.sportId))
                    }
                    // Total rows in the whole market across all of its selections, checked against
                    // the running count to find the market's last row.
                    var betsCount = 0
                    for (selection in market.selections) {
                        betsCount += (if (isMatched) selection!!.bets else selection!!.offers).size
                    }
                    // Counts bets across the whole market; the last one gets the footer
                    var marketIndex = 0
                    for (selection in market.selections) {
                        // Back-links the market so the sport filter can reach
                        // bet.selection.market.sportId.
                        selection.market = market
                        // Reset for each selection, so the first bet of every selection gets the
                        // header flags. For a market where selection A has 2 bets and B has 1,
                        // betsCount is 3: A1 gets headers, A2 gets nothing, and B1 gets headers
                        // plus the footer.
                        var selectionIndex = 0
                        val bets =
                            if (isMatched) selection.bets
                            else selection.offers
                        for (bet in bets) {
                            marketIndex++
                            if (selectionIndex == 0) {
                                bet.hasHeader = true
                                bet.hasSubHeader = true
                                selectionIndex++
                            }
                            if (marketIndex == betsCount) {
                                bet.hasFooter = true
                            }
                            bet.selection = selection
                            currentBets.add(bet)
                        }
                    }
                }
                // Sorted alphabetically; the sport dialog later rebuilds its positions from this
                // same sorted list.
                sportNames.sort()
                // Resets the footer to the all-sports label, replacing any sport that was picked
                // for an earlier result.
                binding!!.footer.text = getSportNames(sportNames)[0]
                val bets = Converters.currentBetsToUi(currentBets)
                // Replaces the previous click listener first, so an empty result cannot reopen a
                // dialog built from stale bets.
                binding!!.container.setOnClickListener(this::onEmptyClick)
                // The summary view is hidden when there are rows and shown when the result is
                // empty.
                if (bets.isNotEmpty()) {
                    binding!!.summary.visibility = View.GONE
                    adapter!!.updateData(bets, hasFlaggedBet(bets))
                    binding!!.container
                        .setOnClickListener { view: View? -> showSportDialog(sportNames, bets, view) }
                } else {
                    binding!!.summary.visibility = View.VISIBLE
                    adapter!!.updateData(bets, hasFlaggedBet(bets))
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The title defaults to unmatched, matching the first fetch made in onViewCreated.
     */
    private fun setUpCurrentBetsTypeFilter() {
        binding!!.title.setText(R.string.action_unmatched_bets)
        val items = ArrayList<String>()
        items.add(getString(R.string.action_unmatched_bets))
        items.add(getString(R.string.action_matched_bets))

        binding!!.filters.setOnClickListener { filterView: View ->
            showDateSelectorDialog(items, filterView)
        }
    }

    /**
     * Offers the two bet-type labels and matches the pick by its text; the new list arrives later
     * through the matching observer.
     */
    private fun showDateSelectorDialog(items: ArrayList<String>, viewIn: View?) {
        val dialog = BottomUpSpinnerDialog(
            requireContext(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(itemClick: Int) {
                    val itemSelected = items[itemClick]
                    // For matched bets
                    if (itemSelected == getString(R.string.action_matched_bets)) {
                        binding!!.title.setText(R.string.action_matched_bets)
                        // The result comes back through the currentMatchedBets observer, which
                        // calls populateBets with isMatched set to true.
                        reportsViewModel.fetchCurrentMatchedBets()
                    } else if (itemSelected == getString(R.string.action_unmatched_bets)) {
                        binding!!.title.setText(R.string.action_unmatched_bets)
                        reportsViewModel.fetchCurrentUnmatchedBets()
                    }
                }
            },
            getString(R.string.choose_filter),
            items,
            null,
            0
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        binding = FragmentReportsCurrentBetsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so that late callbacks see a null binding and are skipped by
        // the guard in populateBets.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not only on first creation.
        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.REPORTS,
            MbTrackingBasics.ScreenName.REPORTS_CURRENT_BETS
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the observers; otherwise populateBets would hit a null adapter, and its
        // catch would silently drop the result.
        setUpRecyclerView()
        setUpCurrentBetsTypeFilter()
        getReportsViewModelOrNull().currentUnmatchedBets
            .observe(viewLifecycleOwner) { result: Either<MBError, CurrentBets> -> handleUnmatchedResult(result) }
        getReportsViewModelOrNull().currentMatchedBets
            .observe(viewLifecycleOwner) { result: Either<MBError, CurrentBets> -> handleMatchedResult(result) }
        // The initial load is for unmatched bets, in step with the default title.
        getReportsViewModelOrNull().fetchCurrentUnmatchedBets()
    }
}
