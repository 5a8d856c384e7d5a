/*
 * A custom View that draws a crosshair from the CustomCrosshair it holds, in a fixed order: the
 * ring, then the inner lines, then the outer lines, then the ring again if it goes on top, and
 * finally the centre dot. Each editor setter writes one field through c() and then asks for a new
 * layout and a redraw. onMeasure sizes the view to the crosshair's farthest reach.
 * getBitmapFromView captures the current frame, and createCrosshair makes a detached copy for
 * saving. One Paint and one RectF are shared by every draw helper.
 */
package model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import app.crosshair.view.DotType;
import app.crosshair.view.OutlineType;
import app.crosshair.view.RotationDirection;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

/** The crosshair being edited; every change made in the editor is pushed into it. */
public class CrosshairView extends View {
    /** The saved crosshair this view draws (set by the CUSTOM tab's rows, or the editor's values), or null. */
    public CustomCrosshair crosshair;
    /**
     * Every helper sets the style, stroke width and colour it needs before it draws, because
     * whatever the previous helper set is still on this paint.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by drawLines for each bar, so drawing allocates no new rectangle per side.
     */
    private final RectF rect = new RectF();

    public CrosshairView(Context context) {
        super(context);
    }

    public CrosshairView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The values the editor changes; a new crosshair starts from the model's defaults. */
    private CustomCrosshair c() {
        // The first setter called on an empty view creates the model, so the defaults apply to
        // every field that setter does not change.
        if (crosshair == null) {
            crosshair = new CustomCrosshair();
        }
        return crosshair;
    }

    /**
     * A layout pass is needed as well as a redraw, because gaps, lengths, radius and dot size
     * change the size onMeasure reports.
     */
    private void changed() {
        requestLayout();
        invalidate();
    }

    /**
     * Replaces one channel and keeps the other two. Color.rgb always makes the result opaque, for
     * example red(0x80112233, 0xFF) gives 0xFFFF2233. Opacity is kept in separate fields and
     * applied by withAlpha.
     */
    private static int red(int color, int red) {
        return Color.rgb(red, Color.green(color), Color.blue(color));
    }

    private static int green(int color, int green) {
        return Color.rgb(Color.red(color), green, Color.blue(color));
    }

    private static int blue(int color, int blue) {
        return Color.rgb(Color.red(color), Color.green(color), blue);
    }

    public void setEnableCenterDot(boolean on) { c().dotEnabled = on; changed(); }
    public void setDotType(DotType type) { c().dotType = type.name(); changed(); }
    public void setDotSize(int size) { c().dotSize = size; changed(); }
    public void setDotLineWidth(int width) { c().dotLineWidth = width; changed(); }
    public void setDotOpacity(int opacity) { c().dotOpacity = opacity; changed(); }
    /**
     * c() is called twice here, but both calls return the same model, so the other channels come
     * from the current colour.
     */
    public void setDotRedColor(int v) { c().dotColor = red(c().dotColor, v); changed(); }
    public void setDotGreenColor(int v) { c().dotColor = green(c().dotColor, v); changed(); }
    public void setDotBlueColor(int v) { c().dotColor = blue(c().dotColor, v); changed(); }

    public void setEnableInnerLines(boolean on) { c().innerLinesEnabled = on; changed(); }
    public void setInnerLineTopEnabled(boolean on) { c().innerLineTopEnabled = on; changed(); }
    public void setInnerLineLeftEnabled(boolean on) { c().innerLineLeftEnabled = on; changed(); }
    public void setInnerLineRightEnabled(boolean on) { c().innerLineRightEnabled = on; changed(); }
    public void setInnerLineBottomEnabled(boolean on) { c().innerLineBottomEnabled = on; changed(); }
    public void setInnerLinesMargin(int gap) { c().innerLineGap = gap; changed(); }
    public void setInnerLinesThickness(int thickness) { c().innerLineThickness = thickness; changed(); }
    public void setInnerLineLength(int length) { c().innerLineLength = length; changed(); }
    public void setInnerLinesOpacity(int opacity) { c().innerLineOpacity = opacity; changed(); }
    public void setInnerLineRedColor(int v) { c().innerLineColor = red(c().innerLineColor, v); changed(); }
    public void setInnerLineGreenColor(int v) { c().innerLineColor = green(c().innerLineColor, v); changed(); }
    public void setInnerLineBlueColor(int v) { c().innerLineColor = blue(c().innerLineColor, v); changed(); }
    public void setEnableInnerLineOutline(boolean on) { c().innerLineOutlineEnabled = on; changed(); }
    public void setInnerLineOutlineType(OutlineType type) { c().innerLineOutlineType = type.name(); changed(); }
    public void setInnerLineOutLinesGapWidth(int gap) { c().innerLineOutlineGapWidth = gap; changed(); }
    public void setInnerLineOutlineOpacity(int opacity) { c().innerLineOutlineOpacity = opacity; changed(); }
    public void setInnerLineOutlineStrokeWidth(float width) { c().innerLineOutlineWidth = width; changed(); }
    public void setInnerLineOutLineRedColor(int v) { c().innerLineOutlineColor = red(c().innerLineOutlineColor, v); changed(); }
    public void setInnerLineOutLineGreenColor(int v) { c().innerLineOutlineColor = green(c().innerLineOutlineColor, v); changed(); }
    public void setInnerLineOutLineBlueColor(int v) { c().innerLineOutlineColor = blue(c().innerLineOutlineColor, v); changed(); }

    public void setEnableRing(boolean on) { c().ringEnabled = on; changed(); }
    public void setRingType(RingType type) { c().ringType = type.name(); changed(); }
    public void setRingRadius(int radius) { c().ringRadius = radius; changed(); }
    public void setRingThickness(float thickness) { c().ringThickness = thickness; changed(); }
    public void setRingOpacity(int opacity) { c().ringOpacity = opacity; changed(); }
    public void setRingRedColor(int v) { c().ringColor = red(c().ringColor, v); changed(); }
    public void setRingGreenColor(int v) { c().ringColor = green(c().ringColor, v); changed(); }
    public void setRingBlueColor(int v) { c().ringColor = blue(c().ringColor, v); changed(); }

    public void setEnableOuterLines(boolean on) { c().outerLinesEnabled = on; changed(); }
    public void setOuterLineTopEnabled(boolean on) { c().outerLineTopEnabled = on; changed(); }
    public void setOuterLineLeftEnabled(boolean on) { c().outerLineLeftEnabled = on; changed(); }
    public void setOuterLineRightEnabled(boolean on) { c().outerLineRightEnabled = on; changed(); }
    public void setOuterLineBottomEnabled(boolean on) { c().outerLineBottomEnabled = on; changed(); }
    public void setOuterLinesMargin(int gap) { c().outerLineGap = gap; changed(); }
    public void setOuterLinesThickness(int thickness) { c().outerLineThickness = thickness; changed(); }
    public void setOuterLinesLength(int length) { c().outerLinesLength = length; changed(); }
    public void setOuterLinesRotation(float rotation) { c().outerLineRotation = rotation; changed(); }
    public void setOuterLinesOpacity(int opacity) { c().outerLineOpacity = opacity; changed(); }
    public void setOuterLinesRotationAniSpeed(int speed) { c().outerLinesRotationAniSpeed = speed; changed(); }
    /**
     * Reading this still creates a model when none exists, but it does not request a redraw.
     */
    public int getOuterLinesRotationAniSpeed() { return c().outerLinesRotationAniSpeed; }
    /**
     * The direction only matters while the animation is on. "RIGHT_SIDE" adds the turn, and any
     * other value subtracts it.
     */
    public void setOuterLinesRotationAniDirection(RotationDirection direction) { c().outerLinesRotationAniDirection = direction.name(); changed(); }
    /** Turns the rotation animation on at the speed given. */
    public void setRotationSpeed(int speed, boolean animate) { c().outerLinesRotationAniSpeed = speed; c().isOuterLinesRotationAniEnabled = animate; changed(); }
    /** Stops the rotation animation. */
    public void resetRotation() { c().isOuterLinesRotationAniEnabled = false; changed(); }
    public void setOuterLineRedColor(int v) { c().outerLineColor = red(c().outerLineColor, v); changed(); }
    public void setOuterLineGreenColor(int v) { c().outerLineColor = green(c().outerLineColor, v); changed(); }
    public void setOuterLineBlueColor(int v) { c().outerLineColor = blue(c().outerLineColor, v); changed(); }
    public void setEnableOuterLineOutline(boolean on) { c().outerLineOutlineEnabled = on; changed(); }
    public void setOuterLineOutlineType(OutlineType type) { c().outerLineOutlineType = type.name(); changed(); }
    public void setOuterLineOutLinesGapWidth(int gap) { c().outerLineOutlineGapWidth = gap; changed(); }
    public void setOuterLineOutlineOpacity(int opacity) { c().outerLineOutlineOpacity = opacity; changed(); }
    public void setOuterLineOutlineStrokeWidth(float width) { c().outerLineOutlineWidth = width; changed(); }
    public void setOuterLineOutLineRedColor(int v) { c().outerLineOutlineColor = red(c().outerLineOutlineColor, v); changed(); }
    public void setOuterLineOutLineGreenColor(int v) { c().outerLineOutlineColor = green(c().outerLineOutlineColor, v); changed(); }
    public void setOuterLineOutLineBlueColor(int v) { c().outerLineOutlineColor = blue(c().outerLineOutlineColor, v); changed(); }

    /**
     * The view keeps this object, not a copy, so later setters change the caller's crosshair.
     * Passing null makes onDraw draw nothing and shrinks the measured size to the padding.
     */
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
            // For example, gap 4 with length 10 gives 14 for the inner lines, and gap 20 with
            // length 15 gives 35 for the outer lines.
            reach = Math.max(c.innerLineGap + c.innerLineLength, c.outerLineGap + c.outerLinesLength);
            // A ring of radius 30 and thickness 2.5 reaches 33, and a dot of size 8 reaches 5.
            // With the example above, reach is 35 and the size is 70 plus the padding.
            reach = Math.max(reach, Math.max(c.ringRadius + (int) Math.ceil(c.ringThickness), c.dotSize / 2 + 1));
        }
        int size = 2 * reach + getPaddingLeft() + getPaddingRight();
        // resolveSize lets an exact size from the parent win, and caps the size at the parent's
        // limit when one is given.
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
        // The ring goes under the lines (BELOW) or over them (ABOVE).
        boolean ringAbove = "ABOVE".equals(c.ringType);
        if (!ringAbove) {
            drawRing(canvas, c, cx, cy);
        }
        if (c.innerLinesEnabled) {
            // The side flags are listed as top, right, bottom, left, to match the 90-degree steps
            // drawLines turns by. A disabled outline passes width 0, which skips the stroke.
            drawLines(canvas, cx, cy, 0f, c.innerLineGap, c.innerLineLength, c.innerLineThickness,
                    withAlpha(c.innerLineColor, c.innerLineOpacity), new boolean[] {c.innerLineTopEnabled,
                            c.innerLineRightEnabled, c.innerLineBottomEnabled, c.innerLineLeftEnabled},
                    c.innerLineOutlineEnabled ? c.innerLineOutlineWidth : 0f,
                    withAlpha(c.innerLineOutlineColor, c.innerLineOutlineOpacity));
        }
        if (c.outerLinesEnabled) {
            float rotation = c.outerLineRotation;
            // The rotation animation turns the outer lines left or right, faster with a higher speed.
            if (c.isOuterLinesRotationAniEnabled) {
                // The time modulo 360000 ms divided by 100 runs from 0 to 3599.9. At speed 1 that
                // is 10 degrees a second, one full turn every 36 s; speed 3 gives 30 degrees a
                // second. At each wrap 3600 times the speed is a whole number of turns, so the
                // angle does not jump.
                float turn = (SystemClock.uptimeMillis() % 360000L) / 100f * Math.max(1, c.outerLinesRotationAniSpeed);
                rotation += "RIGHT_SIDE".equals(c.outerLinesRotationAniDirection) ? turn : -turn;
                // This asks for the next frame, so the lines keep turning for as long as the
                // animation is on. Once it is switched off, no further frame is requested.
                postInvalidateOnAnimation();
            }
            drawLines(canvas, cx, cy, rotation, c.outerLineGap, c.outerLinesLength, c.outerLineThickness,
                    withAlpha(c.outerLineColor, c.outerLineOpacity), new boolean[] {c.outerLineTopEnabled,
                            c.outerLineRightEnabled, c.outerLineBottomEnabled, c.outerLineLeftEnabled},
                    c.outerLineOutlineEnabled ? c.outerLineOutlineWidth : 0f,
                    withAlpha(c.outerLineOutlineColor, c.outerLineOutlineOpacity));
        }
        if (ringAbove) {
            drawRing(canvas, c, cx, cy);
        }
        // The dot is drawn last so it sits over everything else. A size of 0 skips it.
        if (c.dotEnabled && c.dotSize > 0) {
            drawDot(canvas, c, cx, cy);
        }
    }

    private void drawRing(Canvas canvas, CustomCrosshair c, float cx, float cy) {
        // A radius of 0 skips the ring. The stroke is centred on the radius, so half of the
        // thickness lies outside it.
        if (c.ringEnabled && c.ringRadius > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.ringThickness);
            paint.setColor(withAlpha(c.ringColor, c.ringOpacity));
            canvas.drawCircle(cx, cy, c.ringRadius, paint);
        }
    }

    /** The dot in its shape: a filled type is filled, the others are outlined with the dot's line width. */
    private void drawDot(Canvas canvas, CustomCrosshair c, float cx, float cy) {
        // A null type falls back to a filled square. The shape is chosen by the type's prefix, so
        // a filled and an outlined variant share one path, and an unknown prefix draws a square.
        String type = c.dotType != null ? c.dotType : "SQUARE_FILLED";
        float r = c.dotSize / 2f;
        paint.setStyle(type.endsWith("_FILLED") ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(c.dotLineWidth);
        paint.setColor(withAlpha(c.dotColor, c.dotOpacity));
        Path path = new Path();
        if (type.startsWith("CIRCLE")) {
            path.addCircle(cx, cy, r, Path.Direction.CW);
        } else if (type.startsWith("TRIANGLE")) {
            path.moveTo(cx, cy - r);
            path.lineTo(cx + r, cy + r);
            path.lineTo(cx - r, cy + r);
            path.close();
        } else if (type.startsWith("STAR")) {
            for (int i = 0; i < 10; i++) {
                // Ten points, 36 degrees apart, starting straight up. Even points sit at r and odd
                // points at 0.4 r. With r = 10, point 0 is at (cx, cy - 10) and point 1 is 4 px
                // out at 36 degrees past it.
                double angle = Math.PI * i / 5 - Math.PI / 2;
                float reach = i % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (reach * Math.cos(angle));
                float y = cy + (float) (reach * Math.sin(angle));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
        } else if (type.startsWith("HEART")) {
            // The heart starts at its bottom tip. It rises through two mirrored curves that meet
            // at the notch, r/3 above the centre, and then returns to the tip.
            path.moveTo(cx, cy + r);
            path.cubicTo(cx - 2 * r, cy - r / 3, cx - r / 2, cy - 1.5f * r, cx, cy - r / 3);
            path.cubicTo(cx + r / 2, cy - 1.5f * r, cx + 2 * r, cy - r / 3, cx, cy + r);
            path.close();
        } else {
            path.addRect(cx - r, cy - r, cx + r, cy + r, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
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
            // This is always the top bar; the rotation below moves it to the other sides. With gap
            // 4, length 10 and thickness 2, it spans cx - 1 to cx + 1 and cy - 14 to cy - 4.
            rect.set(cx - thickness / 2f, cy - gap - length, cx + thickness / 2f, cy - gap);
            canvas.save();
            // A positive angle turns clockwise on screen, so side 1 lands on the right, side 2 at
            // the bottom and side 3 on the left.
            canvas.rotate(90f * side, cx, cy);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            // The outline is stroked over the filled bar, centred on its edge, so half of the
            // outline width falls outside the bar.
            if (outlineWidth > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(outlineWidth);
                paint.setColor(outlineColor);
                canvas.drawRect(rect, paint);
            }
            // Each inner restore undoes only this side's turn. The outer rotation stays in place
            // until the restore after the loop.
            canvas.restore();
        }
        canvas.restore();
    }

    /** Opacity runs 0..255. */
    private static int withAlpha(int color, int opacity) {
        // Opacity is clamped, so 300 becomes 255 and -5 becomes 0. Any alpha already in the stored
        // colour is replaced.
        return Color.argb(Math.max(0, Math.min(255, opacity)), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The preview as drawn now. */
    public Bitmap getBitmapFromView() {
        // Both sides are at least 1 px, because Bitmap.createBitmap rejects a width or height of
        // 0, which an unmeasured view has. An animated crosshair is captured at its current angle.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy of the crosshair shown, to save under the given name with its Base64 image. */
    public CustomCrosshair createCrosshair(String name, int crosshairId, String encodedImage) {
        // With no crosshair shown, the saved copy has the model's defaults plus the name and
        // image.
        CustomCrosshair copy = new CustomCrosshair();
        if (crosshair != null) {
            // A write and read through a Parcel gives a separate object, so editing after saving
            // leaves the copy as it was. The copy holds whatever writeToParcel writes.
            Parcel parcel = Parcel.obtain();
            crosshair.writeToParcel(parcel, 0);
            // The read has to start from the beginning of the data that was just written.
            parcel.setDataPosition(0);
            copy = CustomCrosshair.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        copy.name = name;
        copy.bitmap = encodedImage;
        return copy;
    }
}
