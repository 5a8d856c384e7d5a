package z3.core.widget.crosshair.ui.carouselview.ui.manager;

import androidx.recyclerview.widget.RecyclerView;

/** Lays a carousel's items side by side, itemExtent apart; scrollOffset is how far it is scrolled. */
public class CarouselLayoutManager {
    public final RecyclerView view;
    public float itemExtent = 1f;
    public float scrollOffset;
    /** The callback that drives this carousel, when one does. */
    public app.common.CarouselBinding carouselBinding;

    public CarouselLayoutManager(RecyclerView view) {
        this.view = view;
    }

    /** The item position, as a fraction, that sits at this scroll offset. */
    public float positionForOffset(float offset) {
        return offset / itemExtent;
    }

    public boolean hasItemAt(int position) {
        RecyclerView.Adapter adapter = view.getAdapter();
        return adapter != null && position >= 0 && position < adapter.getItemCount();
    }

    /** Makes the item at the position the selected one. */
    public void selectPosition(int position) {
        ((z3.core.widget.crosshair.ui.carouselview.ui.widget.CarouselView) view).selectItem(position);
    }

    /** The deferred smooth scroll (DeferredTask kind 1): the list scrolls to the position. */
    public void smoothScrollTo(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollToPosition(position);
    }
}
