/*
 * Moves a ViewPager2 to the selected tab's page without a scroll animation, reaching the pager
 * either through GenerateActivity's viewPager or directly.
 */
package app.callbacks;

import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import app.tabs.TabSelectionAdapter;
import com.google.android.material.tabs.TabLayout;
import z3.core.widget.crosshair.fragment.GenerateActivity;

public final class TabSelectedListener extends TabSelectionAdapter {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so it can hold either
     * the activity (kind 0) or the pager itself (any other kind).
     */
    public final KeyEvent.Callback view;

    public TabSelectedListener(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                ((GenerateActivity) view).viewPager.setCurrentItem(tab.position, false);
                break;
            default:
                ((ViewPager2) view).setCurrentItem(tab.position, false);
                break;
        }
    }
}
