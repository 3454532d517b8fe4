/*
 * Shows the user's free-funds bonuses as a list and lets a tap on a bonus open the matching
 * exchange page. onViewCreated sets up the list with an empty adapter, observes the view model's
 * result and then requests the bonuses. Each result is folded into either an error display or a
 * filtered bonus list. Tapping a listed bonus maps its position back into the full bonus list and,
 * when that bonus has exactly one criterion of a handled type, starts VerticalExchangeActivity in
 * a fresh task.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Bonuses
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.FragmentFreeFundsBreakdownBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.adapters.FreeFundsBonusAdapter
import com.android.xanadu.matchbook.featuresCommon.account.viewmodels.FreeFundsViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FreeFundsBreakDownFragment: ToolbarFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the non-null assertions below hold only
     * while the view exists.
     */
    private var binding: FragmentFreeFundsBreakdownBinding? = null
    private val viewModel: FreeFundsViewModel by viewModels()

    private var adapter: FreeFundsBonusAdapter? = null

    /**
     * The left branch carries the error and the right branch carries the bonuses.
     */
    private fun onResult(either: Either<MBError, Bonuses>) {
        either.fold(
            { error -> showError(error) },
            { bonuses -> showBonuses(bonuses) }
        )
    }

    private fun showError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        // The title text is visible only after an error and is hidden again by the next successful
        // result.
        binding!!.titleText.isVisible = true
    }

    private fun showBonuses(bonuses: Bonuses) {
        binding!!.titleText.isVisible = false
        // Only bonuses with an amount of at least 0.1 are listed
        val listed = bonuses.bonuses.filter { it.amount >= 0.1 }
        adapter!!.setBonuses(listed)
        // The listener is replaced on every result, so it always captures the latest bonuses and
        // filtered list.
        adapter!!.itemClickListener = (object: FreeFundsBonusAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                // The adapter position indexes the filtered list, so indexOf maps it back into the
                // full list; for amounts [0.05, 2.0, 0.5], tapping position 1 picks the 0.5 bonus,
                // which is index 2 in the full list.
                val position = bonuses.bonuses.indexOf(listed[position])
                // Bonuses with zero or several criteria do nothing when tapped.
                if (bonuses.bonuses[position].criteria.size == 1) {
                    if (bonuses.bonuses[position].criteria[0].type.equals("COMPETITION", ignoreCase = true) ||
                        bonuses.bonuses[position].criteria[0].type.equals("LOCATION", ignoreCase = true) ||
                        bonuses.bonuses[position].criteria[0].type.equals("SPORT", ignoreCase = true)) {
                        // Nothing happens if no navigation item matches the criterion value.
                        lifecycleScope.launch {
                            val nav = NavigationManager.getInstance().getNavigation(AppConfigAndConst.Verticals.EXCHANGE)
                            val navItem = DataUtils.findNavigationItem(bonuses.bonuses[position].criteria[0].value, nav)
                            if (navItem != null) {
                                val intent = Intent(requireActivity(), VerticalExchangeActivity::class.java)
                                // The item's path segments become one URI path, so a path of ["x",
                                // "y"] gives "/events/x/y".
                                intent.data = Uri.parse("/events/" + navItem.path.joinToString("/"))
                                // Combining these flags clears the existing task, leaving the
                                // exchange activity as the task's only activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                requireActivity().startActivity(intent)
                            }
                        }
                    }

                    // An EVENT criterion uses its value directly as the path segment, with no
                    // navigation lookup.
                    if (bonuses.bonuses[position].criteria[0].type.equals("EVENT", ignoreCase = true)) {
                        val intent = Intent(requireActivity(), VerticalExchangeActivity::class.java)
                        intent.data = Uri.parse("/events/${bonuses.bonuses[position].criteria[0].value}")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        requireActivity().startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentFreeFundsBreakdownBinding.inflate(inflater, container, false)
        return binding!!.root

    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering is swallowed, so destruction goes on whether or not the
        // fragment was registered.
        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The cast fails with a ClassCastException if the fragment is hosted by any other
        // activity.
        val activity: AccountActivity = requireActivity() as AccountActivity
        setUpToolbar(activity.toolbar, getString(R.string.free_funds_breakdown), false, true, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager =
            LinearLayoutManager(requireActivity())
        // The list stays empty until the first successful result calls setBonuses.
        adapter = FreeFundsBonusAdapter(emptyList(), requireActivity())
        binding!!.breakdownList.layoutManager = linearLayoutManager
        binding!!.breakdownList.adapter = adapter
        // The observer is tied to the view lifecycle, so results stop arriving after onDestroyView
        // nulls the binding.
        viewModel.getFreeFundsBonusesResult().observe(viewLifecycleOwner, {
            onResult(it)
        })
        viewModel.getFreeFundsBonuses()
    }
}
