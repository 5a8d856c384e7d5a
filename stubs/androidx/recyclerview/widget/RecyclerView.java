/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout (vertical unless the layout says
 * android:orientation="horizontal") that creates and binds a holder for each item of its adapter and binds
 * again when the adapter says its data changed.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    /**
     * The list always has this one built-in layout manager and there is no setLayoutManager,
     * whereas an androidx RecyclerView lays out nothing until a layout manager is set.
     */
    private final LayoutManager layoutManager = new LayoutManager(this);

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean fixed) {
    }

    /**
     * This and smoothScrollToPosition do nothing in this stub, unlike androidx RecyclerView, which
     * scrolls the position into view.
     */
    public void scrollToPosition(int position) {
    }

    public void smoothScrollToPosition(int position) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /** Takes the touches over it; the later events of a gesture go to the item touch listeners as well. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : touchListeners) {
                if (listener.onInterceptTouchEvent(this, event)) {
                    return true;
                }
            }
        }
        return true;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /** Creates and binds a holder for every item. */
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        // A view is created and bound for every item and none is recycled, unlike androidx
        // RecyclerView, which makes holders only for the visible items and reuses them.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int viewType = adapter.getItemViewType(i);
            ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
            holder.viewType = viewType;
            holder.position = i;
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    void rebind(int position, Object payload) {
        if (position < 0 || position >= holders.size() || holders.get(position).viewType != adapter.getItemViewType(position)) {
            rebuild();
            return;
        }
        if (payload == null) {
            adapter.onBindViewHolder(holders.get(position), position);
        } else {
            adapter.onBindViewHolder(holders.get(position), position, java.util.Collections.singletonList(payload));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Binds with the payloads of a partial change; without an override, a full bind. */
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebuild();
            }
        }

        /** No observer is ever registered here: the pager's own observer is only taken off. */
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
        }

        public final void notifyItemChanged(int position) {
            notifyItemChanged(position, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebind(position, payload);
            }
        }

        /**
         * This and notifyItemRemoved rebuild the whole list here, unlike androidx RecyclerView,
         * which updates only the affected items and animates the change.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /** Sees each touch first and may take it. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(MotionEvent event);
    }

    /** The list's state handed to a layout manager (type only here). */
    public static class State {
    }

    /** Told when an adapter's data changed. */
    public abstract static class AdapterDataObserver {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** The list's layout: scrollToPosition scrolls to a position. */
    public static class LayoutManager {
        private final RecyclerView view;

        LayoutManager(RecyclerView view) {
            this.view = view;
        }

        public void scrollToPosition(int position) {
            view.scrollToPosition(position);
        }
    }
}
