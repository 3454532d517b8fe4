/*
 * Keeps the amount selection in step with scrolling. When a scroll ends, the snap helper finds the
 * view it settles on, and that view's adapter position becomes the selected item in the fragment's
 * amount adapter.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class CasinoPromoHeldFundsDetailFragmentSetUpHeldFundsListClosure1x2 internal constructor(
    private val snapHelper: SnapHelper,
    private val manager: LinearLayoutManager,
    private val fragment: CasinoPromoHeldFundsDetailFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state is handled, so the selection changes once the scroll has settled,
        // not during dragging or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            val view = snapHelper.findSnapView(manager)

            // selected position it is set here to determine the center and selected item
            fragment.amountAdapter!!.setSelectedPosition(manager.getPosition(view!!))
        }
    }
}
