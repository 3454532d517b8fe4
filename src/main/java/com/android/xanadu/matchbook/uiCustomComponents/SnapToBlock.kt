/*
 * A SnapHelper that attachToRecyclerView hooks into the list along with a scroll listener. At drag
 * start the listener records the current block start. When the list goes idle it compares the new
 * block start and reports onSnapEnd if it changed or onSnapCancel if not. findSnapView rounds the
 * resting position to the nearest block, findTargetSnapPosition picks a block from the fling's
 * direction, and calculateDistanceToFinalSnap aligns the chosen view with the padding.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snaps a horizontal list of prices by blocks of [blockSize] items: 0, blockSize, 2 * blockSize ...
 * The callback is told when the user starts dragging and where the list came to rest.
 */
class SnapToBlock(private val blockSize: Int) : SnapHelper() {

    /**
     * onSnapStart fires when a drag begins; onSnapEnd or onSnapCancel fires on idle, depending on
     * whether the block start moved.
     */
    interface SnapBlockCallback {
        fun onSnapStart()
        fun onSnapEnd(snapPosition: Int)
        fun onSnapCancel(snapPosition: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var callback: SnapBlockCallback? = null
    /**
     * NO_POSITION until the first drag, so an idle state before any drag reports onSnapEnd.
     */
    private var positionBeforeDrag = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Lists without a LinearLayoutManager produce no callbacks.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                positionBeforeDrag = blockStart(layoutManager)
                callback?.onSnapStart()
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val position = blockStart(layoutManager)
                if (position != positionBeforeDrag) callback?.onSnapEnd(position)
                else callback?.onSnapCancel(position)
            }
        }
    }

    fun setCallback(callback: SnapBlockCallback?) {
        this.callback = callback
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Detaches the listener from the previous list first, so that list stops reporting.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    private fun blockStart(layoutManager: LinearLayoutManager): Int {
        var first = layoutManager.findFirstVisibleItemPosition()
        // An empty list counts as block 0.
        if (first == RecyclerView.NO_POSITION) return 0
        val firstView = layoutManager.findViewByPosition(first)
        // A first item less than half visible counts as the next one.
        if (firstView != null && firstView.right < firstView.width / 2) first++
        val block = maxOf(1, blockSize)
        val start = first / block * block
        // With blockSize 3 and item 4 less than half visible, first becomes 5 and start 3. Since 5
        // - 3 ≥ 2 and 6 < itemCount, the result is 6; a fully visible item 4 stays at 3. Near the
        // end, where start + block reaches itemCount, the result stays at start.
        return if (first - start >= (block + 1) / 2 && start + block < layoutManager.itemCount) start + block else start
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            // Scrolls so the view's decorated left edge meets the left padding; a negative value
            // scrolls back.
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.paddingLeft
        } else {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.paddingTop
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val linear = layoutManager as? LinearLayoutManager ?: return null
        if (linear.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) return null
        // Null when the block's first item is not laid out, in which case no snap happens.
        return linear.findViewByPosition(blockStart(linear))
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val linear = layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val first = linear.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        val block = maxOf(1, blockSize)
        val velocity = if (linear.canScrollHorizontally()) velocityX else velocityY
        val start = first / block * block
        // With block 3 and first visible 4, start is 3: a positive velocity targets 6, otherwise
        // 3. The result is then clamped to the last index, or 0 for an empty list.
        val target = if (velocity > 0) start + block else start
        return target.coerceIn(0, maxOf(0, linear.itemCount - 1))
    }
}
