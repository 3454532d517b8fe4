/*
 * Builds the bet builder modal's list of legs and collapses it behind a toggle button when there
 * are more legs than fit. setupLegsList installs a LinearLayoutManager and an adapter. When
 * legs.size exceeds maxVisibleButtons, the adapter is limited to minLegCount items and
 * confirmButton becomes a toggle wired to onToggleLegsClicked. Every path then calls
 * adjustLegsListHeight, which waits for the next layout pass and limits the scroll view's height.
 * All three functions require binding to be non-null.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils
import kotlin.math.min

internal fun BetBuilderBettingModalDialogCommon.setupLegsList() {
    binding!!.selectionList.apply {
        layoutManager = LinearLayoutManager(requireActivity())
    }

    binding!!.selectionList.apply {
        adapter = BetBuilderLegsRecyclerAdapter(
            requireContext()
        ).also {
            // With 7 legs and a minLegCount of 3, the list shows 3 rows and the button text is
            // formatted with 4.
            if (legs.size > maxVisibleButtons) {
                it.setItemCountOverride(minLegCount)
                binding!!.confirmButton.text = getString(R.string.bet_builder_view_n_more, legs.size - minLegCount)

                binding!!.confirmButton.setOnClickListener(this@setupLegsList::onToggleLegsClicked)
                binding!!.confirmButton.visibility = View.VISIBLE
            }
            else {
                it.clearItemCountOverride()
                binding!!.confirmButton.visibility = View.GONE
            }
            it.setLegs(legs)
        }
    }
    adjustLegsListHeight()
}

// Caps the legs list height so the rest of the modal stays on screen.
internal fun BetBuilderBettingModalDialogCommon.adjustLegsListHeight() {
    binding!!.twelfthRowLayout.apply {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the measurement run once per call; setting
                // layoutParams below triggers another layout, which would otherwise call this
                // again in a loop.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The height here is twelfthRowLayout's own height; with a 2000 px screen and a
                // 500 px row the cap is 1500, so a 1800 px list gets 1500 and a 900 px list keeps
                // 900.
                val maxAllowedHeight = UiUtils.getScreenHeight() - height
                val requestedHeight = binding!!.selectionList.height
                val layoutParams = binding!!.scrollView.layoutParams.apply {
                    height = min(requestedHeight, maxAllowedHeight)
                }
                // Reassigning layoutParams requests a new layout so the changed height takes
                // effect.
                binding!!.scrollView.layoutParams = layoutParams
            }
        })
    }
}

private fun BetBuilderBettingModalDialogCommon.onToggleLegsClicked(view: View) {
    // The listener is registered before the adapter changes, so it measures the list after the
    // collapsed or expanded rows are laid out.
    adjustLegsListHeight()

    (binding!!.selectionList.adapter as BetBuilderLegsRecyclerAdapter).let { bvh ->
        if (bvh.hasNoItemCountOverride) {
            bvh.setItemCountOverride(minLegCount)

            binding!!.confirmButton.text = getString(R.string.bet_builder_view_n_more, legs.size - minLegCount)
        }
        else {
            bvh.clearItemCountOverride()

            binding!!.confirmButton.text = getString(R.string.bet_builder_view_less)
        }
    }
}
