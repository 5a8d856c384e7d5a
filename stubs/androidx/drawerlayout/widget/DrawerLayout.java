/*
 * Stand-in for androidx DrawerLayout: a FrameLayout whose children placed at the start or end edge are its
 * drawers; d() (closeDrawers) hides them, and the drawer listeners hear of each closed drawer once it has
 * closed (after the current event, as the real one after its animation).
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes every drawer. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (side == Gravity.LEFT || side == Gravity.RIGHT)) {
                child.setVisibility(GONE);
                for (DrawerListener listener : listeners) {
                    post(() -> listener.onDrawerClosed(child));
                }
            }
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public interface DrawerListener {
        void onDrawerClosed(View drawerView);
    }
}
