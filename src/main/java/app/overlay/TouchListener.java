/*
 * Moves the floating control panel window by following a drag. On touch down it records the
 * window's position and the raw finger point. On each move it sets the window to that start plus
 * the finger's travel. The overlay's control params, view and window managers must all be set, or
 * the touch is not consumed.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/** Drags the control panel's window with the finger. */
public final class TouchListener implements View.OnTouchListener {
    private final CrosshairOverlay overlay;
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;

    public TouchListener(CrosshairOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        WindowManager.LayoutParams params = overlay.controlParams;
        if (params == null || overlay.controlView == null || overlay.windowManagers == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-relative, so the window moving under the finger does
                // not skew the shift: start x 100 plus a 30 px drag gives 130.
                params.x = startX + (int) (event.getRawX() - touchX);
                params.y = startY + (int) (event.getRawY() - touchY);
                // The params change either way, but the layout is only pushed to the window while
                // the view is attached.
                if (overlay.controlView.isAttachedToWindow()) {
                    overlay.windowManagers[1].updateViewLayout(overlay.controlView, params);
                }
                return true;
            default:
                return false;
        }
    }
}
