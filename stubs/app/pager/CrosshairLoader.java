/* Stand-in for a pager's selected-actions dispatcher (a layout library's): its pages and the handler its tasks go to. */
package app.pager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CrosshairLoader {
    public final List<Object> pages = new ArrayList<>();
    public final Handler scheduler = new Handler(Looper.getMainLooper());
    /** The actions of each page whose task ran, in order. */
    public final List<Object> performed = new ArrayList<>();
}
