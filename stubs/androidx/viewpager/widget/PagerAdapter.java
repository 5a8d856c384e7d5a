/*
 * Stand-in for androidx PagerAdapter, the base of the app's ViewPager adapters: it makes and removes the page
 * views, tells its pager when the items change, and is told the page the pager selects.
 */
package androidx.viewpager.widget;

import android.view.View;

public abstract class PagerAdapter {
    private ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewPager container, int position);

    public abstract void destroyItem(ViewPager container, int position, Object object);

    public void onPageSelected(int position) {
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.setAdapter(this);
        }
    }

    /** The pager this adapter is shown in. */
    public void attach(ViewPager pager) {
        this.pager = pager;
    }
}
