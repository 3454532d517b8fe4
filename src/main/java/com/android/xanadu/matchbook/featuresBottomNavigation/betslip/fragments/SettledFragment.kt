/*
 * Shows the user's settled bets in a list with three filter buttons for type, sport and date
 * range. onViewCreated sets up the list, the filters and the result observer, and shows the
 * progress bar. Each onResume asks the view model's settled-bets object to fetch again. Each
 * result hides the progress bar, refreshes the button labels from the current selections, then
 * either shows an error or passes the bets to the adapter.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentBetslipSettledContentBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.adapters.SettledAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModel
import com.android.xanadu.matchbook.misc.ui.SpinnerUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics

class SettledFragment : Fragment() {
    /**
     * Fragment-scoped view model, read through the delegate's value on each access.
     */
    private val viewModelDelegate = viewModels<BetslipViewModel>()
    private val viewModel get() = viewModelDelegate.value
    /**
     * Only set between onCreateView and onDestroyView; the non-null assertions elsewhere rely on
     * that window.
     */
    private var binding: FragmentBetslipSettledContentBinding? = null
    private var adapter: SettledAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBetslipSettledContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Refresh settled bets
     */
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen reloads the list; the result reaches
        // the observer registered in observeBets. If getSettledBets() returns null, nothing is
        // fetched.
        viewModel.getSettledBets()?.fetchSettledBets()
        if (context != null) {
            MbAnalytics.logSettledView(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupFilters()
        // Must follow setupRecyclerView, because the observer path writes into adapter with a
        // non-null assertion.
        observeBets()
        // Stays visible until the first result arrives and the observer hides it.
        binding!!.progressBar.visibility = View.VISIBLE
        MbAnalytics.logSettledBets(requireActivity())
    }

    /**
     * Observe API results
     * Handle success and errors
     */
    private fun observeBets() {
        // Tied to the view lifecycle, so delivery stops once the view is destroyed. The button
        // labels are reread on every result, because a filter change leads to a new result.
        viewModel.getSettledBets()?.liveSettledBets?.observe(viewLifecycleOwner) { result ->
            if (context != null && binding != null) {
                binding!!.progressBar.visibility = View.GONE

                binding!!.firstButton.text = viewModel.getSettledBets()?.selectedTypeLabel
                binding!!.secondButton.text = viewModel.getSettledBets()?.selectedSportLabel
                binding!!.thirdButton.text = viewModel.getSettledBets()?.selectedDateLabel
            }
            // The first lambda handles the failure side, the second the list of bets; the error
            // branch runs even when the context or binding check above failed.
            result.fold({
                UiErrorUtils.showError(requireActivity(), it)
            }, {
                showSettledBets(it)
            })
        }
    }


    /**
     * Display bets or the empty-state message
     */
    private fun showSettledBets(settledBets: List<UISettledBet>) {
        if (context != null && binding != null) {

            if (settledBets.isNotEmpty()) {
                binding!!.messageTextView.visibility = View.GONE
                // Each flag is true when at least one bet matches, and it applies to the whole
                // adapter: three bets with one voided give isVoided = true.
                val hasCashedOut = settledBets.any { it.isCashedOut }
                val hasLayBet = settledBets.any { it.isLayBet }
                val hasVoidedBet = settledBets.any { it.isVoided }
                val hasSplitBet = settledBets.any { it.hasCashOut }
                // Matched against the literal text "ZERO" in the odds field.
                val hasZeroBet = settledBets.any { it.oddsText == "ZERO" }
                adapter!!.updateBets(
                    settledBets,
                    isCashedOut = hasCashedOut,
                    isLayBet = hasLayBet,
                    isVoided = hasVoidedBet,
                    hasCashOut = hasSplitBet,
                    isZero = hasZeroBet
                )
            } else {
                binding!!.messageTextView.visibility = View.VISIBLE
                // The empty list still goes to the adapter so earlier rows are cleared, with every
                // flag false.
                adapter!!.updateBets(settledBets, false, false, false, false, false)
            }
        }
    }

    /**
     * Initialize filters (Type, Sport, Date Range)
     */
    private fun setupFilters() {
        // Without a settled-bets object the buttons get no spinner. Every filter below reads its
        // labels and writes its selection through references into this one shared object.
        val bets = viewModel.getSettledBets() ?: return

        // Type
        SpinnerUtils.setupSpinner(
            binding!!.firstButton,
            getString(R.string.bets_status_type),
            bets::typesLabels,
            bets::selectedTypeLabel,
            bets::setSettledBetsType,
            requireActivity()
        )

        // Sport
        SpinnerUtils.setupSpinner(
            binding!!.secondButton,
            getString(R.string.bet_sport),
            bets::sportsLabels,
            bets::selectedSportLabel,
            bets::setSettledBetsSportName,
            requireActivity()
        )

        // Date Range
        SpinnerUtils.setupSpinner(
            binding!!.thirdButton,
            getString(R.string.bets_status_date),
            bets::datesLabels,
            bets::selectedDateLabel,
            bets::setSettledBetsDatesRange,
            requireActivity()
        )
    }

    /**
     * Initialize RecyclerView
     */
    private fun setupRecyclerView() {
        // Item animations are turned off and the size is declared fixed.
        binding!!.recyclerView.let { rv ->
            rv.itemAnimator = null
            rv.setHasFixedSize(true)
            rv.layoutManager = LinearLayoutManager(requireActivity())

            // Starts empty; showSettledBets later fills it through updateBets.
            adapter = SettledAdapter(emptyList(), requireActivity())
            rv.adapter = adapter
        }
    }
}
