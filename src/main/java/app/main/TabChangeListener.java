/*
 * Keeps the main screen in step with the selected tab. Tab 0 sets tabMode 1, shows the floating
 * button, and hides the bottom bar and extra view. Any other tab sets tabMode 2 and reverses all
 * three.
 */
package app.main;

import app.tabs.TabSelectionAdapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;

import com.google.android.material.tabs.TabLayout;
import z3.core.widget.crosshair.activity.MainActivity;

public final class TabChangeListener extends TabSelectionAdapter {
    public final MainActivity activity;
    public final BottomAppBar bottomBar;
    public final ViewPager2 pager;

    public TabChangeListener(MainActivity activity, BottomAppBar bottomBar, ViewPager2 pager) {
        this.activity = activity;
        this.bottomBar = bottomBar;
        this.pager = pager;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.position;
        this.activity.tabMode = (pos == 0) ? 1 : 2;
        this.activity.fab.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        this.bottomBar.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        this.activity.extraView.setVisibility(pos != 0 ? View.VISIBLE : View.GONE);
        // With smoothScroll false the pager switches page at once, with no sliding animation.
        this.pager.setCurrentItem(pos, false);
    }
}
