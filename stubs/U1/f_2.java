/* Stand-in for Material's circular drawing delegate: draws the indicator's arc from its spec; c is the arc's turning direction. */
package U1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class f_2 {
    public final i_2 spec;
    public int c;

    public f_2(i_2 spec) {
        this.spec = spec;
    }

    void draw(Canvas canvas, Rect bounds, Paint paint) {
        float half = spec.a_7 / 2f + spec.h;
        RectF oval = new RectF(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spec.a_7);
        paint.setColor(spec.c.length > 0 ? spec.c[0] : 0xFF000000);
        canvas.drawArc(oval, -90, c == 0 ? 270 : -270, false, paint);
    }
}
