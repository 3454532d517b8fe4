/*
 * Shows the active bet builder offers of the betslip view model, with three spinners that read and
 * change its status, side and sport filters. Results arrive through two LiveData streams observed
 * for the view's lifetime. A successful result renders sorted offers or an empty state; an error
 * shows a message. Polling and the event bus subscription run only between onResume and onPause.
 * Reload events and row clicks go back to the view model, which then pushes new results to the
 * observers.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.event.BetSlipReloadEvent
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentBetslipActiveBetsContentBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.adapters.ActiveBetsAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOffer
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModel
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBetbuilderBets
import com.android.xanadu.matchbook.misc.ui.SpinnerUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bet builder tab of the betslip: the active bet builder offers, with filters by status, side and sport.
 */
class ActiveBetbuilderFragment : Fragment(), ActiveBetsAdapter.ItemClickListener {

    /**
     * Resolved lazily without locking, so it is meant to be read from one thread. The store,
     * factory and extras used by viewModelDelegate all come from this single owner.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure2(ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure(this))
    )
    private val viewModelDelegate: Lazy<BetslipViewModel> = ViewModelLazy(
        BetslipViewModel::class,
        ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure3(ownerDelegate),
        ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure5(this, ownerDelegate),
        ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure4(null, ownerDelegate)
    )
    /**
     * Created on first access through ViewModelLazy and cached, so every later read returns the
     * same instance.
     */
    private val viewModel: BetslipViewModel get() = viewModelDelegate.value

    /**
     * binding is null outside the onCreateView to onDestroyView span, so callbacks check it or use
     * safe calls before touching views.
     */
    private var binding: FragmentBetslipActiveBetsContentBinding? = null
    private var adapter: ActiveBetsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBetslipActiveBetsContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupFilters()
        observeOffers()
        // The progress bar stays up until the first result reaches an observer, which hides it on
        // both success and error.
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // If the view model has no bet builder section, this call and every other
        // getActiveBetbuilderBets call skip silently through ?. or return early.
        viewModel.getActiveBetbuilderBets()?.startPolling()
        // The isRegistered guard avoids the exception EventBus throws when a subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.getActiveBetbuilderBets()?.stopPolling()
        // Unregistered on every pause, so reload events posted while paused are not delivered to
        // this fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are tied to viewLifecycleOwner and stop with the view; clearing binding
        // releases the old view hierarchy.
        binding = null
    }

    /**
     * An offer was placed, edited or cancelled elsewhere: reload the active offers
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BetSlipReloadEvent?) {
        // The reloaded list reaches the screen through the liveActiveBets observer, not through a
        // return value.
        viewModel.refreshActiveBets()
    }

    private fun setupRecyclerView() {
        binding!!.recyclerView.let { rv ->
            rv.itemAnimator = null
            rv.layoutManager = LinearLayoutManager(requireActivity())
            // The adapter starts empty; content arrives only through updateOffers in
            // manageFetchedOffers.
            adapter = ActiveBetsAdapter(mutableListOf(), requireActivity())
            adapter!!.setItemClickListener(this)
            rv.adapter = adapter
        }
    }

    /**
     * Initialize filters (Status, Side, Sport)
     */
    @Suppress("UNCHECKED_CAST")
    private fun setupFilters() {
        // Without a bet builder section no spinner is set up. Otherwise each spinner gets three
        // functions over bets: one listing the labels, one giving the current label, and one
        // applying the pick.
        val bets: BetslipViewModelActiveBetbuilderBets = viewModel.getActiveBetbuilderBets() ?: return

        // Status
        SpinnerUtils.setupSpinner(
            binding!!.firstButton,
            getString(R.string.bets_status_type),
            ActiveBetbuilderFragmentSetupFiltersClosure1x1(bets) as () -> List<String>,
            ActiveBetbuilderFragmentSetupFiltersClosure1x2(bets) as () -> String,
            ActiveBetbuilderFragmentSetupFiltersClosure1x3(bets) as (String) -> Unit,
            requireActivity()
        )

        // Side
        SpinnerUtils.setupSpinner(
            binding!!.secondButton,
            getString(R.string.bet_side),
            ActiveBetbuilderFragmentSetupFiltersClosure1x4(bets) as () -> List<String>,
            ActiveBetbuilderFragmentSetupFiltersClosure1x5(bets) as () -> String,
            ActiveBetbuilderFragmentSetupFiltersClosure1x6(bets) as (String) -> Unit,
            requireActivity()
        )

        // Sport
        SpinnerUtils.setupSpinner(
            binding!!.thirdButton,
            getString(R.string.bet_sport),
            { bets.sportsLabels },
            ActiveBetbuilderFragmentSetupFiltersClosure1x7x2(bets) as () -> String,
            ActiveBetbuilderFragmentSetupFiltersClosure1x7x3(bets) as (String) -> Unit,
            requireActivity()
        )
    }

    /**
     * Observe API results: offers, and the result of cancelling
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeOffers() {
        val bets = viewModel.getActiveBetbuilderBets() ?: return
        // Each emission is an Either, with an error on the left and the offers on the right.
        bets.liveActiveBets.observe(viewLifecycleOwner, ActiveBetbuilderFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as Either<MBError, List<UIActiveOffer>>).fold({
                // The view may already be gone here, hence the safe calls. The progress bar is
                // hidden on error too, so it does not spin on indefinitely.
                binding?.progressBar?.visibility = View.GONE
                UiErrorUtils.showError(requireActivity(), it)
            }, {
                manageFetchedOffers(it)
            })
        })
        // Only failures are acted on; a successful cancel changes nothing from this observer.
        bets.liveCancelResult.observe(viewLifecycleOwner, ActiveBetbuilderFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as Either<MBError, Offers>).fold({
                UiErrorUtils.showError(requireActivity(), it)
            }, {})
        })
    }

    /**
     * Display offers, sorted by selection, side and descending returns and profit, or the empty state
     */
    private fun manageFetchedOffers(offers: List<UIActiveOffer>) {
        // Results can arrive after the fragment detaches or its view is destroyed, and either
        // check then stops all view access.
        if (context == null || binding == null) return
        binding!!.progressBar.visibility = View.GONE
        // Button texts are reread from the view model on every result, so a filter picked in a
        // spinner shows its label once the filtered list arrives.
        binding!!.firstButton.text = viewModel.getActiveBetbuilderBets()?.selectedStatusLabel
        binding!!.secondButton.text = viewModel.getActiveBetbuilderBets()?.selectedSideLabel
        binding!!.thirdButton.text = viewModel.getActiveBetbuilderBets()?.selectedSportLabel

        if (offers.isEmpty()) {
            binding!!.emptyStateLayout.visibility = View.VISIBLE
            binding!!.messageTextView.visibility = View.VISIBLE
            // The adapter is still cleared, so rows from an earlier result do not linger behind
            // the empty state.
            adapter!!.updateOffers(mutableListOf(), false, false, false, false, false)
            return
        }
        binding!!.emptyStateLayout.visibility = View.GONE
        binding!!.messageTextView.visibility = View.GONE

        // sortedWith is stable, so offers that are equal on every key keep the order in which they
        // arrived.
        val sorted = offers.sortedWith(
            ActiveBetbuilderFragmentManageFetchedOffersLambdaInlinedThenByDescendingClosure17x2(
                ActiveBetbuilderFragmentManageFetchedOffersLambdaInlinedThenByDescendingClosure17x1(
                    ActiveBetbuilderFragmentManageFetchedOffersLambdaInlinedThenByClosure17x1(
                        ActiveBetbuilderFragmentManageFetchedOffersLambdaInlinedCompareByClosure17x1<UIActiveOffer>()
                    )
                )
            )
        )
        // Only bet builder offers feed the bonus flag; exchange offers in the list never raise it.
        val betbuilderOffers = sorted.filterIsInstance<UIActiveOfferBetbuilder>()
        // The other four footer flags are always false in this tab.
        adapter!!.updateOffers(
            sorted.toMutableList<UIActiveOffer?>(),
            isBonusInList = betbuilderOffers.any { it.enabled },
            isKeepInPlayInList = false,
            isDfInList = false,
            isThirdPartyInList = false,
            isMbZeroBetInList = false
        )
    }

    /**
     * Exchange actions do nothing in this tab.
     */
    override fun onExchangeAction(activeOffer: UIActiveOfferExchange?, type: String?) {
    }

    /**
     * Cancel the bet builder offer
     */
    override fun onBetbuilderClicked(activeOffer: UIActiveOfferBetbuilder) {
        // Cancels this single offer by its id. The outcome is reported through liveCancelResult,
        // whose observer surfaces only errors.
        viewModel.getActiveBetbuilderBets()?.cancelOffers(listOf(activeOffer.bet.offer.id))
    }

}
