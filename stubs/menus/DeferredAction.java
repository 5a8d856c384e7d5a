/* Stand-in for appcompat's delayed hover action of a cascading menu: keeps what it was posted for. */
package menus;

import android.view.MenuItem;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;

public class DeferredAction implements Runnable {
    public final Object owner;
    public final CascadingMenuPopup.CascadingMenuInfo next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public DeferredAction(Object owner, CascadingMenuPopup.CascadingMenuInfo next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
