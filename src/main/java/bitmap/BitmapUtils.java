package bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Bitmap helpers. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The fallback image: one transparent pixel. */
    public static Bitmap defaultBitmap() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /** The drawable drawn at its own size (one pixel where it has none). */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The image with an ambient glow of the colour around its shape, blurred over level pixels; a level of 0
     * or less leaves the image as it is.
     */
    public static Bitmap applyAmbient(Bitmap bitmap, int color, float level) {
        if (bitmap == null || level <= 0) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);
        glow.setColor(color);
        glow.setMaskFilter(new BlurMaskFilter(level, BlurMaskFilter.Blur.OUTER));
        canvas.drawBitmap(bitmap.extractAlpha(), 0, 0, glow);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
