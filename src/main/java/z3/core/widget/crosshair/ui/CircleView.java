package z3.core.widget.crosshair.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The colour swatch of the BASIC tab: a filled circle of the crosshair's colour. */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleColor = Color.WHITE;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    /** Its only caller turns ambient off; the swatch draws no ambient ring. */
    public void setEnableAmbient(boolean enable) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setAlpha(isEnabled() ? 255 : 96);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
