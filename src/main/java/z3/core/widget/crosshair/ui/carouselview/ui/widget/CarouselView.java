package z3.core.widget.crosshair.ui.carouselview.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import z3.core.widget.crosshair.ui.carouselview.ui.manager.CarouselLayoutManager;

/** A horizontal list that keeps one selected item; it waits for its adapter's data before selecting one. */
public class CarouselView extends RecyclerView {
    public final CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(this);
    public boolean waitingForData;
    public boolean isScrolling;
    public int selectedPosition = -1;
    /** Whether a chosen item is scrolled to smoothly. */
    public boolean smoothScroll;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void selectItem(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }
}
