/* Stand-in for appcompat's CascadingMenuPopup: its hover handler and the list of shown menus. */
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingMenuPopup {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<CascadingMenuInfo> showingMenus = new ArrayList<>();

    /** A shown menu. */
    public static class CascadingMenuInfo {
        public MenuBuilder menu;
    }
}
