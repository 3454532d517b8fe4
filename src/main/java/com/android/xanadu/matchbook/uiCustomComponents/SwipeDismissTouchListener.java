package com.android.xanadu.matchbook.uiCustomComponents;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user swipe a view sideways to dismiss it: the view follows the finger and, past half its
 * width (or on a fling), slides out and the callback is told.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        void onDismiss(View view, Object token);
    }

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;
    private final int slop;
    private final int minFlingVelocity;
    private final long animationTime;
    private float downX;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        this.slop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        this.animationTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int width = view.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) break;
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                if (Math.abs(deltaX) > slop) swiping = true;
                if (swiping) {
                    view.setTranslationX(deltaX);
                    view.setAlpha(Math.max(0f, 1f - 2f * Math.abs(deltaX) / width));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) break;
                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                boolean dismiss = Math.abs(deltaX) > width / 2f
                        || (Math.abs(velocityX) >= minFlingVelocity && swiping && (velocityX < 0) == (deltaX < 0));
                if (dismiss) {
                    view.animate().translationX(deltaX < 0 ? -width : width).alpha(0f).setDuration(animationTime)
                            .withEndAction(() -> callbacks.onDismiss(view, token));
                } else if (swiping) {
                    view.animate().translationX(0f).alpha(1f).setDuration(animationTime);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                swiping = false;
                return dismiss || swiping;
            }
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker == null) break;
                view.animate().translationX(0f).alpha(1f).setDuration(animationTime);
                velocityTracker.recycle();
                velocityTracker = null;
                swiping = false;
                break;
        }
        return false;
    }
}
