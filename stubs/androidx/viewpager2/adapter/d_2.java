/* Stand-in for a library data observer merged by the shrinker: it watches an adapter on behalf of b. */
package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends RecyclerView.AdapterDataObserver {
    public final Object b;

    public d_2(Object b) {
        this.b = b;
    }
}
