/*
 * Records which page of a ViewPager the user lands on, writing its index into the shared crosshair
 * settings each time a page is selected; the scroll callbacks are left empty.
 */
package app.crosshair;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import z3.core.widget.crosshair.CrosshairSettings;

/** Keeps the background picture the BASIC tab's pager shows (crossHairBgImgPosition), for the tab's next start. */
public final class BackgroundPageListener implements ViewPager.OnPageChangeListener {
    public final Fragment fragment;

    public BackgroundPageListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each selection overwrites the same key, so only the latest index is kept; it is
        // zero-based, so the first picture stores 0.
        CrosshairSettings.getInstance().editor.putInt("crossHairBgImgPosition", position).apply();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
