/*
 * Snaps horizontal RecyclerView lists so an item's leading edge lines up with the list's padded
 * start. findSnapView picks the item to align, and calculateDistanceToFinalSnap turns that item
 * into a scroll offset. Vertical lists and non-linear layout managers fall through to the plain
 * LinearSnapHelper behaviour.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class StartSnapHelper : LinearSnapHelper() {

    private fun createHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return OrientationHelper.createHorizontalHelper(layoutManager)
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        // Distance from the item's decorated start to the list's padded start. Example: a start of
        // 140 with 16 padding gives 124, so the list scrolls 124 px forward.
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    private fun findCenterView(lm: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        // Only reached from findSnapView after its LinearLayoutManager check, so the cast holds.
        val lManager: LinearLayoutManager = lm as LinearLayoutManager
        val firstChild = lManager.findFirstVisibleItemPosition()
        val isLastItem = lManager.findLastCompletelyVisibleItemPosition() == lManager.itemCount - 1

        // No snap happens when nothing is visible or when the last item is fully shown, so the end
        // of the list can rest without being pulled back to align.
        if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
            return null
        }
        val child = lm.findViewByPosition(firstChild)

        // Keeps the first visible item if at least half its width is still on screen; otherwise it
        // moves on to the next item. Example: with a width of 200, an end at 120 keeps it (120 >=
        // 100), while an end at 80 snaps to the following item.
        return if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(
                child
            ) > 0
        ) {
            child
        } else {
            // When the first fully visible item is already the last one, nothing is snapped.
            if (lManager.findFirstCompletelyVisibleItemPosition() == lManager.itemCount - 1) {
                null
            } else {
                lm.findViewByPosition(firstChild + 1)
            }
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            // Only the x offset is set for horizontal lists; out[1] stays 0.
            out[0] = distanceToCenter(targetView, createHorizontalHelper(layoutManager))
        } else return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                findCenterView(layoutManager, createHorizontalHelper(layoutManager))
            } else super.findSnapView(layoutManager)
        }
        return super.findSnapView(layoutManager)
    }
}
