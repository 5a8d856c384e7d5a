/* Stand-in for RecyclerView.OnItemTouchListener: a() sees each touch first and may take it. */
package androidx.recyclerview.widget;

import android.view.MotionEvent;

public interface n0_2 {
    boolean a(RecyclerView recyclerView, MotionEvent event);

    void onTouchEvent(MotionEvent event);
}
