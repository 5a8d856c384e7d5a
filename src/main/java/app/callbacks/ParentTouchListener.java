/*
 * Touch listener whose kind decides whether a touch is consumed and whether the parent may
 * intercept it again.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchListener implements View.OnTouchListener {
    public final int kind;

    public ParentTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // Let the parent intercept touch events again
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case 1:
                return false;
            // Any kind besides 0 and 1 returns true, which consumes the touch so the view's own
            // onTouchEvent is not called.
            default:
                return true;
        }
    }
}
