package model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;

import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

/** The crosshair being edited; every change made in the editor is pushed into it. */
public class CrosshairView extends View {
    public int outerLineColor = Color.BLACK;
    /** The saved crosshair this view draws (set by the CUSTOM tab's rows), or null. */
    public CustomCrosshair crosshair;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CrosshairView(Context context) {
        super(context);
    }

    public CrosshairView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOuterLineRedColor(int red) {
        setOuterLineColor(Color.argb(Color.alpha(outerLineColor), red, Color.green(outerLineColor), Color.blue(outerLineColor)));
    }

    public void setOuterLineGreenColor(int green) {
        setOuterLineColor(Color.argb(Color.alpha(outerLineColor), Color.red(outerLineColor), green, Color.blue(outerLineColor)));
    }

    public void setOuterLineBlueColor(int blue) {
        setOuterLineColor(Color.argb(Color.alpha(outerLineColor), Color.red(outerLineColor), Color.green(outerLineColor), blue));
    }

    private void setOuterLineColor(int color) {
        outerLineColor = color;
        invalidate();
    }

    public void setCrosshair(CustomCrosshair crosshair) {
        this.crosshair = crosshair;
        requestLayout();
        invalidate();
    }

    /** Just big enough for the outermost part of the crosshair. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CustomCrosshair c = crosshair;
        int reach = 0;
        if (c != null) {
            reach = Math.max(c.innerLineGap + c.innerLineLength, c.outerLineGap + c.outerLinesLength);
            reach = Math.max(reach, Math.max(c.ringRadius + (int) Math.ceil(c.ringThickness), c.dotSize / 2 + 1));
        }
        int size = 2 * reach + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CustomCrosshair c = crosshair;
        if (c == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (c.ringEnabled && c.ringRadius > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.ringThickness);
            paint.setColor(withAlpha(c.ringColor, c.ringOpacity));
            canvas.drawCircle(cx, cy, c.ringRadius, paint);
        }
        if (c.innerLinesEnabled) {
            drawLines(canvas, cx, cy, 0f, c.innerLineGap, c.innerLineLength, c.innerLineThickness,
                    withAlpha(c.innerLineColor, c.innerLineOpacity), new boolean[] {c.innerLineTopEnabled,
                            c.innerLineRightEnabled, c.innerLineBottomEnabled, c.innerLineLeftEnabled},
                    c.innerLineOutlineEnabled ? c.innerLineOutlineWidth : 0f,
                    withAlpha(c.innerLineOutlineColor, c.innerLineOutlineOpacity));
        }
        if (c.outerLinesEnabled) {
            drawLines(canvas, cx, cy, c.outerLineRotation, c.outerLineGap, c.outerLinesLength, c.outerLineThickness,
                    withAlpha(c.outerLineColor, c.outerLineOpacity), new boolean[] {c.outerLineTopEnabled,
                            c.outerLineRightEnabled, c.outerLineBottomEnabled, c.outerLineLeftEnabled},
                    c.outerLineOutlineEnabled ? c.outerLineOutlineWidth : 0f,
                    withAlpha(c.outerLineOutlineColor, c.outerLineOutlineOpacity));
        }
        if (c.dotEnabled && c.dotSize > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(withAlpha(c.dotColor, c.dotOpacity));
            canvas.drawCircle(cx, cy, c.dotSize / 2f, paint);
        }
    }

    /** One bar per enabled side (top, right, bottom, left), from gap to gap + length off the centre. */
    private void drawLines(Canvas canvas, float cx, float cy, float rotation, int gap, int length, int thickness,
                           int color, boolean[] sides, float outlineWidth, int outlineColor) {
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int side = 0; side < 4; side++) {
            if (!sides[side]) {
                continue;
            }
            rect.set(cx - thickness / 2f, cy - gap - length, cx + thickness / 2f, cy - gap);
            canvas.save();
            canvas.rotate(90f * side, cx, cy);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            if (outlineWidth > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(outlineWidth);
                paint.setColor(outlineColor);
                canvas.drawRect(rect, paint);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    /** Opacity runs 0..255. */
    private static int withAlpha(int color, int opacity) {
        return Color.argb(Math.max(0, Math.min(255, opacity)), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The preview as drawn now. */
    public Bitmap getBitmapFromView() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy of the crosshair shown, to save under the given name with its Base64 image. */
    public CustomCrosshair createCrosshair(String name, int crosshairId, String encodedImage) {
        CustomCrosshair copy = new CustomCrosshair();
        if (crosshair != null) {
            Parcel parcel = Parcel.obtain();
            crosshair.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            copy = CustomCrosshair.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        copy.name = name;
        copy.bitmap = encodedImage;
        return copy;
    }
}
