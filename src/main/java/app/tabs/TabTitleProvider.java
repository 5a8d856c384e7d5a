package app.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Titles the tabs of a pager by kind; kind 20, the colour sheet: the crosshair colour page and the backlit page. */
public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabTitleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(new String[] {"Crosshair", "Backlit"}[position]);
    }
}
