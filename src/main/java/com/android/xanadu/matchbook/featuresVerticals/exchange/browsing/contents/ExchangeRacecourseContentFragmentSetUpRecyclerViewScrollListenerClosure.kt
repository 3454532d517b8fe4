/*
 * Keeps the horizontal lists inside a vertical list's rows scrolled together: when one scrolls,
 * the same dx and dy are applied to every other row's horizontal list among the layout manager's
 * current children.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R

class ExchangeRacecourseContentFragmentSetUpRecyclerViewScrollListenerClosure internal constructor(private val view: RecyclerView) :
    RecyclerView.OnScrollListener() {

    // Scrolls the list without this listener reacting to its own scroll
    private fun scrollWithoutListener(nested: RecyclerView, dx: Int, dy: Int) {
        // Detaching first stops the sibling's scrollBy from calling back into this listener and
        // scrolling the rows again in a loop.
        nested.removeOnScrollListener(this)
        nested.scrollBy(dx, dy)
        nested.addOnScrollListener(this)
    }

    private fun syncNestedRecyclerViews(nested: RecyclerView, dx: Int, dy: Int) {
        try {
            // Only children currently held by the layout manager are visited; any exception, such
            // as a null layout manager or child, is swallowed and ends syncing for this scroll
            // event.
            for (index in 0 until view.layoutManager!!.childCount)
                view.layoutManager!!.getChildAt(index)!!
                    .findViewById<RecyclerView>(R.id.horizontal_list_item_recycler)
                    ?.takeIf { sibling -> sibling != nested }
                    ?.let { sibling -> scrollWithoutListener(sibling, dx, dy) }
        } catch (e: Exception) {
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        syncNestedRecyclerViews(recyclerView, dx, dy)
    }

}
