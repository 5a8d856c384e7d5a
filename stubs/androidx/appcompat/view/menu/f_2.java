/* Stand-in for appcompat's CascadingMenuPopup: its handler (g) and the list of shown menus (i, of e_2). */
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final List<Object> i = new ArrayList<>();
}
