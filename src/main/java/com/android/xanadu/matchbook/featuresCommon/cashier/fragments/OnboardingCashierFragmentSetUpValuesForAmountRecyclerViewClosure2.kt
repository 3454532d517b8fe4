/*
 * Scroll listener for the amount list. When scrolling stops, it asks the snap helper which item
 * sits at the snap point and stores that item's position as the adapter's selected position.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class OnboardingCashierFragmentSetUpValuesForAmountRecyclerViewClosure2(
    private val snapHelper: SnapHelper,
    private val manager: LinearLayoutManager,
    private val fragment: OnboardingCashierFragment

) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            // Acting only on the idle state means the selection changes once the list settles, not
            // during dragging or settling.
            val centerView = snapHelper.findSnapView(manager)
            fragment.adapter!!.selectedPosition = manager.getPosition(centerView!!)
        }
    }

}
