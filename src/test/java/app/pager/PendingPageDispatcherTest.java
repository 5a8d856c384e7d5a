/*
 * Robolectric test of PendingPageDispatcher driving a CrosshairLoader. The first page selection is
 * carried out as soon as the looper idles, while later selections are held until the pager reports
 * scroll state 0. Progress is read from the loader's performed list.
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import entries.PageEntry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingPageDispatcherTest {
    /**
     * Wraps a fixed list in the nested suppliers that PageEntry takes; null is passed through as
     * it is.
     */
    private static PageEntry page(List<?> items) {
        return new PageEntry(() -> () -> items);
    }

    @Test
    public void firstSelectionRunsAtOnceLaterOnesWaitForIdleScroll() {
        CrosshairLoader loader = new CrosshairLoader();
        loader.pages.addAll(Arrays.asList(page(Collections.singletonList("a")), page(null),
                page(Collections.singletonList("c"))));
        PendingPageDispatcher dispatcher = new PendingPageDispatcher(loader);

        dispatcher.onPageSelected(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("a"), loader.performed);

        // Three selections, including the null page and a repeat, arrive before any idle scroll
        // state, so nothing new is performed yet.
        dispatcher.onPageSelected(1);
        dispatcher.onPageSelected(2);
        dispatcher.onPageSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loader.performed.size());

        // State 0 releases the held work: the result a, c shows page 2's item added once, with
        // nothing from page 1 or from the repeated selection.
        dispatcher.onPageScrollStateChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a", "c"), loader.performed);
    }
}
