/* Stand-in for Material's IndeterminateDrawable: a circular progress icon of the spec's size, drawn by its delegate. */
package U1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class p_2 extends Drawable {
    public final i_2 spec;
    public final f_2 drawingDelegate;
    public final h_2 animatorDelegate;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public p_2(Context context, i_2 spec, f_2 drawingDelegate, h_2 animatorDelegate) {
        this.spec = spec;
        this.drawingDelegate = drawingDelegate;
        this.animatorDelegate = animatorDelegate;
    }

    @Override
    public void draw(Canvas canvas) {
        drawingDelegate.draw(canvas, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return spec.g;
    }

    @Override
    public int getIntrinsicHeight() {
        return spec.g;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
