package app.backlit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The backlit glow: a blurred circle of a colour and radius, drawn into a bitmap to sit behind the crosshair. */
public class BacklitCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleRadius;
    /** The size the view asks for, and the size of the bitmap it draws. */
    public int desiredWidth;
    public int desiredHeight;

    public BacklitCircleView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBlurMaskRadius(int radius) {
        paint.setMaskFilter(radius > 0 ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) : null);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, paint);
    }

    /** The glow drawn at the desired size, whether or not the view is shown. */
    public Bitmap getBitmapFromView() {
        int width = Math.max(1, desiredWidth);
        int height = Math.max(1, desiredHeight);
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
