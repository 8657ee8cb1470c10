/*
 * Drags the floating popup. On down it records the window's position and the raw screen touch
 * point. On each move it sets the window to that start plus the finger's offset and has the
 * service's window manager relayout the popup view.
 */
package handlers;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zenlavex.hdvideo.playvideo.services.FloatingWindowService;

/** Moves the popup window with the finger: the window follows the raw touch point. */
public class DragTouchListener implements View.OnTouchListener {
    private final FloatingWindowService service;
    private final WindowManager.LayoutParams params;
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;

    public DragTouchListener(FloatingWindowService service, WindowManager.LayoutParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                // Raw coordinates are screen-based, so they stay stable while the window under the
                // finger moves.
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: start x 100, down at raw 300, moved to 340, so x becomes 140.
                params.x = startX + (int) (event.getRawX() - touchX);
                params.y = startY + (int) (event.getRawY() - touchY);
                service.windowManager.updateViewLayout(service.popupView, params);
                return true;
            // Up and other actions return false, and the window stays where the last move put it.
            default:
                return false;
        }
    }
}
