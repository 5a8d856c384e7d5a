/*
 * Feeds a ViewPager2 with one page per entry in tabTitles. Page 0 is a CrosshairFragment wired to
 * an OptionClickListener for this adapter and stored on the activity, which is how option clicks
 * reach it. Any other position gets a CrosshairListFragment.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.crosshair.CrosshairFragment;
import crosshair.CrosshairListFragment;

import z3.core.widget.crosshair.activity.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;
    public final String[] tabTitles = new String[]{"BASIC", "CUSTOM"};

    /**
     * activity is what the pages read and write, while host is the FragmentActivity whose fragment
     * manager and lifecycle the FragmentStateAdapter uses.
     */
    public MainPagerAdapter(MainActivity activity, MainActivity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.tabTitles.length;
    }

    /** BASIC (0): the crosshair tab, which the activity keeps for the option dispatch; CUSTOM (1): the saved list. */
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            activity.crosshairFragment = new CrosshairFragment(1, new OptionClickListener(this));
            return activity.crosshairFragment;
        }
        return new CrosshairListFragment(new MainCallbacks(activity), activity);
    }
}
