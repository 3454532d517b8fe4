/*
 * Handles the adapter's first-displayed-letter events by scrolling the list so the reported
 * position sits at its top edge.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters.CasinoVerticalPageAdapter

class CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure4x3 internal constructor(
    private val manager: LinearLayoutManager,
) : CasinoVerticalPageAdapter.FirstDisplayedLetterListener {
    override fun onFirstDisplayedLetterChanged(position: Int) {
        // NO_POSITION is ignored, so no scroll happens.
        if (position != RecyclerView.NO_POSITION) {

            // Offset 0 aligns the item's top with the list's start padding.
            manager.scrollToPositionWithOffset(position,0)
        }
    }

}
