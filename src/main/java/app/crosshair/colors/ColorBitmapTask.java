package app.crosshair.colors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.appcompat.app.a_2;
import androidx.recyclerview.widget.RecyclerView;

import app.backlit.BacklitCircleView;
import bitmap.BitmapUtils;

/**
 * Builds one color preview bitmap for a row. Mode 0 tints the crosshair's sourceBitmap and
 * outlines it, mode 1 draws a plain circle, and any other mode draws the backlit glow. The adapter
 * and holder types must match the mode.
 */
public final class ColorBitmapTask extends a_2 {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final int mode;
    public final int position;

    public ColorBitmapTask(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode) {
        super(9);
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void A(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        switch (mode) {
            case 0:
                ((ColorOptionViewHolder) holder).swatch.setImageBitmap(bitmap);
                break;
            case 1:
                ((ColorOptionViewHolder) holder).swatch.setImageBitmap(bitmap);
                break;
            default:
                ((BacklitViewHolder) holder).previewImage.setImageBitmap(bitmap);
                break;
        }

    }

    @Override
    public final Object o() {
        switch (mode) {
            case 0:
                CrosshairColorAdapter crosshairAdapter = ((CrosshairColorAdapter) adapter);
                int col = Color.parseColor(crosshairAdapter.colors[position]);
                // The output has the same size as the source. SRC_ATOP keeps the source's alpha
                // and replaces its colors, so the crosshair shape is recolored in place.
                Bitmap createBitmap = Bitmap.createBitmap(crosshairAdapter.sourceBitmap.getWidth(), crosshairAdapter.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                ColorFilter colorFilter = new PorterDuffColorFilter(col, PorterDuff.Mode.SRC_ATOP);
                paint.setColorFilter(colorFilter);
                new Canvas(createBitmap).drawBitmap(crosshairAdapter.sourceBitmap, 0.0f, 0.0f, paint);

                return BitmapUtils.addOutline(createBitmap, Color.parseColor(crosshairAdapter.colors[position]), ((CrosshairColorAdapter) adapter).borderWidth);
            case 1:
                int col2 = Color.parseColor(((CrosshairColorAdapter) adapter).colors[this.position]);
                Bitmap bitmap = Bitmap.createBitmap(94, 94, Bitmap.Config.ARGB_8888);
                Paint icon = new Paint();
                icon.setAntiAlias(true);
                icon.setColor(col2);
                Canvas c2 = new Canvas(bitmap);
                // The radius is 47, half of 94, so the circle touches all four edges of the
                // bitmap.
                final float size = 94 / 2.0f;
                c2.drawCircle(size, size, size, icon);
                return bitmap;
            default:
                BacklitViewHolder h = ((BacklitViewHolder) holder);
                BacklitCircleView circleView = h.circleView;
                BacklitColorAdapter c = (BacklitColorAdapter) adapter;
                int col3 = Color.parseColor(c.colors[position]);
                Bitmap result;
                // Glow is drawn only when the level is above 0 and backlight is enabled. Otherwise
                // an empty bitmap is returned.
                if (c.glowLevel > 0 && c.preferences.isBacklitEnabled()) {
                    circleView.setColor(col3);
                    circleView.setCircleRadius(c.glowLevel);
                    circleView.setBlurMaskRadius(20);
                    circleView.desiredWidth = BitmapUtils.dpToPx(circleView.getContext(), 200.0F);
                    circleView.desiredHeight = BitmapUtils.dpToPx(circleView.getContext(), 200.0F);
                    circleView.requestLayout();
                    result = circleView.getBitmapFromView();
                } else {
                    result = BitmapUtils.defaultBitmap();
                }
                // The swatch is colored in both branches, so the row shows its color even without
                // glow.
                h.swatch.setBackgroundColor(col3);
                return result;
        }
    }
}
