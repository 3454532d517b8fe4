/*
 * Shows the active exchange offers of the betslip view model, filtered by three spinners, and
 * routes row actions by type. The splitter view model, scoped to this fragment, reports through
 * three LiveData streams. They carry an offer fetched by id that goes on to edit, event data that
 * opens the betting or cash-out dialog, and polling results that keep the bottom sheet's list
 * current. Offer polling and event bus registration follow onResume and onPause. The sheet's own
 * polling runs on a main-thread Handler and stops whenever the sheet is dismissed or the view is
 * destroyed.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.event.BetSlipReloadEvent
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.fold
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.DialogAvgSplitterBinding
import com.android.xanadu.matchbook.databinding.FragmentBetslipActiveBetsContentBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.adapters.ActiveBetsAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.adapters.AvgSplitterUnmatchedAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOffer
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIDataEvent
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipSplitterViewModel
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModel
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBets
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.CashOutDialog
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BettingModalDialog
import com.android.xanadu.matchbook.misc.ui.SpinnerUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Active tab of the betslip: the exchange offers, matched and unmatched, with filters by status, side and sport.
 * Unmatched offers can be edited and cancelled; an offer aggregated at the average price is split into its
 * unmatched parts first (average-price splitter), one of which is then edited.
 */
class ActiveFragment : Fragment(), ActiveBetsAdapter.ItemClickListener {

    /**
     * Resolved lazily without locking, so it is meant to be read from one thread.
     * viewModelDelegate takes its store, factory and extras from this single owner.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        ActiveFragmentSpecialInlinedViewModelsDefaultClosure2(ActiveFragmentSpecialInlinedViewModelsDefaultClosure(this))
    )
    private val viewModelDelegate: Lazy<BetslipViewModel> = ViewModelLazy(
        BetslipViewModel::class,
        ActiveFragmentSpecialInlinedViewModelsDefaultClosure3(ownerDelegate),
        ActiveFragmentSpecialInlinedViewModelsDefaultClosure5(this, ownerDelegate),
        ActiveFragmentSpecialInlinedViewModelsDefaultClosure4(null, ownerDelegate)
    )
    /**
     * Created on first access and cached, so every later read returns the same instance.
     */
    private val viewModel: BetslipViewModel get() = viewModelDelegate.value

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives a recreated view and
     * its LiveData is re-observed in observeSplitter.
     */
    private val splitterViewModel: BetslipSplitterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[BetslipSplitterViewModel::class.java]
    }

    /**
     * binding is null outside the onCreateView to onDestroyView span, so callbacks check it or use
     * safe calls.
     */
    private var binding: FragmentBetslipActiveBetsContentBinding? = null
    private var adapter: ActiveBetsAdapter? = null

    /**
     * The sheet, its list adapter and its scheduled poll live together: showAvgSplitter sets them
     * and dismissSplitter clears them.
     */
    private var splitterDialog: BottomSheetDialog? = null
    private var splitterAdapter: AvgSplitterUnmatchedAdapter? = null
    /**
     * Bound to the main looper, so every poll request and every sheet update runs on the UI
     * thread.
     */
    private val splitterHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the Runnable currently scheduled, so that removeCallbacks cancels exactly that one; it
     * is null when no poll is pending.
     */
    private var splitterPolling: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBetslipActiveBetsContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupFilters()
        observeOffers()
        observeSplitter()
        // The progress bar stays up until the first offers result arrives, on success or error.
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // If the view model has no active-bets section, polling, filters and observers are all
        // skipped silently.
        viewModel.getActiveBets()?.startPolling()
        // The isRegistered guard avoids the exception EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.getActiveBets()?.stopPolling()
        // Unregistered on every pause, so reload events posted while paused are not delivered
        // here.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet and its poll are torn down before the binding is dropped, so no poll keeps
        // running after the view is gone.
        dismissSplitter()
        binding = null
    }

    /**
     * An offer was placed, edited or cancelled elsewhere: reload the active offers
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BetSlipReloadEvent?) {
        // The reloaded list reaches the screen through the liveActiveBets observer.
        viewModel.refreshActiveBets()
    }

    private fun setupRecyclerView() {
        binding!!.recyclerView.let { rv ->
            rv.itemAnimator = null
            rv.layoutManager = LinearLayoutManager(requireActivity())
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
        // Without an active-bets section no spinner is set up. Each spinner gets a label list, the
        // current label and a function applying the pick.
        val bets: BetslipViewModelActiveBets = viewModel.getActiveBets() ?: return

        // Status
        SpinnerUtils.setupSpinner(
            binding!!.firstButton,
            getString(R.string.bets_status_type),
            ActiveFragmentSetupFiltersClosure1x1(bets) as () -> List<String>,
            ActiveFragmentSetupFiltersClosure1x2(bets) as () -> String,
            ActiveFragmentSetupFiltersClosure1x3(bets) as (String) -> Unit,
            requireActivity()
        )

        // Side
        SpinnerUtils.setupSpinner(
            binding!!.secondButton,
            getString(R.string.bet_side),
            ActiveFragmentSetupFiltersClosure1x4(bets) as () -> List<String>,
            ActiveFragmentSetupFiltersClosure1x5(bets) as () -> String,
            ActiveFragmentSetupFiltersClosure1x6(bets) as (String) -> Unit,
            requireActivity()
        )

        // Sport
        SpinnerUtils.setupSpinner(
            binding!!.thirdButton,
            getString(R.string.bet_sport),
            { bets.sportsLabels },
            ActiveFragmentSetupFiltersClosure1x7x2(bets) as () -> String,
            ActiveFragmentSetupFiltersClosure1x7x3(bets) as (String) -> Unit,
            requireActivity()
        )
    }

    /**
     * Observe API results: offers, and the result of cancelling
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeOffers() {
        val bets = viewModel.getActiveBets() ?: return
        // Errors are on the left of the Either and offers on the right; viewLifecycleOwner stops
        // delivery once the view is destroyed.
        bets.liveActiveBets.observe(viewLifecycleOwner, ActiveFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as Either<MBError, List<UIActiveOffer>>).fold({
                // binding may already be null, hence the safe calls. The progress bar is hidden on
                // error as well.
                binding?.progressBar?.visibility = View.GONE
                UiErrorUtils.showError(requireActivity(), it)
            }, {
                manageFetchedOffers(it)
            })
        })
        // Only a failed cancel is shown; success needs nothing from this observer.
        bets.liveCancelResult.observe(viewLifecycleOwner, ActiveFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as Either<MBError, Offers>).fold({
                UiErrorUtils.showError(requireActivity(), it)
            }, {})
        })
    }

    /**
     * Display offers, sorted by selection, side and descending returns and profit, or the empty state
     */
    private fun manageFetchedOffers(offers: List<UIActiveOffer>) {
        // Results can arrive after detachment or view destruction, and either check stops all view
        // access then.
        if (context == null || binding == null) return
        binding!!.progressBar.visibility = View.GONE
        // Button texts are reread on every result, so a newly picked filter label appears with its
        // filtered list.
        binding!!.firstButton.text = viewModel.getActiveBets()?.selectedStatusLabel
        binding!!.secondButton.text = viewModel.getActiveBets()?.selectedSideLabel
        binding!!.thirdButton.text = viewModel.getActiveBets()?.selectedSportLabel

        if (offers.isEmpty()) {
            binding!!.emptyStateLayout.visibility = View.VISIBLE
            binding!!.messageTextView.visibility = View.VISIBLE
            // The adapter is cleared so rows from an earlier result do not linger behind the empty
            // state.
            adapter!!.updateOffers(mutableListOf(), false, false, false, false, false)
            return
        }
        binding!!.emptyStateLayout.visibility = View.GONE
        binding!!.messageTextView.visibility = View.GONE

        // sortedWith is stable, so offers equal on every key keep their arrival order.
        val sorted = offers.sortedWith(
            ActiveFragmentManageFetchedOffersLambdaInlinedThenByDescendingClosure16x2(
                ActiveFragmentManageFetchedOffersLambdaInlinedThenByDescendingClosure16x1(
                    ActiveFragmentManageFetchedOffersLambdaInlinedThenByClosure16x1(
                        ActiveFragmentManageFetchedOffersLambdaInlinedCompareByClosure16x1<UIActiveOffer>()
                    )
                )
            )
        )
        // The footer flags look only at exchange offers. Bonus and keep-in-play come from the API
        // offer, cash-out from hasCashOut, and the zero flag from odds text ZERO in any case.
        // isDfInList is always false here.
        val exchangeOffers = sorted.filterIsInstance<UIActiveOfferExchange>()
        adapter!!.updateOffers(
            sorted.toMutableList<UIActiveOffer?>(),
            isBonusInList = exchangeOffers.any { it.bet.offer.useBonus },
            isKeepInPlayInList = exchangeOffers.any { it.bet.offer.keepInPlay },
            isDfInList = false,
            isThirdPartyInList = exchangeOffers.any { it.hasCashOut },
            isMbZeroBetInList = exchangeOffers.any { it.oddsText.equals("ZERO", true) }
        )
    }

    override fun onExchangeAction(activeOffer: UIActiveOfferExchange?, type: String?) {
        // A null row model or an offer-less row ends here without doing anything.
        val offer = activeOffer?.bet?.offer ?: return
        // Types are matched exactly. Anything other than DELETE or EDIT goes to
        // getDataForAndEvent, with a null type passed as an empty string, and the answer returns
        // through getEventLiveData.
        when (type) {
            "DELETE" -> {
                // An offer without its own id is cancelled through aggregatedOffersIds. For
                // example, one row standing for three offers sends all three ids.
                val ids = if (offer.id.isNotEmpty()) listOf(offer.id) else offer.aggregatedOffersIds
                viewModel.getActiveBets()?.cancelOffers(ids)
            }
            "EDIT" -> editOffer(offer)
            else -> splitterViewModel.getDataForAndEvent(offer, type ?: "", productOf(offer), requireContext())
        }
    }

    /**
     * Bet builder clicks do nothing in this tab.
     */
    override fun onBetbuilderClicked(activeOffer: UIActiveOfferBetbuilder) {
    }

    /**
     * An empty product is treated as EXCHANGE.
     */
    private fun productOf(offer: Offers.Offer): String = offer.product.ifEmpty { "EXCHANGE" }

    /**
     * Edit an unmatched offer; one aggregated at the average price is split first
     */
    private fun editOffer(offer: Offers.Offer) {
        // The order of these checks matters. With 2 or more unmatched parts the sheet opens. With
        // exactly 1 part and an empty id, that part is fetched by its offerId and edited once it
        // arrives through getOfferLiveData. Anything else, including an offer that has its own id
        // and one or no parts, is edited directly.
        when {
            offer.unmatchedBets.size > 1 -> showAvgSplitter(offer)
            offer.id.isEmpty() && offer.unmatchedBets.size == 1 -> splitterViewModel.getOfferById(offer.unmatchedBets[0].offerId)
            else -> splitterViewModel.getDataForAndEvent(offer, "EDIT", productOf(offer), requireContext())
        }
    }

    private fun observeSplitter() {
        // An offer fetched by id always goes on to edit, whether it came from the single-part case
        // or from a click in the sheet.
        splitterViewModel.getOfferLiveData().observe(viewLifecycleOwner) { result ->
            result.fold({
                UiErrorUtils.showError(requireActivity(), it)
            }, {
                splitterViewModel.getDataForAndEvent(it, "EDIT", productOf(it), requireContext())
            })
        }
        // Ready event data opens either the betting modal or the cash-out dialog, depending on the
        // action it carries.
        splitterViewModel.getEventLiveData().observe(viewLifecycleOwner) { result ->
            result.fold({
                UiErrorUtils.showError(requireActivity(), it)
            }, {
                showBettingModal(it)
            })
        }
        // Poll errors are ignored, so the sheet keeps its last list.
        splitterViewModel.getPollingLiveData().observe(viewLifecycleOwner) { result ->
            result.fold({}, { offers ->
                val unmatched = offers.offers.flatMap { it.unmatchedBets }
                // Unmatched parts are gathered across every returned offer. When none remain, the
                // sheet closes and its poll stops.
                if (unmatched.isEmpty()) dismissSplitter() else splitterAdapter?.updateOffers(unmatched.toMutableList())
            })
        }
    }

    /**
     * The average-price splitter: lists the unmatched parts of an aggregated offer; the one clicked is edited
     */
    private fun showAvgSplitter(offer: Offers.Offer) {
        // Closing any open sheet first, together with its poll, ensures at most one sheet and one
        // poll exist at a time.
        dismissSplitter()
        val dialogBinding = DialogAvgSplitterBinding.inflate(layoutInflater)
        val currency = SessionManager.getInstance().getCurrency()
        dialogBinding.titleText.text = offer.runnerName
        dialogBinding.subtitleText.text = "${offer.eventName} - ${offer.marketName}"
        dialogBinding.amountText.text = Odds.format(AppConfigAndConst.remoteConfig, offer.odds, offer.oddsType, offer.side)
        // The total is the sum of the unmatched stakes; for example, parts of 5 and 7.5 show 12.5.
        dialogBinding.totalText.text = FormatUtils.formatCurrency(currency, offer.unmatchedBets.sumOf { it.stake })
        dialogBinding.footerText.text = getString(R.string.unmatched_action_info)

        val unmatchedAdapter = AvgSplitterUnmatchedAdapter(offer.unmatchedBets.toMutableList(), requireContext())
        unmatchedAdapter.setItemClickListener(object : AvgSplitterUnmatchedAdapter.ItemClickListener {
            override fun onUnmatchedBetClicked(unmatchedBet: Offers.Offer.UnmatchedBet?) {
                // A null row is ignored. Otherwise the sheet and its poll close before the clicked
                // part is fetched, and the result continues through getOfferLiveData.
                if (unmatchedBet == null) return
                dismissSplitter()
                splitterViewModel.getOfferById(unmatchedBet.offerId)
            }
        })
        dialogBinding.splitterList.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.splitterList.adapter = unmatchedAdapter
        // Kept so polling results can refresh this list until dismissSplitter clears it.
        splitterAdapter = unmatchedAdapter

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(dialogBinding.root)
        // Dismissing the sheet by any means, such as swiping it away, also stops the poll.
        dialog.setOnDismissListener { stopSplitterPolling() }
        splitterDialog = dialog
        dialog.show()

        // Keep the unmatched parts current while the splitter is shown
        val aggregationMode = BetslipViewModelActiveBets.AGGREGATION_AVERAGE
        // Each run requests fresh data and then schedules itself again, so the poll repeats every
        // SPLITTER_POLLING_MS until its callbacks are removed. Results arrive through
        // getPollingLiveData.
        val polling = object : Runnable {
            override fun run() {
                // The request goes by side and runnerId with average aggregation rather than by
                // offer id, since an aggregated offer can have an empty id.
                splitterViewModel.getOfferForPolling(offer.side, offer.runnerId, aggregationMode)
                splitterHandler.postDelayed(this, SPLITTER_POLLING_MS)
            }
        }
        splitterPolling = polling
        // The first run waits a full interval; until then the sheet shows the parts the offer
        // already carried.
        splitterHandler.postDelayed(polling, SPLITTER_POLLING_MS)
    }

    private fun stopSplitterPolling() {
        // Only the stored Runnable is removed; once splitterPolling is null, further calls do
        // nothing.
        splitterPolling?.let { splitterHandler.removeCallbacks(it) }
        splitterPolling = null
    }

    private fun dismissSplitter() {
        stopSplitterPolling()
        // dismiss fires the OnDismissListener, which calls stopSplitterPolling again; that call
        // finds splitterPolling already null and does nothing.
        splitterDialog?.dismiss()
        splitterDialog = null
        splitterAdapter = null
    }

    /**
     * Open the betting modal on the offer's runner: to edit the offer, else to bet on the runner
     */
    private fun showBettingModal(dataEvent: UIDataEvent) {
        // Results can arrive after detachment; without a context no dialog is shown.
        if (context == null) return
        val offer = dataEvent.selectedOffer
        // CASHOUT opens the cash-out dialog, passing the offer in both offer lists along with the
        // string betslip, and returns without opening the betting modal.
        if (dataEvent.selectedRequestAction == "CASHOUT") {
            val cashOutDialog = CashOutDialog(
                requireActivity(),
                dataEvent.selectedRunner,
                dataEvent.selectedPositionMap,
                listOf(offer),
                listOf(offer),
                "betslip"
            )
            cashOutDialog.show(requireActivity().supportFragmentManager, cashOutDialog.tag)
            return
        }
        // Only EDIT hands the offer to the modal. For any other action the offer slot is null and
        // the flag after it is true, so the two never occur together.
        val isEdit = dataEvent.selectedRequestAction == "EDIT"
        val dialog = BettingModalDialog(
            requireActivity(),
            dataEvent.selectedRunner,
            offer.odds.toString(),
            HashMap(dataEvent.selectedPositionMap),
            offer.side,
            "false",
            if (isEdit) offer else null,
            !isEdit,
            0,
            null
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    companion object {
        /**
         * At 5000 ms, the splitter sheet refreshes its unmatched parts every five seconds while
         * shown.
         */
        private const val SPLITTER_POLLING_MS = 5000L
    }
}
