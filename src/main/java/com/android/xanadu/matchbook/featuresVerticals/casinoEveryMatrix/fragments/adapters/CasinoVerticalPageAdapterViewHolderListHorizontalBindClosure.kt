/*
 * Forwards taps from an inner tile list to the outer CasinoVerticalPageAdapter, passing the view,
 * game and action string through unchanged.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters

import android.view.View
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame

class CasinoVerticalPageAdapterViewHolderListHorizontalBindClosure (
    private val adapter: CasinoVerticalPageAdapter
) : CasinoTilesAdapter.ItemClickListener {

    override fun onItemClick(view: View, uiCasinoData: UiCasinoEmGame, type: String) {
        // itemInnerListClickListener must be set on the adapter before any tile is tapped, or the
        // !! throws.
        this.adapter.itemInnerListClickListener!!.onItemInnerListClick(view, uiCasinoData, type)
    }

}
