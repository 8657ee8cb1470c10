package app.ui.swipe;

import android.view.View;
import android.view.ViewParent;

import motion.SettleRunnable;

import app.ads2.AdHelper;
import app.drag.DragCallback;
import app.message.BarCallback;
import app.message.BarManager;
import app.message.BarRecord;
import app.message.TransientBar;
import app.viewcompat.AnimationApi;
import app.viewcompat.LayoutDirectionApi;
import app.viewcompat.ViewCompatSupport;


import java.util.WeakHashMap;

/**
 * Horizontal swipe-to-dismiss drag callback that follows one pointer at a time; vertical position
 * never changes.
 */
public final class SwipeDismissCallback extends DragCallback {
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer is held; reset on release.
     */
    public int activePointerId = -1;
    public int startX;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        swipeBehavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        // Captures only when no pointer is held or the same pointer returns, and the behavior's
        // canSwipeDismissView check agrees.
        int heldPointerId = activePointerId;
        return (heldPointerId == -1 || heldPointerId == pointerId) && swipeBehavior.canSwipeDismissView(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        WeakHashMap compatViews = ViewCompatSupport.animatorMap;
        boolean isRtl = LayoutDirectionApi.getLayoutDirection(view) == 1;
        int dir = swipeBehavior.swipeDirection;
        int minX, maxX;
        // swipeDirection 0 or 1 limits the drag to one side of startX, mirrored in RTL; any other value
        // allows one view width either side.
        if (dir != 0) {
            if (dir != 1) {
                minX = startX - view.getWidth();
                maxX = startX + view.getWidth();
            } else if (isRtl) {
                minX = startX;
                maxX = startX + view.getWidth();
            } else {
                minX = startX - view.getWidth();
                maxX = startX;
            }
        } else if (isRtl) {
            minX = startX - view.getWidth();
            maxX = startX;
        } else {
            minX = startX;
            maxX = startX + view.getWidth();
        }
        return Math.min(Math.max(minX, left), maxX);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(int activePointerId, View capturedChild) {
        this.activePointerId = activePointerId;
        // startX is the drag origin; clamping, fading and the dismiss decision all measure from
        // it.
        this.startX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        // Keeps ancestors from taking over the gesture while this view is dragged.
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        AdHelper dismissListener = swipeBehavior.dismissListener;
        if (dismissListener == null) {
            return;
        }
        Object delegate = dismissListener.delegate;
        // State 0 resumes the bar's timeout if it was paused; states 1 and 2 pause it, so the bar
        // is not timed out during a drag.
        if (state == 0) {
            BarManager manager = BarManager.getInstance();
            BarCallback callback = ((TransientBar) delegate).managerCallback;

            // Checking and clearing paused under the manager lock keeps it consistent with other
            // calls on the same record.
            synchronized (manager.lock) {
                if (manager.isCurrent(callback)) {
                    BarRecord record = manager.currentRecord;
                    if (record.paused) {
                        record.paused = false;
                        manager.scheduleTimeout(record);
                    }
                }
            }
        } else if (state == 1 || state == 2) {
            BarManager.getInstance().pause(((TransientBar) delegate).managerCallback);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Alpha fades between fractions alphaStartSwipeDistance and alphaEndSwipeDistance of the
        // width. Example: width 200, startX 0, start 0.1, end 0.6 gives alpha 1 up to 20, 0 from
        // 120, and 0.5 at left 70. Moving left of start keeps alpha 1.
        float startAlphaSwipeDistance = (float) startX + swipeBehavior.alphaStartSwipeDistance * (float) view.getWidth();
        float endAlphaSwipeDistance = (float) startX + swipeBehavior.alphaEndSwipeDistance * (float) view.getWidth();
        if ((float) left <= startAlphaSwipeDistance) {
            view.setAlpha(1.0F);
        } else if ((float) left >= endAlphaSwipeDistance) {
            view.setAlpha(0.0F);
        } else {
            float distanceToDismiss = (float) left - startAlphaSwipeDistance;
            float fractionDismissed = 1.0F - distanceToDismiss / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            view.setAlpha(Math.min(Math.max(0.0F, fractionDismissed), 1.0F));
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        activePointerId = -1;
        int childWidth = releasedChild.getWidth();
        boolean dismiss = false;
        // With velocity, direction alone decides: swipeDirection 2 dismisses any fling, 0 and 1 need the
        // matching sign, mirrored in RTL.
        if (xVel != 0.0F) {
            WeakHashMap compatViews = ViewCompatSupport.animatorMap;
            boolean isRtl = LayoutDirectionApi.getLayoutDirection(releasedChild) == 1;
            int dir = swipeBehavior.swipeDirection;
            if (dir == 2) {
                dismiss = true;
            } else if (dir == 0) {
                if (isRtl) {
                    if (xVel < 0.0F) dismiss = true;
                } else if (xVel > 0.0F) {
                    dismiss = true;
                }
            } else if (dir == 1) {
                if (isRtl) {
                    if (xVel > 0.0F) dismiss = true;
                } else if (xVel < 0.0F) {
                    dismiss = true;
                }
            }
        } else {
            int viewLeft = releasedChild.getLeft();
            int leftDistance = viewLeft - startX;
            // Without velocity the view must travel dragDismissThreshold of its width either way,
            // e.g. width 300 and threshold 0.5 needs 150 px.
            int dismissThreshold = Math.round(releasedChild.getWidth() * this.swipeBehavior.dragDismissThreshold);
            dismiss = Math.abs(leftDistance) >= dismissThreshold;
        }
        int targetLeft;
        if (dismiss) {
            int viewLeft = releasedChild.getLeft();
            int swipeZeroPointX = startX;
            // A fling to the left leaves left; otherwise it leaves on the side the view is on now,
            // and exactly at startX goes right.
            if (xVel < 0.0F || viewLeft < swipeZeroPointX) {
                targetLeft = swipeZeroPointX - childWidth;
            } else {
                targetLeft = swipeZeroPointX + childWidth;
            }
        } else {
            targetLeft = startX;
        }
        SwipeDismissBehavior dismissBehavior = swipeBehavior;
        // When settleCapturedViewAt returns true the settle runnable is posted for the next
        // animation frame; otherwise a dismissal hides the view at once through dismissListener.
        if (dismissBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, releasedChild.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(dismissBehavior, releasedChild, dismiss);
            WeakHashMap compatViews = ViewCompatSupport.animatorMap;
            AnimationApi.postOnAnimation(releasedChild, settleRunnable);
        } else if (dismiss) {
            AdHelper listener = dismissBehavior.dismissListener;
            if (listener != null) {
                listener.hideView(releasedChild);
            }
        }
    }
}
