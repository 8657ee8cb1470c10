/*
 * Adapts ViewDragHelper.Callback so subclasses override shorter signatures: each final override
 * reorders or drops arguments and forwards to the abstract or default method. The dx and dy deltas
 * are dropped, so subclasses see only absolute positions. Unless overridden, both clamps return 0
 * and the capture and movement hooks do nothing.
 */
package app.drag;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * A ViewDragHelper callback whose methods take their arguments in the order the subclasses use;
 * the library's calls are passed on to them.
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
    /**
     * The only method a subclass must supply; it decides whether the touched child may be dragged,
     * with the pointer id first.
     */
    public abstract boolean tryCaptureView(int pointerId, View child);

    /**
     * Returning 0 pins the child's left edge at 0 unless a subclass overrides this.
     */
    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }

    public void onViewCaptured(int activePointerId, View capturedChild) {
    }

    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    /**
     * Final so a subclass cannot override the library signature and skip the forwarding.
     */
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return tryCaptureView(pointerId, child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampViewPositionHorizontal(child, left);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return clampViewPositionVertical(child, top);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        onViewCaptured(activePointerId, capturedChild);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onViewPositionChanged(changedView, left, top);
    }
}
