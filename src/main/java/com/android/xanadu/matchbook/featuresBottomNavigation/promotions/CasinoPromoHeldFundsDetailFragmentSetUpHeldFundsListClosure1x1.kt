/*
 * Handles taps in the held-funds amount list: a tap on an allowed row asks the fragment to center
 * that row, then marks it selected in the fragment's amount adapter.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.adapters.RecyclerHfAmountAdapter

class CasinoPromoHeldFundsDetailFragmentSetUpHeldFundsListClosure1x1 internal constructor(
    private val list: List<*>,
    private val fragment: CasinoPromoHeldFundsDetailFragment,
    private val manager: LinearLayoutManager
) : RecyclerHfAmountAdapter.ItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // Ignores the first two and last two rows; for example, with 6 items only positions 2 and
        // 3 react to a tap.
        if(position > 1 && position < list.size-2) {
            fragment.centerItem(manager, view, position)
            fragment.amountAdapter!!.setSelectedPosition(position)
        }
    }
}
