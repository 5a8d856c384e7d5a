/*
 * Stand-in for com.google.android.material.tabs.TabLayout: a row of tabs, each a clickable title; selecting one
 * tells the listeners added with a().
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tabs.TabEntry;
import tabs.TabSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<TabEntry> tabs = new ArrayList<>();
    private final List<TabSelectionListener> listeners = new ArrayList<>();
    private TabEntry selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a selection listener. */
    public void addOnTabSelectedListener(TabSelectionListener listener) {
        listeners.add(listener);
    }

    public TabEntry newTab() {
        return new TabEntry();
    }

    public void addTab(TabEntry tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setOnClickListener(v -> selectTab(tab));
        tab.attach(this, view);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public TabEntry getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public void selectTab(TabEntry tab) {
        if (tab == selected) {
            return;
        }
        TabEntry previous = selected;
        selected = tab;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == tab.position ? Typeface.BOLD : Typeface.NORMAL);
        }
        for (TabSelectionListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }
}
