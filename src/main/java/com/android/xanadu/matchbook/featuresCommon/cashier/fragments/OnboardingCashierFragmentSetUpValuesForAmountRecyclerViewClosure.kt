/*
 * Handles taps on the deposit-limit amount list by centering the tapped item and marking it as
 * selected in the fragment's adapter, but only for rows away from both ends.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.xanadu.matchbook.featuresCommon.cashier.RecyclerDepLimitAmountAdapter

class OnboardingCashierFragmentSetUpValuesForAmountRecyclerViewClosure(
    private val amounts: List<Double>,
    private val fragment: OnboardingCashierFragment,
    private val manager: LinearLayoutManager

) : RecyclerDepLimitAmountAdapter.ItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        // The first two and last two positions are ignored. With 10 amounts, only positions 2
        // through 7 react.
        if(position > 1 && position < amounts.size - 2 ) {
            fragment.centerItem(manager, view, position)
            fragment.adapter!!.selectedPosition = position
        }
    }

}
