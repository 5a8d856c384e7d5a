/* Stand-in for appcompat's MenuItemHoverListener: the pointer entered or left an item of a menu. */
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuItem item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
