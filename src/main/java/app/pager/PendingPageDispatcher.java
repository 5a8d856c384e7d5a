/*
 * Queues ViewPager2 page selections. Once scrolling settles, it has CrosshairLoader post a
 * PageTask for each queued page whose data has an item list. onPageSelected queues each new
 * position, skipping a repeat of currentPage, and dispatches at once only for the first selection,
 * while currentPage is still -1. onPageScrollStateChanged drains the queue when the state becomes
 * idle (0).
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import entries.PageEntry;

import kotlin.collections.ArrayDeque;

import tasks.PageTask;

public final class PendingPageDispatcher extends ViewPager2.OnPageChangeCallback {
    public int currentPage;
    public final ArrayDeque<Object> pendingPages = new ArrayDeque<>();
    public final CrosshairLoader crosshairLoader;

    public PendingPageDispatcher(CrosshairLoader crosshairLoader) {
        this.crosshairLoader = crosshairLoader;
        this.currentPage = -1;
    }

    public final void dispatchPending() {
        while (true) {
            ArrayDeque<Object> queue = this.pendingPages;
            if (queue.isEmpty()) {
                return;
            }
            Integer position = (Integer) queue.removeFirst();
            CrosshairLoader loader = this.crosshairLoader;
            // The queued position indexes loader.pages directly; a page with a null item list
            // leaves the queue without a task.
            PageEntry pageEntry = (PageEntry) loader.pages.get(position.intValue());
            List list = pageEntry.source.getData().getItems();
            if (list != null) {
                loader.scheduler.post(new PageTask(loader, 2, pageEntry, list));
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == 0) {
            dispatchPending();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int previous = this.currentPage;
        if (previous == position) {
            return;
        }
        this.pendingPages.add(Integer.valueOf(position));
        if (previous == -1) {
            dispatchPending();
        }
        this.currentPage = position;
    }
}
