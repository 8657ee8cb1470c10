package com.zenlavex.hdvideo.playvideo.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touches into a tap or one swipe. The direction is settled once the finger has moved past
 * the touch slop, along the axis it moved most; the distance is measured along that axis from the
 * down point.
 */
public abstract class OnSwipeTouchListener implements View.OnTouchListener {
    public float initialX;
    public float initialY;
    public SwipeDirection direction;

    public abstract void onClick();

    public abstract void onBeforeMove(SwipeDirection direction);

    public abstract void onMove(SwipeDirection direction, float distance);

    public abstract void onAfterMove();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                // Each gesture starts undecided; the previous gesture's direction is dropped.
                direction = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - initialX;
                float dy = event.getY() - initialY;
                if (direction == null) {
                    // Inside the slop the touch can still be a tap, so no callback fires. With a
                    // slop of 8, dx=5 and dy=-6 stay undecided.
                    if (Math.max(Math.abs(dx), Math.abs(dy)) <= ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    // On a tie the swipe is vertical: dx=-10 and dy=10 give DOWN.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        direction = dx < 0 ? SwipeDirection.LEFT : SwipeDirection.RIGHT;
                    } else {
                        direction = dy < 0 ? SwipeDirection.UP : SwipeDirection.DOWN;
                    }
                    // Fires once per gesture, before the first onMove.
                    onBeforeMove(direction);
                }
                boolean horizontal = direction == SwipeDirection.LEFT || direction == SwipeDirection.RIGHT;
                // Once decided, the axis is fixed and movement on the other axis is ignored. For
                // example, LEFT with dx=-30 gives a distance of 30.
                float distance = horizontal ? dx : dy;
                // The sign comes from the direction, so a move back past the start counts as 0.
                onMove(direction, Math.max(0f, direction == SwipeDirection.LEFT || direction == SwipeDirection.UP ? -distance : distance));
                return true;
            case MotionEvent.ACTION_UP:
                // Still undecided at UP means the finger never left the slop, so it counts as a
                // tap.
                if (direction == null) {
                    onClick();
                } else {
                    onAfterMove();
                }
                direction = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends a swipe but never counts as a tap.
                if (direction != null) {
                    onAfterMove();
                }
                direction = null;
                return true;
            default:
                return true;
        }
    }
}
