package app.main;

import app.tabs.TabEntry;
import app.tabs.TabSelectionAdapter;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;

import z3.core.widget.crosshair.activity.MainActivity;

public final class TabChangeListener extends TabSelectionAdapter {
    public final MainActivity activity;
    public final BottomAppBar bottomBar;
    public final ViewPager2 pager;

    public TabChangeListener(MainActivity a, BottomAppBar bar, ViewPager2 vp) {
        this.activity = a;
        this.bottomBar = bar;
        this.pager = vp;
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        int pos = tab.position;
        this.activity.tabMode = (pos == 0) ? 1 : 2;
        this.activity.fab.setVisibility(pos == 0 ? 0 : 8);
        this.bottomBar.setVisibility(pos == 0 ? 8 : 0);
        this.activity.extraView.setVisibility(pos != 0 ? 0 : 8);
        this.pager.d(pos, false);
    }
}
