/*
 * Builds a multiple from the runners staged in the MultiplesManager singleton, picks a permutation
 * for them, asks the server for the combined odds and shows the return for the typed stake.
 * reloadSelections copies the manager's active runners into selections, and onSelectionsChanged
 * then clears the permutation and odds and requests permutations. The permutation observer picks
 * one and requests margins. The margins observer stores the odds, updates the returns and, while
 * the view model is submitting, sends the multiple. EventBus subscriptions and two repeating timer
 * tasks exist only between onResume and onPause.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.event.MultipleAddedEvent
import com.android.sdk.event.MultiplesRemovedEvent
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.multiples.MultipleMarginsRequest
import com.android.sdk.model.multiples.MultiplePermutation
import com.android.sdk.model.multiples.MultiplesMargin
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.databinding.FragmentMultiplesBuildContentBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.adapters.RecyclerMultiplesBuildAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.viewmodels.MultiplesViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer

/**
 * Build tab of the multiples: the selections added from the betting modal or from a multiples link,
 * the permutation and odds for them, the stake, an optional bonus, and the placing of the multiple.
 */
class MultiplesBuildFragment : Fragment() {

    /**
     * NONE skips locking, so the owner is resolved once on the thread that first reads viewModel;
     * the same delegate feeds the producers below.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        MultiplesBuildFragmentSpecialInlinedViewModelsDefaultClosure2(MultiplesBuildFragmentSpecialInlinedViewModelsDefaultClosure(this))
    )
    /**
     * The MultiplesViewModel is obtained on the first read of viewModel, not when the fragment is
     * constructed.
     */
    private val viewModelDelegate: Lazy<MultiplesViewModel> = ViewModelLazy(
        MultiplesViewModel::class,
        MultiplesBuildFragmentSpecialInlinedViewModelsDefaultClosure3(ownerDelegate),
        MultiplesBuildFragmentSpecialInlinedViewModelsDefaultClosure5(this, ownerDelegate),
        MultiplesBuildFragmentSpecialInlinedViewModelsDefaultClosure4(null, ownerDelegate)
    )
    val viewModel: MultiplesViewModel get() = viewModelDelegate.value

    /**
     * Non-null only between onCreateView and onDestroyView. Code reachable later checks it with ?.
     * or returns early, while the setup in onViewCreated uses !!.
     */
    var contentBinding: FragmentMultiplesBuildContentBinding? = null
    var adapter: RecyclerMultiplesBuildAdapter? = null

    /** The selections of the multiple, by runner id */
    val selections: LinkedHashMap<String, Runner> = LinkedHashMap()

    /** The permutation placed for the selections, and the odds of the multiple */
    var permutation: MultiplePermutation? = null
    /**
     * Cleared with the permutation on every change of selections and set from each successful
     * margins response.
     */
    var odds: Double? = null

    private var timer: Timer? = null

    companion object {
        /**
         * The list refresh repeats every 10 s and the price refresh every 5 s, each first running
         * one period after setTimers.
         */
        private const val ADAPTER_REFRESH_MS = 10000L
        private const val PRICES_REFRESH_MS = 5000L

        fun newInstance(): Fragment {
            val fragment: Fragment = MultiplesBuildFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentBinding = FragmentMultiplesBuildContentBinding.inflate(inflater, container, false)
        return contentBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding!!.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter gets this same map instance, so the map is refilled in place later and never
        // reassigned.
        adapter = RecyclerMultiplesBuildAdapter(requireContext(), selections, listOf())
        contentBinding!!.recyclerView.adapter = adapter
        contentBinding!!.addButton.visibility = View.GONE

        observePermutations()
        observeMargins()
        observePrices()
        observePlaceResult()
        observeBonuses()
        setListenerForBonusCheckbox()
        // Placing starts disabled; updateMultiplesState enables it once two selections without
        // conflict have a permutation.
        setPlaceButtonEnabled(false)
        setKeyboardVisible(false)
        contentBinding!!.inputField.setOnClickListener { setKeyboardVisible(true) }

        viewModel.getApplicableBonuses()
        // true first moves the pending runners into the active set, then shows them.
        reloadSelections(true)
    }

    override fun onResume() {
        super.onResume()
        // Guarded because EventBus throws on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val manager = MultiplesManager.getInstance()
        // The changed flag means runners were added while this screen was not resumed, so the list
        // is rebuilt from pending.
        if (manager.getChanged()) {
            reloadSelections(true)
        }
        // A pending stake is taken once and written into the stake field.
        manager.takePendingValue()?.let { contentBinding?.inputField?.setText(FormatUtils.formatAmount(it)) }
        setTimers()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // Cancelling the Timer stops both tasks; setTimers builds a new one on the next onResume.
        timer?.cancel()
        timer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        adapter = null
    }

    /**
     * Refresh the list and the odds, and the prices of the selections, periodically
     */
    private fun setTimers() {
        timer?.cancel()
        // The main-thread handler goes to both tasks, because Timer runs its tasks on its own
        // background thread.
        val handler = Handler(Looper.getMainLooper())
        timer = Timer().apply {
            schedule(MultiplesBuildFragmentSetTimersClosure(handler, this@MultiplesBuildFragment), ADAPTER_REFRESH_MS, ADAPTER_REFRESH_MS)
            schedule(MultiplesBuildFragmentSetTimersClosure2(handler, this@MultiplesBuildFragment), PRICES_REFRESH_MS, PRICES_REFRESH_MS)
        }
    }

    /**
     * A selection was added from the betting modal or a link
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MultipleAddedEvent?) {
        // Events that arrive after the view is destroyed are ignored.
        if (event != null && contentBinding != null) reloadSelections(true)
    }

    /**
     * A selection was removed from the list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MultiplesRemovedEvent?) {
        if (event == null || contentBinding == null) return
        val active = MultiplesManager.getInstance().getActiveRunners()
        active.clear()
        // The fragment's map is the source here: it is copied over the manager's active runners,
        // and then permutation and odds are recomputed.
        active.putAll(selections)
        onSelectionsChanged()
    }

    /**
     * Loads the selections: the ones added since (pending) join the active ones when [fromPending]
     */
    fun reloadSelections(fromPending: Boolean) {
        val manager = MultiplesManager.getInstance()
        if (fromPending) {
            // Pending runners are staged and committed before getActiveRunners is read. The
            // changed flag is reset so that onResume does not reload for the same change.
            manager.stageRunners()
            manager.commitRunners()
            manager.setChanged(false)
        }
        // Cleared and refilled in place, since the adapter holds this same map.
        selections.clear()
        selections.putAll(manager.getActiveRunners())
        adapter?.updateRunners(selections)
        contentBinding?.addButton?.visibility = View.GONE
        onSelectionsChanged()
    }

    private fun onSelectionsChanged() {
        // Reset so that updateMultiplesState hides the odds and disables placing until a new
        // permutation arrives.
        permutation = null
        odds = null
        // Zero or one selection makes no multiple, so no permutations are requested.
        if (selections.size > 1) {
            viewModel.getMultiplesPermutations(selections.size)
        }
        refreshBonusSelection()
        updateMultiplesState()
    }

    /**
     * Selections were added while a multiple was being placed: offer to add them
     */
    fun showAddButton() {
        contentBinding?.apply {
            addButton.visibility = View.VISIBLE
            // The button reloads from pending, taking in the runners added meanwhile.
            addButton.setOnClickListener { reloadSelections(true) }
        }
    }

    fun setErrorVisible(visible: Boolean) {
        contentBinding?.warningText?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setKeyboardVisible(visible: Boolean) {
        contentBinding?.keyboardView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the state of the multiple: a hint while it has fewer than two selections, else its summary and stake
     */
    fun updateMultiplesState() {
        val binding = contentBinding ?: return
        val count = selections.size
        binding.selectionText.text = count.toString()
        // Worked out before the count check; one conflicting selection is enough to disable
        // placing.
        val hasConflict = selections.values.any { MultiplesManager.getInstance().hasConflict(it, selections) }
        // With one selection the hint shows, the summary, stake and odds layouts are hidden, and
        // placing is disabled.
        if (count < 2) {
            binding.hintText.visibility = View.VISIBLE
            binding.summaryLayout.visibility = View.GONE
            binding.stakeLayout.visibility = View.GONE
            binding.oddsLayout.visibility = View.GONE
            setErrorVisible(false)
            setPlaceButtonEnabled(false)
            return
        }
        binding.hintText.visibility = View.GONE
        binding.summaryLayout.visibility = View.VISIBLE
        binding.stakeLayout.visibility = View.VISIBLE
        binding.oddsLayout.visibility = View.VISIBLE
        binding.summaryText.text = permutation?.permutationName ?: ""
        binding.valueOneText.visibility = if (odds != null) View.VISIBLE else View.GONE
        binding.valueOneText.text = odds?.let { FormatUtils.formatAmount(it) } ?: ""
        // Placing needs all three: no conflict, a chosen permutation and no submission in
        // progress.
        setPlaceButtonEnabled(!hasConflict && permutation != null && !viewModel.isSubmitting)
    }

    /**
     * Requests the odds of the multiple for its selections; when placing, the multiple is sent with them
     */
    fun requestMargins() {
        // Returns without a request when there is no permutation or fewer than two selections.
        val type = permutation?.permutationType ?: return
        if (selections.size < 2) return
        val request = MultipleMarginsRequest(
            selections.keys.map { MultipleMarginsRequest.Selection().apply { runnerId = it } },
            type
        )
        viewModel.getMultiplesMargins(request)
    }

    @Suppress("UNCHECKED_CAST")
    private fun observePermutations() {
        // The value is cast unchecked to the expected Either; a null value or an empty or null
        // list is ignored.
        viewModel.permutationsResult.observe(viewLifecycleOwner, MultiplesBuildFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as Either<MBError, List<MultiplePermutation>?>?)?.fold({
                UiErrorUtils.showError(requireActivity(), it)
            }, { permutations ->
                if (permutations.isNullOrEmpty()) return@fold
                // The multiple with all the selections in one bet
                permutation = permutations.firstOrNull { it.combinations == 1 } ?: permutations.first()
                refreshBonusSelection()
                updateMultiplesState()
                // This starts the next step: the margins reply sets the odds.
                requestMargins()
            })
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun observeMargins() {
        viewModel.marginsResult.observe(viewLifecycleOwner, MultiplesBuildFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as Either<MBError, MultiplesMargin?>?)?.fold({ error ->
                adapter?.errors = error.apiError?.errors ?: listOf()
                adapter?.notifyDataSetChanged()
                // The API's field errors are shown on the rows. A failure during submission also
                // ends the submitting state and shows the error.
                if (viewModel.isSubmitting) {
                    viewModel.setSubmitting(false)
                    UiErrorUtils.showError(requireActivity(), error)
                }
                updateMultiplesState()
            }, { margin ->
                if (margin == null) return@fold
                adapter?.errors = listOf()
                odds = margin.odds
                updateMultiplesState()
                updateReturns()
                // While submitting, the multiple is sent only after fresh odds arrive, and it goes
                // out with this margin.
                if (viewModel.isSubmitting) sendMultiplesRequest(margin)
            })
        })
    }

    /**
     * Updated prices of the selections' events
     */
    @Suppress("UNCHECKED_CAST")
    private fun observePrices() {
        viewModel.eventsResult.observe(viewLifecycleOwner, MultiplesBuildFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as Either<MBError, SportEvent>?)?.fold({}, { sportEvent ->
                for (market in sportEvent.markets) {
                    for (runner in market.runners) {
                        // Only runners already among the selections get new prices; the other
                        // runners of the event are skipped.
                        selections[runner.id]?.prices = runner.prices
                    }
                }
                adapter?.notifyDataSetChanged()
            })
        })
    }

    private fun updateReturns() {
        val binding = contentBinding ?: return
        // An empty or non-numeric stake clears the returns text; a stake of 10 at odds 3.5 shows
        // 35 in the session currency.
        val stake = DataUtils.getTextOrEmpty(binding.inputField).toDoubleOrNull()
        val multipleOdds = odds
        binding.valueTwoText.text = if (stake != null && multipleOdds != null)
            FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), stake * multipleOdds)
        else ""
    }
}
