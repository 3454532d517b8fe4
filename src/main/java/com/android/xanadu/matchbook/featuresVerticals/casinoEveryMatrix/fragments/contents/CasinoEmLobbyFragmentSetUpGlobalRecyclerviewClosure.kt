package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.recyclerview.widget.GridLayoutManager

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters.CasinoVerticalPageAdapter

class CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure internal constructor(private val adapter: CasinoVerticalPageAdapter) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * The grid needs a span count of at least 2, since GridLayoutManager rejects an item needing
     * more spans than it has.
     */
    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == 4) {
            // View type 4 takes a single span
            1
        } else {
            // Every other view type takes two spans
            2
        }
    }
}
