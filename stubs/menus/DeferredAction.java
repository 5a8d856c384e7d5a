/* Stand-in for appcompat's delayed hover action of a cascading menu: keeps what it was posted for. */
package menus;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.view.menu.m;

public class DeferredAction implements Runnable {
    public final Object owner;
    public final e_2 next;
    public final m item;
    public final MenuBuilder menu;
    public final int kind;

    public DeferredAction(Object owner, e_2 next, m item, MenuBuilder menu, int kind) {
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
