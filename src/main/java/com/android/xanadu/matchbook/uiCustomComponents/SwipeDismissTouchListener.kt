/*
 * The listener tracks one gesture in its fields. ACTION_DOWN records the raw x and opens a
 * VelocityTracker. ACTION_MOVE drags and fades the view once the slop is passed. ACTION_UP decides
 * between sliding the view out, which tells the callback when the animation ends, and sliding it
 * back. UP and CANCEL recycle the tracker and reset the swipe state.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max

/**
 * Lets the user swipe a view sideways to dismiss it: the view follows the finger and, past half its
 * width (or on a fling), slides out and the callback is told.
 */
class SwipeDismissTouchListener(
    private val view: View,
    private val token: Any?,
    private val callbacks: DismissCallbacks
) : View.OnTouchListener {

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface DismissCallbacks {
        fun onDismiss(view: View?, token: Any?)
    }

    private val configuration = ViewConfiguration.get(view.context)
    private val slop = configuration.scaledTouchSlop
    /**
     * Sixteen times the platform's minimum, so only fast flings dismiss without reaching half the
     * width.
     */
    private val minFlingVelocity = configuration.scaledMinimumFlingVelocity * 16
    private val animationTime = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    private var downX = 0f
    private var swiping = false
    private var velocityTracker: VelocityTracker? = null

    /**
     * Moves and fades the constructor's view, whichever view v the events come from.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val width = view.width
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Screen coordinates, so moving the view does not shift the reference point.
                downX = event.rawX
                velocityTracker = VelocityTracker.obtain().also { it.addMovement(event) }
                // Returning true on down keeps the rest of the gesture coming to this listener.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val tracker = velocityTracker ?: return false
                tracker.addMovement(event)
                val deltaX = event.rawX - downX
                // Once past the slop, swiping stays on until up or cancel, even if the finger
                // comes back.
                if (abs(deltaX) > slop) swiping = true
                if (swiping) {
                    view.translationX = deltaX
                    // With a width of 400, a delta of 100 gives alpha 0.5, and 200 or more gives
                    // 0.
                    view.alpha = max(0f, 1f - 2f * abs(deltaX) / width)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                val tracker = velocityTracker ?: return false
                val deltaX = event.rawX - downX
                tracker.addMovement(event)
                tracker.computeCurrentVelocity(1000)
                val velocityX = tracker.xVelocity
                // Dismisses when the view is dragged past half its width, for example -220 on a
                // width of 400. A fast fling also dismisses, but only while swiping and in the
                // same direction as the drag.
                val dismiss = abs(deltaX) > width / 2f ||
                    (abs(velocityX) >= minFlingVelocity && swiping && (velocityX < 0) == (deltaX < 0))
                if (dismiss) {
                    // Slides fully off in the drag's direction; the callback runs only after the
                    // animation ends.
                    view.animate().translationX(if (deltaX < 0) -width.toFloat() else width.toFloat()).alpha(0f)
                        .setDuration(animationTime)
                        .withEndAction { callbacks.onDismiss(view, token) }
                } else if (swiping) {
                    view.animate().translationX(0f).alpha(1f).setDuration(animationTime)
                }
                val wasSwiping = swiping
                tracker.recycle()
                velocityTracker = null
                swiping = false
                // A plain tap returns false, so it can still reach the view's click handling.
                return dismiss || wasSwiping
            }
            MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker ?: return false
                // A cancelled gesture always animates the view back to its place.
                view.animate().translationX(0f).alpha(1f).setDuration(animationTime)
                tracker.recycle()
                velocityTracker = null
                swiping = false
            }
        }
        return false
    }
}
