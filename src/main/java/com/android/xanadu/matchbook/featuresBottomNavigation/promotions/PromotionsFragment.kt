/*
 * Shows promotions in a bottom tab, reloads them from the view model on every resume, and sends a
 * tapped or pending row to one of three detail screens. onCreateView inflates the binding.
 * onViewCreated then builds one adapter, sets its click listener and observes the view model's
 * live data for the view's lifetime. Each result goes through the companion's handleResult, which
 * either shows an error or fills the list. After the list is filled, a promotion id held by the
 * hosting activity is matched against the rows and then cleared, so it opens at most one detail
 * screen.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentPromotionsBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.adapters.RecyclerPromoAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels.PromotionsViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils

class PromotionsFragment : BaseBottomTabFragment() {

    /**
     * Only set between onCreateView and onDestroyView; the !! uses below assume a live view.
     */
    private var binding: FragmentPromotionsBinding? = null
    private val viewModel: PromotionsViewModel by viewModels()

    companion object {

        // Used by the adapter's click listener, and passes the row and adapter on to
        // navigateToPromo.
        fun openPromo(fragment: PromotionsFragment, row: UiPromoRow, adapter: RecyclerPromoAdapter) = fragment.navigateToPromo(row, adapter)

        // The left side of the Either carries the error and the right side carries the loaded
        // rows.
        private fun handleResult(
            fragment: PromotionsFragment,
            adapter: RecyclerPromoAdapter,
            either: Either<MBError, List<UiPromoRow>>,
        ) =
            either.fold(
                fnLeft = { showError(fragment, it) },
                fnRight = { showPromotions(fragment, adapter, it) }
            )

        private fun showError(fragment: PromotionsFragment, it: MBError) {
            UiErrorUtils.showError(fragment.requireActivity(), it)
            // The error is shown first through requireActivity; the list is swapped for the empty
            // text only if the activity and binding still exist.
            if (fragment.activity != null && fragment.binding != null) {
                fragment.binding!!.promotionsList.visibility = View.GONE
                fragment.binding!!.emptyText.visibility = View.VISIBLE
            }
        }

        private fun showPromotions(
            fragment: PromotionsFragment,
            adapter: RecyclerPromoAdapter,
            it: List<UiPromoRow>,
        ) {
            // An empty list gets the same visibility as an error: the list is hidden and the empty
            // text is shown.
            if (it.isNotEmpty()) {
                fragment.binding!!.promotionsList.visibility = View.VISIBLE
                fragment.binding!!.emptyText.visibility = View.GONE
                adapter.setItems(it.toMutableList())
                // A pending id is only handled when the host is a VerticalActivity.
                val vActivity = fragment.requireActivity() as? VerticalActivity
                if (vActivity != null) {
                    val promoId = vActivity.pendingPromotionId
                    if (promoId != "") {
                        // Exchange rows match on id, and every other row is cast to
                        // UiCasinoPromoRow and matched on bonusCode; with a pending "X", the first
                        // row whose id or bonusCode is "X" opens.
                        val eligible = it.filter { promo ->
                            when (promo) {
                                is UiExchangePromoRow -> promo.id == vActivity.pendingPromotionId
                                else -> (promo as UiCasinoPromoRow).bonusCode == vActivity.pendingPromotionId
                            }
                        }
                        if (eligible.isNotEmpty()) {
                            fragment.navigateToPromo(eligible[0], adapter)
                        }
                        // Cleared even when nothing matched, so later reloads do not try the id
                        // again.
                        vActivity.pendingPromotionId = ""
                    }
                }
            } else {
                fragment.binding!!.promotionsList.visibility = View.GONE
                fragment.binding!!.emptyText.visibility = View.VISIBLE
            }
        }
    }

    private fun observePromotions(adapter: RecyclerPromoAdapter) {
        // Tied to viewLifecycleOwner, so results stop arriving after onDestroyView; the cast
        // assumes the live data holds this Either type.
        viewModel.allPromotionsLiveData.observe(viewLifecycleOwner) { @Suppress("UNCHECKED_CAST") handleResult(this, adapter, it as Either<MBError, List<UiPromoRow>>) }
    }

    private fun navigateToPromo(uiPromo: UiPromoRow, adapter: RecyclerPromoAdapter) {
        when (uiPromo) {
            is UiExchangePromoRow -> {
                val action = PromotionsFragmentDirections.toExchangePromoDetailFragment(uiPromo)
                NavHostFragment.findNavController(this).navigate(action)
            }
            is UiCasinoPromoRow -> {
                // Casino rows of type "heldFunds" or "byDeposit" get the held-funds screen, and
                // all other casino rows get the plain one. Both routes pass whether the adapter
                // holds an eligible row.
                if (uiPromo.type == "heldFunds" || uiPromo.type == "byDeposit") {
                    val action = PromotionsFragmentDirections.toCasinoPromoHfDetailFragment(uiPromo, adapter.hasEligibleRow())
                    NavHostFragment.findNavController(this).navigate(action)
                } else {
                    val action = PromotionsFragmentDirections.toCasinoPromoDetailFragment(uiPromo, adapter.hasEligibleRow())
                    NavHostFragment.findNavController(this).navigate(action)
                }
            }
        }
    }

    private fun setupRecycler(b: RecyclerPromoAdapter) {
        binding!!.promotionsList.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.promotionsList.isNestedScrollingEnabled = false
        binding!!.promotionsList.adapter = b
        // The listener captures this adapter, so clicks navigate with the same adapter the list
        // shows.
        b.setClickListener(object : RecyclerPromoAdapter.ItemClickListener {
            override fun onItemClick(uiPromo: UiPromoRow) {
                openPromo(this@PromotionsFragment, uiPromo, b)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromotionsBinding.inflate(inflater, container, false)
        val layout = binding!!.root
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar((requireActivity() as VerticalActivity).getToolbar(), getString(R.string.cta_promotions_toolbar), true, false, null)
        // The list is shown before each fetch; handleResult hides it again if the result is empty
        // or an error.
        binding!!.promotionsList.visibility = View.VISIBLE
        viewModel.getAllPromos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RecyclerPromoAdapter(ArrayList<UiPromoRow>(), requireContext())
        setupRecycler(adapter)
        observePromotions(adapter)
    }

    interface OnFragmentInteractionListener
}
