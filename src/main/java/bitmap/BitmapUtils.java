package bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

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

    /** The image stored as Base64 (a PNG); the fallback image when it doesn't decode. */
    public static Bitmap decodeBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap != null ? bitmap : defaultBitmap();
    }

    /** The shape with an outline of the given width (in pixels) in the colour around it; 0 leaves it as it is. */
    public static Bitmap addOutline(Bitmap source, int color, float width) {
        int pad = Math.round(width);
        if (pad <= 0) {
            return source;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth() + 2 * pad, source.getHeight() + 2 * pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint outline = new Paint();
        outline.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        for (int dx = -pad; dx <= pad; dx += pad) {
            for (int dy = -pad; dy <= pad; dy += pad) {
                canvas.drawBitmap(source, pad + dx, pad + dy, outline);
            }
        }
        canvas.drawBitmap(source, pad, pad, null);
        return result;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
