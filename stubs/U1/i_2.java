/*
 * Stand-in for Material's CircularProgressIndicatorSpec: track thickness (a_7), indicator colours (c), size
 * (g), inset (h) and direction (i). The caller reads size, inset and direction from the style itself.
 */
package U1;

import android.content.Context;
import android.util.AttributeSet;

public class i_2 {
    public int a_7;
    public int[] c = new int[0];
    public int g;
    public int h;
    public int i;

    public i_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        a_7 = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }
}
