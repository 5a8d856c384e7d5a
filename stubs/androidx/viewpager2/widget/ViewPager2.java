/*
 * Stand-in for androidx.viewpager2.widget.ViewPager2: holds a page for each item of its adapter and shows the
 * selected one; d(item, smooth) selects a page and tells the registered callbacks.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the current page of its inner list; smoothScroll is ignored, and onPageScrolled and
 * onPageScrollStateChanged are never called, unlike the library.
 */
public class ViewPager2 extends FrameLayout {
    private final RecyclerView pages;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int currentItem;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = -1;
    private PageTransformer transformer;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context) {
            @Override
            public void onViewAdded(View child) {
                super.onViewAdded(child);
                showCurrent();
            }
        };
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        pages.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    /** Selects the page at item. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrent();
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Only stored: this stub handles no touch input, so the flag changes nothing, unlike the
     * library.
     */
    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    /**
     * No range check here, unlike the library, which throws for a limit below 1 other than -1.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            page.setVisibility(i == currentItem ? VISIBLE : GONE);
            if (transformer != null) {
                transformer.transformPage(page, i - currentItem);
            }
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
