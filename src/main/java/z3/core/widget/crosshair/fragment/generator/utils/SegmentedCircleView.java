/*
 * Draws a ring of equal arcs separated by gaps, each arc in one shared colour or its own random
 * colour, with an optional bitmap fitted inside the ring, and can spin the whole drawing. Every
 * setter only stores its value and invalidates, and onDraw reads all the fields afresh on each
 * frame. With rotation on, each draw moves angle forward and schedules the next frame, so the spin
 * goes on for as long as the view keeps drawing. Random colours are picked again whenever the
 * count changes or random mode is switched.
 */
package z3.core.widget.crosshair.fragment.generator.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * The mini circle: a ring of segmentCount arcs split by gapAngle degrees, in one colour or a random colour
 * each, around an optional image. With rotation animation on, the ring turns (and the image with it when
 * rotateImage is on).
 */
public class SegmentedCircleView extends View {
    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF arcBounds = new RectF();
    private final RectF imageBounds = new RectF();
    private final Random random = new Random();

    private int segmentCount = 6;
    private float gapAngle = 1f;
    private float circleRadius;
    private int segmentColor = Color.WHITE;
    private int segmentLineOpacity = 255;
    private boolean randomColor;
    /**
     * Empty until pickRandomColors runs; onDraw checks the index against the length, so a short
     * array falls back to segmentColor.
     */
    private int[] segmentColors = new int[0];
    private boolean circleImageEnabled;
    private Bitmap circleImage;
    private boolean rotationAnimation;
    private boolean rotateImage;
    /**
     * Current rotation in degrees, kept between 0 and 360 by onDraw and added to every arc's start
     * angle.
     */
    private float angle;

    public SegmentedCircleView(Context context) {
        this(context, null);
    }

    public SegmentedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        segmentPaint.setStyle(Paint.Style.STROKE);
        // Defaults of a 2dp stroke and an 18dp radius, turned into pixels with the display density
        // at construction.
        setSegmentLineWidth(2f);
        setCircleRadius(18);
    }

    public void setSegmentCount(int count) {
        // A count of zero or below becomes 1, which keeps the 360 / segmentCount division in
        // onDraw finite.
        segmentCount = Math.max(1, count);
        // New colours on every call, even for the same count and even with random mode off, so the
        // array length always follows the count.
        pickRandomColors();
        invalidate();
    }

    public void setGapAngle(float degrees) {
        gapAngle = degrees;
        invalidate();
    }

    /** The ring's radius in dp. */
    public void setCircleRadius(int radiusDp) {
        circleRadius = dp(radiusDp);
        invalidate();
    }

    /** The width of the segments in dp. */
    public void setSegmentLineWidth(float widthDp) {
        segmentPaint.setStrokeWidth(dp(widthDp));
        invalidate();
    }

    public void setSegmentColor(int color) {
        segmentColor = color;
        invalidate();
    }

    public void setSegmentLineOpacity(int opacity) {
        segmentLineOpacity = opacity;
        invalidate();
    }

    public void setSegmentRandomColor(boolean random) {
        randomColor = random;
        pickRandomColors();
        invalidate();
    }

    public void setEnableCircleImage(boolean enabled) {
        circleImageEnabled = enabled;
        invalidate();
    }

    public void setCircleImageBitmap(Bitmap bitmap) {
        circleImage = bitmap;
        invalidate();
    }

    public void setRotationAnimation(boolean enabled) {
        rotationAnimation = enabled;
        invalidate();
    }

    public void setRotateImageEnabled(boolean enabled) {
        rotateImage = enabled;
        invalidate();
    }

    private void pickRandomColors() {
        segmentColors = new int[segmentCount];
        for (int i = 0; i < segmentCount; i++) {
            // Each channel is drawn from 0 to 255; Color.rgb makes the colour fully opaque, and
            // opacity is applied separately in onDraw.
            segmentColors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring shrinks to fit the view: its radius is the smaller of circleRadius and the
        // half-size minus half the stroke. For a 40x40 px view with a 4 px stroke and a 36 px
        // circleRadius, the radius is min(36, 20 - 2) = 18.
        float radius = Math.min(circleRadius, Math.min(cx, cy) - segmentPaint.getStrokeWidth() / 2f);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // With 6 segments and a 1 degree gap, each arc starts at angle + i*60 + 0.5 and sweeps 59
        // degrees, so the gap is split evenly on both sides.
        float sweep = 360f / segmentCount;
        for (int i = 0; i < segmentCount; i++) {
            segmentPaint.setColor(randomColor && i < segmentColors.length ? segmentColors[i] : segmentColor);
            // setColor also replaces the paint's alpha, so the opacity has to be set after it on
            // every segment.
            segmentPaint.setAlpha(segmentLineOpacity);
            // When the gap is as large as the sweep, the sweep is held at 0 rather than going
            // negative.
            canvas.drawArc(arcBounds, angle + i * sweep + gapAngle / 2f, Math.max(0f, sweep - gapAngle), false, segmentPaint);
        }
        if (circleImageEnabled && circleImage != null) {
            // The image square is inset by one full stroke width from the ring's centre line, so
            // it sits inside the arcs.
            float half = radius - segmentPaint.getStrokeWidth();
            imageBounds.set(cx - half, cy - half, cx + half, cy + half);
            // save and restore keep the rotation to the bitmap alone; the arcs already take angle
            // in their start angles.
            canvas.save();
            if (rotateImage) {
                canvas.rotate(angle, cx, cy);
            }
            // A null source rectangle draws the whole bitmap stretched into the square, so a
            // non-square image is distorted.
            canvas.drawBitmap(circleImage, null, imageBounds, imagePaint);
            canvas.restore();
        }
        if (rotationAnimation) {
            // 2 degrees per frame makes one turn every 180 frames, about 3 seconds at 60 frames a
            // second; once rotation is turned off, angle keeps its last value.
            angle = (angle + 2f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
