/*
 * Produces the image for one colour row in o() and places it in the row's holder in A(Object),
 * with mode deciding both the drawing and the holder type. Modes 0 and 1 expect a
 * CrosshairColorAdapter with a ColorOptionViewHolder, any other mode a BacklitColorAdapter with a
 * BacklitViewHolder; a mismatched pair fails with ClassCastException. Every branch parses the
 * adapter's colour at position, so position must index its colors array and the string must be a
 * colour Color.parseColor accepts.
 */
package app.crosshair.colors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.appcompat.app.a_2;
import androidx.recyclerview.widget.RecyclerView;

import app.backlit.BacklitCircleView;
import bitmap.BitmapUtils;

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
    public final void A(Object result) {
        Bitmap bitmap = (Bitmap) result;
        switch (mode) {
            case 0:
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
                int color = Color.parseColor(crosshairAdapter.colors[position]);
                Bitmap tinted = Bitmap.createBitmap(crosshairAdapter.sourceBitmap.getWidth(), crosshairAdapter.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                // SRC_ATOP keeps the source bitmap's alpha and replaces its visible pixels with
                // the chosen colour, so the crosshair shape is recoloured rather than filled as a
                // square.
                paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                new Canvas(tinted).drawBitmap(crosshairAdapter.sourceBitmap, 0.0f, 0.0f, paint);

                // The outline uses the same colour at the adapter's borderWidth, which starts at
                // 0.
                return BitmapUtils.addOutline(tinted, Color.parseColor(crosshairAdapter.colors[position]), crosshairAdapter.borderWidth);
            case 1:
                Bitmap circle = Bitmap.createBitmap(94, 94, Bitmap.Config.ARGB_8888);
                Paint circlePaint = new Paint();
                circlePaint.setAntiAlias(true);
                circlePaint.setColor(Color.parseColor(((CrosshairColorAdapter) adapter).colors[this.position]));
                // A 94-pixel bitmap gives a radius of 47, so the circle touches all four edges.
                final float radius = 94 / 2.0f;
                new Canvas(circle).drawCircle(radius, radius, radius, circlePaint);
                return circle;
            default:
                BacklitViewHolder backlitHolder = (BacklitViewHolder) holder;
                BacklitCircleView circleView = backlitHolder.circleView;
                BacklitColorAdapter backlitAdapter = (BacklitColorAdapter) adapter;
                int glowColor = Color.parseColor(backlitAdapter.colors[position]);
                Bitmap result;
                // A glow is rendered only when the level is positive and backlit is on; otherwise
                // the preview uses BitmapUtils.defaultBitmap.
                if (backlitAdapter.glowLevel > 0 && backlitAdapter.settings.isBacklitEnabled()) {
                    circleView.setColor(glowColor);
                    circleView.setCircleRadius(backlitAdapter.glowLevel);
                    circleView.setBlurMaskRadius(20);
                    // The 200 dp size is converted to pixels for the current display before
                    // requestLayout and the bitmap capture.
                    circleView.desiredWidth = BitmapUtils.dpToPx(circleView.getContext(), 200.0F);
                    circleView.desiredHeight = BitmapUtils.dpToPx(circleView.getContext(), 200.0F);
                    circleView.requestLayout();
                    result = circleView.getBitmapFromView();
                } else {
                    result = BitmapUtils.defaultBitmap();
                }
                // The swatch gets the plain colour in both branches, even when no glow is drawn.
                backlitHolder.swatch.setBackgroundColor(glowColor);
                return result;
        }
    }
}
