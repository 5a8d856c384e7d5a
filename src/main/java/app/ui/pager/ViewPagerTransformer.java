package app.ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A pager's page transition by kind; kind 24, the colour sheet: a page fades as it moves off screen. */
public final class ViewPagerTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public ViewPagerTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
