/*
 * Shows the user's active multiples in a list, or a not-available layout when
 * ConfigurationsManager has no multiples configuration. In the content case, onCreateView builds
 * the adapter with an empty list and asks the view model for active multiples. onViewCreated
 * observes the view model's result, and handleResult folds it into either an error display or
 * showMultiples. The fragment registers with EventBus in onViewCreated and unregisters in
 * onDestroy, and each MultiplesPlacedEvent triggers a fresh fetch. singleLeg is shared state
 * passed to the adapter with each update.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.event.MultiplesPlacedEvent
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.databinding.FragmentMultiplesActiveContentBinding
import com.android.xanadu.matchbook.databinding.FragmentMultiplesNotAvailableBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.adapters.RecyclerMultiplesActiveAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.viewmodels.MultiplesViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiplesActiveFragment : Fragment() {

    private var contentBinding: FragmentMultiplesActiveContentBinding? = null
    private var notAvailableBinding: FragmentMultiplesNotAvailableBinding? = null
    private var adapter: RecyclerMultiplesActiveAdapter? = null
    /**
     * It is true when exactly one multiple is shown, and is reset to true when a placement event
     * arrives.
     */
    private var singleLeg = true
    private val viewModel: MultiplesViewModel by viewModels()


    companion object {
        fun newInstance(): Fragment {
            val fragment: Fragment = MultiplesActiveFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val multiplesConfig = ConfigurationsManager.getInstance().multiplesConfiguration
        // In the no-config branch, contentBinding stays null, so showMultiples ignores any result
        // that arrives later.
        return if (multiplesConfig != null) {
            contentBinding = FragmentMultiplesActiveContentBinding.inflate(inflater, container, false)
            val view: View = contentBinding!!.getRoot()
            contentBinding!!.recyclerView.setHasFixedSize(true)
            contentBinding!!.recyclerView.setItemViewCacheSize(25)
            val layoutManager = LinearLayoutManager(activity)
            contentBinding!!.recyclerView.layoutManager = layoutManager
            adapter = RecyclerMultiplesActiveAdapter(requireContext(), arrayListOf(), contentBinding!!.recyclerView, false)
            contentBinding!!.recyclerView.adapter = adapter
            viewModel.getActiveMultiples()
            view
        } else {
            notAvailableBinding = FragmentMultiplesNotAvailableBinding.inflate(inflater, container, false)
            val view: View = notAvailableBinding!!.getRoot()
            view
        }
    }

    /**
     * Unregistering happens only here, while registration repeats with every new view on the same
     * instance. A second register call throws in EventBus, and the catch in onViewCreated absorbs
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clearing the bindings makes results that arrive after the view is gone fall through the null
     * check in showMultiples.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        notAvailableBinding = null
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            MbAnalytics.logMultiplesPageTabSelected(activity, "active")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            // a failed registration is ignored
        }

        // The result is cast unchecked to a list of Any, which is what the adapter accepts.
        viewModel.activeMultiplesResult.observe(
            viewLifecycleOwner,
            Observer { result -> handleResult(this, result as Either<MBError, List<Any>>) })

    }

    /**
     * Delivered on the main thread, so the fetch is started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MultiplesPlacedEvent?) {
        if (event != null) {
            singleLeg = true
            viewModel.getActiveMultiples()
        }
    }

    private fun handleResult(ref: MultiplesActiveFragment, result: Either<MBError, List<Any>>) {
        result.fold({ ex -> handleError(ref, ex) }, { multiples -> showMultiples(ref, multiples) })
    }

    /**
     * An empty list shows titleText and leaves singleLeg unchanged. A non-empty list sets it from
     * the size, so three multiples give false. The adapter is updated in both cases.
     */
    private fun showMultiples(ref: MultiplesActiveFragment, multiples: List<Any>) {
        if (ref.activity != null && ref.contentBinding != null) {
            if (multiples.isEmpty()) {
                ref.contentBinding!!.titleText.visibility = View.VISIBLE
            } else {
                ref.singleLeg = multiples.size == 1
                ref.contentBinding!!.titleText.visibility = View.GONE
            }
            ref.adapter?.updateMultiples(multiples, ref.singleLeg)
        }
    }

    /**
     * requireActivity throws if the fragment is not attached when the error arrives.
     */
    private fun handleError(ref: MultiplesActiveFragment, ex: MBError) {
        UiErrorUtils.showError(ref.requireActivity(), ex)
    }
}
