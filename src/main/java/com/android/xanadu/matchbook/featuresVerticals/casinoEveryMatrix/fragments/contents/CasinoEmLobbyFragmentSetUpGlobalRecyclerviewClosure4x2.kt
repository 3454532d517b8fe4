/*
 * Scroll listener that, once scrolling stops, tells the adapter which row is first fully visible
 * so it can update its alphabet selection.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters.CasinoVerticalPageAdapter

class CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure4x2 internal constructor(private val adapter: CasinoVerticalPageAdapter, val manager: LinearLayoutManager): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Acting only on SCROLL_STATE_IDLE skips updates during drags and flings.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This can be NO_POSITION (-1) when no row is fully visible, and it is passed on
            // unchecked.
            val firstVisibleItemPosition: Int  = manager.findFirstCompletelyVisibleItemPosition()
                adapter.updateAlphabetSelection(firstVisibleItemPosition)

        }

    }
}
