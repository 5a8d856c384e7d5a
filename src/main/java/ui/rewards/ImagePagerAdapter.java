/*
 * Creates one ImageView per list item, showing the drawable of a ColorEnum or ElementsDashType
 * item. It writes the chosen item's enum name into the GenerateActivity held by the listener.
 * instantiateItem writes the name only for the page that is current when it is built, and
 * onPageSelected writes it when the selection moves. Every item must be an Enum, and
 * listener.activity a GenerateActivity, or a cast throws.
 */
package ui.rewards;

import app.dispatch.CircleHolder;

import app.dash.ColorEnum;
import app.dash.ElementsDashType;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import z3.core.widget.crosshair.fragment.GenerateActivity;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public List items;
    public final CircleHolder listener;
    /**
     * -1 means no selection recorded yet, so the first selection, even at position 0, is stored.
     */
    public int selectedPosition = -1;

    public ImagePagerAdapter(Context context, List items, CircleHolder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity is the match.
        return view == object;
    }

    @Override
    public void destroyItem(ViewPager container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewPager container, int position) {
        ImageView imageView = new ImageView(context);
        // Items of any other type leave the image empty, which also stops the name being published
        // below.
        if(items.get(position) instanceof ColorEnum)
            imageView.setImageResource(((ColorEnum)items.get(position)).drawableRes);
        else if(items.get(position) instanceof ElementsDashType)
            imageView.setImageResource(((ElementsDashType)items.get(position)).drawableRes);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The tag records the page position on the view.
        imageView.setTag(position);
        container.addView(imageView);

        // Set initial selection
        if (imageView.getDrawable() != null) {
            // Only the shown page's item, with a drawable, publishes a name; neighbours made ahead
            // don't. listener.activity must be a GenerateActivity, or the cast throws.
            if (listener != null && position == container.getCurrentItem()) {
                ((GenerateActivity) listener.activity).selectedName = ((Enum<?>) items.get(position)).name();
            }
        }
        return imageView;
    }

    @Override
    public void onPageSelected(int position) {
        // Check if the selected position differs from the last selected
        if (position != selectedPosition) {
            // With a null listener nothing is recorded and selectedPosition stays put, so each
            // call repeats the check.
            if (listener != null) {
                ((GenerateActivity) listener.activity).selectedName = ((Enum<?>) items.get(position)).name();
                selectedPosition = position;
            }
        }
    }
}
