/*
 * Stand-in for androidx ViewPager: a FrameLayout whose children are the pages; only the current one shows.
 * With an adapter it holds one page per item, a horizontal swipe moves to the next or previous page, and each
 * page change is told to the listeners added with b() (addOnPageChangeListener) and to the adapter.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;


public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private float downX;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                this.adapter.destroyItem(this, i, getChildAt(i));
            }
        }
        this.adapter = adapter;
        adapter.attach(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.instantiateItem(this, i);
        }
        showPages();
    }

    public void setCurrentItem(int item) {
        if (adapter != null) {
            item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        }
        currentItem = item;
        showPages();
        if (adapter != null) {
            adapter.onPageSelected(item);
        }
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Adds a page change listener. */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void showPages() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
