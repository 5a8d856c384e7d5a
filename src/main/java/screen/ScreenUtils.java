package screen;

import android.content.Context;

/** Screen measures. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The status bar's height in pixels, 0 where the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
