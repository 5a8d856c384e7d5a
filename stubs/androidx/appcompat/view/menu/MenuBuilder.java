/* Stand-in for appcompat's MenuBuilder: a Menu that knows its root menu, and the callback of its item selections. */
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

public abstract class MenuBuilder implements Menu {

    /** A submenu returns the menu it belongs to; a top menu returns itself. */
    public MenuBuilder getRootMenu() {
        return this;
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
