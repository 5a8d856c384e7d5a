/*
 * Serves a fixed list of prebuilt views. instantiateItem attaches the view at the position and
 * returns it as the page key, and destroyItem detaches it again. Views are reused rather than
 * created, so each one must be detached before it is added again. Adding a view that already has a
 * parent throws IllegalStateException.
 */
package ui.rewards;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public final class ViewListPagerAdapter extends PagerAdapter {
    public final ArrayList views;

    public ViewListPagerAdapter(ArrayList views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewPager container, int position, Object object) {
        // Objects that are not views are ignored.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewPager container, int position) {
        View view = (View) views.get(position);
        container.addView(view);
        return view;
    }
}
