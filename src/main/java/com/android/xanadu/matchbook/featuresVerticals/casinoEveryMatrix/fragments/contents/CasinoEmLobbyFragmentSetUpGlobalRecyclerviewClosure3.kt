/*
 * Scroll listener that shows or hides the fragment's alphabetOverlay. The choice depends on the
 * view type of the first visible adapter row and on the vertical scroll direction.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters.CasinoVerticalPageAdapter
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmSection

class CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure3 internal constructor(
    private val manager: GridLayoutManager,
    private val adapter: CasinoVerticalPageAdapter,
    private val fragment:CasinoEmLobbyFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        // NO_POSITION, as with an empty list, leaves the overlay unchanged.
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {

            // The cast requires type-3 items to be UiCasinoEmSection. A LAYOUT_AZ section at the
            // top always shows the overlay.
            if (adapter.getItemViewType(firstVisibleItemPosition) == 3 && (adapter.getItem(firstVisibleItemPosition) as UiCasinoEmSection).layoutType == "LAYOUT_AZ") {

                // Every access uses binding!!, so the listener must only fire while the fragment's
                // binding is non-null.
                fragment.binding!!.alphabetOverlay.visibility = View.VISIBLE
                return
            }



            // Traced for type 2: dy > 0 ends with the overlay visible, while dy <= 0 hides a
            // visible overlay. For example, dy = -5 with the overlay visible gives INVISIBLE.
            if (adapter.getItemViewType(firstVisibleItemPosition) == 2) {

                if (fragment.binding!!.alphabetOverlay.visibility == View.VISIBLE && dy <= 0) {

                    fragment.binding!!.alphabetOverlay.visibility = View.INVISIBLE
                }

                if (fragment.binding!!.alphabetOverlay.visibility == View.VISIBLE) {

                    return
                }

                if (dy > 0) {

                    fragment.binding!!.alphabetOverlay.visibility = View.VISIBLE
                    return
                }



            } else if (adapter.getItemViewType(firstVisibleItemPosition) == 0 || adapter.getItemViewType(firstVisibleItemPosition) == 1) {

                // Types 0 and 1 hide the overlay, and any other type, such as 4, leaves it as it
                // is.
                fragment.binding!!.alphabetOverlay.visibility = View.INVISIBLE
            }



        }
    }
}
