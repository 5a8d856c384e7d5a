/* Stand-in for appcompat's MenuItemHoverListener: the pointer entered (d) or left (q) an item of a menu. */
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.m;

public interface F0_2 {
    void d(MenuBuilder menu, m item);

    void q(MenuBuilder menu, m item);
}
