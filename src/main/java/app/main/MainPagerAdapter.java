package app.main;

import androidx.viewpager2.adapter.e_2;

import z3.core.widget.crosshair.activity.MainActivity;

public final class MainPagerAdapter extends e_2 {
    public final MainActivity activity;
    /**
     * Two titles fix the page count at two; OptionClickListener indexes this array by tab
     * position.
     */
    public final String[] tabTitles = new String[]{"BASIC", "CUSTOM"};

    public MainPagerAdapter(MainActivity a, MainActivity fa) {
        super(fa);
        this.activity = a;
    }

    @Override
    public final int getItemCount() {
        return this.tabTitles.length;
    }
}
