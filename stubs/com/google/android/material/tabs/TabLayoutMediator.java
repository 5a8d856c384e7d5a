/*
 * Stand-in for TabLayoutMediator: attach() makes a tab for each page of the pager, lets the configurer title
 * it, and keeps the selected tab and the shown page together.
 */
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;


public class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy configurer;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy configurer) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.configurer = configurer;
    }

    public void attach() {
        tabLayout.removeAllTabs();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            configurer.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        TabLayout.Tab current = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
        tabLayout.addOnTabSelectedListener(new app.tabs.TabSelectionAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.position, true);
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    /** Sets up the tab made for a page. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
