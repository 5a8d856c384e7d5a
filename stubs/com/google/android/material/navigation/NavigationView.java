/*
 * Stand-in for Material's NavigationView: a column of the items of the menu named by its app:menu attribute.
 * A tapped item goes to the menu's selection callback (app.bridge.TaggedHolder, the role the shrinker merged
 * the library's callback into), which reports to the item-selected listener held in listener.
 */
package com.google.android.material.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.view.SubMenu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import app.bridge.TaggedHolder;

/**
 * Unlike Material's NavigationView, which shows its menu in a scrolling list with icons and
 * headers and updates it when the menu changes, this stub builds one plain white text row per
 * item, only once in the constructor, so an item added to the menu later gets no row.
 */
public class NavigationView extends LinearLayout {
    public Object listener;
    private final NavigationMenu menu;
    private final TaggedHolder menuCallback = new TaggedHolder(this, 0);

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new NavigationMenu(new PopupMenu(context, this).getMenu());
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // The attribute is matched by its bare name in any namespace, whereas Material reads
            // app:menu through its styled attributes.
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu.items);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(v -> menuCallback.onMenuItemSelected(menu, item));
            addView(row);
        }
    }

    /** The drawer's menu: the platform's menu of the inflated items, seen as appcompat's MenuBuilder. */
    static final class NavigationMenu extends MenuBuilder {
        final Menu items;

        NavigationMenu(Menu items) {
            this.items = items;
        }

        public MenuItem add(CharSequence title) { return items.add(title); }
        public MenuItem add(int titleRes) { return items.add(titleRes); }
        public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return items.add(groupId, itemId, order, title); }
        public MenuItem add(int groupId, int itemId, int order, int titleRes) { return items.add(groupId, itemId, order, titleRes); }
        public SubMenu addSubMenu(CharSequence title) { return items.addSubMenu(title); }
        public SubMenu addSubMenu(int titleRes) { return items.addSubMenu(titleRes); }
        public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return items.addSubMenu(groupId, itemId, order, title); }
        public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return items.addSubMenu(groupId, itemId, order, titleRes); }
        public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
            return items.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
        }
        public void removeItem(int id) { items.removeItem(id); }
        public void removeGroup(int groupId) { items.removeGroup(groupId); }
        public void clear() { items.clear(); }
        public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { items.setGroupCheckable(group, checkable, exclusive); }
        public void setGroupVisible(int group, boolean visible) { items.setGroupVisible(group, visible); }
        public void setGroupEnabled(int group, boolean enabled) { items.setGroupEnabled(group, enabled); }
        public boolean hasVisibleItems() { return items.hasVisibleItems(); }
        public MenuItem findItem(int id) { return items.findItem(id); }
        public int size() { return items.size(); }
        public MenuItem getItem(int index) { return items.getItem(index); }
        public void close() { items.close(); }
        public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return items.performShortcut(keyCode, event, flags); }
        public boolean isShortcutKey(int keyCode, KeyEvent event) { return items.isShortcutKey(keyCode, event); }
        public boolean performIdentifierAction(int id, int flags) { return items.performIdentifierAction(id, flags); }
        public void setQwertyMode(boolean isQwerty) { items.setQwertyMode(isQwerty); }
    }
}
